package app.player;

import android.net.Uri;

import com.garnero.app.videoplayer.VideoPlayerActivity;

/**
 * Same as the non-Alt variant: the URI is resolved at call time, and the factory lazy is forced.
 */
public final class MediaSourceLambdaAlt extends m.q.b.k_2 implements m.q.a.a {
    public final VideoPlayerActivity activity;
    public final m.e<i.e.a.c.v2.s_2> $dataSourceFactoryLazy;

    public MediaSourceLambdaAlt(VideoPlayerActivity videoPlayerActivity, m.e<i.e.a.c.v2.s_2> dataSourceFactoryLazy) {
        super(0);
        this.activity = videoPlayerActivity;
        this.$dataSourceFactoryLazy = dataSourceFactoryLazy;
    }

    @Override
    public Object e() {
        int defaultIndex;
        m.e<i.e.a.c.v2.s_2> lazy = this.$dataSourceFactoryLazy;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // A null video URI throws here.
        return new i.e.a.c.r2.k0.b(lazy.getValue()).b(Uri.parse(this.activity.getVideoUri().toString()));
    }
}
