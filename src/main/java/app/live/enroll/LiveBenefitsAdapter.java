/*
 * RecyclerView adapter that lists overview entries as benefit rows inflated from the
 * live_benefits_adapter layout. Rows are created through data binding in onCreateViewHolder and
 * filled in onBindViewHolder, which sets the entry as overviewData and the holder as
 * overviewHandler.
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

import app.databinding.LiveEnrollOverviewBinding;

import java.util.ArrayList;

public final class LiveBenefitsAdapter extends RecyclerView.Adapter<LiveBenefitsAdapter.BenefitViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied, so the item count always follows the caller's list, and the
     * caller must notify the adapter after changing it.
     */
    public final ArrayList<LiveEnrollClassData.Overview> overviews;

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {
        public final LiveEnrollOverviewBinding binding;

        public BenefitViewHolder(LiveEnrollOverviewBinding liveBenefitsAdapterBinding) {
            super(liveBenefitsAdapterBinding.getRoot());
            binding = liveBenefitsAdapterBinding;
        }
    }

    public LiveBenefitsAdapter(@NonNull Context context, ArrayList<LiveEnrollClassData.Overview> list) {
        this.context = context;
        this.overviews = list;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    @NonNull
    @Override
    public BenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent only supplies layout params here, because RecyclerView attaches the inflated
        // row itself.
        LiveEnrollOverviewBinding liveBenefitsAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.live_benefits_adapter, parent, false);
        return new BenefitViewHolder(liveBenefitsAdapterBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitViewHolder holder, int position) {
        LiveEnrollClassData.Overview liveEnrollClassData = overviews.get(position);
        holder.binding.setOverviewData(liveEnrollClassData);
        // Exposes the holder to the layout under the overviewHandler variable.
        holder.binding.setOverviewHandler(holder);
        // Forces the bindings to apply at once, so the row is complete before RecyclerView
        // measures it and shows no stale data when it is recycled.
        holder.binding.executePendingBindings();
    }
}
