/*
 * Lists the classes of a live reschedule as reschedule_screen_adapter rows, each bound to a
 * LiveRescheduleDataClass.ClassData with its holder as the handler. The button and the status line
 * are then styled in code from two flags of the class. isReschedule picks a yellow "reschedule"
 * button or a blue "join class" one. isCompleted hides the button and marks the row completed;
 * otherwise the row is marked pending. The context field is read by RescheduleTimeCallback and
 * ZoomStartCallback, which hold the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.LiveRescheduleDataClass;

import app.databinding.LiveRescheduleItemBinding;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class RescheduleClassAdapter extends RecyclerView.Adapter<RescheduleClassAdapter.RescheduleClassViewHolder> {
    public final ArrayList<LiveRescheduleDataClass.ClassData> classes;
    public final Context context;
    public RescheduleClassAdapter(Context context, ArrayList<LiveRescheduleDataClass.ClassData> list) {
        this.context = context;
        this.classes = list;
    }

    @Override
    public RescheduleClassViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LiveRescheduleItemBinding rescheduleScreenAdapterBinding = (LiveRescheduleItemBinding) ResponseUtils.inflate(context,
                R.layout.reschedule_screen_adapter,parent,false,
                "inflate(\n                LayoutInflater.from(context), R.layout.reschedule_screen_adapter, parent, false\n            )");
        return new RescheduleClassViewHolder(rescheduleScreenAdapterBinding);
    }

    @Override
    public void onBindViewHolder(RescheduleClassViewHolder holder, int position) {
        LiveRescheduleDataClass.ClassData liveRescheduleDataClass = classes.get(position);
        holder.binding.setClassData(liveRescheduleDataClass);
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();
        // Every button property is set in both branches, since holders are recycled and a row
        // otherwise keeps what the last bind left. Stroke and background share one color, so the
        // button reads as a filled block, with black text on yellow and white text on blue.
        if (liveRescheduleDataClass.isReschedule()) {
            holder.binding.mBookButton.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.dark_yellow)));
            holder.binding.mBookButton.setBackgroundColor(context.getResources().getColor(R.color.dark_yellow));
            holder.binding.mBookButton.setVisibility(View.VISIBLE);
            holder.binding.mBookButton.setText(context.getResources().getString(R.string.reschedule));
            holder.binding.mBookButton.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.binding.mBookButton.setVisibility(View.VISIBLE);
            holder.binding.mBookButton.setText(context.getResources().getString(R.string.join_class));
            holder.binding.mBookButton.setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.blue)));
            holder.binding.mBookButton.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.binding.mBookButton.setTextColor(Color.parseColor("#ffffff"));
        }

        // This check runs after the button styling, so a completed class hides the button whatever
        // isReschedule chose, while a pending one keeps the button made visible above. Example:
        // isReschedule true and isCompleted true gives no button and a "completed" label with the
        // downloaded icon.
        if (liveRescheduleDataClass.isCompleted()) {
            holder.binding.mBookButton.setVisibility(View.GONE);
            MaterialTextView mTime = holder.binding.mTime;
            ResponseUtils.setTextRes(context, R.string.completed, mTime);
            // The drawable goes on the left only; the zeros leave top, right and bottom without a
            // drawable.
            holder.binding.mTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_downloaded, 0, 0, 0);
        } else {
            MaterialTextView mTime = holder.binding.mTime;
            ResponseUtils.setTextRes(context, R.string.pending, mTime);
            holder.binding.mTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pending, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public final class RescheduleClassViewHolder extends RecyclerView.ViewHolder {
        public final LiveRescheduleItemBinding binding;

        public RescheduleClassViewHolder(LiveRescheduleItemBinding rescheduleScreenAdapterBinding) {
            super(rescheduleScreenAdapterBinding.getRoot());
            this.binding = rescheduleScreenAdapterBinding;
        }

        /**
         * Lets code holding only the holder, such as a binding handler, reach the outer adapter
         * and its context.
         */
        public RescheduleClassAdapter getAdapter() {
            return RescheduleClassAdapter.this;
        }
    }
}
