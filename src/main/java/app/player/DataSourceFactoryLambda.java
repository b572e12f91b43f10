/*
 * Supplies VideoPlayerActivity with a DefaultDataSourceFactory on demand, as a no-argument Kotlin
 * function that can back a kotlin.Lazy.
 */
package app.player;

import com.garnero.app.videoplayer.VideoPlayerActivity;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public final class DataSourceFactoryLambda extends kotlin.jvm.internal.Lambda<DefaultDataSourceFactory> implements kotlin.jvm.functions.Function0<DefaultDataSourceFactory> {
    public final VideoPlayerActivity activity;

    public DataSourceFactoryLambda(VideoPlayerActivity videoPlayerActivity) {
        super(0);
        this.activity = videoPlayerActivity;
    }

    @Override
    public DefaultDataSourceFactory invoke() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The activity serves as the Context, and the user agent string is built from the
        // application's name in its ApplicationInfo.
        return new DefaultDataSourceFactory(videoPlayerActivity, Util.getUserAgent(videoPlayerActivity, videoPlayerActivity.getApplicationInfo().name));
    }
}
