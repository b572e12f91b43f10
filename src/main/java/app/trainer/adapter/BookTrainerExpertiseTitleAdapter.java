/*
 * Shows one row per Sessions entry in a RecyclerView, using a data-binding layout per row.
 * Creation inflates the binding and wraps it in a holder. Binding sets the session and, as the
 * listener variable, the holder itself, then flushes so the row is current before it is laid out.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SessionsBaseBinding;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;

public final class BookTrainerExpertiseTitleAdapter extends RecyclerView.Adapter<BookTrainerExpertiseTitleAdapter.ExpertiseTitleViewHolder> {
    public Context context;

    /**
     * Taken by reference from the caller; getItemCount reads its size, so an empty list shows no
     * rows.
     */
    public final ArrayList<BookTrainerDataClass.Sessions> sessions;

    public BookTrainerExpertiseTitleAdapter(Context context, ArrayList<BookTrainerDataClass.Sessions> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    public final class ExpertiseTitleViewHolder extends RecyclerView.ViewHolder {

        public final SessionsBaseBinding binding;

        public ExpertiseTitleViewHolder(SessionsBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ExpertiseTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SessionsBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.book_trainer_expertise_title_adapter,
                parent,
                false
        );
        return new ExpertiseTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExpertiseTitleViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, which is sessions.size().
        BookTrainerDataClass.Sessions bookTrainerDataClass = sessions.get(position);
        holder.binding.setSessions(bookTrainerDataClass);
        holder.binding.setListener(holder);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
