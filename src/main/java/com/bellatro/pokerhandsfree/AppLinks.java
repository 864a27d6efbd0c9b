/*
 * Opens store pages with ACTION_VIEW intents built from market URIs: a developer search page, and
 * this app's details page for rating. It also reads the installed version name from the package
 * manager. When no activity can handle an intent, the exception is caught and logged instead of
 * propagating.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

abstract class AppLinks
{
    /**
     * Holds an empty string until loadVersion succeeds.
     */
    static         String          versionName     = "";

    private static         int             versionReady    = 1;

    static void openDeveloperApps(final Activity a)
    {
        try
        {
            // Any exception from startActivity, such as no app being able to handle the market
            // URI, is logged and ignored.
            a.startActivity(buildDeveloperIntent());
        }
        catch (Exception e)
        {
            Log.i("GEM", "Unable to start activity to find other apps");
        }
    }

    private static Intent buildDeveloperIntent()
    {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:%22Example%20Studio%22"));
    }

    private static Intent buildStoreIntent(final String packageId)
    {
        // The package id is concatenated without encoding, so it must already be a valid id.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageId));
    }

    private static Intent buildRateIntent()
    {
        return buildStoreIntent("com.bellatro.pokerhandsfree");
    }

    static void rateApp(final Activity a)
    {
        try
        {
            a.startActivity(buildRateIntent());
        }
        catch (Exception e)
        {
            Log.i("GEM", "Unable to start activity to rate");
        }
    }

    /**
     * Uses flags 0, so only basic package info is fetched. If the package is not found, the
     * exception is swallowed and versionName keeps its previous value.
     */
    static void loadVersion(final Context context)
    {
        try
        {
            PackageInfo packageInfo	= context.
                    getPackageManager().getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;
            versionReady = 1;
        }
        catch (PackageManager.NameNotFoundException ignored) {}

    }
}
