/*
 * Shows a list of program overview entries in a RecyclerView through data binding. Each row
 * inflates overview_adapter into a ProgramOverviewBindingBase that the view holder keeps. Binding
 * a row sets its overview and passes the holder itself as presenter. The adapter reads the list it
 * was given, so the item count and rows follow that list's contents.
 */
package app.loginredirect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.databinding.ProgramOverviewBindingBase;

import java.util.ArrayList;

public final class OverviewAdapter extends RecyclerView.Adapter<OverviewAdapter.OverviewViewHolder> {
    public Context context;
    public ArrayList<ProgramDetailsDataClass.Overview> overviews;

    public final class OverviewViewHolder extends RecyclerView.ViewHolder {
        public final ProgramOverviewBindingBase binding;

        public OverviewViewHolder(ProgramOverviewBindingBase overviewAdapterBinding) {
            super(overviewAdapterBinding.getRoot());
            this.binding = overviewAdapterBinding;
        }
    }

    public OverviewAdapter(Context context, ArrayList<ProgramDetailsDataClass.Overview> list) {
        this.context = context;
        this.overviews = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.overviews.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OverviewViewHolder overviewViewHolder, int position) {
        ProgramDetailsDataClass.Overview overview = this.overviews.get(position);
        overviewViewHolder.binding.setOverview(overview);
        overviewViewHolder.binding.setPresenter(overviewViewHolder);
        // Applies the bindings at once so a reused row does not briefly show its previous entry.
        overviewViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OverviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ProgramOverviewBindingBase binding = (ProgramOverviewBindingBase) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.overview_adapter, parent, false);
        return new OverviewViewHolder(binding);
    }
}
