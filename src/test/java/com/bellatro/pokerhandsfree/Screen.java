package com.bellatro.pokerhandsfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** Drives the app as a user would: starts Main, draws views, taps them. */
final class Screen {
    static Main start() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        settle();
        return main;
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** Draws the view at its laid-out size and returns the texts it drew, in order. */
    static List<String> draw(View view) {
        List<String> texts = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(paint.getColor() == PaintPool.greyTextLarge.getColor() ? text + " greyed" : text);
                super.drawText(text, x, y, paint);
            }

            @Override
            public void drawBitmap(Bitmap b, Rect src, Rect dst, Paint paint) {
                // The arrows are the only 60x60 images: green points up, red down.
                if (b.getWidth() == b.getHeight() && b.getWidth() == 60)
                    texts.add(Color.green(b.getPixel(30, 30)) > 128 ? "arrow up" : "arrow down");
                super.drawBitmap(b, src, dst, paint);
            }
        });
        return texts;
    }

    /** Presses the Menu button and picks the item from its popup. */
    static void menu(Main main, int itemId) {
        main.findViewById(R.id.Menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        settle();
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps a point of a view drawn in the 420x320 logical space, scaled as the view scales. */
    static void tapLogical(View view, float x, float y) {
        tap(view, x * (view.getWidth() - 5) / 420f, y * (view.getHeight() - 5) / 320f);
    }

    static void tapButton(View view, ButtonEntry button) {
        tapLogical(view, button.x + button.width / 2f, button.y + button.height / 2f);
    }
}
