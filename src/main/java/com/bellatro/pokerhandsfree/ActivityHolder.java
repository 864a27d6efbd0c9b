/*
 * Gives static code the current activity through a weak reference; getActivity returns null before
 * setActivity runs or after the activity is collected.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the current activity.
 */
abstract class ActivityHolder {
    private static WeakReference<Activity> activityRef = null;

    static Activity getActivity() {
        if (activityRef != null)
            return activityRef.get();
        return null;
    }

    static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
