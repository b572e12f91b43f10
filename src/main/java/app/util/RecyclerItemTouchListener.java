/*
 * Adds tap and long-press callbacks with adapter positions to a RecyclerView by feeding
 * intercepted touch events to a GestureDetector. onInterceptTouchEvent reports a tap when the
 * detector finishes a single tap over a child. Long presses are reported from the gesture
 * listener's onLongPress, because they fire while the finger is still down. Any of the listener's
 * click or long-click methods may receive -1 as the position.
 */
package app.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public GestureDetector gestureDetector;

    /**
     * Receiver of item gestures. The view is the RecyclerView child under the touch, not an inner
     * view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.listener = listener;
        // The gesture listener is given this object so it can reach the item listener when a long
        // press fires.
        this.gestureDetector = new GestureDetector(context, new GestureListener(recyclerView, this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(e, "e");
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The short-circuit means the detector sees an event only when a child is under it and a
        // listener exists. A press that starts over empty space is therefore not tracked, and
        // neither is anything when listener is null.
        boolean handle = child != null && listener != null && gestureDetector.onTouchEvent(e);
        // Returning true intercepts the event, so children receive a cancel instead of the up. A
        // tap reported here does not also trigger the child's own click handling.
        if (handle) {
            RecyclerView.ViewHolder holder = view.getChildViewHolder(child);
            // The position is -1 when there is no holder. getAdapterPosition can also return -1
            // while adapter updates are pending, so listeners must handle -1.
            listener.onItemClick(child, holder != null ? holder.getAdapterPosition() : -1);
        }
        return handle;
    }

    /**
     * Nothing is needed here, because interception only happens on the up event that ends a tap.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    /**
     * Requests from children to stop interception are ignored, because the listener keeps no state
     * for them.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    public static final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public final RecyclerView recyclerView;
        public final RecyclerItemTouchListener touchListener;

        public GestureListener(RecyclerView recyclerView, RecyclerItemTouchListener touchListener) {
            super();
            this.recyclerView = recyclerView;
            this.touchListener = touchListener;
        }

        /**
         * Returning true makes the detector's onTouchEvent return true on the up event of a tap,
         * which is the signal onInterceptTouchEvent tests.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // The child is looked up again from the press coordinates, because the detector calls
            // this from its own timer rather than from onInterceptTouchEvent.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && touchListener.listener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                touchListener.listener.onItemLongClick(child, holder != null ? holder.getAdapterPosition() : -1);
            }
        }
    }
}
