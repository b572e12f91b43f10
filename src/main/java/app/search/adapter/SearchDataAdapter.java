/*
 * Binds SearchDataClass search results into rows of the search_adapter layout and forwards a
 * chosen item's string through a callback. Each binding receives its item as searchData and its
 * holder as presenter, and getAdapter gives that holder a path back to this adapter and its
 * listener. After the binding runs, the title text is built in code, and the audio and premium
 * icons are shown when the item is flagged.
 */
package app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;
import com.garnero.app.R;
import app.databinding.SearchItemBaseBinding;
import com.garnero.app.model.SearchDataClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchDataAdapter extends RecyclerView.Adapter {

    /**
     * Receives the string for a chosen item; SearchDataCallback supplies a SearchClickHandler
     * here.
     */
    public final Function1<String, Unit> listener;
    public ArrayList<SearchDataClass> items;
    public Context context;

    public SearchDataAdapter(Context context, ArrayList<SearchDataClass> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = list;
        this.context = context;
        // The unchecked cast narrows the wildcard type; it holds because a Function1 taking any
        // supertype of String accepts every String.
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchDataViewHolder dataViewHolder = (SearchDataViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(dataViewHolder, "holder");
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "list[position]");
        SearchDataClass searchData = (SearchDataClass) object;
        Intrinsics.checkNotNullParameter(searchData, "searchDataClass");
        dataViewHolder.binding.setSearchData(searchData);
        dataViewHolder.binding.setPresenter(dataViewHolder);
        dataViewHolder.binding.executePendingBindings();
        // The title is level, bullet and session joined by spaces. For example, level "Beginner"
        // and session "3" give "Beginner <small_filled_bullet> 3"; a null level or session appears
        // as the text "null" through string concatenation.
        dataViewHolder.binding.titleText.setText(searchData.getLevel() + " " + this.context.getResources()
                .getString(R.string.small_filled_bullet) + " " + searchData.getSession());
        Boolean audio = searchData.isAudio();
        Boolean trueValue = Boolean.TRUE;
        // areEqual treats a null isAudio the same as FALSE, so only an explicit TRUE makes
        // imageView visible; in every other case its visibility is left as it was.
        if (Intrinsics.areEqual(audio, trueValue)) {
            dataViewHolder.binding.imageView.setVisibility(View.VISIBLE);
        }
        // The same rule applies to premium: only an explicit TRUE shows arrowImage, and null or
        // FALSE leaves it untouched.
        if (Intrinsics.areEqual(searchData.isPremium(), trueValue)) {
            dataViewHolder.binding.arrowImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchItemBaseBinding searchAdapterBinding = (SearchItemBaseBinding) ResponseUtils.inflate(context, R.layout.search_adapter, parent, false,
                "inflate(\n" +
                        "            LayoutInflater.from(context),\n" +
                        "            R.layout.search_adapter,\n" +
                        "            parent,\n" +
                        "            false\n" +
                        "        )");
        return new SearchDataViewHolder(searchAdapterBinding);
    }

    public final class SearchDataViewHolder extends RecyclerView.ViewHolder {
        public final SearchItemBaseBinding binding;

        public SearchDataViewHolder(SearchItemBaseBinding searchAdapterBinding) {
            super(searchAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchAdapterBinding, "searchAdapterBinding");
            this.binding = searchAdapterBinding;
        }

        /**
         * Returns the enclosing adapter instance, which is the only route from a holder to the
         * items and the listener.
         */
        public final SearchDataAdapter getAdapter() {
            return SearchDataAdapter.this;
        }
    }
}
