package app.player;

import com.garnero.app.videoplayer.VideoPlayerActivity;

/**
 * Lazy initializer that builds a data-source factory with a user agent made from the
 * application-info name.
 */
public final class DataSourceFactoryLambda extends m.q.b.k_2 implements m.q.a.a {
    public final VideoPlayerActivity activity;

    public DataSourceFactoryLambda(VideoPlayerActivity videoPlayerActivity) {
        super(0);
        this.activity = videoPlayerActivity;
    }

    @Override
    public Object e() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // A new factory is built on every call, so the caller's lazy wrapper must cache it.
        return new i.e.a.c.v2.s_2(videoPlayerActivity, i.e.a.c.w2.m0.w(videoPlayerActivity, videoPlayerActivity.getApplicationInfo().name));
    }
}
