/*
 * Shows body data entries as form buttons in a RecyclerView, one data-bound row per entry in the
 * supplied list. Each bind sets the entry as the binding's body data and the row's holder as its
 * presenter, then flushes the bindings at once. The holder exposes its enclosing adapter through
 * getAdapter, giving code that only has the holder a route back to the shared context and list.
 */
package app.body.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BodyButtonBaseBinding;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import java.util.ArrayList;

public final class BodyFormsAdapter extends RecyclerView.Adapter<BodyFormsAdapter.BodyFormsViewHolder> {
    public Context context;
    public ArrayList<BodyDataClass> items;

    public BodyFormsAdapter(Context context, ArrayList<BodyDataClass> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BodyFormsViewHolder holder, int position) {
        BodyDataClass data = items.get(position);
        holder.binding.setBodyData(data);
        holder.binding.setPresenter(holder);
        // Flushing immediately keeps a recycled row from briefly showing the previous entry.
        holder.binding.executePendingBindings();
    }

    @Override
    public BodyFormsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BodyButtonBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bodyforms_adapter,
                parent,
                false
        );
        return new BodyFormsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count reads the list directly, so the adapter must be notified whenever the list
        // changes.
        return items.size();
    }

    public final class BodyFormsViewHolder extends RecyclerView.ViewHolder {
        public final BodyButtonBaseBinding binding;

        public BodyFormsViewHolder(BodyButtonBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final BodyFormsAdapter getAdapter() {
            return BodyFormsAdapter.this;
        }
    }
}
