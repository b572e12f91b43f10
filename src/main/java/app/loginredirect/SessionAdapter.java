/*
 * Lists a program's sessions as rows and turns taps into calls on the callbacks given to the
 * constructor. Each bind fills a row from its Sessions item: the duration in seconds becomes an
 * hours and minutes label, the locked flag chooses between the download and play buttons, the
 * resume value drives a progress bar, and the download label comes from the shared download fields
 * in AppUtils and the user's saved downloads. playSession either passes the session's playback
 * details to the video play callback or calls the non-login callback. Binds that carry an Integer
 * payload also set that value as the row's bound position.
 */
package app.loginredirect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.ProgramDetailsDataClass.Sessions;
import com.garnero.app.model.UserDownloads;

import app.databinding.ProgramSessionBinding;
import app.util.AppUtils;
import app.util.SharedPrefUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SessionAdapter extends RecyclerView.Adapter {
    public Function8<? super String,? super String,? super String,? super String,? super String,? super String,? super String,? super Boolean,Unit>
            sessionClickListener;
    /**
     * Receives the video url, id, bookmark flag, gif url, name, share link, thumbnail,
     * description, adapter position and audio flag, in that order, from playSession.
     */
    public Function10<? super String,? super String,? super String,? super String,? super String,? super String,? super String,? super String, ? super Integer,? super Boolean,Unit>
            videoPlayListener;
    public Function2<? super Integer, ? super String, Unit> videoDeleteListener;
    public ArrayList<ProgramDetailsDataClass.Sessions> sessions;
    public Context context;
    /**
     * Called by playSession in place of playback whenever the session is not explicitly unlocked.
     */
    public Function0<Unit> nonLoginListener;


    public final int getItemCount() {
        return this.sessions.size();
    }

    /**
     * Plain binds hand all row work to SessionViewHolder.bindSession.
     */
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        SessionViewHolder holder = (SessionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.sessions.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        holder.bindSession((Sessions)item);
    }

    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProgramSessionBinding sessionAdapterBinding = (ProgramSessionBinding) ResponseUtils.inflate(
                this.context,
                R.layout.session_adapter,
                parent,
                false,
                "inflate(\n                LayoutInflater.from(context),\n                R.layout.session_adapter,\n                parent,\n                false\n        )"
        );
        return new SessionViewHolder(sessionAdapterBinding);
    }

    /**
     * The base implementation forwards to the two-argument bind, so the row is fully rebound
     * before either branch runs; a payload then changes only the binding's position.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        SessionViewHolder castHolder = (SessionViewHolder)holder;
        SessionViewHolder holder2 = castHolder;
        Intrinsics.checkNotNullParameter(castHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.onBindViewHolder(holder2, position, payloads);
        if (payloads.isEmpty()) {
            Object item = this.sessions.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "list[position]");
            holder2.bindSession((Sessions)item);
        } else {
            // Only the first payload is read, and it must be an Integer or the cast throws
            // ClassCastException.
            position = ((Integer)payloads.get(0)).intValue();
            holder2.binding.setPosition(position);
        }

    }

    public SessionAdapter(@NotNull Context context,
            ArrayList<ProgramDetailsDataClass.Sessions> list,
            Function8<? super String,? super String,? super String,? super String,? super String,? super String,? super String,? super Boolean,Unit> listener,
            Function10<? super String,? super String,? super String,? super String,? super String,? super String,? super String,? super String, ? super Integer,? super Boolean,Unit> videoPlay,
            Function2<? super Integer, ? super String, Unit> videoDelete,
            Function0<Unit> nonLoginUser) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(videoPlay, "videoPlay");
        Intrinsics.checkNotNullParameter(videoDelete, "videoDelete");
        Intrinsics.checkNotNullParameter(nonLoginUser, "nonLoginUser");

        // The list is stored without copying, so the row count tracks the caller's list.
        this.context = context;
        sessions = list;
        sessionClickListener = listener;
        videoPlayListener = videoPlay;
        videoDeleteListener = videoDelete;
        nonLoginListener = nonLoginUser;
    }

    public final class SessionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row views, and the handler and position variables, all come through this binding.
         */
        public ProgramSessionBinding binding;

        /** The adapter holding this row (its context and listeners). */
        public final SessionAdapter getAdapter() {
            return SessionAdapter.this;
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindSession(@NotNull Sessions programDetailsDataClass) {
            Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");
            this.binding.setSessions(programDetailsDataClass);
            this.binding.setHandler(this);
            // Position starts at 0 on every full bind; a payload bind can replace it afterwards.
            this.binding.setPosition(0);
            this.binding.executePendingBindings();
            // Duration is given in seconds; split it into hours and minutes
            String durationInt = programDetailsDataClass.getDuration();
            // A null duration fails checkNotNull, and a non-numeric one makes Integer.parseInt
            // throw NumberFormatException, so the model must carry whole seconds.
            Intrinsics.checkNotNull(durationInt);
            int seconds = Integer.parseInt(durationInt);
            // Example: 5400 seconds gives hour 1 and leaves 1800 seconds, then min 30; 125 seconds
            // gives hour 0 and min 2, and the spare 5 seconds are dropped.
            int hour = seconds / 3600;
            if (hour != 0) {
                seconds %= 3600;
            } else {
                hour = 0;
            }

            int min = seconds / 60;
            if (min != 0) {
                int second = seconds % 60;
            } else {
                min = 0;
            }

            // With hours the label is hour, R.string.hr, a space, min and R.string.min; under an
            // hour it is only min and R.string.min, so 45 seconds reads as 0 followed by
            // R.string.min.
            if (hour != 0) {
                this.binding.durationText.setText(hour + SessionAdapter.this.context.getResources().getString(R.string.hr) + " " + min + SessionAdapter.this.context.getResources().getString(R.string.min));
            } else {
                this.binding.durationText.setText(min + SessionAdapter.this.context.getResources().getString(R.string.min));
            }

            // Only an explicit true shows the download button; false or null shows the play
            // button.
            if (Intrinsics.areEqual(programDetailsDataClass.isLocked(), true)) {
                this.binding.downloadButton.setVisibility(View.VISIBLE);
                this.binding.playButton.setVisibility(View.GONE);
            } else {
                this.binding.downloadButton.setVisibility(View.GONE);
                this.binding.playButton.setVisibility(View.VISIBLE);
            }
            String wh = programDetailsDataClass.getResume_duration();
            Intrinsics.checkNotNull(wh);
            // The resume value is parsed as an int for the bar, so it must be non-null and
            // numeric, like the duration.
            this.binding.progressBar.setProgress(Integer.parseInt(wh));
            // Progress is set before the visibility check. The bar is hidden for a zero resume
            // value and shown otherwise, so a recycled row always gets the right visibility.
            if (Integer.parseInt(programDetailsDataClass.getResume_duration()) == 0) {
                this.binding.progressBar.setVisibility(View.GONE);
            } else {
                this.binding.progressBar.setVisibility(View.VISIBLE);
            }

            // The tint is applied again on every bind in SRC_IN mode, so the fill takes the fixed
            // colour while keeping the drawable's shape.
            this.binding.progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#F6CC38"), PorterDuff.Mode.SRC_IN);
            AppUtils appUtils = AppUtils.INSTANCE;
            String downloadingId = AppUtils.downloadingId;
            Intrinsics.checkNotNull(downloadingId);
            boolean hasPlanName;
            // An empty downloadingId skips the id comparison and falls through to the plain
            // Download state.
            if (downloadingId.length() > 0) {
                hasPlanName = true;
            } else {
                hasPlanName = false;
            }

            // The id match uses Intrinsics.areEqual, so a null session id never matches a
            // non-empty downloadingId.
            if (hasPlanName && Intrinsics.areEqual(programDetailsDataClass.getId(), AppUtils.downloadingId)) {
                // When this session matches downloadingId, downloadState equal to "Downloading"
                // maps to the Resume label, and any other value maps to Downloading.
                if (Intrinsics.areEqual(AppUtils.downloadState, "Downloading")) {
                    this.setDownloadState("Resume");
                } else {
                    this.setDownloadState("Downloading");
                }

                // Stores this row's adapter position in the shared AppUtils.downloadPosition; the
                // last row bound for the matching id wins.
                AppUtils.downloadPosition = this.getAdapterPosition();
            } else {
                this.setDownloadState("Download");
            }

            // Saved downloads are matched on both the program id and the user id loaded from
            // shared preferences, so another user's download leaves the row in its earlier state.
            String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(SessionAdapter.this.context).getUserId());
            Iterator downloadsIterator = AppUtils.userDownloads.iterator();

            while(downloadsIterator.hasNext()) {
                UserDownloads download = (UserDownloads)downloadsIterator.next();
                if (Intrinsics.areEqual(programDetailsDataClass.getId(), String.valueOf(download.getProgramId())) && Intrinsics.areEqual(userId, download.getUserId()) ){
                    // Downloaded overrides any state set above because this loop runs last;
                    // further matches only apply it again.
                    this.setDownloadState("Downloaded");
                }
            }

            Boolean clicked = programDetailsDataClass.isClicked();
            Intrinsics.checkNotNull(clicked);
            // isClicked drives the expand toggle: false shows three lines ellipsized at the end
            // with Read More, and true allows up to 50 lines with Read Less.
            if (!clicked) {
                this.binding.timeText.setMaxLines(3);
                this.binding.dateText.setText("Read More");
                this.binding.timeText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                this.binding.timeText.setMaxLines(50);
                this.binding.dateText.setText("Read Less");
            }
        }

        public final void playSession(@NotNull Sessions programDetailsDataClass) {
            Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");
            // Only an explicit false plays; true or null goes to nonLoginListener.
            if (Intrinsics.areEqual(programDetailsDataClass.isLocked(), false)) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // Stored in the shared AppUtils field before the play callback runs.
                AppUtils.playedSessionId = String.valueOf(programDetailsDataClass.getId());
                String gifUrl;
                Boolean audio = programDetailsDataClass.isAudio();
                Intrinsics.checkNotNull(audio);
                // Only audio sessions pass a gif URL, and video sessions pass an empty string; a
                // null isAudio fails checkNotNull.
                if (audio.booleanValue()) {
                    gifUrl = programDetailsDataClass.getGif_url();
                    Intrinsics.checkNotNull(gifUrl);
                } else {
                    gifUrl = "";
                }

                // The copy is shallow and holds the same Sessions objects, so flags set through it
                // change AppUtils.programDetails itself; get(0) needs at least one program loaded.
                ArrayList<Sessions> localList = new ArrayList();
                ArrayList programSessions = AppUtils.programDetails.get(0).getSessions();
                Intrinsics.checkNotNull(programSessions);
                Collection sessionCollection = (Collection)programSessions;
                localList.addAll(sessionCollection);
                Iterator sessionIterator = ((Iterable)localList).iterator();

                // Marks every session as played, from the start of the list up to and including
                // the one with this id; if none matches, all of them are marked.
                while(sessionIterator.hasNext()) {
                    Sessions sessions = (Sessions)sessionIterator.next();
                    if (Intrinsics.areEqual(sessions.getId(), programDetailsDataClass.getId())) {
                        sessions.setVideoPlayed(true);
                        break;
                    }

                    sessions.setVideoPlayed(true);
                }

                // getAdapterPosition gives the row's current position, or NO_POSITION (-1) if the
                // row is no longer in the adapter.
                SessionAdapter.this.videoPlayListener.invoke(String.valueOf(programDetailsDataClass.getVideo_url()),
                        String.valueOf(programDetailsDataClass.getId()),
                        String.valueOf(programDetailsDataClass.isBookmarked()),
                        gifUrl, String.valueOf(programDetailsDataClass.getName()),
                        String.valueOf(programDetailsDataClass.getShare_link()),
                        programDetailsDataClass.getThumbnail(),
                        programDetailsDataClass.getDescription(),
                        this.getAdapterPosition(),
                        programDetailsDataClass.isAudio());
            } else {
                SessionAdapter.this.nonLoginListener.invoke();
            }

        }


        /**
         * Switches the row's download controls to one of four fixed labels; any other string
         * leaves the views unchanged, and a null one makes the switch throw NullPointerException.
         */
        public final void setDownloadState(String state) {
            switch(state) {
                // Downloaded shows the downloaded icon and the tap-to-delete text, hides the
                // completion bar and lock icon, and disables the subtitle and icon.
                case "Downloaded":
                    this.binding.titleText.setVisibility(View.VISIBLE);
                    MaterialTextView statusText = this.binding.subtitleText;
                    ResponseUtils.setTextRes(SessionAdapter.this.context, R.string.downloaded,statusText);
                    this.binding.completionBar.setVisibility(View.INVISIBLE);
                    this.binding.thumbnailImage.setVisibility(View.VISIBLE);
                    this.binding.lockIcon.setVisibility(View.INVISIBLE);
                    this.binding.thumbnailImage.setImageResource(R.drawable.ic_downloaded);
                    statusText = this.binding.titleText;
                    ResponseUtils.setTextRes(SessionAdapter.this.context, R.string.tap_to_delete,statusText);
                    this.binding.subtitleText.setEnabled(false);
                    this.binding.thumbnailImage.setEnabled(false);
                    break;
                // Downloading and Resume differ only in the subtitle text and the lock icon, which
                // is shown only while Downloading.
                case "Downloading":
                    this.binding.thumbnailImage.setVisibility(View.INVISIBLE);
                    this.binding.completionBar.setVisibility(View.VISIBLE);
                    this.binding.lockIcon.setVisibility(View.VISIBLE);
                    this.binding.subtitleText.setText(SessionAdapter.this.context.getResources().getString(R.string.downloading));
                    this.binding.titleText.setVisibility(View.VISIBLE);
                    this.binding.titleText.setText(SessionAdapter.this.context.getResources().getString(R.string.cancel));
                    this.binding.subtitleText.setEnabled(true);
                    this.binding.thumbnailImage.setEnabled(true);
                    break;
                case "Resume":
                    this.binding.thumbnailImage.setVisibility(View.INVISIBLE);
                    this.binding.completionBar.setVisibility(View.VISIBLE);
                    this.binding.lockIcon.setVisibility(View.INVISIBLE);
                    this.binding.subtitleText.setText(SessionAdapter.this.context.getResources().getString(R.string.resume));
                    this.binding.titleText.setVisibility(View.VISIBLE);
                    this.binding.titleText.setText(SessionAdapter.this.context.getResources().getString(R.string.cancel));
                    this.binding.subtitleText.setEnabled(true);
                    this.binding.thumbnailImage.setEnabled(true);
                    break;
                // Download hides the title text and enables the subtitle and icon again, undoing a
                // Downloaded state left on a recycled row.
                case "Download":
                    this.binding.titleText.setVisibility(View.GONE);
                    this.binding.completionBar.setVisibility(View.INVISIBLE);
                    this.binding.lockIcon.setVisibility(View.INVISIBLE);
                    this.binding.thumbnailImage.setVisibility(View.VISIBLE);
                    this.binding.thumbnailImage.setImageResource(R.drawable.ic_download);
                    this.binding.subtitleText.setText(SessionAdapter.this.context.getResources().getString(R.string.download));
                    this.binding.subtitleText.setEnabled(true);
                    this.binding.thumbnailImage.setEnabled(true);
            }

        }

        public SessionViewHolder(@NotNull ProgramSessionBinding sessionAdapterBinding) {
            super(sessionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(sessionAdapterBinding, "sessionAdapterBinding");
            this.binding = sessionAdapterBinding;
        }
    }
}
