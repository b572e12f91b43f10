package app.goals.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GoalsCardBinding;
import app.util.MediaPlayerLauncher;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;
import com.garnero.app.model.MediaPlayerDataClass;

import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a list of resumable sessions. Each row is a GoalsCardBinding inflated in
 * onCreateViewHolder and filled by ResumeViewHolder.bindView. That method binds the item and the
 * holder as handler, then overwrites the progress bar and title from the duration and resume
 * position. The holder's play method builds a MediaPlayerDataClass from the same item and launches
 * the player with the adapter's context. The list is held by reference, so changes to it show up
 * only after the caller notifies the adapter.
 */
public final class ResumeAdapter extends RecyclerView.Adapter {
  public Context context;
  public final ArrayList<GoalsDataClass.ResumedData> resumeList;

  public ResumeAdapter(
      Context context, ArrayList<GoalsDataClass.ResumedData> list) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(list, "list");
    this.context = context;
    this.resumeList = list;
  }

  public int getItemCount()
  {
    return this.resumeList.size();
  }

  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates the resume card layout into the parent without attaching it, which RecyclerView
    // needs so it can add the row itself.
    GoalsCardBinding binding = ((GoalsCardBinding)ResponseUtils.inflate(this.context, R.layout.my_garnero_resume_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.my_garnero_resume_adapter, parent, false\n        )"));
    return new ResumeViewHolder(binding);
  }

  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position)
  {
    // The cast holds because onCreateViewHolder only ever returns ResumeViewHolder instances.
    ResumeViewHolder resumeViewHolder = (ResumeViewHolder)holder;
    Intrinsics.checkNotNullParameter(resumeViewHolder, "holder");
    Object obj = this.resumeList.get(position);
    Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
    resumeViewHolder.bindView((GoalsDataClass.ResumedData)obj);
  }

  public final class ResumeViewHolder extends RecyclerView.ViewHolder
  {
    public final GoalsCardBinding binding;

    public ResumeViewHolder(@NotNull GoalsCardBinding myGarneroResumeAdapterBinding)
    {
      super(myGarneroResumeAdapterBinding.getRoot());
      Intrinsics.checkNotNullParameter(myGarneroResumeAdapterBinding, "myGarneroResumeAdapterBinding");

      this.binding = myGarneroResumeAdapterBinding;
    }

    public final void bindView(@NotNull GoalsDataClass.ResumedData goalsDataClass)
    {
      Intrinsics.checkNotNullParameter(goalsDataClass, "goalsDataClass");
      this.binding.setResumedData(goalsDataClass);
      this.binding.setHandler(this);
      // Pending bindings run synchronously, so the progress and title values set below are written
      // after anything the layout binds into those views.
      this.binding.executePendingBindings();
      String duration = goalsDataClass.getDuration();
      Intrinsics.checkNotNull(duration);
      // The duration must be a decimal integer string, or parseInt throws NumberFormatException.
      // For "3725", i is 1, num becomes 125 and i2 is 2, so the title shows 2 minutes and the hour
      // is not shown.
      Integer num = Integer.parseInt(duration);
      // whole minutes left after removing full hours
      int i = num / 3600;
      if (i != 0)
      {
        num = num % 3600;
      }
      int i2 = num / 60;
      if (i2 != 0)
      {
        num = num % 60;
      }
      String resumeDurationText = goalsDataClass.getResume_duration();
      Intrinsics.checkNotNull(resumeDurationText);
      Integer resumeDuration = Integer.parseInt(resumeDurationText);
      // Integer percentage of the session already played. A resume point of 90 in a duration of
      // 360 gives 90*100/360 = 25.
      this.binding.mProgress.setProgress(resumeDuration * 100 / Integer.parseInt(goalsDataClass.getDuration()));
      // Tints the bar's progress drawable with a fixed yellow, replacing its colours using SRC_IN.
      this.binding.mProgress.getProgressDrawable().setColorFilter(Color.parseColor("#F6CC38"), PorterDuff.Mode.SRC_IN);
      MaterialTextView materialTextView = this.binding.mTitle;
      // The title reads: session name, space, the bullet string resource, space, minutes, space,
      // the min string resource.
      materialTextView.setText(
          new StringBuilder().append(goalsDataClass.getSession()).append(' ').append(context.getResources().getString(R.string.small_filled_bullet)).append(' ').append(i2).append(' ').append(context.getResources().getString(R.string.min)).toString());
    }

    /**
     * Builds the player payload from the item and starts the player. The bookmark flag is passed
     * as "true" or "false" text, and the resume duration is passed so playback can continue from
     * it.
     */
    public final void play(@NotNull GoalsDataClass.ResumedData goalsDataClass)
    {
      Intrinsics.checkNotNullParameter(goalsDataClass, "goalsDataClass");

      Boolean isAudio = goalsDataClass.isAudio();
      // A null audio flag throws here, before any unboxing, and the player is not started.
      Intrinsics.checkNotNull(isAudio);
      // audio sessions must come with a gif
      if(isAudio){
        // For an audio item, a null gif URL throws NullPointerException, so the player never opens
        // without one.
        Intrinsics.checkNotNull(goalsDataClass.getGif_url());
      }
      MediaPlayerDataClass mpdc = new MediaPlayerDataClass(goalsDataClass.getVideo_url(), goalsDataClass.getId(), String.valueOf(goalsDataClass.isBookmarked()), "skip_rating", goalsDataClass.getGif_url(), goalsDataClass.getType(),
          goalsDataClass.getTrainer_name(), goalsDataClass.getShare_link(), "", goalsDataClass.getImage(), "", goalsDataClass.getResume_duration(), null, false,null, null);
      MediaPlayerLauncher.startMediaPlayer(context, mpdc);
    }
  }
}
