/*
 * Checks HandEvaluator's static scoring on hands written as two-letter card names. scoreHand gives
 * a value from 1, high card, to 10, royal flush, and leaves the ranks it used in bestHand.
 * compareHands names the winning side or a tie, pickBestHand orders five of seven cards, and
 * rankHands orders players and groups ties. initPlayers is called with the number of hands before
 * compareHands and rankHands.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HandEvaluatorTest {
    /** "AS TD 2C" and so on: rank A23456789TJQK, suit S C D H. */
    static Card[] cards(String hand) {
        String[] names = hand.split(" ");
        Card[] cards = new Card[names.length];
        for (int i = 0; i < names.length; i++) {
            cards[i] = new Card();
            // The suit is the letter's 1-based position in SCDH and the rank its 1-based position
            // in A23456789TJQK, so "TD" gives suit 3, rank 10. An unknown letter gives 0.
            cards[i].set("SCDH".indexOf(names[i].charAt(1)) + 1, "A23456789TJQK".indexOf(names[i].charAt(0)) + 1);
        }
        return cards;
    }

    /**
     * Turns the names into the int codes HandEvaluator works on, through Card.toIndex, keeping
     * their order.
     */
    static int[] codes(String hand) {
        Card[] cards = cards(hand);
        int[] codes = new int[cards.length];
        for (int i = 0; i < cards.length; i++)
            codes[i] = cards[i].toIndex();
        return codes;
    }

    /**
     * Reverses cards: it writes each card back as its rank letter then its suit letter, so
     * pickBestHand's result can be compared as one string.
     */
    private static String names(Card[] cards) {
        StringBuilder sb = new StringBuilder();
        for (Card card : cards)
            sb.append(sb.length() == 0 ? "" : " ").append("A23456789TJQK".charAt(card.getRank() - 1)).append("SCDH".charAt(card.getSuit() - 1));
        return sb.toString();
    }

    @Test
    public void classifyHandGivesEachHandValue() {
        String[] hands = {
                "KC 6H 5H 4S 2S", "4C 4D 7S 3S 2S", "2C 2D 8S 8H 5S", "5C 5D 5S AS 2S",
                "AS 2C 3D 4H 5S", "QD 9D 7D 4D 2D", "2C 2D 2S 6H 6S", "9S 9C 9D 9H 2S",
                "8H 7H 6H 5H 4H", "AS KS QS JS TS"};
        // Entry i - 1 is a hand of value i, from high card at 1 to royal flush at 10. The hand
        // string serves as the failure message.
        for (int value = 1; value <= 10; value++)
            assertEquals(hands[value - 1], value, HandEvaluator.scoreHand(codes(hands[value - 1])));
        // the ace-low straight tops at 5
        HandEvaluator.scoreHand(codes("AS 2C 3D 4H 5S"));
        // bestHand is static state written by the latest scoreHand call, so it is read right after
        // that call.
        assertEquals(5, HandEvaluator.bestHand[0]);
    }

    @Test
    public void classifyHandOnSevenCardsTakesTheBestValue() {
        // a flush beats the straight 9 to K in the same cards
        assertEquals(6, HandEvaluator.scoreHand(codes("2H 5H 9H JH KH TC QD")));
        // two trios make a full house, the higher trio first
        assertEquals(7, HandEvaluator.scoreHand(codes("5C 5D 5S 9C 9D 9H 2S")));
        // The lower trio is cut down to the pair, and the unused slots hold 0.
        assertArrayEquals(new int[] {9, 5, 0, 0, 0}, HandEvaluator.bestHand);
        // three pairs keep the two highest and the best kicker
        assertEquals(3, HandEvaluator.scoreHand(codes("4C 4D 9S 9H QS QC 2D")));
        // Queens, then nines, then 4 as the kicker: the fours are the lowest pair, and a four
        // outranks the lone 2.
        assertArrayEquals(new int[] {12, 9, 4, 0, 0}, HandEvaluator.bestHand);
    }

    @Test
    public void compareHandsNamesTheWinnerOrATie() {
        // With two players, compareHands returns 0 when the first hand wins, 1 when the second
        // wins and -1 on a tie.
        HandEvaluator.initPlayers(2);
        // A full house beats a flush, so 0. Swapping the hands on the next line gives 1.
        assertEquals(0, HandEvaluator.compareHands(codes("2C 2D 2S 6H 6S"), codes("QD 9D 7D 4D 2D")));
        assertEquals(1, HandEvaluator.compareHands(codes("QD 9D 7D 4D 2D"), codes("2C 2D 2S 6H 6S")));
        // The same ranks in different suits tie; the suits do not break the tie here.
        assertEquals(-1, HandEvaluator.compareHands(codes("9S 9C AD 5H 2S"), codes("9D 9H AS 5C 2C")));
        // the same pair: the kickers decide, the ace high
        assertEquals(0, HandEvaluator.compareHands(codes("9S 9C AD 5H 2S"), codes("9D 9H KS 5C 2C")));
        // The pair, the king and the five match, so the last kicker decides: 3 beats 2, and the
        // second hand wins.
        assertEquals(1, HandEvaluator.compareHands(codes("9S 9C KD 5H 2S"), codes("9D 9H KS 5C 3C")));
    }

    @Test
    public void pickBestHandPutsTheMadeGroupFirstThenKickers() {
        // Two pairs: the kings come first, then the fours, then the ace as kicker. The 7 and the 2
        // are left out.
        assertEquals("KS KD 4C 4H AS", names(HandEvaluator.pickBestHand(cards("4C KS 2D 4H AS KD 7C"))));
        assertEquals("9C 9D 9H 5C 5D", names(HandEvaluator.pickBestHand(cards("5C 9C 2S 5D 9D 5S 9H"))));
        // Within the made group the input order stands, 7C before 7D. The kickers follow from high
        // to low.
        assertEquals("7C 7D AS JH 9C", names(HandEvaluator.pickBestHand(cards("2S 7C 9C JH 7D AS 3H"))));
        // A flush takes the five highest hearts, KH down to 2H.
        assertEquals("KH JH 9H 5H 2H", names(HandEvaluator.pickBestHand(cards("2H 5H 9H JH KH TC QD"))));
        // straight and royal flushes take the suited card where an off-suit one of its rank comes first
        assertEquals("9H 8H 7H 6H 5H", names(HandEvaluator.pickBestHand(cards("9C 8D 9H 8H 7H 6H 5H"))));
        // In the ace-low straight flush the ace comes last, and AH is used where AS comes first in
        // the input.
        assertEquals("5H 4H 3H 2H AH", names(HandEvaluator.pickBestHand(cards("AS 2H 3H 4H 5H AH 9C"))));
        assertEquals("AH KH QH JH TH", names(HandEvaluator.pickBestHand(cards("AS KC AH KH QH JH TH"))));
    }

    @Test
    public void rankHandsGivesTiedHandsOneRank() {
        HandEvaluator.initPlayers(3);
        // all is true for each of the three players.
        boolean[] all = {true, true, true};
        int[] order = new int[3];
        boolean[] tied = new boolean[3];
        int[] ranks = new int[3];
        // player 0 plays the first table, players 1 and 2 the second one
        assertEquals(3, HandEvaluator.rankHands(codes("9S 9C AD 5H 2S"), codes("KS KD 4C 4H AS"), all, order, tied, ranks, false));
        // order lists the players best first, and tied marks those who share a rank. ranks are
        // dense, so 1, 1, 2 rather than 1, 1, 3.
        assertArrayEquals(new int[] {1, 2, 0}, order);
        assertArrayEquals(new boolean[] {true, true, false}, tied);
        assertArrayEquals(new int[] {1, 1, 2}, ranks);

        // Now three aces beat the two pair, so player 0 alone takes rank 1 and the tied pair share
        // rank 2.
        HandEvaluator.rankHands(codes("AS AC AD 5H 2S"), codes("KS KD 4C 4H AS"), all, order, tied, ranks, false);
        assertArrayEquals(new int[] {0, 1, 2}, order);
        assertArrayEquals(new boolean[] {false, true, true}, tied);
        assertArrayEquals(new int[] {1, 2, 2}, ranks);
    }
}
