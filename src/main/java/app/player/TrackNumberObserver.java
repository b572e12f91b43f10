/*
 * LiveData observer for the current track number in MediaPlayerActivity, the counterpart of
 * TrackCountObserver. Both write the same tv_mediaController_trackPosition label, each combining
 * the value it receives with the field the other observer last stored. On the details screen type,
 * it saves the number as trackNumber and contentIndex before drawing the label. On any other
 * screen, it hides the label.
 */
package app.player;

import android.view.View;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class TrackNumberObserver implements androidx.lifecycle.Observer<Object> {
    public final MediaPlayerActivity activity;

    public TrackNumberObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        Integer num = (Integer) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerActivity, "this$0");
        // Position text shows only on the details screen type (case-insensitive match); any other
        // type hides it and leaves the counters unchanged.
        if (!kotlin.text.StringsKt.equals("details_screen_type", mediaPlayerActivity.screenType, true)) {
            mediaPlayerActivity.findViewById(R.id.tv_mediaController_trackPosition).setVisibility(View.GONE);
            return;
        }
        mediaPlayerActivity.findViewById(R.id.tv_mediaController_trackPosition).setVisibility(View.VISIBLE);
        // The same emitted value is stored in both fields before being shown as
        // "num/trackCount", for example 3/7.
        mediaPlayerActivity.trackNumber = num;
        mediaPlayerActivity.contentIndex = num;
        MaterialTextView materialTextView = (MaterialTextView) mediaPlayerActivity.findViewById(R.id.tv_mediaController_trackPosition);
        // If no count has arrived yet, the label shows whatever trackCount currently holds.
        materialTextView.setText(num + "/" + mediaPlayerActivity.trackCount);
    }
}
