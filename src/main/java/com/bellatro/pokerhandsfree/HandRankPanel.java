/*
 * Shows the hand ranking list as a HandRankView inside the handrankview layout, added to frameroot
 * only when DialogStack accepts code 58, and removes it through the dismiss callback.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class HandRankPanel {
    private static void hideHandRankView(Activity activity) {
        removeHandRankView(activity);
    }

    static void removeHandRankView(Activity activity) {
        if (activity != null) {
            View handrankview = activity.findViewById(R.id.handrankview);
            if (handrankview != null) {
                ViewGroup parent = (ViewGroup) handrankview.getParent();
                // Every child of the parent is cleared.
                parent.removeAllViews();
            }
        }
    }

    static void showHandRankView(Activity activity) {
        ActionCallback dismiss = () -> hideHandRankView(activity);
        // 58 is the code Main passes to DialogStack.refreshAll to show this list at start and on
        // back.
        if (DialogStack.push(activity, R.id.handrankview, 58,
                0, 2, true, dismiss)) {
            final LinearLayout frame = activity.findViewById(R.id.frameroot);
            ViewGroup panel = (ViewGroup) Main.inflater.inflate(R.layout.handrankview, frame);
            HandRankView handRankView = new HandRankView(activity);
            final LinearLayout ll = panel.findViewById(R.id.handrankview);
            // This sets HandRankView's static needsLayout, so the new view measures its scale and
            // height on its first draw.
            handRankView.resetLayout();
            ll.addView(handRankView);
        }
    }
}
