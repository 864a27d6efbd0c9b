package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class HandRankView extends View {
    /**
     * Rows are indexed by hand rank 1..10, and row 0 is never drawn. -1 draws a card back; other
     * values are card indexes as in Card.indexOf. For example, row 10 {0,12,11,10,9} is ace, king,
     * queen, jack, ten of suit 1.
     */
    final static int[][] cardIndexes = {
            // No 0 unused
            {-1, -1, -1, -1, -1},
            // No 1 high card
            {25, -1, -1, -1, -1},
            // No 2 1pair
            {16, 29, -1, -1, -1},
            // No 3 2pairs
            {14, 27, 7, 46, -1},
            // No 4 3ofkind
            {17, 30, 4, -1, -1},
            // No 5 straight
            {35, 21, 7, 45, 31},
            // No 6 flush
            {37, 34, 32, 29, 27},
            // No 7 fullhouse
            {14, 27, 1, 44, 5},
            // No 8 4 of a kind
            {8, 21, 34, 47, -1},
            // No 9 straight flush
            {46, 45, 44, 43, 42},
            // No 10 royal flush
            {0, 12, 11, 10, 9},
    };

    private final Rect cellRect = new Rect();
    private float scaleX;
    private float scaleY;
    /**
     * Static, so resetLayout on any instance makes every instance remeasure on its next draw.
     */
    private static boolean needsLayout = true;
    private int height;

    /**
     * Rows are drawn from rank 10 at the top down to rank 1, each taking one tenth of the height.
     * For example, with viewHeight=310, y=40 gives 10-40/31=9. Heights of 11 or less skip the
     * division so viewHeight/10 is never zero. Because height is 0 before the first draw, early taps
     * select 9. Touches below the last row give 0 or less and are ignored.
     */
    static void selectHandAt(Activity activity, int y, int viewHeight) {
        if (DialogStack.isShowing(R.id.detailview))
            return;
        int index;
        if (viewHeight <= 11)
            index = 10 - 1;
        else
            index = 10 - y / (viewHeight / 10);
        Main.detailIndex = index;
        if (index >= 1 && index <= 10) {
            SoundPlayer.playClick();
            DialogStack.refreshAll(activity, 57);
        }
    }

    private static void drawCard(Canvas canvas, int index, Rect r) {
        if (index < 0)
            canvas.drawBitmap(CardImageCache.getCardBack(), null, r, null);
        else
            canvas.drawBitmap(CardImageCache.getCardBitmap(index), null, r, null);
    }

    private void drawRow(Canvas canvas, int cno, String description,
                         int i1, int i2, int i3, int i4, int i5,
                         int y) {
        // Logical coordinates: each card is 42 wide at a 44 step, so five cards span x 195..413
        // inside the 420-wide space. y is the bottom of the row.
        final int lx = 13;
        canvas.drawText(cno + ") " + description, lx, y - 10, PaintPool.whiteTextMedium);
        cellRect.left = 195;
        cellRect.top = y - 30;
        cellRect.right = 237;
        cellRect.bottom = y;
        drawCard(canvas, i1, cellRect);
        cellRect.left += 44;
        cellRect.right += 44;
        drawCard(canvas, i2, cellRect);
        cellRect.left += 44;
        cellRect.right += 44;
        drawCard(canvas, i3, cellRect);
        cellRect.left += 44;
        cellRect.right += 44;
        drawCard(canvas, i4, cellRect);
        cellRect.left += 44;
        cellRect.right += 44;
        drawCard(canvas, i5, cellRect);
    }

    void resetLayout() {
        needsLayout = true;
    }

    HandRankView(Context c) {
        super(c);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needsLayout) {
            Rect r = new Rect();
            canvas.getClipBounds(r);
            // Measured once per layout reset. The 5 px taken off each side leaves a margin after
            // scaling.
            scaleX = (r.right - r.left - 5) / 420f; // 420 is the logical width
            scaleY = (r.bottom - r.top - 5) / 320f; // 320 is the logical height
            height = r.bottom - r.top;
            needsLayout = false;
        }

        canvas.scale(scaleX, scaleY);
        int y = 42;
        int no = 1;

        // Row 1 on screen shows rank 10. y starts at 42 and steps 31 per row.
        for (int rank = 10; rank >= 1; --rank, ++no, y += 31) {
            final String description = HandRankNames.getLocalHandName(rank);
            final int[] idx = cardIndexes[rank];
            drawRow(canvas, no, description, idx[0], idx[1], idx[2], idx[3], idx[4], y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motion) {
        int action = motion.getAction();
        final int y = (int) motion.getY();
        if (action == MotionEvent.ACTION_UP) {
            final Activity activity = ActivityHolder.getActivity();
            selectHandAt(activity, y, height);
        }
        // Consuming every event, including ACTION_DOWN, is what lets ACTION_UP reach this view.
        return true;
    }
}
