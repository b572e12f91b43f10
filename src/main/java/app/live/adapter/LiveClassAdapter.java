package app.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;

import app.databinding.LiveButtonBaseBinding;

import java.util.ArrayList;

import m.q.b.Intrinsics;

/**
 * Lists live classes; each row's binding gets the holder as presenter and takes all content from
 * the layout's data binding.
 */
public final class LiveClassAdapter extends RecyclerView.Adapter {
    public Context context;
    public final ArrayList<LiveDataClass> items;

    public LiveClassAdapter(Context context, ArrayList<LiveDataClass> list) {
        Intrinsics.e(context, "context");
        Intrinsics.e(list, "list");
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
            super(liveClassAdapterBinding.c);
            Intrinsics.e(liveClassAdapterBinding, "liveClassAdapterBinding");
            this.binding = liveClassAdapterBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only because onCreateViewHolder always returns this holder type.
        LiveClassViewHolder holder = (LiveClassViewHolder) viewHolder;
        Intrinsics.e(holder, "holder");
        LiveDataClass liveDataClass = this.items.get(position);
        Intrinsics.d(liveDataClass, "list[position]");
        Intrinsics.e(liveDataClass, "liveDataClass");
        holder.binding.setLiveData(liveDataClass);
        holder.binding.setPresenter(holder);
        // Runs pending bindings now so the row has its data before it is measured, not on the next
        // frame.
        holder.binding.d();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        LiveButtonBaseBinding liveClassAdapterBinding = (LiveButtonBaseBinding) i.a.b.a.a.T(context, R.layout.live_class_adapter, parent, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.live_class_adapter,\n            parent,\n            false\n        )");
        return new LiveClassViewHolder(liveClassAdapterBinding);
    }
}
