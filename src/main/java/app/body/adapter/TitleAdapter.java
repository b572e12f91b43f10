/*
 * Shows section headers for body data entries in a RecyclerView, binding each entry and then
 * choosing which of the title, duration and subtitle views appear. Banner, yogaForm and
 * subscriptionButton entries, matched ignoring case, hide all three; any other type shows them
 * again, so a recycled row never keeps a hidden state from its last entry. Program entries then
 * refine that: the subtitle is hidden when the description is null or empty, and the duration view
 * shows only when the entry has at least five programs.
 */
package app.body.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BodyListBindingBase;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    public Context context;
    public ArrayList<BodyDataClass> items;

    public TitleAdapter(Context context, ArrayList<BodyDataClass> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BodyListBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.bodytitle_adapter,
                parent,
                false
        );
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        BodyDataClass data = items.get(position);
        holder.binding.setBodyData(data);
        holder.binding.setPresenter(holder);
        holder.binding.executePendingBindings();
        if (StringsKt.equals(data.getType(), "banner", true)
                || StringsKt.equals(data.getType(), "yogaForm", true)
                || StringsKt.equals(data.getType(), "subscriptionButton", true)) {
            holder.binding.title.setVisibility(View.GONE);
            holder.binding.titleDuration.setVisibility(View.GONE);
            holder.binding.subTitle.setVisibility(View.GONE);
        } else {
            holder.binding.title.setVisibility(View.VISIBLE);
            holder.binding.titleDuration.setVisibility(View.VISIBLE);
            holder.binding.subTitle.setVisibility(View.VISIBLE);
        }
        // This check runs after the visibility reset, so its GONE settings override the VISIBLE
        // ones just set.
        if (StringsKt.equals(data.getType(), "program", true)) {
            String description = data.getDescription();
            if (description == null || description.length() == 0) {
                holder.binding.subTitle.setVisibility(View.GONE);
            }
            // With 5 programs the duration view shows; with 4 it is hidden. getProgram_data must
            // not be null here.
            if (data.getProgram_data().size() >= 5) {
                holder.binding.titleDuration.setVisibility(View.VISIBLE);
            } else {
                holder.binding.titleDuration.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final BodyListBindingBase binding;

        public TitleViewHolder(BodyListBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Lets the bound presenter, which is this holder, reach the adapter.
         */
        public final TitleAdapter getAdapter() {
            return TitleAdapter.this;
        }
    }
}
