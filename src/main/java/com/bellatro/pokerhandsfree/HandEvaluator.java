package com.bellatro.pokerhandsfree;

/**
 * Static helper functions used to evaluate a poker hand.
 */
abstract class HandEvaluator {

	/** Selected cards for comparisons **/
	static final int[] bestHand = new int[5];

	/** Utility arrays **/
	private static final int[] scratch = new int[5];
	/**
	 * Indexed by suit 1 to 4; card codes never fill slot 0.
	 */
	private static final byte[] suitCounts = new byte[5];
	/**
	 * Indexed by rank 1 to 14, where slot 14 repeats the count of the Ace at slot 1.
	 */
	private static final byte[] rankCounts = new byte[15];
	/**
	 * Every evaluator shares these tables, so each load overwrites the previous hand and a hand
	 * must be loaded before it is classified.
	 */
	private static final boolean[][] cardPresent = new boolean[5][15];

	/** Suit with 5 or more cards, set by the hand evaluation; 0 if none. **/
	static int flushSuit = 0;

	static int currentIndex = 0;
	static int currentStep = 0;
	static int currentSum = 0;

	/** Number of players **/
	static int playerCount;
	static int [][]playerHands;
	static int []scores;
	static int []tieIndex;
	static boolean []active;
	static int []drawCounts;
	static int []handTotals;
	static int []betAmounts;


	/** Turns a table of cards into the utility arrays.
	 *
	 * <p>The utility arrays are:
	 * <ul>
	 *    <li><code>byte rankCounts[]</code>: By rank, the number of cards of that rank.</li>
	 *    <li><code>byte suitCounts[]</code>: By suit, the number of cards of that suit.</li>
	 *    <li><code>cardPresent[][]</code>: A map of the cards present in the hand.</li>
	 * </ul>
	 *
	 * <p>After the tables are set, they are valid for all of the evaluator functions.
	 *
	 * @param cards The cards to evaluate.
	 */
	static void loadCards( Card[] cards) {
		// Erase rank counters
		for( int rank=0; rank<=14; ++rank) {
			rankCounts[rank] = 0;
		}
		// Erase suit counters and map
		for( int suit=0; suit<=4; ++suit) {
			suitCounts[suit] = 0;
			for( int rank=0; rank<=14; ++rank) {
				cardPresent[suit][rank] = false;
			}
		}
		// Count by rank and suit, and mark all present cards.
		for( int ii=0; ii<cards.length; ++ii) {
			// Ranks and suits index the tables directly, so they must stay within 0-14 and 0-4. A
			// duplicate card is counted twice but marked only once in the map.
			int rank = cards[ii].getRank();
			int suit = cards[ii].getSuit();
			++rankCounts[rank];
			++suitCounts[suit];
			cardPresent[suit][rank] = true;
		}
		// The Ace (rank 1) is copied to rank 14 so it can also play as
		// the high card.
		rankCounts[14] = rankCounts[1];
		for( int suit=1; suit<=4; ++suit) {
			cardPresent[suit][14] = cardPresent[suit][1];
		}
	}

	/** Turns a table of card indexes into the utility arrays.
	 *
	 * <p>The rest behaves like <code>loadCards(Card[] cards)</code>.
	 *
	 * @param cardCodes A table of card index values, 0-51.
	 */
	static void loadCardCodes( int[] cardCodes) {
		// Erase rank counters
		for( int rank=0; rank<=14; ++rank) {
			rankCounts[rank] = 0;
		}
		// Erase suit counters and map
		for( int suit=0; suit<=4; ++suit) {
			suitCounts[suit] = 0;
			for( int rank=0; rank<=14; ++rank) {
				cardPresent[suit][rank] = false;
			}
		}
		// Count by rank and suit, and mark all present cards.
		for( int ii=0; ii<cardCodes.length; ++ii) {
			// Card codes above 51 give suit 5, which is past the end of suitCounts.
			int rank = rankOf( cardCodes[ii]);
			int suit = suitOf( cardCodes[ii]);
			++rankCounts[rank];
			++suitCounts[suit];
			cardPresent[suit][rank] = true;
		}
		// The Ace (rank 1) is copied to rank 14 so it can also play as
		// the high card.
		rankCounts[14] = rankCounts[1];
		for( int suit=1; suit<=4; ++suit) {
			cardPresent[suit][14] = cardPresent[suit][1];
		}
	}


	/**
	 * Scans upward and keeps the last rank where 5 consecutive ranks were present, so the highest
	 * straight wins. Slot 14 reads the Ace at slot 1, so A-2-3-4-5 returns 5 and 10-J-Q-K-A
	 * returns 14.
	 */
	private static int findStraightTop( int straightSuit) {
		// Returns the top rank of the highest straight in the given suit,
		// if there is one; otherwise returns 0. Ranks run from 1 to 14,
		// where 14 is the high Ace.
		int streak = 0;
		int top = 0;
		for( int topCard=1; topCard<15; ++topCard) {
			if( topCard == 14) {
				if( cardPresent[straightSuit][1]) {
					++streak;
				} else streak = 0;
			} else if( cardPresent[straightSuit][topCard]) {
				++streak;
			} else streak = 0;
			if( streak >= 5) top = topCard;
		}
		return top;
	}

	// Picks the 5 cards of the best hand, using the same hand values as
	// classifyHand( int[]).
	static Card[] pickBestHand( Card[] cards) {
		// Cards come out in comparison order: the made group first, then kickers by descending
		// rank. With fewer than 5 distinct ranks on a high card, the remaining slots stay null.
		Card[] best = new Card[5];
		// Loads the utility arrays
		loadCards( cards);
		flushSuit = 0;

		int straightTop = 0;
		int handRank = 1;
		int streak = 0;
		int pairRank = 0;
		int secondPairRank = 0;
		int tripsRank = 0;
		int quadsRank = 0;

		// Process ranks for straights, pairs, trios and fours.
		// The low Ace (rank 1) only counts for straights.
		for( int pRank=1; pRank<15; ++pRank) {
			// This scan matches the one in classifyHand, so both give the same hand value for the
			// same cards.
			byte count = rankCounts[pRank];
			if( count == 0) {
				// Card not found, break streak
				streak = 0;
				continue;
			}
			if( ++streak >= 5) straightTop = pRank;
			if( pRank == 1) continue;
			switch( count) {
			case 2:
				if( handRank == 1) handRank = 2;
				else if( handRank == 2) handRank = 3;
				else if( handRank == 4) handRank = 7;
				secondPairRank = pairRank;
				pairRank = pRank;
				break;
			case 3:
				// A previous trio can serve as the pair of a full house.
				if( tripsRank != 0 && tripsRank > pairRank) pairRank = tripsRank;
				if( handRank == 1) handRank = 4;
				else if( handRank == 2 || handRank == 3 || handRank == 4) handRank = 7;
				tripsRank = pRank;
				break;
			case 4:
				handRank = 8;
				quadsRank = pRank;
				break;
			}
		}
		if( straightTop != 0 && handRank < 5) handRank = 5;
		// A suit with 5 or more cards makes a flush or a straight flush.
		int straightFlushTop = 0;
		// Runs last and overwrites any value found before it.
		for( int suit=1; suit<5; ++suit) {
			if( suitCounts[suit] < 5) continue;
			straightFlushTop = findStraightTop( suit);
			if( straightFlushTop == 14) handRank = 10;
			else if( straightFlushTop != 0) handRank = 9;
			else handRank = 6;
			flushSuit = suit;
		}

		switch( handRank) {
		case 1: // Only kicker cards
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=0; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0) continue;
				best[ii++] = findNthCard( cards, pRank, 1);
				// Do not add more cards if this is the last space in the hand.
				if( ii > 4) break;
			}
			break;
		case 2: // Pair + kickers
			// Assign pair first
			best[0] = findNthCard( cards, pairRank, 1);
			best[1] = findNthCard( cards, pairRank, 2);
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=2; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
				|| pRank == pairRank) continue;
				best[ii++] = findNthCard( cards, pRank, 1);
				// Do not add more cards if this is the last space in the hand.
				if( ii > 4) break;
			}
			break;
		case 3: // Two pairs
			// Assign pairs, highest to lowest
			best[0] = findNthCard( cards, pairRank, 1);
			best[1] = findNthCard( cards, pairRank, 2);
			best[2] = findNthCard( cards, secondPairRank, 1);
			best[3] = findNthCard( cards, secondPairRank, 2);
			// Assign kicker card
			for( int pRank=14; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
				|| pRank == pairRank || pRank == secondPairRank) continue;
				best[4] = findNthCard( cards, pRank, 1);
				break;
			}
			break;
		case 4: // Trio + kickers
			// Assign trio first
			best[0] = findNthCard( cards, tripsRank, 1);
			best[1] = findNthCard( cards, tripsRank, 2);
			best[2] = findNthCard( cards, tripsRank, 3);
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=3; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
				|| pRank == tripsRank) continue;
				best[ii++] = findNthCard( cards, pRank, 1);
				// Do not add more cards if this is the last space in the hand.
				if( ii > 4) break;
			}
			break;
		case 5: // Straight
			// Find the straight cards, highest to lowest
			for( int ii=0, top=straightTop; ii<5; ++ii, --top) {
				best[ii] = findNthCard( cards, top, 1);
			}
			break;
		case 6: // Flush
			// Find the 5 highest cards on the flush suit, that's all.
			int bestLimit = 15;
			for( int ii=0; ii<5; ++ii) {
				// Each pick uses the previous pick's rank as its limit, so the five flush cards
				// come out in descending order.
				best[ii] = findBestCard( cards, flushSuit, bestLimit);
				bestLimit = best[ii].getRank();
			}
			break;
		case 7: // Full house
			// Assign trio first
			best[0] = findNthCard( cards, tripsRank, 1);
			best[1] = findNthCard( cards, tripsRank, 2);
			best[2] = findNthCard( cards, tripsRank, 3);
			// Then the pair
			best[3] = findNthCard( cards, pairRank, 1);
			best[4] = findNthCard( cards, pairRank, 2);
			break;
		case 8: // Four + kicker
			// Assign four first
			best[0] = findNthCard( cards, quadsRank, 1);
			best[1] = findNthCard( cards, quadsRank, 2);
			best[2] = findNthCard( cards, quadsRank, 3);
			best[3] = findNthCard( cards, quadsRank, 4);
			// Assign kicker card
			for( int pRank=14; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
				|| pRank == quadsRank) continue;
				best[4] = findNthCard( cards, pRank, 1);
				break;
			}
			break;
		case 9: // Straight flush
			// Find the straight flush cards from top
			for( int ii=0, top=straightFlushTop; ii<5; ++ii, --top) {
				best[ii] = findBestCard( cards, flushSuit, CardUtils.rankValue( top) + 1);
			}
			break;
		case 10: // Royal flush
			// Find the straight flush cards from the Ace down
			for( int ii=0, top=14; ii<5; ++ii, --top) {
				best[ii] = findBestCard( cards, flushSuit, top + 1);
			}
			break;
		default:
			break;
		}

		return best;
	}

	static Card findBestCard( Card[] cards, int withSuit, int notAboveRank) {
		// Find the highest valued card with the suit whose rank passes
		// CardUtils.isRankBelow() against the given rank.
		// Output: The requested card, or null if no card was found.
		Card best = null;
		int bestScore = 0;
		for( int ii=0; ii<cards.length; ++ii) {
			if( cards[ii].getSuit() != withSuit) continue;
			int aRank = cards[ii].getRank();
			if( !CardUtils.isRankBelow( aRank, notAboveRank)) continue;
			// The strict comparison keeps the first card found among cards with equal scores.
			if( bestScore < CardUtils.rankValue( aRank)) {
				bestScore = CardUtils.rankValue( aRank);
				best = cards[ii];
			}
		}
		return best;
	}

	/**
	 * Ordinals count from 1 in table order across all suits. An ordinal above the number of
	 * matches returns null.
	 */
	static Card findNthCard( Card[] cards,
			int findRank, int findOrdinal) {
		// Search the card table for the card of the rank and ordinal passed
		// as parameters and return its reference.
		// Output the reference to the card, null if not found.
		int matchCount = 0;
		for( int ii=0; ii<cards.length; ++ii) {
			if( cards[ii].isRank( findRank)) {
				if( findOrdinal == ++matchCount) {
					return cards[ii];
				}
			}
		}
		return null;
	}

	/**
	 * The Ace is read from slot 1 and written as 14, so it leads the list. With fewer than 5
	 * cards, the rest of target is left unchanged.
	 */
	private static void fillFlushCards( int suit, int []target) {
		// Fills an array with up to 5 ranks of the suit in descending order,
		// starting by Ace. The utility tables must have been previously
		// loaded with loadCards( Card[]) or loadCardCodes( int[]).
		int ii = 0; // Card counter.
		// Search for cards in the suit
		for( int aRank=14; aRank>1; --aRank) {
			if( cardPresent[suit][aRank==14?1:aRank]) {
				target[ii++] = aRank;
				// Do not add more cards if this is the last space in the hand.
				if( ii == 5) break;
			}
		}
	}

	/**
	 * Codes come in blocks of 13 per suit; code 27 gives suit 3.
	 */
	static int suitOf( int cardCode) {
		// Returns the suit of a given card code, 0 to 51.
		return (cardCode/13)+1;
	}

	/**
	 * Code 27 gives rank 2. A code never yields rank 14; that rank only comes from the Ace copy.
	 */
	static int rankOf( int cardCode) {
		// Returns the rank of a given card code, 0 to 51.
		return (cardCode%13)+1;
	}


	/**
	 * The tie-break ranks go to the shared bestHand array and are overwritten by the next call.
	 */
	static int scoreHand( int[] cards) {
		loadCardCodes( cards);
		return classifyHand( bestHand);
	}

	/**
	 * The board codes come first in the combined table, followed by the player's cards.
	 */
	static int scoreCards( Card[] boardCards, Card[] cards) {
		int[] allCards = new int[boardCards.length + cards.length];
		for( int ii=0; ii<boardCards.length; ++ii) {
			allCards[ii] = boardCards[ii].toIndex();
		}
		for( int ii=boardCards.length; ii<boardCards.length + cards.length; ++ii) {
			allCards[ii] = cards[ii-boardCards.length].toIndex();
		}
		return scoreHand( allCards);
	}

	/**
	 * Must run before rankHands or compareHands, which size their tables by playerCount. Every
	 * per-player table is replaced with a new array.
	 */
	static void initPlayers( int requestedPlayerCount) {
		// Initializes the array of players.
		playerCount = requestedPlayerCount;
		playerHands = new int[playerCount][5];
		scores = new int[playerCount];
		tieIndex = new int[playerCount];
		active = new boolean[playerCount];
		drawCounts = new int[playerCount];
		handTotals = new int[playerCount];
		betAmounts = new int[playerCount];
		currentIndex = 0;
		currentSum = 0;
		for( int ii=0; ii<playerCount; ++ii) {
			active[ii] = false;
			drawCounts[ii] = 0;
			handTotals[ii] = 0;
			betAmounts[ii] = 0;
			tieIndex[ii] = -1;
		}
	}

	static int rankHands( int[] firstPlayerCards, int[] otherPlayerCards,
			boolean[] activePlayers, int[] resultIndex, boolean[] isTied,
			int[] rankTable,
			boolean markDrawWinners) {
		// Ranks the hands of the active players. Player 0 is evaluated on
		// the first card table, all other players on the second one.
		// Output:
		//  resultIndex -- the player indexes, from best to worst.
		//  isTied -- marks the entries that tie with a neighbour.
		//  rankTable -- the rank of each entry; with markDrawWinners set,
		//    the rank only advances on players with draw counts above 0.
		// Returns the number of ranked players.

		// Define arrays, init with 0.
		int[][] pickedRanks = new int[playerCount][5];
		// tieTable keeps each hand value after matchScores is zeroed for a ranked player.
		int[] matchScores = new int[playerCount];
		int[] tieTable = new int[playerCount];

		for( int ii=0; ii<matchScores.length; ++ii) {
			matchScores[ii] = 0;
			tieTable[ii] = 0;
			for( int jj=0; jj<5; ++jj) {
				pickedRanks[ii][jj] = 0;
			}
		}
		int rankedCount = 0;
		for( int ii=0; ii<playerCount; ++ii) {
			if( !activePlayers[ii] ) continue;  // Skip nonactive hands.
			if( ii == 0) {
				loadCardCodes( firstPlayerCards);
			} else {
				loadCardCodes( otherPlayerCards);
			}
			matchScores[ii] = tieTable[ii] = classifyHand( pickedRanks[ii]);
			++rankedCount;
		}
		for( int contest=0; contest<rankedCount; ++contest) {
			// Search for the highest hand score, and the highest
			// kicker cards if required.
			int bestIndex = -1;
			int bestScore = -1;
			for( int ii=0; ii<playerCount; ++ii) {
				if( !activePlayers[ii]) continue;
				if( matchScores[ii] > bestScore) {
					// Set the element as new champion
					bestIndex = ii;
					bestScore = matchScores[ii];
				} else if( matchScores[ii] == bestScore) {
					// There is a tie. Check the cards rank per rank,
					// greatest first.
					boolean newChampion = false;
					// Compares slot by slot from the most significant rank. The first difference
					// decides, and full equality keeps the earlier index.
					for( int jj=0; jj<5; ++jj) {
						if( pickedRanks[ii][jj] > pickedRanks[bestIndex][jj]) {
							// Champion found
							newChampion = true;
							break;
						}
						if( pickedRanks[ii][jj] < pickedRanks[bestIndex][jj]) {
							// Old champion keeps the throne
							break;
						}
					}
					if( newChampion) {
						bestIndex = ii;
						bestScore = matchScores[ii];
					}
				}
			}
			resultIndex[contest] = bestIndex;
			// Hand values are at least 1, so a zeroed player only wins a round once every unranked
			// active player has been taken.
			matchScores[bestIndex] = 0;  // Already ranked.
		}

		// Sweep the winner table, determine ties and assign ranks.
		isTied[0]=false;
		// These are written even when no player is ranked, so the output tables need at least one
		// entry.
		rankTable[0] = 1;
		for( int ii=1,rank=1; ii<rankedCount; ++ii) {
			int prev = resultIndex[ii-1];
			int cur = resultIndex[ii];
			boolean tie = false;
			// A tie needs the same hand value and the same picked ranks; tied entries share a
			// rank.
			if( tieTable[prev] == tieTable[cur]) {
				// Check the tie cards are the same
				int ord;
				for( ord = 0; ord < 5; ++ord) {
					if( pickedRanks[prev][ord] != pickedRanks[cur][ord]) break;
				}
				tie = ( ord == 5);
			}
			// Set the tie flags, and bump the rank if needed.
			isTied[ii-1] = isTied[ii-1] || tie;
			isTied[ii] = tie;
			// With markDrawWinners, the rank only advances when the lower entry has drawCounts
			// above 0. Example: with draw counts 0 and 2 for entries 1 and 2, the ranks are 1, 1,
			// 2.
			if( !tie && (!markDrawWinners || drawCounts[resultIndex[ii]] >0)) {
				++rank;
			}
			rankTable[ii] = rank;
		}
		return rankedCount;
	}

	static int classifyHand( int []pickedCards) {
		// After loading the utility arrays with loadCards( Card[]) or
		// loadCardCodes( int[]), returns the hand value and fills
		// pickedCards with the ranks that break ties between hands of the
		// same value, most significant first. Sets flushSuit when a suit
		// has 5 or more cards.
		// Hand values:
		// 10 == royal flush
		//  9 == straight flush (top card)
		//  8 == four of a kind
		//  7 == full house
		//  6 == flush
		//  5 == straight (top card)
		//  4 == three of a kind
		//  3 == two pairs
		//  2 == pair
		//  1 == high card
		flushSuit = 0;
		int straightTop = 0;
		int handRank = 1;
		int streak = 0;
		int pairRank = 0;
		int tripsRank = 0;
		int secondPairRank = 0;
		int quadsRank = 0;

		// Process ranks for straights, pairs, trios and fours.
		// The low Ace (rank 1) only counts for straights.
		for( int pRank=1; pRank<15; ++pRank) {
			// Ranks are scanned upward, so each new pair pushes the older one into secondPairRank.
			// With pairs of 4, 9 and Q, the hand keeps Q and 9.
			byte count = rankCounts[pRank];
			if( count == 0) {
				// Card not found, break streak
				streak = 0;
				continue;
			}
			if( ++streak >= 5) straightTop = pRank;
			// The low Ace only extends the streak; its pairs and trios are counted once at rank
			// 14.
			if( pRank == 1) continue;
			switch( count) {
			case 2:
				if( handRank == 1) handRank = 2;
				else if( handRank == 2) handRank = 3;
				else if( handRank == 4) handRank = 7;
				secondPairRank = pairRank;
				pairRank = pRank;
				break;
			case 3:
				// A previous trio can serve as the pair of a full house.
				if( tripsRank != 0 && tripsRank > pairRank) pairRank = tripsRank;
				// Any earlier pair or trio turns a new trio into a full house, so values 2, 3 and
				// 4 become 7.
				if( handRank == 1) handRank = 4;
				else if( handRank == 2 || handRank == 3 || handRank == 4) handRank = 7;
				tripsRank = pRank;
				break;
			case 4:
				// Four of a kind sets 8 regardless of earlier groups, and later pairs or trios
				// leave 8 unchanged.
				handRank = 8;
				quadsRank = pRank;
				break;
			}
		}
		// A straight only replaces values below 5, so a full house or four of a kind keeps its
		// value.
		if( straightTop != 0 && handRank < 5) handRank = 5;

		// A suit with 5 or more cards makes a flush or a straight flush.
		int straightFlushTop = 0;
		for( int suit=1; suit<5; ++suit) {
			if( suitCounts[suit] < 5) continue;
			straightFlushTop = findStraightTop( suit);
			if( straightFlushTop == 14) handRank = 10;
			else if( straightFlushTop != 0) handRank = 9;
			else handRank = 6;
			flushSuit = suit;
		}

		// Unused slots stay 0, so two hands of the same value compare equal beyond their
		// significant ranks.
		for( int ii=0; ii<5; ++ii) {
			pickedCards[ii] = 0;
		}
		switch( handRank) {
		case 1: // Only kickers
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=0; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0) continue;
				pickedCards[ii++] = pRank;
				// Do not add more cards if this is the last space in the hand.
				if( ii > 4) break;
			}
			break;
		case 2: // Pair + kickers
			// Assign pair first
			pickedCards[0] = pairRank;
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=1; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
						|| pRank == pairRank) continue;
				pickedCards[ii++] = pRank;
				// Do not add more cards if this is the last space in the hand.
				if( ii > 3) break;
			}
			break;
		case 3: // 2 pairs and a kicker
			// Set pairs
			pickedCards[0] = pairRank;
			pickedCards[1] = secondPairRank;
			// Assign kicker card
			for( int pRank=14; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
				|| pRank == pairRank || pRank == secondPairRank) continue;
				pickedCards[2] = pRank;
				break;
			}
			break;
		case 4: // Trio + kickers
			// Set trio
			pickedCards[0] = tripsRank;
			// Assign kicker cards, highest to lowest
			for( int pRank=14, ii=1; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
						|| pRank == tripsRank) continue;
				pickedCards[ii++] = pRank;
				// Do not add more cards if this is the last space in the hand.
				if( ii > 2) break;
			}
			break;
		case 5: // Straight
			// Set top card of descending straight.
			pickedCards[0] = straightTop;
			break;
		case 6: // Flush, 5 cards.
			fillFlushCards( flushSuit, pickedCards);
			break;
		case 7: // Full house
			// Set trio
			pickedCards[0] = tripsRank;
			// Set pair
			pickedCards[1] = pairRank;
			break;
		case 8: // Four of a kind
			// Set 4 cards
			pickedCards[0] = quadsRank;
			// Assign kicker card.
			for( int pRank=14; pRank>1; --pRank) {
				if( rankCounts[pRank] == 0
						|| pRank == quadsRank) continue;
				pickedCards[1] = pRank;
				break;
			}
			break;
		case 9: // Straight flush
			// Set top card of descending straight.
			pickedCards[0] = straightFlushTop;
			break;
		case 10: // Royal flush
			pickedCards[0] = 14;
			break;
		default:
			break;
		}
		return handRank;
	}

	/**
	 * Every player counts as active: player 0 is scored on onHand and all others on onTable.
	 * Returns -1 when the top entry ties with the next.
	 */
	static int compareHands( int[] onHand, int[] onTable) {
		// Ranks the hands of all players and returns the index of the
		// winner, or -1 on a tie.
		boolean[] handValid = new boolean[playerCount];
		for( int ii=0; ii<playerCount; ++ii) handValid[ii] = true;  // All players ranked.

		int[] resultIndex = new int[playerCount];
		boolean[] isTied = new boolean[playerCount];
		rankHands( onHand, onTable, handValid, resultIndex, isTied,
				new int[playerCount], false);
		return isTied[0] ? -1 : resultIndex[0];
	}

	/**
	 * Both tables start with the same board codes; the first then takes onHand and the second
	 * onTable.
	 */
	static int compareWithBoard( Card[] boardCards, Card[] onHand, Card[] onTable) {
		int[] hand1 = new int[boardCards.length + onHand.length];
		int[] hand2 = new int[boardCards.length + onTable.length];
		for( int ii=0; ii<boardCards.length; ++ii) {
			hand1[ii] = boardCards[ii].toIndex();
			hand2[ii] = boardCards[ii].toIndex();
		}
		for( int ii=boardCards.length; ii<boardCards.length + onHand.length; ++ii) {
			hand1[ii] = onHand[ii-boardCards.length].toIndex();
		}
		for( int ii=boardCards.length; ii<boardCards.length + onTable.length; ++ii) {
			hand2[ii] = onTable[ii-boardCards.length].toIndex();
		}
		return compareHands( hand1, hand2);
	}

}
