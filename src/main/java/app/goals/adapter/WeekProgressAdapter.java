/*
 * Shows a list of weekly progress entries. onCreateViewHolder inflates a GoalsProgressBinding for
 * each row. onBindViewHolder fetches the entry at the position and hands it to
 * WeekProgressViewHolder.bindView, which sets the entry and the holder as presenter and binds at
 * once. The list is held by reference, so changes to it need an adapter notification to be
 * displayed.
 */
package app.goals.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GoalsProgressBinding;

import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;

import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeekProgressAdapter extends RecyclerView.Adapter {
  public Context context;
  public final ArrayList<GoalsDataClass.ProgressData> progressList;

  public WeekProgressAdapter(
      Context context, ArrayList<GoalsDataClass.ProgressData> list) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(list, "list");
    this.context = context;
    this.progressList = list;
  }

  public int getItemCount()
  {
    // The row count is read live from the shared list, so it always reflects the list's current
    // size.
    return this.progressList.size();
  }

  @NotNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates the week progress layout without attaching it to the parent; RecyclerView attaches
    // the row later.
    GoalsProgressBinding binding = ((GoalsProgressBinding) ResponseUtils.inflate(this.context, R.layout.week_progress_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.week_progress_adapter, parent, false\n        )"));
    return new WeekProgressViewHolder(binding);
  }

  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position)
  {
    // The cast holds because every holder comes from onCreateViewHolder, which only builds
    // WeekProgressViewHolder.
    WeekProgressViewHolder progressViewHolder = (WeekProgressViewHolder)holder;
    Intrinsics.checkNotNullParameter(progressViewHolder, "holder");
    Object obj = this.progressList.get(position);
    Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
    progressViewHolder.bindView((GoalsDataClass.ProgressData)obj);
  }

  public final class WeekProgressViewHolder extends RecyclerView.ViewHolder
  {
    public final GoalsProgressBinding binding;

    public WeekProgressViewHolder(@NotNull GoalsProgressBinding weekProgressAdapterBinding) {
      super(weekProgressAdapterBinding.getRoot());
      Intrinsics.checkNotNullParameter(weekProgressAdapterBinding, "weekProgressAdapterBinding");

      this.binding = weekProgressAdapterBinding;
    }

    public final void bindView(@NotNull GoalsDataClass.ProgressData goalsDataClass)
    {
      Intrinsics.checkNotNullParameter(goalsDataClass, "goalsDataClass");

      // The holder passes itself as presenter, so the layout's handlers call back into this row's
      // holder.
      this.binding.setProgressData(goalsDataClass);
      this.binding.setPresenter(this);
      // Binding runs immediately instead of on the next frame, so a recycled row never briefly
      // shows the previous entry's values.
      this.binding.executePendingBindings();
    }
  }
}
