package com.bellatro.pokerhandsfree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Fixed-capacity list of buttons. Only slots 0 to count-1 are filled, in the order they were
 * added.
 */
public final class ButtonPanel
{
    final ButtonEntry[] buttons;
    /**
     * Decoded at construction, so ActivityHolder must hold an activity when a panel is created.
     */
    final Bitmap		pressedBackground  =
            BitmapFactory.decodeResource(ActivityHolder.getActivity().getResources(),
                    R.drawable.genericbuttonpressed);

    // Used when drawing the bitmap rectangle that corresponds to a button.

    private final Rect drawRect	= new Rect();

    // Used to determine the width and height of text string that is drawn on
    // a button.

    private final Rect textRect	= new Rect();

    /**
     * Number of filled slots. Adding past the capacity given to the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    int count = 0;

    private void drawButton(final Canvas canvas, final Bitmap background, final Paint paint,
                            final int    x,      final int    y,
                            final int    width,  final int    height,  final int textId)
    {
        // Draw the background.

        drawBitmapRect(canvas, background, x, y, width, height, null);

        // If text was requested, draw it on top of the background. Center it
        // on both axis.

        if (textId != 0)
        {
            String text = StringResources.getString(textId);

            paint.getTextBounds(text, 0, text.length(), textRect);
            // Centers the text horizontally and puts the baseline half the text height below the
            // middle. For example, x 10, width 100 and text width 40 give x 40.
            canvas.drawText(text, x+width/2  - textRect.width()  /2,
                                  y+height/2 + textRect.height()/2, paint);

        }
    }

    private void drawBitmapRect(final Canvas bitmap_canvas,
                                final Bitmap bitmap, final int x,  final int y,
                                final int    width,  final int height, final Paint paint)
    {
        // Shortcut for 'bitmap_canvas.drawBitmap(bitmap, null, drawRect, paint);'.

        drawRect.left		= x;
        // Reuses one Rect so that drawing allocates nothing.
        drawRect.right	= x + width;
        drawRect.top		= y;
        drawRect.bottom	= y + height;

        bitmap_canvas.drawBitmap(bitmap, null, drawRect, paint);
    }

    void releasePresses()
    {
        // Release all pressed buttons.

        for (int i=0; i < count; i++)
        {
            buttons[i].pressed      = false;
        }
    }

    /**
     * Returns the slot index that the setters and show/hide take. A new button starts visible and
     * not pressed.
     */
    int addButton(final Bitmap background, final Paint paint,
                  final int    x,          final int    y,
                  final int    width,      final int    height,
                  final int    textId,     final ButtonAction  action)
    {
        // Add a button with the given parameters.

        buttons[count] = new ButtonEntry();

        buttons[count].paint	 = paint;
        buttons[count].image	 = background;
        buttons[count].x		 = x;
        buttons[count].y		 = y;
        buttons[count].width	 = width;
        buttons[count].height	 = height;
        buttons[count].textId	 = textId;
        buttons[count].action	 = action;

        count++;
        return count-1;
    }

    void draw(final Canvas canvas)
    {
        // Draw all visible buttons.

        for (int i=0; i < count; i++)
        {
            if (buttons[i].visible)
            {
                // A pressed button draws the shared pressed background instead of its own image,
                // and its text on top as usual.
                drawButton(canvas, buttons[i].pressed ? pressedBackground : buttons[i].image,
                        buttons[i].paint, buttons[i].x, buttons[i].y, buttons[i].width,
                        buttons[i].height, buttons[i].textId);
            }
        }
    }

    boolean handleTouch(final int x, final int y)
    {
        // Release all presses, then run the action of the button at
        // (x,y), if there is one.

        releasePresses();

        int idx = findButtonAt(x, y);
        if (idx >= 0)
        {
            // The action of any button that can be hit must be non-null.
            buttons[idx].action.execute();
        }

        return (idx >= 0);
    }

    int findButtonAt(final int x, final int y)
    {

        // Find a button that contains the given location.
        // Have a margin of 2 pixels for 'containment' detection.

        for (int i=0; i < count; i++)
        {
            // The comparisons are strict, so the 2-pixel margin accepts x from buttonX-1 to
            // buttonX+width+1. For example, x 10 and width 20 accept 9 to 31. Hidden buttons are
            // passed over; when visible ones overlap, the earliest added wins.
            if (buttons[i].visible && (x > buttons[i].x - 2) && (x < buttons[i].x + buttons[i].width  + 2))
            {
                if ((y > buttons[i].y - 2) && (y < buttons[i].y + buttons[i].height + 2))
                {
                    return i;
                }
            }
        }

        return -1;
    }

    void setButtonImage(final int idx, final Bitmap image)
    {
        buttons[idx].image = image;
    }

    void setButtonPaint(final int idx, final Paint paint)
    {
        buttons[idx].paint = paint;
    }

    void setButtonPosition(final int idx, final int x, final int y)
    {
        buttons[idx].x = x;
        buttons[idx].y = y;
    }

    void hideButton(final int idx)
    {
        buttons[idx].visible = false;
    }

    void showButton(final int idx)
    {
        buttons[idx].visible = true;
    }

    /**
     * The count fixes the capacity; it cannot grow later.
     */
    ButtonPanel(final int buttonsCount)
    {
        buttons = new ButtonEntry[buttonsCount];
    }
}
