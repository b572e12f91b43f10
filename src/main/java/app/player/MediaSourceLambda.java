package app.player;

import android.net.Uri;

import com.garnero.app.videoplayer.VideoPlayerActivity;

/**
 * Lazy initializer that builds a media source for the activity's current video URI.
 */
public final class MediaSourceLambda extends m.q.b.k_2 implements m.q.a.a {
    public final VideoPlayerActivity activity;
    public final m.e<i.e.a.c.v2.s_2> $dataSourceFactoryLazy;

    public MediaSourceLambda(VideoPlayerActivity videoPlayerActivity, m.e<i.e.a.c.v2.s_2> dataSourceFactoryLazy) {
        super(0);
        this.activity = videoPlayerActivity;
        this.$dataSourceFactoryLazy = dataSourceFactoryLazy;
    }

    @Override
    public Object e() {
        int defaultIndex;
        m.e<i.e.a.c.v2.s_2> lazy = this.$dataSourceFactoryLazy;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // The URI is read when this runs, not when the lambda is made; building it forces the
        // factory lazy.
        return new i.e.a.c.r2.k0.b(lazy.getValue()).b(Uri.parse(this.activity.getVideoUri().toString()));
    }
}
