/*
 * Shows a list of book-trainer Overview entries in a RecyclerView through data binding.
 * onCreateViewHolder inflates the book_trainer_paragraph_adapter layout into an OverviewBinding
 * and wraps it in an OverviewViewHolder. onBindViewHolder takes the entry at the given position,
 * hands it and the holder to the binding, and applies the binding at once. The adapter keeps the
 * caller's list by reference, so the caller's later edits to that list change what is shown.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;

import app.databinding.OverviewBinding;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BookTrainerOverviewAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This is the caller's list itself, not a copy, and getItemCount reads its size on every call.
     */
    public final ArrayList<BookTrainerDataClass.Overview> overviews;

    public BookTrainerOverviewAdapter(Context context, ArrayList<BookTrainerDataClass.Overview> overview) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(overview, "list");
        this.context = context;
        this.overviews = overview;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.overviews.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        OverviewViewHolder overviewViewHolder = (OverviewViewHolder) holder;
        Intrinsics.checkNotNullParameter(overviewViewHolder, "holder");
        ArrayList<BookTrainerDataClass.Overview> arrayList = this.overviews;
        // get(position) throws IndexOutOfBoundsException if the list shrank and the adapter was
        // not told before this bind.
        BookTrainerDataClass.Overview bookTrainerDataClass = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(bookTrainerDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(bookTrainerDataClass, "bookTrainerDataClass");
        overviewViewHolder.binding.setOverview(bookTrainerDataClass);
        // The holder itself is set as the layout's viewModel variable.
        overviewViewHolder.binding.setViewModel(overviewViewHolder);
        // Bindings are applied now instead of on the next frame, so a recycled row never shows the
        // previous entry's data.
        overviewViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row layout through ResponseUtils.inflate without attaching it to the
        // parent, then casts the result to OverviewBinding.
        OverviewBinding bookTrainerParagraphAdapterBinding = (OverviewBinding) ResponseUtils.inflate(this.context, R.layout.book_trainer_paragraph_adapter, parent, false, "inflate(\n                LayoutInflater.from(context), R.layout.book_trainer_paragraph_adapter, parent, false\n            )");
        return new OverviewViewHolder(bookTrainerParagraphAdapterBinding);
    }

    public final class OverviewViewHolder extends RecyclerView.ViewHolder {
        public final OverviewBinding binding;

        public OverviewViewHolder(OverviewBinding bookTrainerParagraphAdapterBinding) {
            super(bookTrainerParagraphAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(bookTrainerParagraphAdapterBinding, "bookTrainerParagraphAdapterBinding");
            this.binding = bookTrainerParagraphAdapterBinding;
        }
    }
}
