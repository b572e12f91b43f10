/*
 * Shows BookTrainerDataClass.Overview items in a RecyclerView, one row per item. Each row is
 * inflated as a TrainerOverviewBinding, and bind hands the item and the holder to the layout
 * before choosing whether the row's title shows. The list is kept by reference, so changes to it
 * appear only after the adapter is notified or rebuilt.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import org.jetbrains.annotations.NotNull;

import app.databinding.TrainerOverviewBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class BookTrainerOverviewAdapter2 extends RecyclerView.Adapter<BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder> {

    /**
     * Used only to inflate rows in onCreateViewHolder.
     */
    public Context context;

    /**
     * The list as passed in; its size is the item count and its indices are the adapter positions.
     */
    public final ArrayList<BookTrainerDataClass.Overview> overviews;

    public BookTrainerOverviewAdapter2(Context context, java.util.ArrayList<BookTrainerDataClass.Overview> overviews) {
        this.context = context;
        this.overviews = overviews;
    }


    @Override
    public void onBindViewHolder(@NotNull BookTrainerOverviewViewHolder holder, int position) {
        BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder bookTrainerAdapterViewHolder = holder;
        // The position indexes straight into overviews; RecyclerView keeps it within 0 to
        // getItemCount() - 1.
        bookTrainerAdapterViewHolder.bind(overviews.get(position));
    }

    @NotNull
    @Override
    public BookTrainerOverviewViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inflated binding is cast to TrainerOverviewBinding, so the layout must generate that
        // class or the cast throws ClassCastException.
        TrainerOverviewBinding binding = (TrainerOverviewBinding) ResponseUtils.inflate(context, R.layout.book_trainer_title_adapter, parent, false, "inflate(\n" +
                "                LayoutInflater.from(context), R.layout.book_trainer_title_adapter, parent, false\n" +
                "            )") ;
        BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder bookTrainerAdapterViewHolder = new BookTrainerOverviewAdapter2.BookTrainerOverviewViewHolder(binding);

        return bookTrainerAdapterViewHolder;
    }

    @Override
    public int getItemCount() {
        return overviews.size();
    }

    public final class BookTrainerOverviewViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the views of one row and is reused for each item this holder is bound to later.
         */
        public final TrainerOverviewBinding binding;

        public BookTrainerOverviewViewHolder(TrainerOverviewBinding bookTrainerTitleAdapterBinding) {
            super(bookTrainerTitleAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(bookTrainerTitleAdapterBinding, "bookTrainerTitleAdapterBinding");
            this.binding = bookTrainerTitleAdapterBinding;
        }

        public void bind(@NotNull BookTrainerDataClass.Overview bookTrainerDataClass) {
            Intrinsics.checkNotNullParameter(bookTrainerDataClass, "bookTrainerDataClass");
            binding.setData(bookTrainerDataClass);
            // The holder itself serves as the layout's listener variable.
            binding.setListener(this);
            // Applies the new values at once rather than on the next frame, so a recycled row is
            // measured with this item and not the previous one.
            binding.executePendingBindings();
            // Rows typed "rightImage" or "schedule" (any case) hide their title. Other rows set it
            // back to VISIBLE, so a recycled holder shows the title again when a later row has
            // another type.
            if (StringsKt.equals(bookTrainerDataClass.getType(), "rightImage", true)||StringsKt.equals(bookTrainerDataClass.getType(), "schedule", true)) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }
        }




    }
}
