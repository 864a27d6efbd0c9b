/*
 * Drives the hand details view under Robolectric with native graphics. It checks which hand a tap
 * on the ranking list opens and how the view's buttons step through examples and through hands.
 * Each test starts Main, taps a list row, then reads the texts HandCompareView draws.
 * Main.detailIndex is the static field that tells which hand is showing.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest {
    /**
     * Rows are counted from 1 at the top. The list is drawn before the tap and the details view
     * after it, and that view is returned for the checks.
     */
    private static HandCompareView openDetailsByTap(Main main, int row) {
        View list = ((LinearLayout) main.findViewById(R.id.handrankview)).getChildAt(0);
        Screen.draw(list);
        // (row - 0.5) tenths of the height puts the tap at the middle of a row: row 4 on a
        // 1000-pixel list lands at y 350, always at x 50.
        Screen.tap(list, 50, (row - 0.5f) * list.getHeight() / 10);
        HandCompareView details = (HandCompareView) ((LinearLayout) main.findViewById(R.id.detailview)).getChildAt(0);
        Screen.draw(details);
        return details;
    }

    @Test
    public void tappingARowOpensThatHandsDetails() {
        Main main = Screen.start();
        HandCompareView details = openDetailsByTap(main, 4);

        // Row 4 maps to index 7, the full house, because rows count down from the strongest hand,
        // 10, at row 1.
        assertEquals(7, Main.detailIndex);
        List<String> texts = Screen.draw(details);
        assertEquals("Full House", texts.get(0));
        assertEquals("Three cards of one rank and two cards of another rank.", texts.get(1));
        // This is the line that lists the hands a full house loses to.
        assertTrue(texts.contains("Royal Flush, Straight Flush, Four of a Kind"));
        // Full house (reference) against the flush: win, lose, the arrow pointing down
        assertEquals(List.of("Full House", "win", "Flush", "lose", "arrow down"),
                texts.subList(texts.indexOf("Examples:") + 1, texts.size()));
    }

    @Test
    public void buttonsStepThroughExamplesAndHands() {
        Main main = Screen.start();
        HandCompareView details = openDetailsByTap(main, 4);

        // Up steps back through the examples: to the full house itself, a tie
        Screen.tapButton(details, details.buttons.buttons[details.upButtonId]);
        List<String> texts = Screen.draw(details);
        // A tie draws "   =" in place of win or lose, and it draws no arrow.
        assertEquals(List.of("Full House", "   =", "Full House", "   ="),
                texts.subList(texts.indexOf("Examples:") + 1, texts.size()));
        // then up to the first example, where the button hides
        while (details.buttons.buttons[details.upButtonId].visible)
            Screen.tapButton(details, details.buttons.buttons[details.upButtonId]);
        // Once the up button is hidden, startIndex has reached 2, where the first example shows.
        assertEquals(2, details.startIndex);
        texts = Screen.draw(details);
        assertEquals(List.of("Full House", "lose", "Royal Flush", "win", "arrow up"),
                texts.subList(texts.indexOf("Examples:") + 1, texts.size()));

        // The top-right up switches to four of a kind, which starts on its next weaker example
        Screen.tapButton(details, details.buttons.buttons[details.scoreUpId]);
        // scoreUp moves from index 7 to 8.
        assertEquals(8, Main.detailIndex);
        // The up button shows again on the new hand, although it was hidden on the last one.
        assertTrue(details.buttons.buttons[details.upButtonId].visible);
        texts = Screen.draw(details);
        assertEquals("Four of a Kind", texts.get(0));
        assertTrue(texts.contains("Full House"));

        // At the strongest hand its button hides
        Screen.tapButton(details, details.buttons.buttons[details.scoreUpId]);
        Screen.tapButton(details, details.buttons.buttons[details.scoreUpId]);
        // Two more taps go 8, 9, 10. At 10 both the hand button and the example button are hidden.
        assertEquals(10, Main.detailIndex);
        assertFalse(details.buttons.buttons[details.scoreUpId].visible);
        assertFalse(details.buttons.buttons[details.upButtonId].visible);
    }

    @Test
    public void downButtonComesBackOnTheNextHand() {
        Main main = Screen.start();
        // Row 1 opens index 10, the strongest hand.
        HandCompareView details = openDetailsByTap(main, 1);
        ButtonEntry down = details.buttons.buttons[details.downButtonId];
        // down is read once. The check at the end relies on the same ButtonEntry object staying in
        // place after the hand changes. The loop ends only when that button hides.
        while (down.visible)
            Screen.tapButton(details, down);

        Screen.tapButton(details, details.buttons.buttons[details.scoreDownId]);

        // scoreDown goes from 10 to 9, and the down button shows again on the new hand.
        assertEquals(9, Main.detailIndex);
        assertTrue(down.visible);
    }
}
