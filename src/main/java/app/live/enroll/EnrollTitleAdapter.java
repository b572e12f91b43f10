/*
 * RecyclerView adapter that shows each overview entry of an enroll-class record as one row
 * inflated from the live_enroll_title_adapter layout. onCreateViewHolder builds each row through
 * data binding, and onBindViewHolder gives that binding both the entry at the row's position and
 * the row's own holder.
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

import app.databinding.LiveEnrollBinding;

import java.util.ArrayList;

public final class EnrollTitleAdapter extends RecyclerView.Adapter<EnrollTitleAdapter.TitleViewHolder> {

    public Context context;
    /**
     * Kept by reference, so later changes to the caller's list appear only after the caller
     * notifies the adapter.
     */
    public final ArrayList<LiveEnrollClassData.Overview> overviews;

    public final class TitleViewHolder extends RecyclerView.ViewHolder {

        public final LiveEnrollBinding binding;

        public TitleViewHolder(LiveEnrollBinding liveEnrollTitleAdapterBinding) {
            super(liveEnrollTitleAdapterBinding.getRoot());
            binding = liveEnrollTitleAdapterBinding;
        }
    }

    public EnrollTitleAdapter(@NonNull Context context, ArrayList<LiveEnrollClassData.Overview> list) {
        this.context = context;
        this.overviews = list;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are resolved.
        LiveEnrollBinding liveEnrollTitleAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.live_enroll_title_adapter, parent, false);
        return new TitleViewHolder(liveEnrollTitleAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        LiveEnrollClassData.Overview liveEnrollClassData = overviews.get(position);
        holder.binding.setOverview(liveEnrollClassData);
        // The row's holder is bound as the layout's presenter variable.
        holder.binding.setPresenter(holder);
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the previous entry's data.
        holder.binding.executePendingBindings();
    }
}
