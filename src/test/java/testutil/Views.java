/*
 * Helpers for reading and driving a view tree in Robolectric tests. texts, first, clickable and
 * withText walk the tree depth first, children in index order. The finders stop at the first match
 * and return null when nothing matches. touch sends a down and an up to the window's root at a
 * view's centre, and waitFor polls a condition while running the main looper. Work posted to the
 * main looper runs only when one of these helpers, or the test, idles it.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a screen shows, and waiting for the backend stand-in's answers to reach the main thread. */
public final class Views {
    private Views() {
    }

    /** Runs the main looper until done (about 6 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds: each sleeps 20 ms, which lets other threads post their answers,
        // then idles to run them. When time runs out the method simply returns, and the caller's
        // assertion fails instead.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs whatever was posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The non-empty texts of the visible views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view of the type under view (depth first), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        // The view itself is tested before its children, so a matching root is returned as is.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under view (depth first) that takes clicks. */
    public static View clickable(View view) {
        // Only the presence of a click listener counts; visibility and enabled state are not
        // checked.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView under view (depth first) showing text, or null. */
    public static TextView withText(View view, String text) {
        // The whole text must match exactly, and visibility is not checked.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Touches view at its centre, through its window's root view (a finger's down and up there), once
     * its scrolling parents have brought it on screen as a user scrolls to it.
     */
    public static void touch(View view) {
        // With immediate set, scrolling parents jump without animation. The idle lets the scroll
        // and relayout finish before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at (0, 100) sized 200 by 80, this gives the point (100, 140).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t, and the up comes 50 ms later, so they form a tap rather
        // than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that a view posts on touch up before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
