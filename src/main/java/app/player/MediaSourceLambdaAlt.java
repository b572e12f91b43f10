/*
 * Creates a ProgressiveMediaSource for the current video in VideoPlayerActivity, using a data
 * source factory held in a kotlin.Lazy; it works the same way as MediaSourceLambda.
 */
package app.player;

import android.net.Uri;

import com.garnero.app.videoplayer.VideoPlayerActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class MediaSourceLambdaAlt extends kotlin.jvm.internal.Lambda<ProgressiveMediaSource> implements kotlin.jvm.functions.Function0<ProgressiveMediaSource> {
    public final VideoPlayerActivity activity;
    public final kotlin.Lazy<DefaultDataSourceFactory> $dataSourceFactoryLazy;

    public MediaSourceLambdaAlt(VideoPlayerActivity videoPlayerActivity, kotlin.Lazy<DefaultDataSourceFactory> dataSourceFactoryLazy) {
        super(0);
        this.activity = videoPlayerActivity;
        this.$dataSourceFactoryLazy = dataSourceFactoryLazy;
    }

    @Override
    public ProgressiveMediaSource invoke() {
        int defaultIndex;
        kotlin.Lazy<DefaultDataSourceFactory> lazy = this.$dataSourceFactoryLazy;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // Reading the lazy creates the factory on first use. getVideoUri must return non-null,
        // because toString is called on it.
        return new ProgressiveMediaSource.Factory(lazy.getValue()).createMediaSource(MediaItem.fromUri(Uri.parse(this.activity.getVideoUri().toString())));
    }
}
