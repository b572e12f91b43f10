/*
 * Renders a list of live classes in a RecyclerView by binding each item and its holder to a
 * data-bound row. No view is set by hand and the holder has no click method; its only addition is
 * getAdapter.
 */
package app.live.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;

import app.databinding.LiveButtonBaseBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LiveClassAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This is the caller's list itself, not a copy, and getItemCount and onBindViewHolder read it
     * live.
     */
    public final ArrayList<LiveDataClass> items;

    public LiveClassAdapter(Context context, ArrayList<LiveDataClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class LiveClassViewHolder extends RecyclerView.ViewHolder {
        public final LiveButtonBaseBinding binding;

        public LiveClassViewHolder(LiveButtonBaseBinding liveClassAdapterBinding) {
            super(liveClassAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(liveClassAdapterBinding, "liveClassAdapterBinding");
            this.binding = liveClassAdapterBinding;
        }

        /**
         * Returns the enclosing adapter, so code that holds only the holder can reach the adapter
         * and its list. This includes the presenter variable set on the binding.
         */
        public LiveClassAdapter getAdapter() {
            return LiveClassAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder here creates only LiveClassViewHolder
        // instances.
        LiveClassViewHolder holder = (LiveClassViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveDataClass liveDataClass = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(liveDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(liveDataClass, "liveDataClass");
        holder.binding.setLiveData(liveDataClass);
        holder.binding.setPresenter(holder);
        // Forces the bindings to apply now, so a reused holder shows the new item at once instead
        // of after the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LiveButtonBaseBinding liveClassAdapterBinding = (LiveButtonBaseBinding) ResponseUtils.inflate(context, R.layout.live_class_adapter, parent, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.live_class_adapter,\n            parent,\n            false\n        )");
        return new LiveClassViewHolder(liveClassAdapterBinding);
    }
}
