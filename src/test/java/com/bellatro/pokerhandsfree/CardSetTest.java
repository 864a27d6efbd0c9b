/*
 * Checks how CardSet counts cards: after each add or remove, recount refreshes the size and the
 * per-rank totals, and isAvailable tells whether a suit and rank pair is still free.
 */
package com.bellatro.pokerhandsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardSetTest {
    @Test
    public void countsAndAvailabilityFollowAddAndRemove() {
        CardSet set = new CardSet();
        set.add(1, 1);
        set.add(4, 1);
        set.add(4, 13);
        set.recount();
        assertEquals(3, set.size());
        assertEquals(2, set.rankCount(1));
        // Rank 14 mirrors rank 1, so the two aces count high as well as low, and suit 4 rank 14 is
        // taken by the ace added as rank 1.
        assertEquals(2, set.rankCount(14));
        assertFalse(set.isAvailable(4, 14));
        assertTrue(set.isAvailable(2, 1));

        set.remove(4, 1);
        set.recount();
        assertEquals(2, set.size());
        assertEquals(1, set.rankCount(14));
        assertTrue(set.isAvailable(4, 1));
    }
}
