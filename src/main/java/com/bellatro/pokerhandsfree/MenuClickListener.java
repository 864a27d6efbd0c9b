/*
 * Click handler for the Menu button: it plays the click sound and opens Main's popup menu,
 * anchored on the stored button rather than the clicked view.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

class MenuClickListener implements View.OnClickListener {
    final Main owner;
    final Activity activity;
    final Button button;

    @Override
    public void onClick(View v) {
        SoundPlayer.playClick();
        owner.showMenu(activity, button);
    }

    MenuClickListener(Main owner, Activity activity, Button button) {
        this.owner = owner;
        this.activity = activity;
        this.button = button;
    }
}
