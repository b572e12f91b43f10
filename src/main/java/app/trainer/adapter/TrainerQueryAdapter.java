/*
 * RecyclerView adapter for trainer query rows, inflated from select_trainer_query_adapter, binding
 * each TrainerQueryData with its holder as listener. Each bind replaces the row's
 * AnswerTextWatcher with one tied to the row's current item, so typed answers are written into
 * AppUtils.trainerQueries under that item's id. The search input also gets the shared
 * CommentsTouchListener. The list is kept by reference; TrainerQueryCallback passes
 * AppUtils.trainerQueries itself.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerQueryData;

import app.databinding.AbstractTrainerQueryBinding;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class TrainerQueryAdapter extends RecyclerView.Adapter<TrainerQueryAdapter.TrainerQueryViewHolder> {

    public Context context;
    public final ArrayList<TrainerQueryData> trainers;

    public TrainerQueryAdapter(Context context, ArrayList<TrainerQueryData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.trainers = list;
    }

    public final class TrainerQueryViewHolder extends RecyclerView.ViewHolder {
        public final AbstractTrainerQueryBinding binding;
        /**
         * The watcher currently attached to searchInput; null until the first bind.
         */
        AnswerTextWatcher answerWatcher;

        public TrainerQueryViewHolder(AbstractTrainerQueryBinding selectTrainerQueryAdapterBinding) {
            super(selectTrainerQueryAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(TrainerQueryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(selectTrainerQueryAdapterBinding, "selectTrainerQueryAdapterBinding");
            this.binding = selectTrainerQueryAdapterBinding;
        }

    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    @Override
    public void onBindViewHolder(TrainerQueryViewHolder holder, int position) {
        TrainerQueryViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        TrainerQueryData trainerQueryData = trainers.get(position);
        Intrinsics.checkNotNullExpressionValue(trainerQueryData, "list[position]");
        TrainerQueryData queryData = trainerQueryData;
        Intrinsics.checkNotNullParameter(queryData, "trainerQueryData");
        // Removing the old watcher comes first: a holder reused from item A for item B would
        // otherwise keep A's watcher, so typing B's answer would overwrite A's, and any text the
        // binding writes into the input would also reach A.
        if (viewHolder.answerWatcher != null) {
            viewHolder.binding.searchInput.removeTextChangedListener(viewHolder.answerWatcher);
        }
        viewHolder.binding.setTrainerQueryData(queryData);
        viewHolder.binding.setTrainerQueryListener(viewHolder);
        viewHolder.binding.executePendingBindings();
        // Added only after executePendingBindings, so text the binding sets for the new item does
        // not fire a write back.
        viewHolder.answerWatcher = new AnswerTextWatcher(viewHolder, queryData);
        viewHolder.binding.searchInput.addTextChangedListener(viewHolder.answerWatcher);
        viewHolder.binding.searchInput.setOnTouchListener(CommentsTouchListener.INSTANCE);
    }

    @Override
    public TrainerQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AbstractTrainerQueryBinding selectTrainerQuery = (AbstractTrainerQueryBinding)
                ResponseUtils.inflate(context, R.layout.select_trainer_query_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_query_adapter, parent, false\n            )");
        return new TrainerQueryViewHolder(selectTrainerQuery);
    }


}
