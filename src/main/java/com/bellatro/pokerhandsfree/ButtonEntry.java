package com.bellatro.pokerhandsfree;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * Plain state for one button; ButtonPanel reads and writes its fields directly. A textId of 0
 * means no text is drawn.
 */
public final class ButtonEntry
{
    Bitmap  image			= null;
    Paint   paint			= null;
    int 	x				= 0;
    int 	y				= 0;
    int 	width				= 10;
    int 	height			= 10;
    int 	textId			= 0;
    ButtonAction	action			= null;
    boolean 	visible		= true;

    // While pressed, the button is drawn with the pressed background.

    boolean pressed = false;

    ButtonEntry() {}
}
