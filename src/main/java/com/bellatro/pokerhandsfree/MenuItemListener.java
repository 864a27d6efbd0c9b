/*
 * Maps popup menu items to actions: most pass a panel code to DialogStack.refreshAll, and the rest
 * open links, feedback or rating.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final Main owner;
    final Activity activity;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // The click sound plays for every item, including ids not matched below.
        SoundPlayer.playClick();
        if (id == R.id.poker_hand_list)
            DialogStack.refreshAll(activity, 58);
        else if (id == R.id.poker_hand_details) {
            int index = Main.detailIndex;
            // An out-of-range index, such as 0 before any row was tapped, falls back to 10 so the
            // detail panel has a hand to show.
            if (index < 1 || index > 10) Main.detailIndex = 10;
            DialogStack.refreshAll(activity, 57);
        }
        else if (id == R.id.poker_guide)
            DialogStack.refreshAll(activity, 31);
        else if (id == R.id.whowins)
            DialogStack.refreshAll(activity, 56);
        else if (id == R.id.ourapps)
            AppLinks.openDeveloperApps(activity);
        else if (id == R.id.feedback)
            Main.sendFeedback(activity);
        else if (id == R.id.rate)
            AppLinks.rateApp(activity);
        else if (id == R.id.settings)
            DialogStack.refreshAll(activity, 3);
        else if (id == R.id.website)
            Main.openWebsite(activity);
        else if (id == R.id.about)
            DialogStack.refreshAll(activity, 55);
        // Returning true marks every item as handled.
        return true;
    }

    MenuItemListener(Main main, Activity activity) {
        this.owner = main;
        this.activity = activity;
    }
}
