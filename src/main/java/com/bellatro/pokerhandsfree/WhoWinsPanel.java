/*
 * Opens the who-wins dialog and records it on DialogStack. It inflates the who-wins layout into
 * frameroot, then places a new WhoWinsView inside it. Dismissal clears the view's parent
 * container.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class WhoWinsPanel {

    private static void dismissWhoWins(Activity activity) {
        removeWhoWins(activity);
    }

    static void removeWhoWins(Activity activity) {
        if (activity != null) {
            View whoWinsView = activity.findViewById(R.id.whowinsview);
            if (whoWinsView != null) {
                ((ViewGroup) whoWinsView.getParent()).removeAllViews();
            }
        }
    }

    static void showWhoWins(final Activity activity) {
        // Flags 10 include bit 8, which hasBlocking tests, but not bit 4, so the next push or
        // refresh dismisses this dialog through its callback. When push refuses (already showing
        // or stack full), nothing is inflated.
        if (DialogStack.push(activity, R.id.whowinsview, 56, 0, 10, true,
                () -> dismissWhoWins(activity))) {
            LinearLayout frame = activity.findViewById(R.id.frameroot);
            // Because a root is given, inflate attaches the layout to frame and returns frame, so
            // the findViewById below searches frameroot.
            ViewGroup inflated = (ViewGroup) Main.inflater.inflate(R.layout.whowinsview, frame);
            WhoWinsView whoWinsView = new WhoWinsView(activity);
            ((LinearLayout) inflated.findViewById(R.id.whowinsview)).addView(whoWinsView);
            // needsScaleInit is static, so this makes the next onDraw recompute the scale for this
            // view's size.
            whoWinsView.resetScale();
        }
    }
}
