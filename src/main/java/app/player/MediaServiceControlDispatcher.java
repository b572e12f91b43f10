/*
 * Sends ExoPlayer control commands, such as those from a media notification or session, to
 * MediaService operations and logs analytics for seek, pause and resume. Every dispatch method
 * returns true, so the player reports each command as handled.
 */
package app.player;

import com.garnero.app.videoplayer.MediaService;

import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class MediaServiceControlDispatcher extends DefaultControlDispatcher {
    public final MediaService service;

    public MediaServiceControlDispatcher(MediaService mediaService) {
        // The base class is given 10000 ms fast-forward and rewind increments. The overrides below
        // delegate seeking to the service.
        super(10000L, 10000L);
        this.service = mediaService;
    }

    @Override
    public boolean dispatchFastForward(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        this.service.fastForward();
        MediaService mediaService = this.service;
        mediaService.trackAnalyticsEvent("content_fastforward", true);
        // Fast-forward runs the service's own seek and then tracks content_fastforward.
        return true;
    }

    @Override
    public boolean dispatchPrevious(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        // The previous command is mapped to restartOrRewind(true) in the service.
        this.service.restartOrRewind(true);
        return true;
    }

    @Override
    public boolean dispatchNext(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        // The next command replays the current item rather than moving on to another one.
        this.service.replayCurrentItem(true);
        return true;
    }

    @Override
    public boolean dispatchRewind(Player player) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        this.service.rewind();
        MediaService mediaService = this.service;
        mediaService.trackAnalyticsEvent("content_rewind", true);
        return true;
    }

    @Override
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "player");
        // Resume goes through the service, while pause acts on the service's player directly.
        if (playWhenReady) {
            this.service.resumePlayback();
            MediaService mediaService = this.service;
            mediaService.trackAnalyticsEvent("content_resume", true);
        } else {
            MediaService mediaService = this.service;
            int flagNone = MediaService.FLAG_NONE;
            mediaService.trackAnalyticsEvent("content_pause", true);
            // The pause is applied only when the service holds a player; the analytics event is
            // tracked either way.
            SimpleExoPlayer servicePlayer = this.service.player;
            if (servicePlayer != null) {
                servicePlayer.setPlayWhenReady(false);
            }
        }
        return true;
    }
}
