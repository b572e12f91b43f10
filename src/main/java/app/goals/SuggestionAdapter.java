/*
 * Adapter that renders suggestion items through the goals_suggestion_adapter data-binding layout.
 * Each row's binding gets the item as its data and its own view holder as its presenter. Click
 * handling in the layout can therefore reach the holder, and through getAdapter the adapter and
 * its string listener.
 */
package app.goals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.GoalsSuggestionBinding;
import com.garnero.app.model.GoalsSuggestionData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SuggestionAdapter extends RecyclerView.Adapter {
    /**
     * Used to create the inflater, instead of the parent's context.
     */
    public Context context;
    public ArrayList<GoalsSuggestionData.Data> items;
    /**
     * Callback that takes a String; it is stored here and can be reached from holders through
     * getAdapter.
     */
    public Function1<? super String, Unit> listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // DataBindingUtil.inflate returns the generated binding; attachToRoot is false since
        // RecyclerView attaches the root itself.
        GoalsSuggestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.goals_suggestion_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            LayoutInflater.from(context), R.layout.goals_suggestion_adapter, parent, false\n        )");
        return new SuggestionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        GoalsSuggestionData.Data goalsSuggestionData = (GoalsSuggestionData.Data) obj;
        Intrinsics.checkNotNullParameter(goalsSuggestionData, "goalsSuggestionData");
        // Set on every bind, since holders are reused across positions.
        holder.binding.setData(goalsSuggestionData);
        holder.binding.setPresenter(holder);
        // Applies the data and presenter now rather than on the next frame, so a recycled row does
        // not first draw the previous item's values.
        holder.binding.executePendingBindings();
    }

    /**
     * An inner, non-static class, so getAdapter can return the enclosing adapter.
     */
    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public GoalsSuggestionBinding binding;

        public SuggestionViewHolder(GoalsSuggestionBinding goalsSuggestionAdapterBinding) {
            super(goalsSuggestionAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(goalsSuggestionAdapterBinding, "goalsSuggestionAdapterBinding");
            this.binding = goalsSuggestionAdapterBinding;
        }

        public SuggestionAdapter getAdapter() {
            return SuggestionAdapter.this;
        }
    }

    public SuggestionAdapter(Context context2, ArrayList<GoalsSuggestionData.Data> list, Function1<? super String, Unit> listener2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.context = context2;
        // The list is kept by reference, not copied.
        this.items = list;
        this.listener = listener2;
    }
}
