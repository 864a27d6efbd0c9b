/*
 * Starts the Main activity under Robolectric and checks that its title and its first screen show
 * the hand ranking list inside the root frame.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheHandRankingList() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertEquals("Example Studio Poker Hand Rankings", main.getTitle().toString());
        LinearLayout list = main.findViewById(R.id.handrankview);
        assertTrue(list.getChildAt(0) instanceof HandRankView);
        // The ranking list must be the root frame's first child, so adding any view ahead of it
        // fails this check.
        assertEquals(list, ((LinearLayout) main.findViewById(R.id.frameroot)).getChildAt(0));
    }
}
