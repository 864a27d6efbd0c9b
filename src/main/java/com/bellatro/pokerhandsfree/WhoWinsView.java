/*
 * Runs a two-player showdown calculator drawn on a fixed 420 by 320 logical canvas. Taps reach
 * onRankPick and onSuitPick through ButtonPanel. selectRank and selectSuit fill the slot at the
 * static round index once both a rank and a suit are chosen and the card is free in cardsInPlay.
 * advanceRound then calls drawCurrent and refreshBoard, which store the card, update button images
 * and greying, and score both hands once nine cards are in play. round, selectedRank and
 * selectedSuit are static, so all instances share them, and the constructor's call to resetGame
 * resets them.
 */
package com.bellatro.pokerhandsfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * "Who wins" view. Nine card slots (five table cards and two cards for each
 * player) are shown at the top, with a row of rank buttons and four suit
 * buttons below. Picking a rank and a suit fills the current slot; once all
 * nine cards are set, both best hands are shown and compared.
 */
public class WhoWinsView extends View {
    final CardSet cardsInPlay;
    /**
     * Set by compareWithBoard: -1 shows a tie in resultLabel, and a value equal to a side index (0
     * or 1) marks that side as the winner.
     */
    private int result;
    private int leftScore;
    private int rightScore;
    String leftLabel;
    String rightLabel;
    Card[] leftHand;
    Card[] rightHand;
    /**
     * Shared by frameRect, buttonRect, smallRect, fullRect and drawHand, each of which overwrites
     * it, so a returned rect must be used before the next of these calls.
     */
    private final Rect clipRect = new Rect();
    final Card[] tableCards = new Card[5];
    final Card[] firstPlayerCards = new Card[2];
    final Card[] secondPlayerCards = new Card[2];
    /**
     * Indexed by suit number 1-4; index 0 is left null.
     */
    private final Bitmap[] suitBitmaps = new Bitmap[5];
    private final ButtonPanel buttons;
  final int buttonY;
  final int boardTop;
  /**
   * -1 means no rank chosen; ranks arrive as 1 for ace and 2-13 otherwise.
   */
  private static int selectedRank = 0;
  private static int selectedSuit = 0;
  /**
   * Slot index 0-8 that the next completed pick fills; 9 means the board is full and the next rank
   * or suit tap starts a new game.
   */
  private static int round = 0;
  /**
   * Button id of card slot 0; slot i is addressed as cardButtonBase + i.
   */
  int cardButtonBase;
  /**
   * Button id of the ace; offsets 0 to 12 run ace, king, and so on down to two, in the order the
   * constructor adds them.
   */
  int rankButtonBase;
  int drawnRound;
  /**
   * Button id of suit 1; suit s is addressed as suitButtonBase + s - 1.
   */
  int suitButtonBase;
    /**
     * Device pixels per logical unit, computed on the first draw after needsScaleInit is set;
     * onTouchEvent divides by these.
     */
    private float scaleX;
    private float scaleY;
    private static boolean needsScaleInit = true;

    /**
     * Returns a new bitmap the size of base, with base drawn at its origin and overlay stretched
     * into dest; neither input bitmap is drawn into.
     */
    private Bitmap mergeBitmaps(Bitmap base, Bitmap overlay, Rect dest) {
        Bitmap merged = Bitmap.createBitmap(
                base.getWidth(), base.getHeight(), base.getConfig());
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(base, new Matrix(), null);
        canvas.drawBitmap(overlay, null, dest, null);
        return merged;
    }

  /**
   * Runs after round was incremented, so round is the 1-based slot just filled: round 7 gives
   * firstPlayerCards[1], round 8 gives secondPlayerCards[0].
   */
  private void refreshBoard(int mode) {
    int currentRound = round;
    // Slots 1-5 are the table, 6-7 player one and 8-9 player two
    playCard(mode == 2 ? tableCards[currentRound - 1]
            : currentRound <= 7 ? firstPlayerCards[currentRound - 6] : secondPlayerCards[currentRound - 8]);
    // Index currentRound - 1 is the slot just filled, because round was advanced before this call.
    buttons.setButtonImage(cardButtonBase + currentRound - 1,
            CardImageCache.getCardBitmap(Card.indexOf(selectedSuit, selectedRank)));

    // Slot 0 holds rank 14 and slot 12 holds rank 2; a rank whose four cards are all in play is
    // drawn grey.
    int slot = 0;
    for (int rank = 14; rank > 1; rank--) {
      if (cardsInPlay.rankCount(rank) == 4) {
        buttons.setButtonPaint(rankButtonBase + slot, PaintPool.greyTextLarge);
      } else {
        buttons.setButtonPaint(rankButtonBase + slot, PaintPool.blackTextLarge);
      }
      slot++;
    }

    // Restores plain suit icons, undoing any taken-suit masks that selectRank put on these
    // buttons.
    for (int i = 1; i <= 4; i++) {
      Bitmap suitButton = mergeBitmaps(CardImageCache.getBlank(),
              CardImageCache.getSuitBitmap(i - 1), buttonRect());
      buttons.setButtonImage(suitButtonBase + i - 1, suitButton);
    }

    // Scoring runs only with nine cards in play; until then the old labels remain, but onDraw does
    // not show them.
    if (cardsInPlay.size() == 9) {
      updateScores();
      leftLabel = HandRankNames.getLocalHandName(leftScore);
      rightLabel = HandRankNames.getLocalHandName(rightScore);
      leftHand = HandEvaluator.pickBestHand(CardUtils.concatCards(firstPlayerCards, tableCards));
      rightHand = HandEvaluator.pickBestHand(CardUtils.concatCards(secondPlayerCards, tableCards));
    }
  }

  /**
   * Touches no buttons, so the constructor can call it before buttons exists.
   */
  private void resetGame() {
    round = 0;
    // -1 means nothing is picked; the highlight test in onDraw, pickX and pickY all depend on the
    // sign.
    selectedRank = -1;
    selectedSuit = -1;

    for (Card card : tableCards) {
      card.reset();
    }

    for (Card card : firstPlayerCards) {
      card.reset();
    }

    for (Card card : secondPlayerCards) {
      card.reset();
    }

    cardsInPlay.clear();
  }

  /**
   * Reset everything for a new simulation.
   */
  private void newGame() {
    // Besides the game state, restores card backs, plain suit buttons and black rank labels, which
    // resetGame leaves untouched.
    resetGame();

    for (int i = 0; i < 9; i++) {
      buttons.setButtonImage(cardButtonBase + i, CardImageCache.getCardBack());
    }

    for (int i = 1; i <= 4; i++) {
      Bitmap blankSuit = mergeBitmaps(
              CardImageCache.getBlank(),
              CardImageCache.getSuitBitmap(i - 1),
              buttonRect());
      buttons.setButtonImage(
              suitButtonBase + i - 1, blankSuit);
    }

    for (int i = 0; i <= 12; ++i) {
      buttons.setButtonPaint(rankButtonBase + i, PaintPool.blackTextLarge);
    }

    invalidate();
    SoundPlayer.playClick();
  }

  WhoWinsView(Context context) {
      super(context);
      // An interstitial is requested every time this view is built.
      AdManager.loadInterstitial(ActivityHolder.getActivity());

      for (int i = 0; i < tableCards.length; i++) {
          tableCards[i] = new Card();
      }

      for (int i = 0; i < firstPlayerCards.length; i++) {
        firstPlayerCards[i] = new Card();
      }

      for (int i = 0; i < secondPlayerCards.length; i++) {
        secondPlayerCards[i] = new Card();
      }

      // Index 0 is padding so entries match suit numbers 1-4; selectRank shows these for suits
      // already taken.
      int[] masks = {0, R.drawable.gcls, R.drawable.gclc, R.drawable.gcld, R.drawable.gclh};
      for (int i = 1; i <= 4; i++) {
        suitBitmaps[i] =
                BitmapFactory.decodeResource(getResources(), masks[i]);
      }

      cardsInPlay = new CardSet();
      HandEvaluator.initPlayers(2);
      resetGame();
      buttons = new ButtonPanel(29);
      int x = 4;
      // Restart button at logical (4, 195), 58 by 30; the restart image is stretched over the
      // whole generic button via fullRect.
      buttons.addButton(mergeBitmaps(
              BitmapFactory.decodeResource(getResources(), R.drawable.genericbutton),
              BitmapFactory.decodeResource(getResources(), R.drawable.restartbutton),
              fullRect(BitmapFactory.decodeResource(getResources(),
                      R.drawable.genericbutton))), PaintPool.blackTextLarge, x, 195, 58, 30,
              0, () -> newGame());
      int y = 227;
      boardTop = 227;

      // Ranks are added from ace down to two, and ace is passed on as 1. Buttons start at x 4 and
      // step 60; once x passes 400 the row wraps to x 31, 32 lower. Ace to eight end up at y 227
      // (x 4 to 364) and seven to two at y 259 (x 31 to 331).
      for (int i = 14; i > 1; i--) {
          int value = i;
          if (i == 14) {
            value = 1;
          }

          Bitmap bitmap = CardImageCache.getBlank();
          // Indexed by i, with entries 0 and 1 as padding so that indexes 2-14 map to the rank
          // labels.
          int id = new int[]{0, 0, R.string.en_2, R.string.en_3, R.string.en_4, R.string.en_5, R.string.en_6, R.string.en_7, R.string.en_8, R.string.en_9, R.string.en_10, R.string.en_j, R.string.en_q, R.string.en_k, R.string.en_a}[i];
          int finalValue = value;
          int buttonId = buttons.addButton(
                  bitmap, PaintPool.blackTextLarge, x, y, 58, 30, id, () -> onRankTapped(finalValue));
          if (i == 14) {
            rankButtonBase = buttonId;
          }

          x += 60;
          if (x > 400) {
            x = 31;
            y += 32;
          }
      }

      // After the wrap above y is 259, so the suit row sits at buttonY 291.
      y += 32;
      buttonY = y;
      x = 4;

      // Four suit buttons, 100 wide and placed 104 apart from x 4, pass suit 1-4 to onSuitTapped.
      for (int i = 1; i <= 4; i++) {
          Bitmap suitBlank = mergeBitmaps(
                  CardImageCache.getBlank(),
                  CardImageCache.getSuitBitmap(i - 1),
                  buttonRect());
          int suitValue = i;
          int buttonId = buttons.addButton(
                  suitBlank, PaintPool.blackTextLarge, x, buttonY, 100, 30,
                  0, () -> onSuitTapped(suitValue));
          x += 104;
          if (i == 1) {
            suitButtonBase = buttonId;
          }
      }

      createButtons();
  }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scale is computed once so the 420 by 320 layout fills the clip minus 5 pixels; e.g.
        // a clip 845 wide gives scaleX (845 - 5) / 420 = 2.0.
        if (needsScaleInit) {
            Rect clipBounds = new Rect();
            canvas.getClipBounds(clipBounds);
            int viewWidth = clipBounds.right - clipBounds.left;
            int viewHeight = clipBounds.bottom - clipBounds.top;
            scaleX = (viewWidth - 5) / 420.0f;
            scaleY = (viewHeight - 5) / 320.0f;
            needsScaleInit = false;
        }
        canvas.scale(scaleX, scaleY);

        canvas.drawText(StringResources.getString(R.string.who_wins), 0, 15, PaintPool.whiteTextLarge);
        canvas.drawText("1)", 270, 30, PaintPool.whiteTextMedium);
        canvas.drawText("2)", 270, 95, PaintPool.whiteTextMedium);
        canvas.drawText(StringResources.getString(R.string.table), 120, 95, PaintPool.whiteTextMedium);

        // Player one's best five go at y 120 with the label at 135, and player two's at 160 and
        // 175. The win/lose column starts 30 units past the wider of the two labels, so both lines
        // align.
        if (cardsInPlay.size() == 9) {
            if (leftHand != null) {
                drawHand(canvas, leftScore, 225, 120, 32, 23, leftHand, 5, true);
            }

            String leftText = "1) " + leftLabel;
            canvas.drawText(leftText, 5, 135, PaintPool.whiteTextMedium);
            int widest = Math.max((int) PaintPool.whiteTextMedium.measureText(leftText), (int) PaintPool.whiteTextMedium.measureText("2) " + rightLabel));
            canvas.drawText(resultLabel(0), widest + 30, 135, PaintPool.whiteTextMedium);

            drawHandCompare(canvas, leftHand, rightHand, 220, 135, 32);

            if (rightHand != null) {
                drawHand(canvas, rightScore, 225, 160, 32, 23, rightHand, 5, true);
            }

            canvas.drawText("2) " + rightLabel, 5, 175, PaintPool.whiteTextMedium);
            canvas.drawText(resultLabel(1), widest + 30, 175, PaintPool.whiteTextMedium);
        }

        buttons.draw(canvas);

        // Outlines the slot that the next pick fills, 54 by 40 at the slot origin, around the 52
        // by 38 button set one unit inside; no outline is drawn once round reaches 9.
        drawnRound = round;
        if (drawnRound < 9) {
          RoundRectDrawer.drawRoundRect(canvas,
                  cardX(drawnRound), cardY(drawnRound), 54, 40, 3);
        }

        // Highlights a half-made pick only when exactly one of suit and rank is chosen; width 100
        // matches a suit button and 58 a rank button.
        if (selectedSuit >= 0 && selectedRank < 0 || selectedSuit < 0 && selectedRank >= 0) {
          int h = selectedSuit >= 0 ? 100 : 58;
          RoundRectDrawer.drawRoundRect(canvas,
                  pickX() - 1, pickY() - 1, h + 2, 32, 3);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      // Returning true for every event keeps the gesture coming to this view. Only ACTION_UP is
      // acted on, after conversion to logical units: a tap at x 200 with scaleX 2.0 hits logical x
      // 100.
      int action = event.getAction();
      int tx = (int) event.getX();
      int ty = (int) event.getY();
      if (action == MotionEvent.ACTION_UP) {
        int cx = (int) (tx / scaleX);
        int cy = (int) (ty / scaleY);
        buttons.handleTouch(cx, cy);
      }

      return true;
    }

  /**
   * Returns the slot's top y: 39 for the table, 15 for player one, 64 for player
   * two.
   */
  private int cardY(int i) {
      if (i < 5) return 39;
      if (i < 7) return 15;
    return 64;
  }

  /**
   * Table slots 0-4 step 56 from x 4; slots 5-6 and slots 7-8 both map to x 289 and 345. E.g. slot
   * 8 gives i = 3, then 1, so x is 345.
   */
  private int cardX(int i) {
      if (i < 5) return i * 56 + 4;
      i = i - 5;
      if (i >= 2) {
        i = i - 2;
      }
      return i * 56 + 289;
  }

  private boolean isPickFree() {
    return cardsInPlay.isAvailable(selectedSuit, selectedRank);
  }

  /**
   * round must be incremented before drawCurrent, because refreshBoard reads round as the 1-based
   * slot just filled.
   */
  private void advanceRound() {
    round = round + 1;
      drawCurrent();
  }

  /**
   * A rank whose four cards are all in play is discarded. With no suit yet, the suit buttons mark
   * which suits are taken for this rank and the current slot shows the rank. With a suit chosen
   * and the card free, the slot is filled and both choices clear. If that card is taken, only the
   * rank is dropped and the suit stays.
   */
  private void selectRank(int rank) {
      selectedRank = rank;

    if (cardsInPlay.rankCount(selectedRank) != 4) {
      if (selectedSuit == -1) {
        int j = 0;
        for (int i = 1; i <= 4; i++, j++) {
          Bitmap iconBitmap;
          Bitmap maskBitmap;
          if (cardsInPlay.isAvailable(i, selectedRank)) {
            iconBitmap = CardImageCache.getBlank();
            maskBitmap = CardImageCache.getSuitBitmap(i - 1);
          } else {
            iconBitmap = CardImageCache.getBlank();
            maskBitmap = suitBitmaps[i];
          }
          Bitmap compositeBitmap = mergeBitmaps(iconBitmap, maskBitmap, buttonRect());
          buttons.setButtonImage(suitButtonBase + j, compositeBitmap);
        }

        Bitmap rankBitmap = mergeBitmaps(
                CardImageCache.getBlank(),
                CardImageCache.getRankBitmap(selectedRank - 1), smallRect(CardImageCache.getBlank()));
        buttons.setButtonImage(cardButtonBase + round, rankBitmap);
        return;
      }

      if (isPickFree()) {
        advanceRound();
        selectedRank = -1;
        selectedSuit = -1;
        invalidate();
        return;
      }
    }

    selectedRank = -1;
  }

    /**
     * Central region used to place the suit icon on the current slot: 1/8 to 7/8 across and 10/35
     * to 19/20 down.
     */
    private Rect frameRect(Bitmap bitmap) {
        clipRect.left = bitmap.getWidth() / 8;
        clipRect.right = bitmap.getWidth() * 7 / 8;
        clipRect.top = bitmap.getHeight() * 10 / 35;
        clipRect.bottom = bitmap.getHeight() * 19 / 20;
        return clipRect;
    }

  private static Bitmap cardBitmap(int cardIndex) {
    if (cardIndex >= 0) {
      return CardImageCache.getCardBitmap(cardIndex);
    } else {
      return CardImageCache.getCardBack();
    }
  }

    /**
     * The middle half across and the middle 80 percent down of the blank button, where suit icons
     * are stretched.
     */
    private Rect buttonRect() {
        clipRect.left = CardImageCache.getBlank().getWidth() / 4;
        clipRect.right = CardImageCache.getBlank().getWidth() * 3 / 4;
        clipRect.top = CardImageCache.getBlank().getHeight() / 10;
        clipRect.bottom = CardImageCache.getBlank().getHeight() * 9 / 10;
        return clipRect;
    }

  void resetScale() {
      needsScaleInit = true;
  }

    /**
     * Top-left corner region of the bitmap, where selectRank stretches the rank icon.
     */
    private Rect smallRect(Bitmap bitmap) {
        clipRect.left = bitmap.getWidth() / 30;
        clipRect.right = bitmap.getWidth() * 10 / 28;
        clipRect.top = bitmap.getHeight() / 30;
        clipRect.bottom = bitmap.getHeight() / 4;
        return clipRect;
    }

  /**
   * If the slot already held a card (for example when setRound chose it again), that card is first
   * removed from cardsInPlay so it becomes selectable again. Then the slot and the set receive the
   * current pick.
   */
  private void playCard(Card card) {
    if (cardsInPlay.contains(card)) {
      cardsInPlay.remove(card.getSuit(), card.getRank());
    }

    card.set(selectedSuit, selectedRank);
    cardsInPlay.add(selectedSuit, selectedRank);
    cardsInPlay.recount();
  }

  /**
   * Gives the highlight x for a half-made pick: suit s gives (s - 1) * 104 + 4. Ace gives 2, king
   * to eight give (14 - rank) * 60 + 2 (king 62), and seven to two give (7 - rank) * 60 + 31 (four
   * 211). Both chosen or neither chosen gives 0.
   */
  private int pickX() {
    if (selectedRank < 0 && selectedSuit >= 0) {
      return (selectedSuit - 1) * 104 + 4;
    } else if (selectedSuit >= 0 || selectedRank < 0) {
      return 0;
    } else if (selectedRank == 1) {
      return 2;
    } else if (selectedRank > 7) {
      return (14 - selectedRank) * 60 + 2;
    } else {
      return (7 - selectedRank) * 60 + 31;
    }
  }

  /**
   * The suit row gives buttonY; ace and eight to king give boardTop (227), and seven to two give
   * boardTop + 32 (259).
   */
  private int pickY() {
      if (selectedRank < 0 && selectedSuit >= 0) {
        return buttonY;
    } else if (selectedSuit >= 0 || selectedRank < 0) {
      return 0;
    } else if (selectedRank > 7 || selectedRank == 1) {
          return boardTop;
      } else {
          return boardTop + 32;
      }
  }

  void onRankPick(int rank) {
    SoundPlayer.playClick();
    // With all nine slots set, any rank tap first starts a new game and then applies the pick to
    // slot 0.
    if (round == 9) {
      newGame();
      round = 0;
    }

    selectRank(rank);
    invalidate();
  }

  private String resultLabel(int side) {
      return result == -1 ? "   =" : StringResources.getString(result == side ? R.string.win : R.string.lose);
  }

  /**
   * Draws count cards left to right in clipRect, each cardWidth wide with a 4-unit gap. The
   * underline's length in card steps comes from HandRankNames.getScore(score, 1), with a second
   * segment when getScore(score, 2) is positive. E.g. x 225, cardWidth 32 and a first value of 2
   * end the line at 2 * 36 + 223 - 4 = 291.
   */
  private void drawHand(Canvas canvas, int score, int x, int y, int cardWidth, int cardHeight, Card[] cards, int count, boolean underlineSecond) {
      clipRect.left = x;
      clipRect.top = y;
      clipRect.right = x + cardWidth;
      clipRect.bottom = y + cardHeight;

      for (int i = 0; i < count; i++) {
          drawCard(canvas, cards[i].toIndex(), clipRect);
          clipRect.left = clipRect.left + cardWidth + 4;
          clipRect.right = clipRect.left + cardWidth;
      }

      if (underlineSecond) {
          float lineY = y + cardHeight + 5;
          int lineStartX = x - 2;
          int unit = cardWidth + 4;
          canvas.drawLine(x + 2, lineY, HandRankNames.getScore(score, 1) * unit + lineStartX - 4, lineY, PaintPool.whiteOutlinePaint);
          if (HandRankNames.getScore(score, 2) > 0) {
              canvas.drawLine(HandRankNames.getScore(score, 1) * unit + lineStartX + 4, lineY, lineStartX + unit * HandRankNames.getScore(score, 2) - 4, lineY, PaintPool.whiteOutlinePaint);
          }
      }
  }

  private void drawHandCompare(Canvas canvas, Card[] hand1, Card[] hand2, int x, int y, int width) {
      // With equal scores, the first position from the left where the ranks differ gets an arrow
      // at x + i * (width + 4) + 5. The arrow's flag is false when hand2's rank tests below
      // hand1's; if all five ranks match, no arrow is drawn. With different scores, one arrow goes
      // at x 20, its flag true when leftScore is lower.
      if (leftScore == rightScore) {
          for (int i = 0; i < 5; i++) {
              if (CardUtils.isRankBelow(hand2[i].getRank(), hand1[i].getRank())) {
                  HandCompareView.drawArrow(canvas, getResources(), clipRect, x + i * (width + 4) + 5, y + 4, false);
                  return;
              }
              if (CardUtils.isRankBelow(hand1[i].getRank(), hand2[i].getRank())) {
                  HandCompareView.drawArrow(canvas, getResources(), clipRect, x + i * (width + 4) + 5, y + 4, true);
                  return;
              }
          }
      } else {
          if (leftScore <= rightScore) {
              HandCompareView.drawArrow(canvas, getResources(), clipRect, 20, y, true);
          } else {
              HandCompareView.drawArrow(canvas, getResources(), clipRect, 20, y, false);
          }
      }
  }

    private static void drawCard(Canvas canvas, int index, Rect dest) {
        canvas.drawBitmap(cardBitmap(index), null, dest, null);
    }

    /**
     * Called only from refreshBoard with nine cards in play, so all three arrays are fully set.
     */
    private void updateScores() {
        result = HandEvaluator.compareWithBoard(tableCards, firstPlayerCards, secondPlayerCards);
        leftScore = HandEvaluator.scoreCards(tableCards, firstPlayerCards);
        rightScore = HandEvaluator.scoreCards(tableCards, secondPlayerCards);
    }

  private Rect fullRect(Bitmap bitmap) {
    clipRect.left = 0;
    clipRect.right = bitmap.getWidth();
    clipRect.top = 0;
    clipRect.bottom = bitmap.getHeight();
    return clipRect;
  }

  /**
   * Mirrors selectRank. With a rank chosen, a free card fills the slot and clears both choices,
   * while a taken card discards just the suit. With no rank yet, rank buttons turn grey where this
   * suit is unavailable, and the current slot shows the suit icon.
   */
  private void selectSuit(int suit) {
    selectedSuit = suit;
    if (selectedRank != -1) {
      if (!isPickFree()) {
        selectedSuit = -1;
        return;
      }
      advanceRound();
      selectedRank = -1;
      selectedSuit = -1;
    } else {
      int i = 0;

      for (int j = 14; j > 1; j--) {
        if (cardsInPlay.isAvailable(selectedSuit, j)) {
          buttons.setButtonPaint(rankButtonBase + i, PaintPool.blackTextLarge);
        } else {
          buttons.setButtonPaint(rankButtonBase + i, PaintPool.greyTextLarge);
        }
          i++;
      }

      Bitmap canvasBitmap = CardImageCache.getBlank();
      Bitmap mergedBitmap = mergeBitmaps(canvasBitmap, CardImageCache.getSuitBitmap(selectedSuit - 1), frameRect(CardImageCache.getBlank()));
      buttons.setButtonImage(cardButtonBase + round, mergedBitmap);
    }

    invalidate();
  }

  private void drawCurrent() {
    int mode;
    // Rounds 1-5 fill the table (mode 2), and rounds 6-9 fill a player's hand (mode 1).
    if (round <= 5) {
      mode = 2;
    } else {
      mode = 1;
    }

    refreshBoard(mode);
  }

  /**
   * Tapping slot 2, for example, sets round to 2; the next completed pick advances it to 3, and
   * refreshBoard writes tableCards[2].
   */
  private void onCardTapped(int index) {
    setRound(index);
  }

  /**
   * Nine slot buttons start as card backs, one unit inside each slot outline; later code addresses
   * them by offset from the id of slot 0.
   */
  private void createButtons() {
        for (int i = 0; i < 9; i++) {
            int finalI = i;
            int buttonId = buttons.addButton(cardBitmap(-1), PaintPool.blackTextLarge,
                    cardX(i) + 1, cardY(i) + 1, 52, 38, 0, () -> onCardTapped(finalI));
            if (i == 0) {
          cardButtonBase = buttonId;
        }
    }
  }

  private void onRankTapped(int rank) {
        onRankPick(rank);
    }

  void setRound(int round) {
    SoundPlayer.playClick();
      WhoWinsView.round = round;
    invalidate();
  }

  private void onSuitTapped(int suit) {
    onSuitPick(suit);
  }

  void onSuitPick(int suit) {
    SoundPlayer.playClick();
    // Same full-board restart as onRankPick, applied before the suit pick.
    if (round == 9) {
      newGame();
        round = 0;
    }

    selectSuit(suit);
    invalidate();
  }
}
