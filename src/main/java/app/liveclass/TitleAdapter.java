/*
 * Binds each live timing entry into a data-binding row for the title list, setting the entry and
 * its holder as the layout's variables. Beyond the context used to inflate rows, the adapter keeps
 * no state except the list it was given, which it reads by reference.
 */
package app.liveclass;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.LiveTimingBindingBase;
import com.garnero.app.model.LiveTimingDataClass;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public Context context;
    public final ArrayList<LiveTimingDataClass> titles;

    public TitleAdapter(Context context, ArrayList<LiveTimingDataClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        // Kept by reference, so the owner's later changes appear after it notifies the adapter.
        titles = list;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The list is read at bind time, so the position must be valid for its current size.
        LiveTimingDataClass liveTimingDataClass = titles.get(position);
        Intrinsics.checkNotNullExpressionValue(liveTimingDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(liveTimingDataClass, "liveTimingDataClass");
        holder.binding.setLiveTiming(liveTimingDataClass);
        // The holder is set as presenter so the layout's binding expressions can call it.
        holder.binding.setPresenter(holder);
        // Applies the bound values immediately, so the row is measured with its content instead of
        // after the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LiveTimingBindingBase inflate = (LiveTimingBindingBase) ResponseUtils.inflate(context, R.layout.live_class_title_adapter, parent, false,
                "inflate(\n            LayoutInflater.from(context), R.layout.live_class_title_adapter, parent, false\n        )");
        return new TitleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Inner holder that keeps its row binding for the holder's lifetime.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {

        public final LiveTimingBindingBase binding;

        public TitleViewHolder(LiveTimingBindingBase liveClassTitleAdapterBinding) {
            super(liveClassTitleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(TitleAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(liveClassTitleAdapterBinding, "liveClassTitleAdapterBinding");
            binding = liveClassTitleAdapterBinding;
        }
    }
}
