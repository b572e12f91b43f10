/*
 * Resumes playback in MediaPlayerActivity when clicked, if the network is available or the content
 * came from the download screen; otherwise it shows a connection toast.
 */
package app.player;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import com.garnero.app.R;
import com.garnero.app.videoplayer.MediaPlayerActivity;
import com.garnero.app.videoplayer.MediaService;

public final class ResumeClickListener implements View.OnClickListener {
    public final MediaPlayerActivity activity;

    public ResumeClickListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex;
        MediaPlayerActivity mediaPlayerActivity = this.activity;
        defaultIndex = MediaPlayerActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaPlayerActivity, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        Context context = mediaPlayerActivity.activityContext;
        // activityContext works like a lateinit property, so reading it before it is assigned
        // throws instead of returning null.
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        } else if (appUtils.isNetworkAvailable(context) || mediaPlayerActivity.fromDownloadScreen) {
            // The flag decides who owns playback. With useMediaService, the resume goes to the
            // bound service and is skipped when none is bound; without it, the activity's own
            // player resumes. In both cases content_resume is tracked.
            if (mediaPlayerActivity.useMediaService) {
                MediaService mediaService = mediaPlayerActivity.mediaService;
                if (mediaService != null) {
                    mediaService.resumePlayback();
                }
            } else {
                mediaPlayerActivity.resumePlayback();
            }
            mediaPlayerActivity.trackEvent("content_resume");
        } else {
            // The context is checked again because the toast needs it for the string lookup as
            // well.
            Context context2 = mediaPlayerActivity.activityContext;
            if (context2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            String string = context2.getString(R.string.Net_not_connected_check_your_internet);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.Net_not_connected_check_your_internet)");
            AppUtils.INSTANCE.showToast(context2, string);
        }
    }
}
