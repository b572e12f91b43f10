/*
 * Touch listener, shared through one static instance, that stops the parent of a view with id
 * R.id.comments from taking over its gesture until the finger lifts.
 */
package app.trainer.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.garnero.app.R;

public final class CommentsTouchListener implements View.OnTouchListener {
    public static final CommentsTouchListener INSTANCE = new CommentsTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        if (id == R.id.comments) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // The action masked with 255 equals 1 (ACTION_UP) when the gesture ends, so the parent
            // may intercept again; returning false leaves the view's own handling intact.
            if ((motionEvent.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
