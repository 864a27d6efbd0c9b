/*
 * Lazily decodes card-face, rank and suit bitmaps from drawable resources and caches them in
 * arrays keyed by the same indices as the id tables. Lazy decodes use ActivityHolder's activity.
 * reloadBitmaps clears those caches and eagerly decodes the card back and blank images. That call
 * must come before getCardBack or getBlank can return non-null. Indices are not range-checked, so
 * an out-of-range value throws ArrayIndexOutOfBoundsException.
 */
package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// CardImageCache class.
//
// Keeps bitmaps of the cards, and other card-related images.

abstract class CardImageCache
{
    // @formatter:off: disable code format from here

    // Card bitmap ids, indexed by suit * 13 + rank index (spades, clubs,
    // diamonds, hearts; ace first).
    static final int[] CARD_IDS = {
       R.drawable.clcas, R.drawable.clc2s, R.drawable.clc3s, R.drawable.clc4s, R.drawable.clc5s,
       R.drawable.clc6s, R.drawable.clc7s, R.drawable.clc8s, R.drawable.clc9s, R.drawable.clcts,
       R.drawable.clcjs, R.drawable.clcqs, R.drawable.clcks, R.drawable.clcac, R.drawable.clc2c,
       R.drawable.clc3c, R.drawable.clc4c, R.drawable.clc5c, R.drawable.clc6c, R.drawable.clc7c,
       R.drawable.clc8c, R.drawable.clc9c, R.drawable.clctc, R.drawable.clcjc, R.drawable.clcqc,
       R.drawable.clckc, R.drawable.clcad, R.drawable.clc2d, R.drawable.clc3d, R.drawable.clc4d,
       R.drawable.clc5d, R.drawable.clc6d, R.drawable.clc7d, R.drawable.clc8d, R.drawable.clc9d,
       R.drawable.clctd, R.drawable.clcjd, R.drawable.clcqd, R.drawable.clckd, R.drawable.clcah,
       R.drawable.clc2h, R.drawable.clc3h, R.drawable.clc4h, R.drawable.clc5h, R.drawable.clc6h,
       R.drawable.clc7h, R.drawable.clc8h, R.drawable.clc9h, R.drawable.clcth, R.drawable.clcjh,
       R.drawable.clcqh, R.drawable.clckh
    };
    // @formatter:on: enable code format from here

    // Rank bitmap ids, indexed by rank-1
    static final int[] RANK_IDS = {
       R.drawable.clba, R.drawable.clb2, R.drawable.clb3, R.drawable.clb4, R.drawable.clb5,
       R.drawable.clb6, R.drawable.clb7, R.drawable.clb8, R.drawable.clb9, R.drawable.clb10,
       R.drawable.clbj, R.drawable.clbq, R.drawable.clbk
    };

    // Bitmaps, loaded on demand
    private static final Bitmap[] rankBitmaps = new Bitmap[RANK_IDS.length];

    // Suit bitmap ids, indexed by suit
    static final int[] SUIT_IDS = {
       R.drawable.cls, R.drawable.clc, R.drawable.cld, R.drawable.clh
    };

    // Bitmaps, loaded on demand
    private static final Bitmap[] suitBitmaps = new Bitmap[SUIT_IDS.length];

    // Bitmaps, loaded on demand
    private static final Bitmap[] cardBitmaps = new Bitmap[CARD_IDS.length];

    /**
     * Stays null until reloadBitmaps runs, and again after any call that fails to decode.
     */
    private static Bitmap cardBackBitmap;
    private static Bitmap blankBitmap;

    /**
     * rank is a 0-based index into RANK_IDS, so 0 to 12 are valid.
     */
    static Bitmap getRankBitmap(final int rank)
    {
        // Each entry is decoded once and then reused until reloadBitmaps clears it. If decoding
        // returns null, the entry stays null and the next call retries.
        if (rankBitmaps[rank] == null)
        {
            // Bitmap not loaded yet: load it now.
            rankBitmaps[rank] = loadRank(ActivityHolder.getActivity(), rank);
        }

        return rankBitmaps[rank];
    }

    /**
     * suit is an index from 0 to 3, in SUIT_IDS order.
     */
    static Bitmap getSuitBitmap(final int suit)
    {
        if (suitBitmaps[suit] == null)
        {
            // Bitmap not loaded yet: load it now.
            suitBitmaps[suit] = loadSuit(ActivityHolder.getActivity(), suit);
        }

        return suitBitmaps[suit];
    }

    /**
     * index runs from 0 to 51 as suit*13 + rank index. For example, suit 2 and rank index 4 give
     * 26 + 4 = 30.
     */
    static Bitmap getCardBitmap(final int index)
    {
        if (cardBitmaps[index] == null)
        {
            // Bitmap not loaded yet: load it now.
            cardBitmaps[index] = loadCard(ActivityHolder.getActivity(), index);
        }

        return cardBitmaps[index];
    }

    static Bitmap getCardBack()
    {
        return cardBackBitmap;
    }

    private static Bitmap loadBlank(final Activity a)
    {
        return BitmapFactory.decodeResource(a.getResources(), R.drawable.blank);
    }

    private static Bitmap loadRank(final Activity a, final int rank)
    {
        return BitmapFactory.decodeResource(a.getResources(), RANK_IDS[rank]);
    }

    private static Bitmap loadSuit(final Activity a, final int suit)
    {
        return BitmapFactory.decodeResource(a.getResources(), SUIT_IDS[suit]);
    }

    private static Bitmap loadCard(final Activity a, final int index)
    {
        return BitmapFactory.decodeResource(a.getResources(), CARD_IDS[index]);
    }

    private static Bitmap loadCardBack(final Activity a)
    {
        return BitmapFactory.decodeResource(a.getResources(), R.drawable.cardback3);
    }

    static Bitmap getBlank()
    {
        return blankBitmap;
    }

    /**
     * Cleared entries are decoded again on their next getter call, using ActivityHolder's activity
     * rather than a.
     */
    static void reloadBitmaps(final Activity a)
    {
        for (int i=0; i<CARD_IDS.length; i++)
        {
            cardBitmaps[i] = null;
        }

        for (int i=0; i< RANK_IDS.length; i++)
        {
            rankBitmaps[i] = null;
        }

        for (int i=0; i< SUIT_IDS.length; i++)
        {
            suitBitmaps[i] = null;
        }

        // The card back and blank images are decoded immediately, because their getters have no
        // lazy fallback.
        cardBackBitmap = loadCardBack(a);
        blankBitmap = loadBlank(a);
    }
}
