package app.player;

import com.garnero.app.videoplayer.VideoPlayerActivity;

/**
 * Same factory as the non-Alt variant; a new one is built on every call.
 */
public final class DataSourceFactoryLambdaAlt extends m.q.b.k_2 implements m.q.a.a {
    public final VideoPlayerActivity activity;

    public DataSourceFactoryLambdaAlt(VideoPlayerActivity videoPlayerActivity) {
        super(0);
        this.activity = videoPlayerActivity;
    }

    @Override
    public Object e() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The user agent comes from the application-info name.
        return new i.e.a.c.v2.s_2(videoPlayerActivity, i.e.a.c.w2.m0.w(videoPlayerActivity, videoPlayerActivity.getApplicationInfo().name));
    }
}
