/*
 * Shows banner and interstitial ads with the Google Mobile Ads SDK, keeping all state in static
 * fields. enableAds sets initialized, and initializeAds then starts the SDK with a
 * ConsentListener. refreshBanner empties the layout, adds a new AdView and registers a
 * LayoutOnceListener on the layout. loadBanner sizes the current bannerView as an adaptive
 * anchored banner and requests an ad. pauseBanner, resumeBanner and destroyBanner act on that
 * single bannerView reference, and interstitials are loaded with InterstitialLoadListener and
 * shown on ActivityHolder's activity.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

abstract class AdManager
{
    /**
     * Checked together with initialized by the load-interstitial, refresh, destroy, pause, resume
     * and initialize methods; loadBanner and showInterstitial do not read it.
     */
    static      boolean         enabled         = true;
    // If set to false, ignore all requests for displaying ads.

    private     static  boolean         initialized     = false;
    // If set to false, we ignore all requests for displaying ads.

    private     static  AdView          bannerView      = null;
    // Holds a reference to the last instantiated banner.
    // When we need to destroy, pause or resume the banner, we use
    // this reference.

    static      boolean         bannerLoaded    = false;
    // Cleared when a banner is attached or ads are initialized.

    static      String          TAG             = "ADS";
    // Tag for logging.

    static      long            lastLoadTime = 0;

    /**
     * loadInterstitial sends a request only while this is null, so while an ad is held no second
     * request is made.
     */
    static InterstitialAd interstitialAd =  null;
    // A reference to the interstitial ad, if loaded.

    static void loadInterstitial(final Activity a)
    {
        // All four conditions must hold, and initialized becomes true only through enableAds.
        if (AdManager.enabled && AdManager.initialized
                && (a != null) && (AdManager.interstitialAd == null))
        {
            String adUnitId = "ca-app-pub-3940256099942544/1033173712";
            AdRequest adRequest =
                    new AdRequest.Builder().build();

            // The load is asynchronous: the result goes to InterstitialLoadListener, not back to
            // this method.
            InterstitialAd.load(a, adUnitId, adRequest, new InterstitialLoadListener());
        }
    }

    /**
     * interstitialAd must be non-null here because it is dereferenced directly. The callback is
     * set before show so that the show's full-screen events reach InterstitialShowCallback.
     */
    private static void showInterstitialNow()
    {
        AdManager.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback());
        AdManager.interstitialAd.show(ActivityHolder.getActivity());
    }

    /**
     * Callers must make sure an ad was loaded, since this path does not consult enabled,
     * initialized or interstitialAd.
     */
    static void showInterstitial()
    {
        showInterstitialNow();
    }

    /**
     * Acts only on a view already created by attachBanner; with no bannerView it does nothing.
     */
    static void loadBanner(final Activity a,
                           final LinearLayout bannerLayout)
    {
        if (AdManager.bannerView != null)
        {
            AdManager.bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // The size comes from getBannerSize, which uses the layout's current width when the
            // layout has one.
            AdManager.bannerView.setAdSize(AdManager.getBannerSize(a, bannerLayout));
            AdManager.bannerView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * removeAllViews runs first, so the previous AdView leaves the layout before attachBanner adds
     * its replacement.
     */
    static void refreshBanner(final Activity a,
                              final LinearLayout bannerLayout)
    {
        if (AdManager.enabled && AdManager.initialized)
        {
            bannerLayout.removeAllViews();
            attachBanner(a, bannerLayout);
        }
    }

    /**
     * With a null activity nothing changes. Otherwise the method resets bannerLoaded, drops the
     * old view, and adds a fresh AdView with a layout listener on bannerLayout.
     */
    private static void attachBanner(final Activity a,
                                     final LinearLayout bannerLayout)
    {
        if (a != null)
        {
            AdManager.bannerLoaded = false;
            if (AdManager.bannerView != null)
            {
                // Reached only through refreshBanner, which already required enabled and
                // initialized, so the old view is destroyed and the reference cleared before the
                // new one is assigned.
                destroyBanner();
            }
            AdManager.bannerView = new AdView(a);
            bannerLayout.addView(AdManager.bannerView);
            ViewTreeObserver viewTreeObserver = bannerLayout.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new LayoutOnceListener(a, bannerLayout));
        }
    }

    /**
     * After this, bannerView is null, so pauseBanner, resumeBanner and loadBanner do nothing until
     * attachBanner runs again.
     */
    static void destroyBanner()
    {
        if (AdManager.enabled && AdManager.initialized)
        {
            if (AdManager.bannerView != null)
            {
                AdManager.bannerView.destroy();
                AdManager.bannerView = null;
            }
        }
    }

    static void pauseBanner()
    {
        if (AdManager.enabled && AdManager.initialized)
        {
            if (AdManager.bannerView != null)
            {
                AdManager.bannerView.pause();
            }
        }
    }

    static void resumeBanner()
    {
        if (AdManager.enabled && AdManager.initialized)
        {
            if (AdManager.bannerView != null)
            {
                AdManager.bannerView.resume();
            }
        }
    }

    /**
     * Returns an adaptive anchored size for the current orientation, computed from a width in dp.
     */
    private static AdSize getBannerSize(final Activity activity,
                                                             final LinearLayout layout)
    {
        // Use the layout width, or the screen width if the layout has no width yet.
        int width = layout.getWidth();
        // Before the first layout pass the layout reports width 0, so the window or display width
        // is used instead.
        if (width == 0)
        {
            int screenWidth;
            // API level 30 and above use WindowMetrics; older levels read DisplayMetrics from the
            // default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {

                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                screenWidth = windowMetrics.getBounds().width();
            }
            else
            {
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                screenWidth = outMetrics.widthPixels;
            }
            width = screenWidth;
        }

        float density = activity.getResources().getDisplayMetrics().density;
        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which becomes 392.
        int adWidth = (int) (width / density);

        // Get adaptive banner with adWidth
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Does nothing unless enableAds was called first and enabled is true.
     */
    static void initializeAds(final Activity a)
    {
        if (AdManager.enabled && AdManager.initialized)
        {
            AdManager.bannerLoaded = false;

            MobileAds.initialize(a,
                    new ConsentListener(a));
        }
    }

    static void enableAds()
    {
        // This flag gates every method here except loadBanner and showInterstitial.
        AdManager.initialized = true;
    }
}
