/*
 * Creates a ProgressiveMediaSource for the video in VideoPlayerActivity when invoked. The data
 * source factory is taken from a shared kotlin.Lazy.
 */
package app.player;

import android.net.Uri;

import com.garnero.app.videoplayer.VideoPlayerActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class MediaSourceLambda extends kotlin.jvm.internal.Lambda<ProgressiveMediaSource> implements kotlin.jvm.functions.Function0<ProgressiveMediaSource> {
    public final VideoPlayerActivity activity;
    public final kotlin.Lazy<DefaultDataSourceFactory> $dataSourceFactoryLazy;

    public MediaSourceLambda(VideoPlayerActivity videoPlayerActivity, kotlin.Lazy<DefaultDataSourceFactory> dataSourceFactoryLazy) {
        super(0);
        this.activity = videoPlayerActivity;
        this.$dataSourceFactoryLazy = dataSourceFactoryLazy;
    }

    @Override
    public ProgressiveMediaSource invoke() {
        int defaultIndex;
        kotlin.Lazy<DefaultDataSourceFactory> lazy = this.$dataSourceFactoryLazy;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        // The first getValue on the lazy builds the factory, and later calls reuse it. The
        // activity's URI is turned into a string and parsed again, so this assumes getVideoUri is
        // non-null.
        return new ProgressiveMediaSource.Factory(lazy.getValue()).createMediaSource(MediaItem.fromUri(Uri.parse(this.activity.getVideoUri().toString())));
    }
}
