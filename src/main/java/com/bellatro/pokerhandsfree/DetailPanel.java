/*
 * Shows and removes the hand detail panel: once DialogStack accepts it, the detailview layout goes
 * into frameroot and a fresh HandCompareView fills its container.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

abstract class DetailPanel {
    /**
     * Inflates into frameroot only when DialogStack.push accepts the panel. The callback is what
     * removes it again.
     */
    static void showDetailView(Activity activity) {
        ActionCallback dismiss = () -> dismissDetailView(activity);
        if (DialogStack.push(activity, R.id.detailview, 57, 0, 10, true, dismiss)) {
            final LinearLayout frame = activity.findViewById(R.id.frameroot);
            Main.inflater.inflate(R.layout.detailview, frame);
            addDetailView(activity);
        }
    }

    private static void addDetailView(Activity activity) {
        HandCompareView compareView = new HandCompareView(activity);
        final LinearLayout ll = activity.findViewById(R.id.detailview);
        compareView.invalidateScale();
        // Clearing first keeps exactly one compare view in the container, even if one was already
        // there.
        ll.removeAllViews();
        ll.addView(compareView);
    }

    private static void dismissDetailView(Activity activity) {
        removeDetailView(activity);
    }

    static void removeDetailView(Activity activity) {
        if (activity != null) {
            View detailview = activity.findViewById(R.id.detailview);
            if (detailview != null) {
                ViewGroup parent = (ViewGroup) detailview.getParent();
                // Every child of the parent is removed, not only the detail view.
                parent.removeAllViews();
            }
        }
    }
}
