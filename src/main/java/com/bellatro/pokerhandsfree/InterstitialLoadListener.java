package com.bellatro.pokerhandsfree;

import interstitial.InterstitialHandle;

/**
 * Load callback for the interstitial ad.
 */
class InterstitialLoadListener extends w0.b_2 {

    @Override
    public void a(l0.n_2 error) {
        // A failed load leaves no stored ad.
        AdManager.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        storeAd((InterstitialHandle) ad);
    }

    public void storeAd(InterstitialHandle interstitialAd) {
        // Stored first, because showInterstitial takes no argument.
        AdManager.interstitialAd = interstitialAd;
        AdManager.showInterstitial();
    }
}
