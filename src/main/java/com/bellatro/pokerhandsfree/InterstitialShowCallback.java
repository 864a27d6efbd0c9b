package com.bellatro.pokerhandsfree;

import android.util.Log;

import l0.a_2;

/**
 * Full-screen content callback for the interstitial ad.
 */
class InterstitialShowCallback extends l0.m_2 {

    @Override
    public void a() {
        Log.d(AdManager.TAG, "Ad was clicked.");
    }

    @Override
    public void b() {
        Log.d(AdManager.TAG, "Ad dismissed fullscreen content.");
        // The dismissal time is kept and a new ad is loaded at once.
        AdManager.lastLoadTime = System.currentTimeMillis();
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(ActivityHolder.getActivity());
    }

    @Override
    public void c(a_2 adError) {
        Log.e(AdManager.TAG, "Ad failed to show fullscreen content.");
        // A failed show clears the ad and loads another; lastLoadTime is left unchanged.
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(ActivityHolder.getActivity());
    }

    @Override
    public void d() {
        Log.d(AdManager.TAG, "Ad recorded an impression.");
    }

    @Override
    public void e() {
        Log.d(AdManager.TAG, "Ad showed fullscreen content.");
    }
}
