/*
 * Shows each trainer session row in one of three download states chosen in onBindViewHolder. A row
 * is downloaded when a file named by the session id exists in the app's shared media folder, in
 * progress when AppUtils.downloadingId equals the id, and otherwise offered for download. The
 * state is worked out again from disk and from that shared field on every bind, so a row changes
 * only when the adapter is notified. The holder is the binding's view model and offers playVideo,
 * which hands unlocked sessions to MediaPlayerLauncher.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.model.TrainerDetailsDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.RightImageBinding;
import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import common.helpers.ResponseUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the trainer's session videos on the details screen, with per-row download state
 * (AppUtils.downloadingId holds the id being downloaded; TrainerSessionItemBinding starts
 * downloads).
 */
public final class TrainerSessionAdapter extends RecyclerView.Adapter<TrainerSessionAdapter.TrainerSessionViewHolder> {
    /**
     * Used to inflate rows, to set the state strings and to start the player.
     */
    public Context context;

    public final ArrayList<TrainerDetailsDataClass.RightImageData> sessions;

    /**
     * The session list is kept by reference and read for both the count and each bind.
     */
    public TrainerSessionAdapter(Context context, ArrayList<TrainerDetailsDataClass.RightImageData> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    @NotNull
    @Override
    public TrainerSessionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds the item view itself.
        RightImageBinding binding = (RightImageBinding) ResponseUtils.inflate(context, R.layout.trainer_session_adapter, parent, false,
                "inflate(LayoutInflater.from(context), R.layout.trainer_session_adapter, parent, false)");
        return new TrainerSessionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull TrainerSessionViewHolder holder, int position) {
        TrainerDetailsDataClass.RightImageData session = sessions.get(position);
        holder.binding.setRightImage(session);
        holder.binding.setViewModel(holder);
        // Applied before the state views are set, so the values below are the last ones the row
        // gets.
        holder.binding.executePendingBindings();
        // Read once per bind. A null or empty value means no row is shown as downloading.
        String downloading = AppUtils.downloadingId;
        // The file check comes first, so a finished file shows as downloaded even while
        // downloadingId still holds its id. For example, session id "42" looks for a file named 42
        // in that folder.
        if (new File("/sdcard/Android/data/com.garnero.app/files/shared/media/" + session.getId()).exists()) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.imageView.setImageResource(R.drawable.ic_downloaded);
            holder.binding.progressBar.setVisibility(View.INVISIBLE);
            ResponseUtils.setTextRes(context, R.string.downloaded, holder.binding.subtitleText);
        } else if (downloading != null && downloading.length() > 0 && downloading.equals(session.getId())) {
            // While downloading, only the progress bar shows. The icon is hidden but keeps its
            // space.
            holder.binding.imageView.setVisibility(View.INVISIBLE);
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            ResponseUtils.setTextRes(context, R.string.downloading, holder.binding.subtitleText);
        } else {
            holder.binding.imageView.setVisibility(View.VISIBLE);
            // The default state applies to every session with no file and no matching download id.
            holder.binding.imageView.setImageResource(R.drawable.ic_download);
            holder.binding.progressBar.setVisibility(View.INVISIBLE);
            ResponseUtils.setTextRes(context, R.string.download, holder.binding.subtitleText);
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public final class TrainerSessionViewHolder extends RecyclerView.ViewHolder {

        public final RightImageBinding binding;
        /**
         * Reference to the enclosing adapter, reachable from the binding through its view model.
         */
        public final TrainerSessionAdapter adapter = TrainerSessionAdapter.this;

        public TrainerSessionViewHolder(RightImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** Plays a session video; locked sessions are not played. */
        public final void playVideo(TrainerDetailsDataClass.RightImageData data) {
            // Compared against Boolean.TRUE, so a null lock flag counts as unlocked and the
            // session plays.
            if (data == null || Boolean.TRUE.equals(data.isLocked())) {
                return;
            }
            // Fills the player data from the session's url, id, bookmark flag as text, name, share
            // link, image and bio. The other slots get the fixed values shown, and their meaning
            // is set by MediaPlayerDataClass.
            MediaPlayerDataClass media = new MediaPlayerDataClass(data.getVideo_url(), data.getId(),
                    String.valueOf(data.isBookmarked()), "6", "", "6", data.getName(), data.getShare_link(), "",
                    data.getImage(), data.getBio(), "", null, false, null, null);
            // Starts the player from the adapter's context.
            MediaPlayerLauncher.startMediaPlayer(context, media);
        }
    }
}
