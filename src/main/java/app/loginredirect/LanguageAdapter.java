/*
 * Shows a list of language URL entries in a RecyclerView using data binding. RecyclerView calls
 * onCreateViewHolder to inflate a row and wrap it in a LanguageViewHolder, then onBindViewHolder
 * to push one list entry and the holder itself into that row's binding. The caller's list is kept
 * by reference, so the row count and contents follow later changes to it once the adapter is
 * notified.
 */
package app.loginredirect;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.databinding.LanguageUrlsItemBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public final ArrayList<ProgramDetailsDataClass.LanguageUrls> languageUrls;

    public LanguageAdapter(@NotNull Context context, @NotNull ArrayList<ProgramDetailsDataClass.LanguageUrls> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.languageUrls = list;
    }

    public final int getItemCount() {
        return this.languageUrls.size();
    }

    /**
     * Sets the entry and the holder as presenter, then executePendingBindings applies them at once
     * instead of on the next frame; a position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.languageUrls.get(position );
        Intrinsics.checkNotNullExpressionValue(item, "list[position]");
        ProgramDetailsDataClass.LanguageUrls programDetailsDataClass = (ProgramDetailsDataClass.LanguageUrls) item;
        Intrinsics.checkNotNullParameter(programDetailsDataClass, "programDetailsDataClass");

        holder.binding.setLanguageUrls(programDetailsDataClass);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();
    }

    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The result is cast to LanguageUrlsItemBinding, so the layout must produce that binding
        // type or a ClassCastException follows.
        LanguageUrlsItemBinding languageItemAdapterBinding =
                (LanguageUrlsItemBinding) ResponseUtils.inflate(
                        this.context,
                        R.layout.language_item_adapter,
                        parent,
                        false,
                        "inflate(\n            LayoutInflater.from(context), " +
                                "R.layout.language_item_adapter, parent, false\n        )"
                );
        return new LanguageViewHolder(languageItemAdapterBinding);
    }

    /**
     * Inner class, so each holder can reach its adapter; it is also the presenter set on its own
     * binding.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageUrlsItemBinding binding;
        public LanguageViewHolder(@NotNull LanguageUrlsItemBinding languageItemAdapterBinding) {
            super(languageItemAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(languageItemAdapterBinding, "languageItemAdapterBinding");
            this.binding = languageItemAdapterBinding;
        }
    }
}
