/*
 * Opens MediaPlayerActivity with every field of a MediaPlayerDataClass copied into intent extras
 * under fixed keys.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerLauncher {
    /**
     * The extra keys must match the ones MediaPlayerActivity reads, and a renamed key on one side
     * makes that value arrive missing. The intent carries no FLAG_ACTIVITY_NEW_TASK, so the
     * context should be an activity.
     */
    public static final void startMediaPlayer( Context context,  MediaPlayerDataClass object) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(object, "mediaPlayerDataClass");
        // Each putExtra returns the same intent, so the chain builds a single intent. The declared
        // type of each getter picks the putExtra overload, and so decides which getter the reading
        // side must use for that key.
        Intent intent= new Intent(context, MediaPlayerActivity.class)
                .putExtra("videoUrl", object.getVideoUrl())
                .putExtra("videoId", object.getVideoId())
                .putExtra("bookMarked", object.getBookMarked())
                .putExtra("yogaBannerVideo", object.getYogaBannerVideo())
                .putExtra("gif", object.getGif())
                .putExtra("type", object.getType())
                .putExtra("videoName", object.getVideoName())
                .putExtra("shareLink", object.getShareLink())
                .putExtra("premium", object.getPremium())
                .putExtra("extra_thumbnail", object.getThumbnail())
                .putExtra("extra_media_description", object.getMediaDescription())
                .putExtra("extra_resume_video_duration", object.getResumeDuration())
                .putExtra("live_video_start_time", object.getStartTime())
                .putExtra("is_from_download_screen", object.isFromDownloadScreen())
                .putExtra("track_position",object.getTrackPosition())
                .putExtra("screen_type",object.getScreenType());

        context.startActivity(intent);
    }

}
