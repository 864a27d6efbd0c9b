package com.bellatro.pokerhandsfree;

import android.app.Activity;

class ConsentListener implements r0.c_2 {
    final Activity activity;

    /**
     * Every status loads the banner layout. The value passed in is never examined.
     */
    @Override
    public void a(r0.b_2 status) {
        Main.loadBannerLayout(activity);
    }

    ConsentListener(final Activity activity) {
        this.activity = activity;
    }
}
