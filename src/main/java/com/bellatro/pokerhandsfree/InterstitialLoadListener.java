/*
 * Keeps the interstitial ad that AdManager has loaded and calls AdManager.showInterstitial as soon
 * as it arrives. If loading fails, it clears AdManager.interstitialAd so nothing stale is left to
 * show.
 */
package com.bellatro.pokerhandsfree;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for the interstitial ad.
 */
class InterstitialLoadListener extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        storeAd(ad);
    }

    public void storeAd(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
        AdManager.showInterstitial();
    }
}
