/*
 * Reads the app name from string resources through StringResources.
 */
package com.bellatro.pokerhandsfree;

abstract class AppInfo
{
    static String getAppName()
    {
        return StringResources.getString(R.string.ph_app_name);
    }
}
