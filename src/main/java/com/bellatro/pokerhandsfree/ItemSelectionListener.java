/*
 * Stores the position chosen in the spinner as Settings.languageIndex, writing only when it
 * differs; clearing the selection does nothing.
 */
package com.bellatro.pokerhandsfree;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected( AdapterView<?> parent, View view,
            int pos, long id) {
        if( Settings.languageIndex != pos) {
            Settings.languageIndex = pos;
        }
    }

    @Override
    public void onNothingSelected( AdapterView<?> parent) {
    }

}
