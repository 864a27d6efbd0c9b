/*
 * Holds one playing card as a 1-based suit and rank, with zero meaning empty, and converts between
 * that pair and a 0..51 index laid out thirteen ranks per suit.
 */
package com.bellatro.pokerhandsfree;

final class Card {
    int rank;
    int suit;

    static int suitOf(int n) {
        // Example: index 25 gives suit 25/13+1=2 and rank 25%13+1=13, and indexOf(2,13) gives
        // 13+12=25 back.
        return ((n / 13) + 1);
    }

    static int rankOf(int n) {
        return ((n % 13) + 1);
    }

    static int indexOf(int suit, int rank) {
        return ((suit - 1) * 13 + rank - 1);
    }

    void reset() {
        rank = 0;
        suit = 0;
    }

    int toIndex() {
        if (suit <= 0 || rank <= 0)
            return -1;
        return ((suit - 1) * 13 + rank - 1);
    }

    int getSuit() {
        return suit;
    }

    int getRank() {
        return rank;
    }

    boolean isRank(int r) {
        // Rank 1 is the ace, so it also matches 14, the high-ace value.
        return (rank == r || (rank == 1 && r == 14));
    }

    void set(int suit, int rank) {
        this.suit = suit;
        this.rank = rank;
    }

    Card() {
        reset();
    }
}
