/*
 * Builds a DefaultDataSourceFactory for VideoPlayerActivity when invoked, as a no-argument Kotlin
 * function; its body matches DataSourceFactoryLambda.
 */
package app.player;

import com.garnero.app.videoplayer.VideoPlayerActivity;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public final class DataSourceFactoryLambdaAlt extends kotlin.jvm.internal.Lambda<DefaultDataSourceFactory> implements kotlin.jvm.functions.Function0<DefaultDataSourceFactory> {
    public final VideoPlayerActivity activity;

    public DataSourceFactoryLambdaAlt(VideoPlayerActivity videoPlayerActivity) {
        super(0);
        this.activity = videoPlayerActivity;
    }

    @Override
    public DefaultDataSourceFactory invoke() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The activity is the Context, and the user agent comes from Util.getUserAgent with the
        // application's name.
        return new DefaultDataSourceFactory(videoPlayerActivity, Util.getUserAgent(videoPlayerActivity, videoPlayerActivity.getApplicationInfo().name));
    }
}
