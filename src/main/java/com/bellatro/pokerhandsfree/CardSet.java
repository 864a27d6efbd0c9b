/*
 * Tracks which of the 52 cards are selected with one flag per card index. On recount, it tallies
 * the selected cards per rank and per suit for rankCount to read, and clear resets every flag and
 * the count.
 */
package com.bellatro.pokerhandsfree;

import java.util.Arrays;

final class CardSet {
    /**
     * These three arrays are static, so every CardSet instance shares them; only count belongs to
     * each instance.
     */
    private final static int[] cardFlags = new int[52];
    private final static int[] rankCounts = new int[15];
    private final static int[] suitCounts = new int[5];
    private final static int NOT_SELECTED = 101;
    private final static int SELECTED = 102;
    private int count;

    void add(int suit, int rank) {
        cardFlags[(suit - 1) * 13 + rank - 1] = SELECTED;
        // There is no check for a card that is already selected, so adding it twice still raises
        // count by two.
        ++count;
    }

    int size() {
        return count;
    }

    void recount() {
        for (int i = 0; i < rankCounts.length; ++i)
            rankCounts[i] = 0;
        for (int i = 0; i < suitCounts.length; ++i)
            suitCounts[i] = 0;
        for (int i = 0; i < 52; ++i) {
            if (cardFlags[i] == SELECTED) {
                ++rankCounts[Card.rankOf(i)];
                ++suitCounts[Card.suitOf(i)];
            }
        }
        // Copying the ace count into slot 14 lets rankCount(14) see aces as high; for example, two
        // aces give rankCounts[1]=rankCounts[14]=2.
        rankCounts[14] = rankCounts[1];
    }

    int rankCount(int rank) {
        return rankCounts[rank];
    }

    void clear() {
        count = 0;
        Arrays.fill(cardFlags, NOT_SELECTED);
    }

    /**
     * Return whether this is a non-null card and has been selected
     */
    boolean contains(Card card) {
        final int i = card.toIndex();
        if (i == -1) return false;
        return cardFlags[i] == SELECTED;
    }

    boolean isAvailable(final int suit, final int rank) {
        // Rank 14 is folded back to the ace at rank 1 before indexing.
        final int lowRank = rank == 14 ? 1 : rank;
        return cardFlags[(suit - 1) * 13 + lowRank - 1] == NOT_SELECTED;
    }

    void remove(int suit, int rank) {
        cardFlags[(suit - 1) * 13 + rank - 1] = NOT_SELECTED;
        --count;
    }

    CardSet() {
        clear();
    }
}
