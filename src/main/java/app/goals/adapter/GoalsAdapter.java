/*
 * RecyclerView adapter that shows each goal from the supplied list in an inflated
 * edit_goals_adapter row. onCreateViewHolder inflates a data binding and wraps it in a
 * GoalsViewHolder. onBindViewHolder hands the binding the goal at that position, and gives it the
 * holder as its presenter. The list is kept by reference, so a caller that changes it must notify
 * the adapter before the rows update.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;

import app.databinding.GoalsItemBaseBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsAdapter extends RecyclerView.Adapter<GoalsAdapter.GoalsViewHolder> {
    public Context context;
    public final ArrayList<GoalsDataClass.GoalsData> items;

    public final class GoalsViewHolder extends RecyclerView.ViewHolder {
        public final GoalsItemBaseBinding binding;

        public GoalsViewHolder(GoalsItemBaseBinding goalsItemBaseBinding) {
            super(goalsItemBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(GoalsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(goalsItemBaseBinding, "editGoalsAdapterBinding");
            this.binding = goalsItemBaseBinding;
        }
    }

    public GoalsAdapter(Context context, ArrayList<GoalsDataClass.GoalsData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(GoalsViewHolder goalsViewHolder, int position) {
        // Intrinsics throws if the holder or the list entry is null, so a null goal in the list
        // fails here rather than inside the layout.
        Intrinsics.checkNotNullParameter(goalsViewHolder, "holder");
        GoalsDataClass.GoalsData goalsData = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(goalsData, "list[position]");
        Intrinsics.checkNotNullParameter(goalsData, "goalsDataClass");
        goalsViewHolder.binding.setGoalsData(goalsData);
        goalsViewHolder.binding.setPresenter(goalsViewHolder);
        // executePendingBindings applies the new goal at once rather than on the next frame, so a
        // recycled row never shows the previous goal's values while it is laid out.
        goalsViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public GoalsViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        GoalsItemBaseBinding binding = (GoalsItemBaseBinding) ResponseUtils.inflate(this.context, R.layout.edit_goals_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.edit_goals_adapter,\n            parent,\n            false\n        )");
        return new GoalsViewHolder(binding);
    }
}
