/*
 * A single stateless touch handler that keeps a gesture on the comments view from being taken over
 * by its parent while the finger is down.
 */
package app.rating;

import android.view.MotionEvent;
import android.view.View;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

public final class CommentsTouchListener implements View.OnTouchListener {
    public static final CommentsTouchListener instance = new CommentsTouchListener();

    public final boolean onTouch(View view, MotionEvent event) {
        int unsetValue = RatingActivity.UNSET_VALUE;
        if (view.getId() == R.id.comments) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 keeps the action code and drops the pointer index bits. Code 1 is
            // ACTION_UP, which gives interception back to the parent.
            switch (event.getAction() & 255) {
                case 1:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }

        // Returning false leaves the event unconsumed, so the view still scrolls and edits
        // normally.
        return false;
    }
}
