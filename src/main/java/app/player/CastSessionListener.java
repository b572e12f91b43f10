/*
 * Keeps the player's playback route in step with the Cast session lifecycle. When a session starts
 * or resumes, the CastSession is passed to MediaPlayerActivity.onCastSessionAvailable. When a
 * session ends or fails to resume, the activity goes back to the LOCAL route and playback resumes
 * on the device. The other callbacks only check their arguments for null and change nothing.
 */
package app.player;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CastSessionListener implements SessionManagerListener {
    public final MediaPlayerActivity activity;

    @Override
    public void onSessionStarting(Session session) {
        // The cast narrows the generic Session, so a session that is not a CastSession would throw
        // ClassCastException here.
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
    }

    public CastSessionListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession)session;
        Intrinsics.checkNotNullParameter(castSession, "session");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // A fresh session and a resumed one take this same path, so both begin casting through one
        // method.
        MediaPlayerActivity.onCastSessionAvailable(this.activity, castSession);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        // A failed start leaves the route unchanged, unlike the failed resume handled below.
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
    }

    @Override
    public void onSessionEnding(Session session) {
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
        // The route must be LOCAL before resumePlayback runs, so that playback restarts on the
        // device rather than on the ended session.
        this.activity.setPlaybackRoute(MediaPlayerActivity.PlaybackRoute.LOCAL);
        this.activity.resumePlayback();
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
        Intrinsics.checkNotNullParameter(sessionId, "p1");
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession)session;
        Intrinsics.checkNotNullParameter(castSession, "session");
        MediaPlayerActivity.onCastSessionAvailable(this.activity, castSession);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
        this.activity.setPlaybackRoute(MediaPlayerActivity.PlaybackRoute.LOCAL);
        this.activity.resumePlayback();
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        Intrinsics.checkNotNullParameter((CastSession)session, "session");
    }
}
