package app.player;

import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.videoplayer.MediaPlayerActivity;

/**
 * Rebuilds the session detail views each time a session is emitted.
 */
public final class SessionsObserver implements g.p.u {
    public final MediaPlayerActivity activity;

    public SessionsObserver(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override // g.p.u
    public final void a(Object obj) {
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        ProgramDetailsDataClass.Sessions sessions = (ProgramDetailsDataClass.Sessions) obj;
        m.q.b.j_2.e(mediaPlayerActivity, "this$0");
        // The session must be non-null before it is populated.
        m.q.b.j_2.d(sessions, "session");
        MediaPlayerActivity.populateSessionDetails(mediaPlayerActivity, sessions);
    }
}
