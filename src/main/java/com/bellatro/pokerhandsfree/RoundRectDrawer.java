package com.bellatro.pokerhandsfree;

import android.graphics.Canvas;
import android.graphics.Paint;

abstract class RoundRectDrawer
{
    /**
     * The arcs fit only when 2 * radius is at most the width and the height.
     */
    static void drawRoundRect(final Canvas canvas, final int x, final int y,
                              final int width, final int height, final int radius)
    {
        // Draw the outline of a round rectangle with corners of radius
        // 'radius', at location (x,y) and with the given width and height,
        // using PaintPool.yellowStrokePaint.

        int top			= y;
        // Each straight line reaches one pixel into the neighbouring arcs, so no gap shows where
        // they meet. For example, left 0 and radius 8 start the top line at 7.
        int left		= x;
        int bottom		= y + height;
        int right		= x + width;

        // Draw four lines.

        canvas.drawLine(left + radius - 1, top,		  right - radius + 1, top,		  PaintPool.yellowStrokePaint);
        canvas.drawLine(left + radius - 1, bottom,  right - radius + 1, bottom,	  PaintPool.yellowStrokePaint);
        canvas.drawLine(left,		       top   + radius - 1, left,  bottom - radius + 1, PaintPool.yellowStrokePaint);
        canvas.drawLine(right,			   top   + radius - 1, right, bottom - radius + 1, PaintPool.yellowStrokePaint);

        // Draw four arcs, starting on the side indicated and finishing 90
        // degrees later.

        int diameter = 2 * radius;

        // Angles are clockwise from the 3 o'clock position. Top-left spans 180 to 270, bottom-left
        // 90 to 180, bottom-right 0 to 90 and top-right 270 to 360.
        canvas.drawArc(left,	top,	left  + diameter,  top	 + diameter, 180, 90, false, PaintPool.yellowStrokePaint);
        canvas.drawArc(left,	bottom - diameter,	left  + diameter,  bottom, 90,  90, false, PaintPool.yellowStrokePaint);
        canvas.drawArc(right - diameter, bottom - diameter, right,  bottom, 0,	 90,  false, PaintPool.yellowStrokePaint);
        canvas.drawArc(right - diameter, top,	right,  top	 + diameter, 270, 90, false, PaintPool.yellowStrokePaint);
    }
}
