/*
 * Lists downloaded items, plays them from local files, and has an edit mode that marks rows for
 * deletion. onBindViewHolder fills each row from its UserDownloads and hands the holder to the
 * layout as presenter. Rows belonging to AppUtils.currentUserId show their action area, and other
 * users' rows hide it. playDownload starts the media player when downloads are enabled; otherwise
 * it asks the DownloadsListener for a login. presenterUpdate passes a marked row's item to the
 * same listener. Binds read the shared currentUserId and downloadsEditMode, so a change to either
 * shows only after rows are bound again.
 */
package app.goals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;

import com.garnero.app.R;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.model.UserDownloads;

import app.databinding.UserDownloadsItemBinding;

import app.util.AppPreferencesProvider;
import app.util.AppUtils;
import app.util.MediaPlayerLauncher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;

public final class DownloadsAdapter extends RecyclerView.Adapter {
    /**
     * Receives login requests and row selections; the constructor requires it to be non-null.
     */
    public DownloadsListener listener;
    public Context context;
    public ArrayList<UserDownloads> downloads;
    public DownloadsListener pendingListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NotNull final ViewGroup parent, final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The last argument is a text label for ResponseUtils.inflate; the cast assumes this
        // layout is bound to UserDownloadsItemBinding.
        final UserDownloadsItemBinding offlineDownloadAdapterBinding = (UserDownloadsItemBinding) ResponseUtils.inflate(context, R.layout.offline_download_adapter, parent, false, "" +
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.offline_download_adapter, parent, false\n" +
                "        )");

        final DownloadsViewHolder downloadsViewHolder = new DownloadsViewHolder(offlineDownloadAdapterBinding);
        return downloadsViewHolder;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public void onBindViewHolder(
        @NotNull final RecyclerView.ViewHolder holder, final int position
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        DownloadsViewHolder downloadsViewHolder = (DownloadsViewHolder) holder;
        final UserDownloads userDownloads = downloads.get(position);
        Intrinsics.checkNotNullExpressionValue(userDownloads, "list[position]");
        Intrinsics.checkNotNullParameter(userDownloads, "userDownloads");

        final UserDownloadsItemBinding binding = downloadsViewHolder.binding;
        binding.setDownload(userDownloads);
        // The edit-mode branch below sets downloaded again after executePendingBindings, so that
        // later value is applied on the binding's next pass.
        binding.setDownloaded(true);

        binding.setDownloadPresenter(downloadsViewHolder);

        binding.executePendingBindings();

        // areEqual is null-safe, so a null userId matches a null currentUserId. For a matching
        // row, a null isAudio, isPremium or programSession throws at the checks inside.
        if (Intrinsics.areEqual(AppUtils.currentUserId, userDownloads.getUserId())) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            Boolean audio = userDownloads.isAudio();
            Intrinsics.checkNotNull(audio);
            if (audio) {
                binding.audioIcon.setVisibility(View.VISIBLE);
            }

            Boolean premium = userDownloads.isPremium();
            Intrinsics.checkNotNull(premium);
            if (premium) {
                binding.premiumIcon.setVisibility(View.VISIBLE);
            }

            String programSession = userDownloads.getProgramSession();
            Intrinsics.checkNotNull(programSession);
            // An empty programSession hides the title but keeps its space in the row.
            if (programSession.length() == 0) {
                binding.titleView.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }

        // Edit mode dims the action area to half opacity, shows the download icon and sets
        // downloaded to false. Otherwise the row gets full opacity, a hidden icon and downloaded
        // true.
        if (AppUtils.downloadsEditMode) {
            binding.actionLayout.setAlpha(0.5f);
            binding.downloadIcon.setVisibility(View.VISIBLE);
            binding.setDownloaded(false);
        }
        else {
            binding.actionLayout.setAlpha(1.0f);
            binding.downloadIcon.setVisibility(View.GONE);
            binding.setDownloaded(true);
        }
    }

    public DownloadsAdapter(final Context context, final ArrayList<UserDownloads> downloads, final DownloadsListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloads, "list");
        Intrinsics.checkNotNullParameter(listener, "mListener");
        this.context = context;
        this.downloads = downloads;
        this.listener = listener;
    }

    /**
     * Keeps the row's binding and acts as the layout's download presenter, which reaches the
     * adapter's context and listener.
     */
    public final class DownloadsViewHolder extends RecyclerView.ViewHolder {
        public final UserDownloadsItemBinding binding;

        public DownloadsViewHolder(final UserDownloadsItemBinding offlineDownloadAdapterBinding) {
            super(offlineDownloadAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(offlineDownloadAdapterBinding, "offlineDownloadAdapterBinding");
            binding = offlineDownloadAdapterBinding;
        }

        public final void playDownload(final UserDownloads userDownloads) {
            Intrinsics.checkNotNullParameter(userDownloads, "userDownloads");

            // Playback only goes ahead when the app preferences report downloads as enabled.
            if (AppPreferencesProvider.getAppPreferences().isDownloadEnabled()) {
                Boolean audio = userDownloads.isAudio();
                Intrinsics.checkNotNull(audio);
                String gifDir = "";

                // For audio items the gif path is resolved under the app's external files
                // directory, e.g. gifPath "gifs/a.gif" becomes that directory followed by
                // "/gifs/a.gif". If that directory is null, File uses the child path alone.
                // Non-audio items and a null path leave gifDir empty.
                if (audio && userDownloads.getGifPath() != null) {
                    gifDir = new File(context.getExternalFilesDir(null), userDownloads.getGifPath()).toString();

                    Intrinsics.checkNotNullExpressionValue(gifDir, "gifDir.toString()");
                }

                if (context != null) {
                    // The player gets local paths for video, gif and image, where the bookmark
                    // path passes web URLs.
                    MediaPlayerLauncher.startMediaPlayer(context, new MediaPlayerDataClass(
                        userDownloads.getVideoPath(),
                        String.valueOf(userDownloads.getProgramId()),
                        "",
                        "",
                        gifDir,
                        userDownloads.getType(),
                        userDownloads.getProgramName(),
                        userDownloads.getShareLink(),
                        String.valueOf(userDownloads.isPremium()),
                        userDownloads.getImagePath(),
                        "",
                        "",
                        "",
                        true,
                        null,
                        null
                    ));
                }
            } else {
                // With downloads off, the listener is asked to handle a login instead of playing.
                pendingListener = listener;
                if (listener != null) {
                    listener.onLoginRequired();
                }
            }
        }

        /** Delete mark of a row in edit mode: the fragment removes the download. */
        public final void presenterUpdate(final UserDownloads userDownloads) {
            if (listener != null) {
                listener.onItemSelected(userDownloads);
            }
        }
    }

    /**
     * Implemented by the hosting screen: onLoginRequired follows a refused playback, and
     * onItemSelected follows a delete mark.
     */
    public interface DownloadsListener {
        void onLoginRequired();

        void onItemSelected(final UserDownloads userDownloads);
    }
}
