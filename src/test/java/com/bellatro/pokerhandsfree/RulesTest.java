/*
 * Tests smaller parts inside a started Main. These are DialogStack's rules for pushing, refusing
 * and closing entries, ButtonPanel's touch handling around hidden buttons, and HandRankNames'
 * localized names and underline tables. DialogStack's state is static, and the first test expects
 * it to start empty.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void dialogStackKeepsFlagFourEntriesAndRefusesAKindShown() {
        Main main = Screen.start();
        List<Integer> dismissed = new ArrayList<>();
        assertFalse(DialogStack.hasBlocking());

        // Pushing 101 with flags 4 | 8, value 12, makes hasBlocking true.
        assertTrue(DialogStack.push(main, 1, 101, 0, 4 | 8, false, () -> dismissed.add(101)));
        assertTrue(DialogStack.hasBlocking());
        assertTrue(DialogStack.push(main, 2, 102, 0, 2, false, () -> dismissed.add(102)));
        // A second push of kind 1 is refused while 101, also of kind 1, is showing, and its
        // callback never runs.
        assertFalse(DialogStack.push(main, 1, 101, 0, 4, false, () -> dismissed.add(0)));
        // Pushing 103 with flag 2 dismisses 102, the earlier flag-2 entry, and runs 102's
        // callback. 101, with flag 4 set, stays.
        assertTrue(DialogStack.push(main, 3, 103, 0, 2, false, () -> dismissed.add(103)));

        assertEquals(List.of(102), dismissed);
        assertTrue(DialogStack.isShowing(101));
        assertFalse(DialogStack.isShowing(102));
        assertTrue(DialogStack.isShowing(103));
        // the list closes them all
        DialogStack.refreshAll(main, 58);
        // refreshAll closes the rest with the topmost first, 103 before 101, and hasBlocking turns
        // false.
        assertEquals(List.of(102, 103, 101), dismissed);
        assertFalse(DialogStack.hasBlocking());
    }

    @Test
    public void refreshAllClosesEachEntryFromTheTopmostModalOnce() {
        Main main = Screen.start();
        List<Integer> dismissed = new ArrayList<>();
        // Two entries are tied to real views, Menu and Help, with true as the last flag. A plain
        // entry is pushed above them.
        DialogStack.push(main, R.id.Menu, 201, 0, 4, true, () -> dismissed.add(201));
        DialogStack.push(main, R.id.Help, 202, 0, 4, true, () -> dismissed.add(202));
        DialogStack.push(main, 3, 203, 0, 4, false, () -> dismissed.add(203));

        DialogStack.refreshAll(main, 0);
        // the modal below the top one stays, hidden
        assertEquals(List.of(202, 203), dismissed);
        assertTrue(DialogStack.isShowing(201));
        assertEquals(View.GONE, main.findViewById(R.id.Menu).getVisibility());
        // The second refresh finds 201 as the topmost modal and closes it, so each refresh here
        // closes one modal.
        DialogStack.refreshAll(main, 0);
        assertFalse(DialogStack.isShowing(201));
    }

    @Test
    public void aHiddenButtonTakesNoTouch() {
        Screen.start();
        List<String> ran = new ArrayList<>();
        // Two buttons are added over the same 30 by 15 box at the origin, so a tap at 10,5 falls
        // on both.
        ButtonPanel panel = new ButtonPanel(2);
        panel.addButton(null, null, 0, 0, 30, 15, 0, () -> ran.add("hidden"));
        panel.addButton(null, null, 0, 0, 30, 15, 0, () -> ran.add("shown"));
        panel.hideButton(0);
        // handleTouch still reports the touch as handled, and only the shown button's action runs.
        // The hidden button is skipped and does not block the one under it.
        assertTrue(panel.handleTouch(10, 5));
        assertEquals(List.of("shown"), ran);
    }

    @Test
    @Config(qualifiers = "de")
    public void displayNamesAddTheEnglishNameOutsideEnglish() {
        ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Outside English, the display name is the local name, then two spaces, then the English
        // name in brackets.
        assertEquals("Vierling  (Four of a Kind)", HandRankNames.getDisplayName(8));
        // the same name in both languages is shown once
        assertEquals("Flush", HandRankNames.getDisplayName(6));
        assertEquals("Four of a Kind", HandRankNames.getEnglishName(8));
    }

    @Test
    public void scoreTablesUnderlineTheMadeGroups() {
        // two pairs: cards 1-2 and 3-4; full house: 1-3 and 4-5; four of a kind: 1-4
        assertEquals(2, HandRankNames.getScore(3, 1));
        assertEquals(4, HandRankNames.getScore(3, 2));
        assertEquals(3, HandRankNames.getScore(7, 1));
        assertEquals(5, HandRankNames.getScore(7, 2));
        assertEquals(4, HandRankNames.getScore(8, 1));
        assertEquals(0, HandRankNames.getScore(8, 2));
        assertEquals(0, HandRankNames.getScore(8, 3));
    }
}
