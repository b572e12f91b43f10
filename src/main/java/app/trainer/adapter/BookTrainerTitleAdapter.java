/*
 * Shows a trainer's overview entries as RecyclerView rows, each bound to a data-binding layout
 * with its holder as presenter. The holder's bookTrainer forwards the entry's title as a String to
 * the adapter's listener. Each bind also decides, from the entry's type, whether the title,
 * subtitle and book button are shown.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BookTrainerBinding;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BookTrainerTitleAdapter extends RecyclerView.Adapter<BookTrainerTitleAdapter.TrainerTitleViewHolder> {
    public Context context;

    public final ArrayList<BookTrainerDataClass.Overview> overviews;

    /**
     * A Kotlin function type whose Unit result is ignored. It is public and reassignable, so
     * bookTrainer calls whichever listener is set at the moment it runs.
     */
    public Function1<? super String, Unit> listener;

    public BookTrainerTitleAdapter(Context context, ArrayList<BookTrainerDataClass.Overview> overviews, Function1<? super String, Unit> listener) {
        this.context = context;
        this.overviews = overviews;
        this.listener = listener;
    }

    public final class TrainerTitleViewHolder extends RecyclerView.ViewHolder {

        public final BookTrainerBinding binding;

        public TrainerTitleViewHolder(BookTrainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The row's book button: hands the entry's title on to the adapter's listener. */
        public final void bookTrainer(BookTrainerDataClass.Overview overview) {
            // A null entry sends an empty string instead of failing.
            listener.invoke(overview == null ? "" : String.valueOf(overview.getTitle()));
        }
    }

    @Override
    public TrainerTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookTrainerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.book_one_trainer_title_adapter,
                parent,
                false
        );
        return new TrainerTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrainerTitleViewHolder holder, int position) {
        BookTrainerDataClass.Overview bookTrainerDataClass = overviews.get(position);
        holder.binding.setOverview(bookTrainerDataClass);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();

        // Compared ignoring case: "Paragraph" or "RIGHTIMAGE" hide the three views, while a null
        // or any other type shows them.
        if (StringsKt.equals(bookTrainerDataClass.getType(), "paragraph", true) || StringsKt.equals(bookTrainerDataClass.getType(), "rightImage", true)) {
            holder.binding.titleView.setVisibility(View.GONE);
            holder.binding.subtitleView.setVisibility(View.GONE);
            holder.binding.bookButton.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are reused. Without this, a row
            // that last showed a paragraph would keep its views hidden for an ordinary entry.
            holder.binding.titleView.setVisibility(View.VISIBLE);
            holder.binding.subtitleView.setVisibility(View.VISIBLE);
            holder.binding.bookButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }
}
