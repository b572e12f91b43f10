/*
 * Shows a list of SearchMultipleClass.LanguageUrls entries in a RecyclerView, with one data-bound
 * row per entry. onCreateViewHolder inflates the language_change_adapter layout into a
 * LanguageItemBinding and wraps it in a LanguageChangeViewHolder. onBindViewHolder then gives that
 * binding the row's entry as data and the holder itself as listener, so any row interaction is
 * wired through the layout's binding expressions. The constructor stores the caller's list by
 * reference, so later changes to it appear only after the adapter is notified.
 */
package app.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.garnero.app.R;
import app.databinding.LanguageItemBinding;
import com.garnero.app.model.SearchMultipleClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LanguageChangeAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, kept as given; its size is the row count and each adapter position
     * indexes straight into it.
     */
    public final ArrayList<SearchMultipleClass.LanguageUrls> urls;
    public Context context;


    public LanguageChangeAdapter(Context context, ArrayList<SearchMultipleClass.LanguageUrls> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.urls = list;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        LanguageChangeViewHolder languageViewHolder = (LanguageChangeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        Object object = this.urls.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "list[position]");
        SearchMultipleClass.LanguageUrls searchMultipleClass = (SearchMultipleClass.LanguageUrls) object;
        Intrinsics.checkNotNullParameter(searchMultipleClass, "searchMultipleClass");
        // The holder is passed as listener, and executePendingBindings applies data and listener
        // immediately rather than on the next frame, so a recycled row does not briefly show its
        // previous entry.
        languageViewHolder.binding.setData(searchMultipleClass);
        languageViewHolder.binding.setListener(languageViewHolder);
        languageViewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The result is cast to LanguageItemBinding, so the language_change_adapter layout must
        // generate that binding class or this cast throws.
        LanguageItemBinding languageChangeAdapterBinding = (LanguageItemBinding) ResponseUtils.inflate(context, R.layout.language_change_adapter, parent, false,
                "inflate(\n" +
                        "            LayoutInflater.from(context), R.layout.language_change_adapter, parent, false\n" +
                        "        )");
        return new LanguageChangeViewHolder(languageChangeAdapterBinding);
    }

    public final class LanguageChangeViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageChangeViewHolder(LanguageItemBinding languageChangeAdapterBinding) {
            // super must run first in a Java constructor, so getRoot is called before the null
            // check; a null binding fails there rather than at the check.
            super(languageChangeAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(languageChangeAdapterBinding, "languageChangeAdapterBinding");
            this.binding = languageChangeAdapterBinding;
        }
    }

}
