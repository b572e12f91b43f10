/*
 * Lists book-trainer sessions (RightImageData) and shows a download state for each row. Each bind
 * picks a look from the shared AppUtils.downloadingId and then checks whether the session's media
 * file already exists in the shared media folder. After that it replaces broadcastReceiver with a
 * new DownloadCompleteReceiver that carries the stored user id. DownloadCompleteReceiver later
 * clears downloadingId and unregisters the receiver held in this field.
 * SessionViewHolder.playMedia turns a row into a MediaPlayerDataClass and starts the player with
 * this adapter's context.
 */
package app.trainer.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.model.MediaPlayerDataClass;

import app.databinding.BookTrainerSessionBinding;
import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import app.util.SharedPrefUtils;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class BookTrainerSessionAdapter extends RecyclerView.Adapter {
    /**
     * Reassigned on every bind. DownloadCompleteReceiver reads this field through its adapter
     * reference to unregister it, so the field holds the receiver from the most recent bind.
     */
    public BroadcastReceiver broadcastReceiver;
    public Context context;
    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    public final ArrayList<BookTrainerDataClass.RightImageData> rightImageDataList;

    public BookTrainerSessionAdapter(Context context, ArrayList<BookTrainerDataClass.RightImageData> rightImageData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rightImageData, "list");
        this.context = context;
        this.rightImageDataList = rightImageData;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.rightImageDataList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
        Intrinsics.checkNotNullParameter(sessionViewHolder, "holder");
        ArrayList<BookTrainerDataClass.RightImageData> arrayList = this.rightImageDataList;
        BookTrainerDataClass.RightImageData rightImageData = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(rightImageData, "list[position]");
        Intrinsics.checkNotNullParameter(rightImageData, "bookTrainerDataClass");
        sessionViewHolder.binding.setData(rightImageData);
        sessionViewHolder.binding.setHandler(sessionViewHolder);
        sessionViewHolder.binding.executePendingBindings();
        AppUtils appUtils = AppUtils.INSTANCE;
        // downloadingId must not be null here, because checkNotNull throws if it is; an empty
        // string is the "no download" value.
        String str = AppUtils.downloadingId;
        Intrinsics.checkNotNull(str);
        // A non-empty downloadingId means a download is running; only the row whose id equals it
        // shows the progress state.
        if (str.length() > 0) {
            // This is an exact, null-safe comparison. DownloadCompleteReceiver matches ids by
            // substring instead.
            if (Intrinsics.areEqual(rightImageData.getId(), AppUtils.downloadingId)) {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between states.
                sessionViewHolder.binding.mImage.setVisibility(View.INVISIBLE);
                sessionViewHolder.binding.mProgress.setVisibility(View.VISIBLE);
                MaterialTextView materialTextView = sessionViewHolder.binding.mSubtitle;
                ResponseUtils.setTextRes(this.context, R.string.downloading, materialTextView);
                // The downloading row's subtitle and icon are disabled. The else branches enable
                // them again when the holder is reused for another row.
                sessionViewHolder.binding.mSubtitle.setEnabled(false);
                sessionViewHolder.binding.mImage.setEnabled(false);
            } else {
                // While some other row downloads, this row goes back to the plain download icon
                // and text and hides its title.
                sessionViewHolder.binding.mImage.setVisibility(View.VISIBLE);
                sessionViewHolder.binding.mImage.setImageResource(R.drawable.ic_download);
                sessionViewHolder.binding.mProgress.setVisibility(View.INVISIBLE);
                sessionViewHolder.binding.mTitle.setVisibility(View.INVISIBLE);
                MaterialTextView materialTextView = sessionViewHolder.binding.mSubtitle;
                ResponseUtils.setTextRes(this.context, R.string.download, materialTextView);
                sessionViewHolder.binding.mSubtitle.setEnabled(true);
                sessionViewHolder.binding.mImage.setEnabled(true);
            }
        } else {
            // No download is running, so every row gets the same download look as the non-matching
            // branch above.
            sessionViewHolder.binding.mImage.setVisibility(View.VISIBLE);
            sessionViewHolder.binding.mProgress.setVisibility(View.INVISIBLE);
            sessionViewHolder.binding.mImage.setImageResource(R.drawable.ic_download);
            MaterialTextView materialTextView2 = sessionViewHolder.binding.mSubtitle;
            ResponseUtils.setTextRes(this.context, R.string.download, materialTextView2);
            sessionViewHolder.binding.mTitle.setVisibility(View.INVISIBLE);
            sessionViewHolder.binding.mSubtitle.setEnabled(true);
            sessionViewHolder.binding.mImage.setEnabled(true);
        }
        // The user id is read from shared preferences on each bind and turned into text, for
        // example a numeric id 17 becomes "17".
        String valueOf = String.valueOf(SharedPrefUtils.loadSharedPrefData(this.context).getUserId());
        String id = rightImageData.getId();
        Intrinsics.checkNotNull(id);
        // The path is the shared media folder plus the bare session id with no extension; for
        // example, id "42" gives .../shared/media/42. getId must be non-null or checkNotNull
        // throws.
        String str2 = Intrinsics.stringPlus("/sdcard/Android/data/com.garnero.app/files/shared/media/", id);
        // A file already on disk wins over the states above, so the row shows as downloaded even
        // while downloadingId is set.
        if (new File(str2).exists()) {
            // This branch changes visibility, icon and text only. The enabled flags keep whatever
            // the branch above set, so a downloaded row that still equals downloadingId stays
            // disabled.
            sessionViewHolder.binding.mImage.setVisibility(View.VISIBLE);
            sessionViewHolder.binding.mImage.setImageResource(R.drawable.ic_downloaded);
            sessionViewHolder.binding.mProgress.setVisibility(View.INVISIBLE);
            MaterialTextView materialTextView3 = sessionViewHolder.binding.mSubtitle;
            ResponseUtils.setTextRes(this.context, R.string.downloaded, materialTextView3);
            sessionViewHolder.binding.mTitle.setVisibility(View.VISIBLE);
        }
        // The receiver carries this adapter and the user id; the adapter lets it reach back to
        // this field.
        this.broadcastReceiver = new DownloadCompleteReceiver(this, valueOf);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the session row without attaching it to the parent, then casts it to
        // BookTrainerSessionBinding.
        BookTrainerSessionBinding bookTrainerSessionAdapterBinding = (BookTrainerSessionBinding) ResponseUtils.inflate(this.context, R.layout.book_trainer_session_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.book_trainer_session_adapter, parent, false\n            )");
        return new SessionViewHolder(bookTrainerSessionAdapterBinding);
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder {
        public final BookTrainerSessionBinding binding;
        /** The adapter of this row (its binding reads the context from it). */
        public final BookTrainerSessionAdapter adapter = BookTrainerSessionAdapter.this;

        public SessionViewHolder(BookTrainerSessionBinding bookTrainerSessionAdapterBinding) {
            super(bookTrainerSessionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(bookTrainerSessionAdapterBinding, "bookTrainerSessionAdapterBinding");
            this.binding = bookTrainerSessionAdapterBinding;
        }

        /**
         * Builds the player data from the row's video URL, id, bookmark flag, name, share link,
         * thumbnail and description. The remaining slots get the fixed "6" values, empty strings,
         * null and false, in the order the MediaPlayerDataClass constructor expects.
         */
        public final void playMedia(BookTrainerDataClass.RightImageData bookTrainerDataClass) {
            Intrinsics.checkNotNullParameter(bookTrainerDataClass, "bookTrainerDataClass");
            MediaPlayerDataClass mediaPlayerDataClass = new MediaPlayerDataClass(bookTrainerDataClass.getVideo_url(), bookTrainerDataClass.getId(), String.valueOf(bookTrainerDataClass.isBookmarked()), "6", "", "6", bookTrainerDataClass.getName(), bookTrainerDataClass.getShare_link(), "", bookTrainerDataClass.getThumbnail(), bookTrainerDataClass.getDescription(), "", null, false, null, null);
            // Uses the outer adapter's context, so playback starts from whatever context the
            // adapter was created with.
            MediaPlayerLauncher.startMediaPlayer(BookTrainerSessionAdapter.this.context, mediaPlayerDataClass);
        }
    }
}
