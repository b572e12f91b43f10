/*
 * Toggles the language chooser list in VideoPlayerActivity when its button is clicked. It picks
 * the search screen's URL list and adapter, or the regular ones, and uses the activity's
 * languageListVisible flag to alternate between showing and hiding the list. It also hides the
 * volume bar and attaches an item-touch handler to the list.
 */
package app.player;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.loginredirect.LanguageAdapter;
import app.search.adapter.LanguageChangeAdapter;
import app.util.AppUtils;
import app.util.RecyclerItemTouchListener;

import com.garnero.app.R;
import com.garnero.app.videoplayer.VideoPlayerActivity;

import java.util.Collection;

public final class LanguageToggleClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public LanguageToggleClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        defaultIndex = VideoPlayerActivity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        // Hides the volume seek bar so that it does not overlap the language list.
        videoPlayerActivity.findViewById(R.id.seekBarVolume).setVisibility(View.GONE);
        AppUtils appUtils = AppUtils.INSTANCE;
        // The search screen is detected through the stored play source screen and reads a
        // separate URL list and adapter.
        if (kotlin.text.StringsKt.equals(AppUtils.playSourceScreen, "searchScreen", true)) {
            Collection collection = videoPlayerActivity.searchLanguageUrls;
            // A null or empty list gives a toast and leaves the visibility flag as it is.
            if (collection == null || collection.isEmpty()) {
                AppUtils.INSTANCE.showToast(videoPlayerActivity, "No language option for this Video/Audio");
            } else if (!videoPlayerActivity.languageListVisible) {
                videoPlayerActivity.languageListVisible = true;
                ((RecyclerView) videoPlayerActivity.findViewById(R.id.chooseLanguage)).setAdapter(new LanguageChangeAdapter(videoPlayerActivity, videoPlayerActivity.searchLanguageUrls));
                videoPlayerActivity.findViewById(R.id.chooseLanguage).setVisibility(View.VISIBLE);
            } else {
                videoPlayerActivity.languageListVisible = false;
                videoPlayerActivity.findViewById(R.id.chooseLanguage).setVisibility(View.GONE);
            }
        } else {
            Collection collection2 = videoPlayerActivity.languageUrls;
            // Same toggle as the search branch, but it uses languageUrls with a LanguageAdapter.
            if (collection2 == null || collection2.isEmpty()) {
                AppUtils.INSTANCE.showToast(videoPlayerActivity, "No language option for this Video/Audio");
            } else if (!videoPlayerActivity.languageListVisible) {
                videoPlayerActivity.languageListVisible = true;
                ((RecyclerView) videoPlayerActivity.findViewById(R.id.chooseLanguage)).setAdapter(new LanguageAdapter(videoPlayerActivity, videoPlayerActivity.languageUrls));
                videoPlayerActivity.findViewById(R.id.chooseLanguage).setVisibility(View.VISIBLE);
            } else {
                videoPlayerActivity.languageListVisible = false;
                videoPlayerActivity.findViewById(R.id.chooseLanguage).setVisibility(View.GONE);
            }
        }
        RecyclerView recyclerView = (RecyclerView) videoPlayerActivity.findViewById(R.id.chooseLanguage);
        RecyclerView chooseLanguage = (RecyclerView) videoPlayerActivity.findViewById(R.id.chooseLanguage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chooseLanguage, "chooseLanguage");
        // After either branch, and even after the empty-list toast, a touch listener is added to
        // the language list that forwards item taps to PlaylistItemClickListener.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(videoPlayerActivity, chooseLanguage, new PlaylistItemClickListener(videoPlayerActivity)));
    }
}
