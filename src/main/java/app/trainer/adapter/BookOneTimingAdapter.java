/*
 * Shows a list of schedule times as RecyclerView rows, each inflated from a data-binding layout.
 * onCreateViewHolder builds a binding and wraps it in a holder. onBindViewHolder hands the row's
 * ScheduleTime and the holder itself to that binding, and getItemCount ties the row count to the
 * list's size.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookTrainerTimeBinding;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;

public final class BookOneTimingAdapter extends RecyclerView.Adapter<BookOneTimingAdapter.TimingViewHolder> {
    public Context context;

    /**
     * The adapter keeps the caller's list itself rather than a copy, so the caller's later edits
     * show up once the adapter is notified of them.
     */
    public final ArrayList<BookTrainerDataClass.ScheduleTime> scheduleTimes;

    public BookOneTimingAdapter(Context context, ArrayList<BookTrainerDataClass.ScheduleTime> scheduleTimes) {
        this.context = context;
        this.scheduleTimes = scheduleTimes;
    }

    public final class TimingViewHolder extends RecyclerView.ViewHolder {

        public final BookTrainerTimeBinding binding;

        public TimingViewHolder(BookTrainerTimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public TimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookTrainerTimeBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.book_one_timing_adapter,
                parent,
                false
        );
        return new TimingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TimingViewHolder holder, int position) {
        BookTrainerDataClass.ScheduleTime bookTrainerDataClass = scheduleTimes.get(position);
        holder.binding.setScheduleTime(bookTrainerDataClass);
        holder.binding.setPresenter(holder);
        // Flushes the bindings now so the row's views match this item before RecyclerView measures
        // it, rather than a frame later.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return scheduleTimes.size();
    }
}
