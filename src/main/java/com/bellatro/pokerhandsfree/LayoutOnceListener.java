/*
 * Defers loading the banner until the layout has real dimensions. On the first global layout pass
 * it sets AdManager.bannerLoaded, calls loadBanner, and then unregisters itself.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Listener that loads the ad once layout dimensions are available.
 */
class LayoutOnceListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;
    final LinearLayout layout;

    LayoutOnceListener(Activity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        if (!AdManager.bannerLoaded) {
            AdManager.bannerLoaded = true;
            AdManager.loadBanner(activity, layout);
            // Removal happens only inside the guard, so if another path set bannerLoaded first,
            // this listener stays registered and does nothing on later passes.
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
