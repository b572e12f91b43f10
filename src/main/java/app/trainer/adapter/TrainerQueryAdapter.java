package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.TrainerQueryData;

import app.databinding.AbstractTrainerQueryBinding;
import m.q.b.j_2;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Shows one editable answer row per trainer query. The list is the one the callback fills.
 */
public final class TrainerQueryAdapter extends RecyclerView.Adapter<TrainerQueryAdapter.TrainerQueryViewHolder> {

    public Context context;
    public final ArrayList<TrainerQueryData> trainers;

    public TrainerQueryAdapter(Context context, ArrayList<TrainerQueryData> list) {
        j_2.e(context, "context");
        j_2.e(list, "list");
        this.context = context;
        this.trainers = list;
    }

    public final class TrainerQueryViewHolder extends RecyclerView.ViewHolder {
        public final AbstractTrainerQueryBinding binding;

        public TrainerQueryViewHolder(AbstractTrainerQueryBinding selectTrainerQueryAdapterBinding) {
            super(selectTrainerQueryAdapterBinding.c);
            j_2.e(TrainerQueryAdapter.this, "this$0");
            j_2.e(selectTrainerQueryAdapterBinding, "selectTrainerQueryAdapterBinding");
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
        j_2.e(viewHolder, "holder");
        TrainerQueryData trainerQueryData = trainers.get(position);
        j_2.d(trainerQueryData, "list[position]");
        TrainerQueryData queryData = trainerQueryData;
        j_2.e(queryData, "trainerQueryData");
        viewHolder.binding.setTrainerQueryData(queryData);
        viewHolder.binding.setTrainerQueryListener(viewHolder);
        viewHolder.binding.d();
        viewHolder.binding.searchInput.addTextChangedListener(new AnswerTextWatcher(viewHolder, queryData));
        // Lets the multi-line comments field scroll inside the list; see CommentsTouchListener.
        viewHolder.binding.searchInput.setOnTouchListener(CommentsTouchListener.INSTANCE);
    }

    @Override
    public TrainerQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        // Inflated without attaching to the parent, as RecyclerView requires.
        AbstractTrainerQueryBinding selectTrainerQuery = (AbstractTrainerQueryBinding)
                ResponseUtils.inflate(context, R.layout.select_trainer_query_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_query_adapter, parent, false\n            )");
        return new TrainerQueryViewHolder(selectTrainerQuery);
    }


}
