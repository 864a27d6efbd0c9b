package com.bellatro.pokerhandsfree;

import android.app.Activity;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;

abstract class ScreenMetrics
{
    private static         int     screenHeight            = 0;
    // The height of the screen in pixels.

    private static float maxLayoutWidth    =    0.0f;
    // The maximum width of the layout, in pixels: 400dp converted to pixels.

    static void initScreenSize(final Activity a)
    {
        // With a null activity, the previous values are kept.
        if (a != null)
        {
            Display display = a.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;

            computeMaxWidth(a);
        }
    }

    private static void computeMaxWidth(final Activity a)
    {
        // maxLayoutWidth is 400DP, converted to pixels.

        if (a != null)
        {
            // 400 dp converted to pixels and truncated. For example, density 2.0 gives 800.
            maxLayoutWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    400, a.getResources().getDisplayMetrics());
        }
    }
}
