/*
 * Lists ExpertiseData entries as RecyclerView rows, each from a data-binding layout. Each bind
 * passes the item and its holder to the binding and flushes it at once. It then writes the row's
 * text by hand: a bullet followed by the item's name.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpertiseBindingBase;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;

public final class BookTrainerExpertiseAdapter extends RecyclerView.Adapter<BookTrainerExpertiseAdapter.ExpertiseViewHolder> {
    public Context context;

    /**
     * The caller's list itself, kept without copying; its size is the row count, so an empty list
     * shows no rows.
     */
    public final ArrayList<BookTrainerDataClass.ExpertiseData> expertiseList;

    public BookTrainerExpertiseAdapter(Context context, ArrayList<BookTrainerDataClass.ExpertiseData> list) {
        this.context = context;
        this.expertiseList = list;
    }

    public final class ExpertiseViewHolder extends RecyclerView.ViewHolder {

        public final ExpertiseBindingBase binding;

        public ExpertiseViewHolder(ExpertiseBindingBase bookTrainerExpertiseAdapterBinding) {
            super(bookTrainerExpertiseAdapterBinding.getRoot());
            binding = bookTrainerExpertiseAdapterBinding;
        }

    }

    @Override
    public ExpertiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpertiseBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.book_trainer_expertise_adapter, parent, false);
        return new ExpertiseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExpertiseViewHolder holder, final int position) {
        BookTrainerDataClass.ExpertiseData expertiseData = expertiseList.get(position);
        holder.binding.setExpertise(expertiseData);
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();

        // Runs after the pending bindings are flushed, so this text is what the row shows. For a
        // name "Yoga" it becomes the filled_bullet string, a space, then "Yoga".
        holder.binding.expertiseView.setText(context.getResources().getString(R.string.filled_bullet) + " " + expertiseData.getName());

    }

    @Override
    public int getItemCount() {
        return expertiseList.size();
    }
}
