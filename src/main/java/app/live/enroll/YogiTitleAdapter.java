/*
 * RecyclerView adapter that renders overview entries as rows from the live_yogi_title_adapter
 * layout. onCreateViewHolder inflates each row through data binding, and onBindViewHolder sets the
 * entry as overview and the row's holder as handler.
 */
package app.live.enroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveEnrollClassData;

import app.databinding.LiveEnrollClassBinding2;

import java.util.ArrayList;

public final class YogiTitleAdapter extends RecyclerView.Adapter<YogiTitleAdapter.YogiTitleViewHolder> {

    public Context context;
    /**
     * Not copied: the adapter reads the caller's list directly, so its size and contents at bind
     * time decide what is shown.
     */
    public final ArrayList<LiveEnrollClassData.Overview> overviews;

    public final class YogiTitleViewHolder extends RecyclerView.ViewHolder {
        public final LiveEnrollClassBinding2 binding;

        public YogiTitleViewHolder(LiveEnrollClassBinding2 liveYogiTitleAdapterBinding) {
            super(liveYogiTitleAdapterBinding.getRoot());
            binding = liveYogiTitleAdapterBinding;
        }
    }

    public YogiTitleAdapter(@NonNull Context context, ArrayList<LiveEnrollClassData.Overview> list) {
        this.context = context;
        this.overviews = list;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    @NonNull
    @Override
    public YogiTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveEnrollClassBinding2 liveYogiTitleAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.live_yogi_title_adapter, parent, false);
        return new YogiTitleViewHolder(liveYogiTitleAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull YogiTitleViewHolder holder, int position) {
        LiveEnrollClassData.Overview liveEnrollClassData = overviews.get(position);
        holder.binding.setOverview(liveEnrollClassData);
        // Binds the row's holder as the layout's handler variable.
        holder.binding.setHandler(holder);
        // Flushes the bindings immediately, so a recycled row shows its new entry before it is
        // drawn instead of on the next frame.
        holder.binding.executePendingBindings();
    }
}
