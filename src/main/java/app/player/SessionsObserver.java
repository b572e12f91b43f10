/*
 * Forwards each Sessions value emitted by a LiveData to
 * MediaPlayerActivity.populateSessionDetails.
 */
package app.player;

import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.videoplayer.MediaPlayerActivity;

public final class SessionsObserver implements androidx.lifecycle.Observer<Object> {
    public final MediaPlayerActivity activity;

    public SessionsObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        ProgramDetailsDataClass.Sessions sessions = (ProgramDetailsDataClass.Sessions) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerActivity, "this$0");
        // A null emission fails this check, so the observer requires a non-null session.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sessions, "session");
        MediaPlayerActivity.populateSessionDetails(mediaPlayerActivity, sessions);
    }
}
