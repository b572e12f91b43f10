/*
 * Displays banner entries in a RecyclerView, inflating one data-bound banner layout per row and
 * binding each entry together with its view holder. The holder decides what a banner tap does: an
 * empty link sends the program id, as a string, to the listener function given at construction,
 * while a non-empty link is parsed as a URI and opened with a view intent through the stored
 * context. The context, item list and listener are public fields that the adapter and every holder
 * share.
 */
package app.body.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerBinding;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    public Context context;
    public ArrayList<BodyDataClass.BannerData> items;
    public Function1<? super String, Unit> listener;

    public BannerAdapter(Context context, ArrayList<BodyDataClass.BannerData> items, Function1<? super String, Unit> listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.banner_adapter, parent, false
        );
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        BodyDataClass.BannerData data = items.get(position);
        holder.binding.setData(data);
        // The holder, not the adapter, is set as the binding's listener, so openLink runs with the
        // outer adapter's context and listener in reach.
        holder.binding.setListener(holder);
        // Applying the bindings now rather than on the next frame keeps a recycled row from
        // showing the previous banner.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final BannerBinding binding;

        public BannerViewHolder(BannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Without a link the program id goes to the listener, otherwise the link is opened
        public final void openLink(BodyDataClass.BannerData bodyDataClass) {
            CharSequence link = bodyDataClass.getLink();
            if (link.length() == 0) {
                listener.invoke(String.valueOf(bodyDataClass.getProgramid()));
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(bodyDataClass.getLink()));
                context.startActivity(intent);
            }
        }
    }
}
