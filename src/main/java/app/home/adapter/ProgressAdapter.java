/*
 * Shows the progress entries of a home row, one home_week_progress_adapter row per
 * HomeDataClass.ProgressData, bound through ProgressItemBindingBase with the holder as the
 * handler. The list given to the constructor is read by index and size and is not copied. It must
 * therefore be non-null and must match what the adapter was last notified of.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.HomeDataClass;

import app.databinding.ProgressItemBindingBase;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {
    public final ArrayList<HomeDataClass.ProgressData> progressItems;
    public Context context;
    public ProgressAdapter(Context context, ArrayList<HomeDataClass.ProgressData> list) {
        this.context = context;
        this.progressItems = list;
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        ProgressItemBindingBase homeWeekProgressAdapterBinding = (ProgressItemBindingBase) ResponseUtils.inflate(context,
                R.layout.home_week_progress_adapter,parent,false,
                "inflate(\n                LayoutInflater.from(context), R.layout.home_week_progress_adapter, parent, false\n            )");
        return new ProgressViewHolder(homeWeekProgressAdapterBinding);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        // Each bind sets the data and the handler, then executes pending bindings at once so a
        // recycled row shows its new values before it is drawn.
        HomeDataClass.ProgressData progressData = progressItems.get(position);
        holder.binding.setProgressData(progressData);
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return progressItems.size();
    }

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressItemBindingBase binding;

        public ProgressViewHolder(ProgressItemBindingBase homeWeekProgressAdapterBinding) {
            super(homeWeekProgressAdapterBinding.getRoot());
            this.binding = homeWeekProgressAdapterBinding;
        }
    }
}
