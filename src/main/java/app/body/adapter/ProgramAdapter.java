/*
 * Lists program entries in a RecyclerView, binding each one and then adjusting single views from
 * its fields: a premium badge, a type line, a subtitle built from level and session, and the row's
 * size. A compact flag fixed at construction picks between fixed-width items and full-width items
 * with a fixed card height; the two-argument constructor defaults to full width. Sizes are turned
 * from dp into pixels through AppUtils using the stored context.
 */
package app.body.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgramItemBinding;
import app.util.AppUtils;

import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;

import java.util.ArrayList;

public final class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    public Context context;

    public Context getContext() {
        return context;
    }
    public ArrayList<BodyDataClass.ProgramData> items;
    public boolean compact;

    public ProgramAdapter(Context context, ArrayList<BodyDataClass.ProgramData> items) {
        this(context, items, false);
    }

    public ProgramAdapter(Context context, ArrayList<BodyDataClass.ProgramData> items, boolean compact) {
        super();
        this.context = context;
        this.items = items;
        this.compact = compact;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProgramItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.bodyprogram_adapter, parent, false
        );
        return new ProgramViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        BodyDataClass.ProgramData data = items.get(position);
        holder.binding.setProgram(data);
        holder.binding.setCallback(holder);
        holder.binding.executePendingBindings();
        // Boolean.TRUE.equals treats a null premium flag the same as false, leaving the badge as
        // it is.
        if (Boolean.TRUE.equals(data.isPremium())) {
            holder.binding.imageView.setVisibility(View.VISIBLE);
        }
        String yogatype = data.getYogatype();
        // A null or empty yoga type hides the duration view and gives up its space (GONE).
        if (yogatype == null || yogatype.length() == 0) {
            holder.binding.durationView.setVisibility(View.GONE);
        }
        String level = data.getLevel();
        // Unlike the yoga type, level is not checked for null; an empty level hides the subtitle
        // but keeps its space.
        if (level.length() == 0) {
            holder.binding.subtitleView.setVisibility(View.INVISIBLE);
        } else {
            // The text is joined as level, a space, the small filled bullet string resource, a
            // space, then the session.
            holder.binding.subtitleView.setText(data.getLevel() + " " + context.getResources().getString(R.string.small_filled_bullet)
                    + " " + data.getSession());
        }
        // Compact items get a fixed width, full items fill the row with a fixed card height
        if (compact) {
            holder.binding.root.getLayoutParams().width = AppUtils.INSTANCE.dpToPx(context, 150f);
        } else {
            // MATCH_PARENT lets a full item span the list's width; only this branch sets the card
            // height, to 120 dp.
            holder.binding.root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.binding.card.getLayoutParams().height = AppUtils.INSTANCE.dpToPx(context, 120f);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final ProgramItemBinding binding;

        public ProgramViewHolder(ProgramItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives the bound callback, which is this holder, a way back to the adapter and its
         * context.
         */
        public final ProgramAdapter getAdapter() {
            return ProgramAdapter.this;
        }
    }
}
