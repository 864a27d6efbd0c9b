/*
 * Holds the Paint objects shared by the drawing code as static fields, which stay null until
 * initPaints creates them. The text paints differ in color and in size (20, 16 or 12). The stroke
 * paints have width 1. Each is built with anti-alias and linear-text flags. Only yellowStrokePaint
 * is set to STROKE style; the others keep Paint's default fill style.
 */
package com.bellatro.pokerhandsfree;

import android.graphics.Paint;

public abstract class PaintPool
{
    // Paints shared by the drawing code.

    static Paint whiteTextLarge;
    static Paint whiteTextMedium;
    static Paint whiteTextSmall;

    static Paint blackTextLarge;

    static Paint greyTextLarge;

    static Paint whiteStrokePaint;
    static Paint whiteOutlinePaint;

    static Paint yellowStrokePaint;

    /**
     * Must run before any drawing reads these fields. Calling it again replaces every field with a
     * new object, so references that callers have cached keep the old paints.
     */
    static void initPaints()
    {
        whiteTextLarge                   = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        whiteTextLarge.setColor(0xffffffff);
        // setTextSize takes pixels, so this size does not scale with screen density.
        whiteTextLarge.setTextSize(20);

        blackTextLarge                   = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        blackTextLarge.setColor(0xff000000);
        blackTextLarge.setTextSize(20);

        greyTextLarge                    = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        greyTextLarge.setColor(0xffd4d4d4);
        greyTextLarge.setTextSize(20);

        whiteTextMedium                  = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        whiteTextMedium.setColor(0xffffffff);
        whiteTextMedium.setTextSize(16);

        whiteTextSmall                   = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        whiteTextSmall.setColor(0xffffffff);
        whiteTextSmall.setTextSize(12);

        whiteStrokePaint                 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        whiteStrokePaint.setColor(0xffffffff);
        // This paint keeps the default fill style, so shapes drawn with it are filled rather than
        // outlined.
        whiteStrokePaint.setStrokeWidth(1);

        whiteOutlinePaint                = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        whiteOutlinePaint.setColor(0xffffffff);
        whiteOutlinePaint.setStrokeWidth(1);

        yellowStrokePaint                = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        yellowStrokePaint.setColor(0xffffff00);
        yellowStrokePaint.setStrokeWidth(1);
        // RoundRectDrawer draws its lines and arcs with this paint, so STROKE makes the arcs
        // outlines instead of filled wedges.
        yellowStrokePaint.setStyle(Paint.Style.STROKE);
    }
}
