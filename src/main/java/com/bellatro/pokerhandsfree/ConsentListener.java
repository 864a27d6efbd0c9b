/*
 * Loads the banner layout into the stored activity once mobile ads initialization reports
 * complete, ignoring the status it is given.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ConsentListener implements OnInitializationCompleteListener {
    final Activity activity;

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Main.loadBannerLayout(activity);
    }

    ConsentListener(final Activity activity) {
        this.activity = activity;
    }
}
