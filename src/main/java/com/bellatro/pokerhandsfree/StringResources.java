/*
 * Looks up string resources through the activity held by ActivityHolder, returning an empty string
 * instead of failing when no activity is held.
 */
package com.bellatro.pokerhandsfree;

import android.content.Context;

abstract class StringResources
{
    static String getString(final int resourceId)
    {
        Context context = ActivityHolder.getActivity();

        if (context != null)
        {
            return context.getResources().getString(resourceId);
        }

        return "";
    }
}
