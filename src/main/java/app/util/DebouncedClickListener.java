/*
 * Click listener that forwards a click only when the same view has had no click in the previous
 * second. Subclasses put their action in onDebouncedClick.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * A WeakHashMap lets views be garbage-collected without their entries being removed by hand.
     */
    public final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    @Override
    public void onClick(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "clickedView");
        Long lastClickTime = this.lastClickTimes.get(clickedView);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The time is stored on every click, including ignored ones. Rapid taps therefore keep
        // extending the quiet window: clicks at 0, 800 and 1600 ms fire only the first.
        this.lastClickTimes.put(clickedView, Long.valueOf(uptimeMillis));
        // The gap must exceed 1000 ms, so two clicks exactly 1000 ms apart fire only once.
        if (lastClickTime == null || Math.abs(uptimeMillis - lastClickTime.longValue()) > 1000L) {
            onDebouncedClick(clickedView);
        }
    }

    public abstract void onDebouncedClick(View view);
}
