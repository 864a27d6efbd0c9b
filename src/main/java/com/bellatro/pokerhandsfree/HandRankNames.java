/*
 * Maps hand ranks to display strings and scores. Name and example lookups take ranks 1 to 10 and
 * index their arrays at rank-1, while getHandName uses a switch that returns an empty string
 * outside 1 to 10. getScore instead indexes its 11-entry tables directly by rank, so rank 0 is
 * valid there. getDisplayName adds the English name in parentheses for non-EN languages.
 */
package com.bellatro.pokerhandsfree;

public abstract class HandRankNames
{
    // String resources for hand names and examples, indexed by hand rank - 1.

    private static final	int[] handNameIds					= { R.string.THC, R.string.TPA, R.string.TTP, R.string.TTK, R.string.TST,
            R.string.TFL, R.string.TFH, R.string.TFK, R.string.TSF, R.string.TRF };

    /**
     * Kept parallel to handNameIds, so index i names the same hand in both arrays.
     */
    private static final	int[] englishHandNameIds			= { R.string.en_THC, R.string.en_TPA, R.string.en_TTP, R.string.en_TTK, R.string.en_TST,
            R.string.en_TFL, R.string.en_TFH, R.string.en_TFK, R.string.en_TSF, R.string.en_TRF };

    private static final	int[] englishExampleIds			= { R.string.en_ex_HC, R.string.en_ex_PA, R.string.en_ex_TP, R.string.en_ex_TK, R.string.en_ex_ST,
            R.string.en_ex_FL, R.string.en_ex_FH, R.string.en_ex_FK, R.string.en_ex_SF, R.string.en_ex_RF };

    /**
     * Indexed directly by handRank from 0 to 10, not by rank-1. For example, rank 3 scores 2.
     */
    private static final	int[] primaryScores					= { 0, 1, 2, 2, 3, 5, 5, 3, 4, 5, 5 };
    /**
     * Only ranks 3 and 7 have a secondary score, 4 and 5 respectively; every other rank gives 0.
     */
    private static final	int[] secondaryScores				= { 0, 0, 0, 4, 0, 0, 0, 5, 0, 0, 0 };

    /**
     * Reads a different set of string resources from getLocalHandName, for the same 1 to 10 ranks.
     */
    static String getHandName(final int handNumber)
    {
        int idx;

        switch(handNumber)
        {
            case 1: idx = R.string.highcardwords;		break;
            case 2: idx = R.string.pairwords1;			break;
            case 3: idx = R.string.twopairwords1;		break;
            case 4: idx = R.string.threekindwords1;		break;
            case 5: idx = R.string.straightwords1;		break;
            case 6: idx = R.string.flushwords1;			break;
            case 7: idx = R.string.fullhousewords1;		break;
            case 8: idx = R.string.fourkindwords;		break;
            case 9: idx = R.string.straightflushwords;	break;
            case 10: idx = R.string.royalflushwords;	break;

            default: return "";
        }

        return StringResources.getString(idx);
    }

    static String getExample(final int handRank)
    {
        // Always reads the English example regardless of the current language; ranks outside 1 to
        // 10 throw.
        return StringResources.getString(englishExampleIds[handRank-1]);
    }

    static String getLocalHandName(final int handRank)
    {
        // Return the name for the hand rank, with high card as rank 1.

        return StringResources.getString(handNameIds[handRank-1]);
    }

    static String getDisplayName(final int handRank)
    {
        String handName = getLocalHandName(handRank);

        // The comparison is case-sensitive, so a resource code of "en" counts as non-English.
        if (!LanguageList.getLanguageCode().contentEquals("EN"))
        {
            String englishHandName = getEnglishName(handRank);

            if (!englishHandName.contentEquals(handName))
            {
                    // For example, local name "X" and English name "Y" give "X  (Y)", with two
                    // spaces before the parenthesis.
                    handName = handName + "  (" + englishHandName + ")";
            }
        }

        return handName;
    }

    static String getEnglishName(final int handRank)
    {
        // Return the English name for the hand rank, with high card as rank 1.

        return StringResources.getString(englishHandNameIds[handRank-1]);
    }

    /**
     * Any scoreNumber other than 1 or 2 returns 0.
     */
    static int getScore(final int handRank, final int scoreNumber)
    {
        if (scoreNumber == 1)
        {
            return primaryScores[handRank];
        }
        else if (scoreNumber == 2)
        {
            return secondaryScores[handRank];
        }

        return 0;
    }
}
