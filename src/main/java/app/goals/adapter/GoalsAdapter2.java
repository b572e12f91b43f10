/*
 * Lays out the sections of the My space page as rows, one per GoalsDataClass, each shaped by its
 * type string. onBindViewHolder first puts the header, divider and edit views back to a base
 * state. It then adjusts them per type and gives the progress and goals rows a layout manager for
 * their inner list. The holder serves as the layout's goals listener. Its editActivity opens
 * GoalsActivity after marking the origin in AppUtils and emptying the cached goals list.
 */
package app.goals.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;

import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;

import app.databinding.AbstractGoalsBinding;
import app.util.AppUtils;
import com.garnero.app.goals.GoalsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class GoalsAdapter2 extends RecyclerView.Adapter {
    /**
     * The caller's list, stored as passed and read on every bind.
     */
    public final ArrayList<GoalsDataClass> items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NotNull final ViewGroup parent, final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The last argument is a text label for ResponseUtils.inflate; the cast assumes this
        // layout is bound to AbstractGoalsBinding.
        final AbstractGoalsBinding myGarneroGoalsAdapterBinding = (AbstractGoalsBinding) ResponseUtils.inflate(context, R.layout.my_garnero_goals_adapter, parent, false, "" +
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.my_garnero_goals_adapter, parent, false\n" +
                "        )");

        return new GoalsViewHolder(myGarneroGoalsAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GoalsViewHolder goalsViewHolder = (GoalsViewHolder) holder;

        final GoalsDataClass goalsDataClass = items.get(position);
        Intrinsics.checkNotNullExpressionValue(goalsDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(goalsDataClass, "goalsDataClass");

        final AbstractGoalsBinding binding = goalsViewHolder.binding;
        binding.setGoalsData(goalsDataClass);
        binding.setGoalsListener(goalsViewHolder);

        binding.executePendingBindings();
        // A reused row starts from the layout's own visibility.
        binding.type.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.editView.setVisibility(View.GONE);
        // Types are compared ignoring case. "progress" uses the data's title as header, hides the
        // divider and lays the inner list out as a two-column grid, so five items fill rows of 2,
        // 2 and 1.
        if (StringsKt.equals(goalsDataClass.getType(), "progress", true)) {
            binding.type.setText(goalsDataClass.getTitle());
            binding.divider.setVisibility(View.GONE);

            // Each bind gives the inner list a new layout manager, replacing any it had from an
            // earlier bind.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            binding.title.setVisibility(View.VISIBLE);
        } else if (StringsKt.equals(goalsDataClass.getType(), "goals", true)) {
            // "goals" shows a fixed header, puts a fixed intro text into the divider view and
            // shows the edit link. Its inner list scrolls horizontally in a single row.
            binding.type.setText("Goals");
            binding.divider.setText("Choose your goals and achieve them with consistent practice with us, we promise we'll remind you everyday!");

            binding.editView.setVisibility(View.VISIBLE);
            binding.title.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } else if (StringsKt.equals(goalsDataClass.getType(), "tips", true)) {
            // "tips" hides both header and divider, and "Resume" keeps the header with a fixed
            // label but hides the divider. Any other type keeps the base state set above. Neither
            // of these branches sets a layout manager.
            binding.type.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else if (StringsKt.equals(goalsDataClass.getType(), "Resume", true)) {
            binding.type.setText("Resume Class");
            binding.divider.setVisibility(View.GONE);
        }
    }

    public GoalsAdapter2(final Context context, final ArrayList<GoalsDataClass> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    /**
     * Keeps the row's binding and acts as the layout's goals listener, with access to the
     * adapter's context.
     */
    public final class GoalsViewHolder extends RecyclerView.ViewHolder {
        public final AbstractGoalsBinding binding;

        public GoalsViewHolder(final AbstractGoalsBinding myGarneroGoalsAdapterBinding) {
            super(myGarneroGoalsAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(myGarneroGoalsAdapterBinding, "myGarneroGoalsAdapterBinding");
            binding = myGarneroGoalsAdapterBinding;
        }

        /** Edit link of the goals section: opens the goals screen, which returns here when done. */
        public final void editActivity(GoalsDataClass goalsData) {
            // A non-empty goalsOpenedFrom tells GoalsActivity it was opened from here: back and a
            // saved choice close it instead of going on to the suggestions.
            AppUtils.goalsOpenedFrom = "MyGarnero";
            // The goals are fetched again when My space starts next, so the edit shows there.
            AppUtils.goalsList.clear();
            // Started from the adapter's context, after the shared state above is set so
            // GoalsActivity sees it on start.
            context.startActivity(new Intent(context, GoalsActivity.class));
        }
    }
}
