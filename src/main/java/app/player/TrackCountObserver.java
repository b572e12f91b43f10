/*
 * LiveData observer for the total track count in MediaPlayerActivity. On the details screen type,
 * it stores the count on the activity and shows the position label as trackNumber/count. On any
 * other screen, it hides the label. TrackNumberObserver writes the other half of the same label.
 */
package app.player;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;


/**
 * Shows the trackNumber/trackCount position only on the details screen type, and records the new
 * track count.
 */
public final class TrackCountObserver implements androidx.lifecycle.Observer<Object> {

    public final MediaPlayerActivity activity;

    public TrackCountObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value is cast to Integer, so a LiveData that emits any other type throws
        // ClassCastException here.
        Integer number = (Integer) t;
        // The screen type is compared ignoring case; other screens hide the counter.
        if (kotlin.text.StringsKt.equals("details_screen_type", this.activity.screenType, true)) {
            ((MaterialTextView) this.activity.findViewById(R.id.tv_mediaController_trackPosition)).setVisibility(View.VISIBLE);
            // The count is saved before the label is drawn, so the label shows the value just
            // received.
            this.activity.trackCount = number;
            ((MaterialTextView) this.activity.findViewById(R.id.tv_mediaController_trackPosition)).setText(this.activity.trackNumber + "/" + number);
        } else {
            ((MaterialTextView) this.activity.findViewById(R.id.tv_mediaController_trackPosition)).setVisibility(View.GONE);
        }
    }
}
