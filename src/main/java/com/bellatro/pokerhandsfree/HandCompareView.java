/*
 * Draws the detail screen for the hand rank in Main.detailIndex (1 to 10) in a fixed 420 by 320
 * logical space scaled to the view, and maps taps back into that space for its ButtonPanel. onDraw
 * shows the rank's headers and example cards, a boxed list of stronger and weaker ranks, then a
 * reference hand and a comparison hand taken from handTable through the rank's row in
 * layoutsByHand. startIndex picks the comparison hand, and computeRanks must run again whenever it
 * or Main.detailIndex changes so the cached ranks and win/lose labels match the cards drawn.
 */
package com.bellatro.pokerhandsfree;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class HandCompareView extends View
{
	// Position in the current layout of the example hand shown on the right side
	int startIndex = layoutsByHand[Main.detailIndex][0];

	/**
	 * Scratch rectangle shared by drawHandRow and the arrows in drawComparison; each use resets
	 * all four edges before drawing.
	 */
	private final Rect tmpRect = new Rect();

	// IDs of the up/down buttons
	final int upButtonId;
	final int downButtonId;
	final int scoreUpId;
	final int scoreDownId;

	// Hand ranking on the left/right sides
	private int leftRank;
	/**
	 * Scores from HandEvaluator.scoreHand, also used as HandRankNames indexes for the row labels
	 * and underlines; compareResult is -1 for a tie, otherwise matched against 0 (left) or 1
	 * (right) in resultLabel.
	 */
	private int rightRank;
	// Result of hand comparison
	private int compareResult;

	/**
	 * Assigned in the constructor before the first measureTextWidth call, which writes into it.
	 */
	private final Rect textBounds;
	private final int lineHeight;
	/**
	 * Widest localized name of ranks 1 to 10; cards start at this width plus 10, so labels drawn
	 * at x 5 end before the cards.
	 */
	private int maxLabelWidth;
	final ButtonPanel buttons;

	// One layout per hand rank: element 0 is the initial position, element 1 the
	// handTable index of the reference hand, the rest are handTable indexes of the
	// hands compared against it.

	private static final int[] strongestLayout = { 2, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	/**
	 * Example: the comparison starts at index 4, handTable[2], against the reference handTable[1].
	 */
	private static final int[] secondLayout = { 4, 1, 0, 10, 2, 3, 4, 5, 6, 7, 8, 9 };
	private static final int[] thirdLayout = { 6, 2, 0, 1, 11, 12, 3, 4, 5, 6, 7, 8, 9 };
	private static final int[] fourthLayout = { 8, 3, 0, 1, 2, 13, 14, 3, 4, 5, 6, 7, 8, 9 };
	private static final int[] fifthLayout = { 9, 4, 0, 1, 2, 3, 15, 16, 4, 5, 6, 7, 8, 9 };
	private static final int[] sixthLayout = { 9, 5, 0, 1, 2, 3, 4, 17, 5, 6, 7, 8, 9 };
	private static final int[] seventhLayout = { 12, 6, 0, 1, 2, 3, 4, 5, 18, 19, 20, 6, 7, 8, 9 };
	private static final int[] eighthLayout = { 13, 7, 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 7, 8, 9 };
	private static final int[] ninthLayout = { 14, 8, 0, 1, 2, 3, 4, 5, 6, 7, 24, 25, 26, 8, 9 };
	private static final int[] weakestLayout = { 12, 9, 0, 1, 2, 3, 4, 5, 6, 7, 8, 27, 28, 9 };

	/**
	 * Indexed by Main.detailIndex, so rank 10 maps to strongestLayout and slot 0 is unused.
	 */
	static final int[][] layoutsByHand =
	{
		null,
		weakestLayout,		// 1
		ninthLayout,		// 2
		eighthLayout,		// 3
		seventhLayout,		// 4
		sixthLayout,		// 5
		fifthLayout,		// 6
		fourthLayout,		// 7
		thirdLayout,		// 8
		secondLayout,		// 9
		strongestLayout		// 10
	};

	// Example five-card hands used in the comparisons
	private static final int[][] handTable =
	{
		{ 0, 12, 11, 10, 9 },
		{ 46, 45, 44, 43, 42 },
		{ 8, 21, 34, 47, 1	},
		{ 14, 27, 1 , 44, 5	},
		{ 37, 34, 32, 29, 27 },
		{ 35, 21, 7 , 45, 31 },
		{ 19, 32, 6, 42, 1  },
		{ 14, 27, 7, 46, 4  },
		{ 16, 29, 6, 2,  1  },
		{ 25, 44, 43, 3, 1  },
		{ 47, 46, 45, 44, 43 },
		{ 9, 22, 35, 48, 1  },
		{ 8, 21, 34, 47, 2  },
		{ 15, 28, 2, 44, 5  },
		{ 14, 27, 1, 45, 6  },
		{ 38, 34, 32, 29, 27 },
		{ 37, 34, 32, 29, 28 },
		{ 36, 22, 8, 46, 32 },
		{ 20, 33, 7, 42, 1  },
		{ 19, 32, 6, 43, 1  },
		{ 19, 32, 6, 42, 2  },
		{ 15, 28, 7, 46, 4  },
		{ 14, 27, 8, 47, 4  },
		{ 14, 27, 7, 46, 5  },
		{ 17, 30, 6, 2, 1   },
		{ 16, 29, 7, 2, 1    },
		{ 16, 29, 6, 4, 1   },
		{ 26, 44, 43, 3, 1  },
		{ 25, 44, 43, 3, 2  }
	};



	/**
	 * Padded "=" on a tie, otherwise the win string for the side whose index equals compareResult
	 * and the lose string for the other.
	 */
	private String resultLabel(int winner) { return compareResult == -1 ? "   =" : StringResources.getString(compareResult == winner ? R.string.win : R.string.lose); }

	/**
	 * Uses the medium text paint whatever paint the caller draws with.
	 */
	private int measureTextWidth(String s)
	{
		PaintPool.whiteTextMedium.getTextBounds(s, 0, s.length(), textBounds);
		return textBounds.width();
	}

	/**
	 * Sets destRect to a 30 by 30 square at (x, y) and stretches the arrow bitmap into it; the
	 * resource is decoded on every call.
	 */
	static void drawArrow(Canvas canvas, Resources resources, Rect destRect, int x, int y, boolean up)
	{
		destRect.left = x;
		destRect.right = x + 30;
		destRect.top = y;
		destRect.bottom = y + 30;
		Bitmap bmp = BitmapFactory.decodeResource(resources, up ? R.drawable.arrowup : R.drawable.arrowdown);
		canvas.drawBitmap(bmp, null, destRect, PaintPool.whiteTextMedium);
	}

	/**
	 * A negative index draws the card back.
	 */
	private static void drawCardImage(Canvas canvas, int cardIndex, Rect destRect)
	{
		Bitmap bmp = cardIndex < 0 ? CardImageCache.getCardBack() : CardImageCache.getCardBitmap(cardIndex);
		canvas.drawBitmap(bmp, null, destRect, null);
	}

	/**
	 * Draws cards[start] to cards[start+4] left to right with a 4-unit gap, then underlines the
	 * leading cards counted by HandRankNames.getScore(hand, 1) and, when getScore(hand, 2) is
	 * positive, a second run ending at that count.
	 */
	private void drawHandRow(Canvas canvas, int hand, int[] cards, int start, int x, int y, int CardWidth, int CardHeight)
	{
		tmpRect.left = x;
		tmpRect.top = y;
		tmpRect.right = x + CardWidth;
		tmpRect.bottom = y + CardHeight;

		int c = start;
		drawCardImage(canvas, cards[c++], tmpRect);

		final int cardStep = CardWidth + 4;
		tmpRect.left += cardStep;
		tmpRect.right += cardStep;
		drawCardImage(canvas, cards[c++], tmpRect);
		tmpRect.left += cardStep;
		tmpRect.right += cardStep;
		drawCardImage(canvas, cards[c++], tmpRect);
		tmpRect.left += cardStep;
		tmpRect.right += cardStep;
		drawCardImage(canvas, cards[c++], tmpRect);
		tmpRect.left += cardStep;
		tmpRect.right += cardStep;
		drawCardImage(canvas, cards[c], tmpRect);

		// Underline the cards that make up the hand
		final int x0 = x - 2;
		final int y0 = y + CardHeight + 5;
		final int x1 = x + 2;
		// Example: width 38 gives a step of 42; with x 100 and a count of 2 the line runs from 102
		// to 98 + 84 - 4 = 178, just inside the second card's right edge at 180.
		final int x2 = x0 + cardStep * HandRankNames.getScore(hand, 1) - 4;
		canvas.drawLine(x1, y0, x2, y0, PaintPool.whiteOutlinePaint);
		if (HandRankNames.getScore(hand, 2) > 0)
		{
			final int x3 = x0 + cardStep * HandRankNames.getScore(hand, 1) + 4;
			final int x4 = x0 + cardStep * HandRankNames.getScore(hand, 2) - 4;
			canvas.drawLine(x3, y0, x4, y0, PaintPool.whiteOutlinePaint);
		}
	}

	// Draw the lists of hands ranked better and worse than this one inside a box.
	// Returns the y position below it.
	private int drawRankingText(Canvas canvas, int x, int y)
	{
		StringBuilder sb = new StringBuilder();
		int loseBegin = y + 5;
		int winStart = x + 10;
		final int textX = x + 20;

		String strBetter = StringResources.getString(R.string.better);
		canvas.drawText(strBetter, 330, y+lineHeight, PaintPool.whiteTextSmall);
		// With no stronger rank the list is empty, so a dash is centered between x and the divider
		// at 320.
		if (Main.detailIndex == 10)
			canvas.drawText("-", (320+x)/2, y+lineHeight, PaintPool.whiteTextSmall);
		for (int i = 10; i > Main.detailIndex; i--)
		{
			if (i != 10)
				sb.append(", ");
			final int oldLen = sb.length();
			sb.append(HandRankNames.getLocalHandName(i));
			final int width = measureTextWidth(sb.toString());
			if (width > 380)
			{
				sb.setLength(oldLen);
				canvas.drawText(sb.toString(), textX, y+lineHeight, PaintPool.whiteTextSmall);
				sb.setLength(0);
				sb.append(HandRankNames.getLocalHandName(i));
				y += 17;
			}
		}
		canvas.drawText(sb.toString(), textX, y+lineHeight, PaintPool.whiteTextSmall);
		y += 20;

		int loseEnd = y + 5;
		sb.setLength(0);
		String strWorse = StringResources.getString(R.string.worse);
		canvas.drawText(strWorse, 330, y+lineHeight, PaintPool.whiteTextSmall);
		if (Main.detailIndex == 1)
			canvas.drawText("-", (320+x)/2, y+lineHeight, PaintPool.whiteTextSmall);
		for (int i = Main.detailIndex-1; i >= 1; i--)
		{
			if (i != Main.detailIndex-1)
				sb.append(", ");
			final int oldLen = sb.length();
			sb.append(HandRankNames.getLocalHandName(i));
			final int width = measureTextWidth(sb.toString());
			if (width > 380)
			{
				sb.setLength(oldLen);
				canvas.drawText(sb.toString(), textX, y+lineHeight, PaintPool.whiteTextSmall);
				sb.setLength(0);
				sb.append(HandRankNames.getLocalHandName(i));
				y += 17;
			}
		}
		canvas.drawText(sb.toString(), textX, y+lineHeight, PaintPool.whiteTextSmall);
		y += 25;

		// Box outline: top, divider between the two lists, bottom, and verticals at the left edge,
		// at 320 beside the labels at 330, and at 410.
		canvas.drawLine(winStart, loseBegin, 410, loseBegin, PaintPool.whiteStrokePaint);
		canvas.drawLine(winStart, loseEnd, 410, loseEnd, PaintPool.whiteStrokePaint);
		canvas.drawLine(winStart, y, 410, y, PaintPool.whiteStrokePaint);
		canvas.drawLine(winStart, loseBegin, winStart, y, PaintPool.whiteStrokePaint);
		canvas.drawLine(320, loseBegin, 320, y, PaintPool.whiteStrokePaint);
		canvas.drawLine(410, loseBegin, 410, y, PaintPool.whiteStrokePaint);

		// Callers continue 15 units below the box's bottom line.
		return y + 15;
	}

	private void drawComparison(Canvas canvas, int[] hand1, int[] hand2, int x, int y, int hspace, int top, int rightMargin)
	{
		// Same score: an arrow marks the first position whose card values differ, pointing down
		// when the left value is higher; identical hands get none. Different scores: one arrow at
		// half the narrower label width, up when leftRank is lower.
		if (leftRank == rightRank)
		{
			// Look for the position where the cards on each side mismatch.
			for (int i = 0; i < 5; i++)
			{
				int card1 = hand1[i];
				int card2 = hand2[i];
				if (card1 > card2)
				{
					drawArrow(canvas, getResources(), tmpRect, x+i*hspace+5, y, false);
					break;
				}
				if (card1 < card2)
				{
					drawArrow(canvas, getResources(), tmpRect, x+i*hspace+5, y, true);
					break;
				}
			}
		}
		else
			drawArrow(canvas, getResources(), tmpRect, rightMargin/2, y, leftRank <= rightRank);
	}

	// Scale factors, recomputed on the next draw while dirty
	private static boolean scaleDirty = true;
	/**
	 * Logical-to-pixel factors applied in onDraw and divided out of touch coordinates in
	 * onTouchEvent.
	 */
	private float scaleX, scaleY;

	void invalidateScale() { scaleDirty = true; }

	/**
	 * Compares the reference hand (layout element 1) with the hand at startIndex and scores both.
	 */
	final void computeRanks()
	{
		compareResult = HandEvaluator.compareHands(handTable[layoutsByHand[Main.detailIndex][1]], handTable[layoutsByHand[Main.detailIndex][startIndex]]);
		leftRank = HandEvaluator.scoreHand(handTable[layoutsByHand[Main.detailIndex][1]]);
		rightRank = HandEvaluator.scoreHand(handTable[layoutsByHand[Main.detailIndex][startIndex]]);
	}

	HandCompareView(Context context)
	{
		super(context);

		HandEvaluator.initPlayers(2);
		computeRanks();

		buttons = new ButtonPanel(4);
		// The returned ids are used later to hide or reposition each button.
		upButtonId = buttons.addButton(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.upbutton), PaintPool.whiteTextMedium,
				330, 160, 30, 15, 0,
				new LevelDownListener(this));
		downButtonId = buttons.addButton(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.downbutton), PaintPool.whiteTextMedium,
				330, 260, 30, 15, 0,
				new LevelUpListener(this));
		// The score buttons keep these fixed positions; the up/down pair is moved on every draw.
		scoreUpId = buttons.addButton(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.upbutton), PaintPool.whiteTextMedium,
				380, 15, 30, 15, 0,
				new StageUpListener(this));
		scoreDownId = buttons.addButton(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.downbutton), PaintPool.whiteTextMedium,
				380, 40, 30, 15, 0,
				new StageDownListener(this));

		textBounds = new Rect();
		PaintPool.whiteTextMedium.getTextBounds("H", 0, 1, textBounds);
		// Half of the height of "H" plus 27: a height of 13 gives (13 + 27) / 2 = 20, the baseline
		// offset below each row's top.
		lineHeight = (textBounds.height() + 27) / 2;

		maxLabelWidth = 0;
		for (int i = 1; i <= 10; i++)
			maxLabelWidth = Math.max(maxLabelWidth, measureTextWidth(HandRankNames.getLocalHandName(i)));

		// Index 2 is the first comparison slot after the initial position and reference entries
		// and the last index is the final slot, so the matching button hides at either end; the
		// score buttons hide at ranks 10 and 1.
		if (startIndex <= 2)
		{
			buttons.hideButton(upButtonId);
			invalidate();
		}
		if (startIndex >= layoutsByHand[Main.detailIndex].length -1)
		{
			buttons.hideButton(downButtonId);
			invalidate();
		}
		if (Main.detailIndex >= 10)
		{
			buttons.hideButton(scoreUpId);
			invalidate();
		}
		if (Main.detailIndex <= 1)
		{
			buttons.hideButton(scoreDownId);
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// A clip of 845 by 645 gives (845 - 5) / 420 = 2.0 and (645 - 5) / 320 = 2.0.
		if (HandCompareView.scaleDirty)
		{
			Rect clipRect = new Rect();
			canvas.getClipBounds(clipRect);
			scaleX = (float)(clipRect.right - clipRect.left - 5) / 420;
			scaleY = (float)(clipRect.bottom - clipRect.top - 5) / 320;
			HandCompareView.scaleDirty = false;
		}
		canvas.scale(scaleX, scaleY);

		// Header text
		canvas.drawText(HandRankNames.getDisplayName(Main.detailIndex), 5, 30, PaintPool.whiteTextLarge);
		canvas.drawText(HandRankNames.getHandName(Main.detailIndex), 5, 55, PaintPool.whiteTextMedium);

		int y = 70;

		// Example of the selected hand
		final int hand1 = Main.detailIndex;
		drawHandRow(canvas, hand1, HandRankView.cardIndexes[hand1], 0, 35, y, 66, 48);

		// The ranking box height depends on how many lines the lists wrap to, so every later y
		// follows from its return value.
		y = drawRankingText(canvas, 5, 128);

		y += 4;
		final int upButtonY = y - 10;
		canvas.drawText(StringResources.getString(R.string.examples), 5, y, PaintPool.whiteTextMedium);

		y += 5;

		int hsize1 = measureTextWidth(HandRankNames.getLocalHandName(leftRank));
		int hsize2 = measureTextWidth(HandRankNames.getLocalHandName(rightRank));
		// The narrower label width positions drawComparison's arrow when the ranks differ.
		int hsize = Math.min(hsize1, hsize2);

		final int CARD_WIDTH = 38;
		final int CARD_HEIGHT = 27;

		// Left side
		canvas.drawText(HandRankNames.getLocalHandName(leftRank), 5, y+lineHeight, PaintPool.whiteTextMedium);
		// Left row is the reference hand; the right row, 47 units lower, shows the hand at
		// startIndex.
		drawHandRow(canvas, leftRank, handTable[layoutsByHand[Main.detailIndex][1]], 0, maxLabelWidth+10, y, CARD_WIDTH, CARD_HEIGHT);
		canvas.drawText(resultLabel(0), 5+maxLabelWidth+215, y + lineHeight, PaintPool.whiteTextMedium);

		// Right side
		final int VSPACE = 47;
		y += VSPACE;
		canvas.drawText(HandRankNames.getLocalHandName(rightRank), 5, y+lineHeight, PaintPool.whiteTextMedium);
		drawHandRow(canvas, rightRank, handTable[layoutsByHand[Main.detailIndex][startIndex]], 0, maxLabelWidth+10, y, CARD_WIDTH, CARD_HEIGHT);
		canvas.drawText(resultLabel(1), 5+maxLabelWidth+215, y + lineHeight, PaintPool.whiteTextMedium);

		final int VMARGIN = 5;
		drawComparison(canvas,
				handTable[layoutsByHand[Main.detailIndex][1]],
				handTable[layoutsByHand[Main.detailIndex][startIndex]],
				5+maxLabelWidth+VMARGIN,
				y-25,
				42,
				27,
				hsize);

		// Repositioned each draw because maxLabelWidth and the box height decide where the rows
		// end up.
		buttons.setButtonPosition(upButtonId, 5+maxLabelWidth+220, upButtonY);
		buttons.setButtonPosition(downButtonId, 5+maxLabelWidth+220, y+10+15);
		buttons.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		final int action = event.getAction();
		final int x = (int)event.getX();
		final int y = (int)event.getY();
		// Only the release reaches the buttons, after dividing out the draw scale; returning true
		// for every event keeps the gesture on this view so the release arrives.
		if (action == MotionEvent.ACTION_UP)
		{
			int scaledX = (int)(x / scaleX);
			int scaledY = (int)(y / scaleY);
			buttons.handleTouch(scaledX, scaledY);
		}
		return true;
	}
}
