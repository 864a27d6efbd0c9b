/*
 * Helpers that compare ranks with the ace counted high and join two card arrays.
 */
package com.bellatro.pokerhandsfree;

public abstract class CardUtils {
    static int rankValue(int rank) {
        // The ace (1) becomes 14, so isRankBelow(13,1) compares 13<14 and returns true.
        return (rank == 1 ? 14 : rank);
    }
    static boolean isRankBelow(int rank1, int rank2) {
        return rankValue(rank1) < rankValue(rank2);
    }
    static Card[] concatCards(Card[] arr1, Card[] arr2) {
        final int size1 = arr1.length, size2 = arr2.length;
        // The result holds the same Card references, arr1's first and then arr2's; a null array
        // throws NullPointerException on length.
        final Card[] arr3 = new Card[size1 + size2];
        int k = 0;
        int i = 0;
        while (i < arr1.length) {
            arr3[k] = arr1[i];
            ++i;
            ++k;
        }
        int j = 0;
        while (j < arr2.length) {
            arr3[k] = arr2[j];
            ++j;
            ++k;
        }
        return arr3;
    }

}
