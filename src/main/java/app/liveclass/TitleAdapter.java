package app.liveclass;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.databinding.LiveClassTitleAdapterBinding;
import com.garnero.app.model.LiveTimingDataClass;

import java.util.ArrayList;

import m.q.b.j_2;

/**
 * Binds each live timing entry and its holder as presenter through data binding.
 */
public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public Context context;
    public final ArrayList<LiveTimingDataClass> titles;

    public TitleAdapter(Context context, ArrayList<LiveTimingDataClass> list) {
        j_2.e(context, "context");
        j_2.e(list, "list");
        this.context = context;
        titles = list;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        j_2.e(holder, "holder");
        LiveTimingDataClass liveTimingDataClass = titles.get(position);
        j_2.d(liveTimingDataClass, "list[position]");
        j_2.e(liveTimingDataClass, "liveTimingDataClass");
        holder.binding.setLiveTiming(liveTimingDataClass);
        // The holder is bound as presenter so the layout can call back into it.
        holder.binding.setPresenter(holder);
        // d() is called after both variables are set so the row renders with the current item.
        holder.binding.d();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.e(parent, "parent");
        // Inflates using the adapter's stored context.
        LiveClassTitleAdapterBinding inflate = (LiveClassTitleAdapterBinding) i.a.b.a.a.T(context, R.layout.live_class_title_adapter, parent, false,
                "inflate(\n            LayoutInflater.from(context), R.layout.live_class_title_adapter, parent, false\n        )");
        return new TitleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {

        public final LiveClassTitleAdapterBinding binding;

        public TitleViewHolder(LiveClassTitleAdapterBinding liveClassTitleAdapterBinding) {
            super(liveClassTitleAdapterBinding.c);
            j_2.e(TitleAdapter.this, "this$0");
            j_2.e(liveClassTitleAdapterBinding, "liveClassTitleAdapterBinding");
            binding = liveClassTitleAdapterBinding;
        }
    }
}
