package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhoWinsTest {
    private WhoWinsView open() {
        Main main = Screen.start();
        Screen.menu(main, R.id.whowins);
        WhoWinsView view = (WhoWinsView) ((LinearLayout) main.findViewById(R.id.whowinsview)).getChildAt(0);
        Screen.draw(view);
        return view;
    }

    /** Rank buttons run from the ace at x 4, y 227 down to 8, then 7 to 2 from x 31 at y 259. */
    private static void tapRank(WhoWinsView view, char rank) {
        int offset = "AKQJT98765432".indexOf(rank);
        if (offset < 7) Screen.tapLogical(view, 4 + 60 * offset + 29, 227 + 15);
        else Screen.tapLogical(view, 31 + 60 * (offset - 7) + 29, 259 + 15);
    }

    /** Suit buttons at y 291, x 4 + 104 a suit: spades, clubs, diamonds, hearts. */
    private static void tapSuit(WhoWinsView view, char suit) {
        Screen.tapLogical(view, 4 + 104 * "SCDH".indexOf(suit) + 50, 291 + 15);
    }

    private static void pick(WhoWinsView view, String cards) {
        for (String card : cards.split(" ")) {
            tapRank(view, card.charAt(0));
            tapSuit(view, card.charAt(1));
        }
    }

    private static List<String> result(WhoWinsView view) {
        List<String> texts = Screen.draw(view);
        return texts.subList(texts.indexOf("Table") + 1, texts.indexOf("A") == -1 ? texts.indexOf("A greyed") : texts.indexOf("A"));
    }

    @Test
    public void nineCardsPickedByTouchesShowTheWinner() {
        WhoWinsView view = open();
        assertTrue(AdManager.interstitialAd != null);
        pick(view, "AS KS QS 2D 7C JS TS AH");
        // the last card as suit first, then rank
        tapSuit(view, 'D');
        tapRank(view, 'A');

        assertEquals(List.of("1) Royal Flush", "win", "arrow down", "2) Three of a Kind", "lose"), result(view));

        // a pick after the nine cards starts a new game
        pick(view, "2H");
        assertEquals(List.of(), result(view));
    }

    @Test
    public void aTakenCardIsRefusedAndASlotCanBePickedAgain() {
        WhoWinsView view = open();
        pick(view, "AS AC AD AH");
        assertTrue(Screen.draw(view).contains("A greyed"));
        tapRank(view, 'A');
        pick(view, "KS");
        // the king of spades again: the suit is refused, the king kept for clubs
        tapRank(view, 'K');
        tapSuit(view, 'S');
        tapSuit(view, 'C');
        // slot 1 (ace of clubs) is tapped and refilled, which frees the ace of clubs
        Screen.tapLogical(view, 61 + 26, 40 + 19);
        pick(view, "2C");
        assertFalse(Screen.draw(view).contains("A greyed"));
        // then slot 6, the second card of player 1
        Screen.tapLogical(view, 346 + 26, 16 + 19);
        pick(view, "3D KD 3H");
        List<String> tie = List.of("1) Full House", "   =", "2) Full House", "   =");
        assertEquals(tie, result(view));

        // restart clears everything: the same cards can be picked again
        Screen.tapLogical(view, 4 + 29, 195 + 15);
        assertEquals(List.of(), result(view));
        pick(view, "AS 2C AD AH KS KC 3D KD 3H");
        assertEquals(tie, result(view));
    }

    @Test
    public void theArrowFollowsTheAceOnEqualHands() {
        WhoWinsView view = open();
        pick(view, "2D 7C 9S JH 4C KS KH AS AH");
        assertEquals(List.of("1) One Pair", "lose", "arrow up", "2) One Pair", "win"), result(view));
    }

    @Test
    public void outlinesLeaveTheirCornersOpen() {
        Screen.start();
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        RoundRectDrawer.drawRoundRect(new Canvas(bitmap), 0, 0, 99, 99, 40);
        assertNotEquals(0, bitmap.getPixel(50, 0));
        // inside the top-left arc, between its chord and the curve
        assertEquals(0, bitmap.getPixel(15, 15));
    }
}
