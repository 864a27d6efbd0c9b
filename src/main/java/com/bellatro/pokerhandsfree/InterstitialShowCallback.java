/*
 * Logs each stage of the interstitial ad's full-screen lifecycle to AdManager.TAG. Dismissing the
 * ad stamps AdManager.lastLoadTime with the current time, clears the stored ad and requests a new
 * one for the current activity. A failure to show also clears and reloads, but leaves lastLoadTime
 * unchanged.
 */
package com.bellatro.pokerhandsfree;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback for the interstitial ad.
 */
class InterstitialShowCallback extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
        Log.d(AdManager.TAG, "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(AdManager.TAG, "Ad dismissed fullscreen content.");
        AdManager.lastLoadTime = System.currentTimeMillis();
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(ActivityHolder.getActivity());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(AdManager.TAG, "Ad failed to show fullscreen content.");
        AdManager.interstitialAd = null;
        AdManager.loadInterstitial(ActivityHolder.getActivity());
    }

    @Override
    public void onAdImpression() {
        Log.d(AdManager.TAG, "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(AdManager.TAG, "Ad showed fullscreen content.");
    }
}
