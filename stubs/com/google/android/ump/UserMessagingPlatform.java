package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the consent service's entry point: no consent form is ever needed. */
public class UserMessagingPlatform {
    private static final ConsentInformation information = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
