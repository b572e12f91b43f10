/*
 * Builds the live screen's section list, where each LiveDataClass becomes a row with a title and a
 * nested RecyclerView. onBindViewHolder binds the section and the holder, then uses the section
 * type to choose title visibility and the nested layout manager. Type matching ignores case, so
 * "Banner" and "BANNER" both count as banner.
 */
package app.live.adapter;

import kotlin.text.StringsKt;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;

import app.databinding.LiveDataBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitleAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, and each entry is one section, so the outer list has one row per section.
     */
    public final ArrayList<LiveDataClass> items;

    public TitleAdapter(Context context, ArrayList<LiveDataClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final LiveDataBinding binding;

        public TitleViewHolder(LiveDataBinding liveTitleAdapterBinding) {
            super(liveTitleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(liveTitleAdapterBinding, "liveTitleAdapterBinding");
            this.binding = liveTitleAdapterBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only TitleViewHolder instances.
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveDataClass liveDataClass = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(liveDataClass, "list[position]");
        LiveDataClass liveDataClass2 = liveDataClass;
        Intrinsics.checkNotNullParameter(liveDataClass2, "liveDataClass");
        holder.binding.setLiveData(liveDataClass2);
        // The holder itself is passed as the view model, so layout expressions get the holder.
        holder.binding.setViewModel(holder);
        // Bindings are applied first, so the visibility and layout manager set below are the final
        // values.
        holder.binding.executePendingBindings();
        // Banner and button sections are shown without a title
        if (StringsKt.equals(liveDataClass2.getType(), "banner", true) || StringsKt.equals(liveDataClass2.getType(), "button", true)) {
            // Other section types show the title again when the holder is recycled.
            holder.binding.titleText.setVisibility(View.GONE);
        } else {
            holder.binding.titleText.setVisibility(View.VISIBLE);
        }
        // Both branches build a new LinearLayoutManager on every bind. A layout manager can belong
        // to only one RecyclerView, so one instance can't be shared across rows.
        if (StringsKt.equals(liveDataClass2.getType(), "plans", true)) {
            // Plans use a vertical list with reverse layout, so the last plan is drawn first. Other
            // sections get the layout's horizontal list back when the holder is reused.
            holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, true));
        } else {
            holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires live_title_adapter to be bound to LiveDataBinding.
        LiveDataBinding liveTitleAdapterBinding = (LiveDataBinding) ResponseUtils.inflate(context, R.layout.live_title_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.live_title_adapter, parent, false\n        )");
        return new TitleViewHolder(liveTitleAdapterBinding);
    }
}
