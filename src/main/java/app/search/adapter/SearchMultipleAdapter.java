/*
 * RecyclerView adapter for grouped search results. Each row inflates a data-bound section layout.
 * When a row's status code is "200", it nests a SearchProgramAdapter that lists that section's
 * program results, using the same context. Rows with status "400" hide their list, count and
 * title. The outer list and context are kept exactly as passed in.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.SearchMultipleClass;

import app.databinding.SearchMultipleBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchMultipleAdapter extends RecyclerView.Adapter<SearchMultipleAdapter.SearchMultipleViewHolder> {

    /**
     * Used both to inflate rows and as the context handed to every nested SearchProgramAdapter.
     */
    @NotNull
    public Context context;
    @NotNull
    public final ArrayList<SearchMultipleClass> searchResults;

    public SearchMultipleAdapter(@NotNull Context context, @NotNull ArrayList<SearchMultipleClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        searchResults = list;
    }

    @NonNull
    @NotNull
    @Override
    public SearchMultipleViewHolder onCreateViewHolder(@NonNull @NotNull final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself. Attaching it here
        // would give the view a parent too early.
        SearchMultipleBinding searchMultipleTitleAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.search_multiple_title_adapter,
                parent,
                false
        );
        return new SearchMultipleViewHolder(searchMultipleTitleAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final SearchMultipleViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchMultipleClass searchMultipleClass = searchResults.get(position);
        Intrinsics.checkNotNullExpressionValue(searchMultipleClass, "list[position]");
        holder.bind(searchMultipleClass);
    }

    public final class SearchMultipleViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SearchMultipleBinding binding;

        public SearchMultipleViewHolder(SearchMultipleBinding searchMultipleTitleAdapterBinding) {
            super(searchMultipleTitleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchMultipleTitleAdapterBinding, "searchMultipleTitleAdapterBinding");
            binding = searchMultipleTitleAdapterBinding;
        }

        public void bind(@NotNull SearchMultipleClass searchMultipleClass) {
            Intrinsics.checkNotNullParameter(searchMultipleClass, "searchMultipleClass");
            binding.setData(searchMultipleClass);
            // The holder becomes the binding's presenter, so its methods are reachable from the
            // bound layout.
            binding.setPresenter(this);
            // Applying bindings now, rather than on the next frame, gives the row its values
            // before RecyclerView measures it.
            binding.executePendingBindings();
            // Only "200" and "400" change visibility. Any other code, such as "404", leaves the
            // views as the recycled row last set them.
            if (Intrinsics.areEqual(searchMultipleClass.getStatusCode(), "200")) {
                binding.resultsList.setAdapter(new SearchProgramAdapter(
                        context,
                        searchMultipleClass.getProgram_result())
                );
                binding.resultsList.setVisibility(View.VISIBLE);
                binding.countText.setVisibility(View.GONE);
            } else if (Intrinsics.areEqual(searchMultipleClass.getStatusCode(), "400")) {
                // For "400", the list, count and title all collapse, so the section takes up no
                // visible space of its own.
                binding.resultsList.setVisibility(View.GONE);
                binding.countText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.countText.setText(searchMultipleClass.getMessage());
            }
        }
    }
}
