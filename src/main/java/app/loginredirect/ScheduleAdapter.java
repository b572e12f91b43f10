/*
 * Shows schedule days as tappable rows whose marked flag drives a highlight. Each bind sets the
 * day and the holder as click handler on the row binding, then picks the background and text
 * colour from the marked flag. A tap flips that flag on the shared ScheduleDayData object, asks
 * RecyclerView to rebind the row, and reports the new value to the context, which must implement
 * ScheduleListener.
 */
package app.loginredirect;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.ScheduleDayData;

import app.databinding.ScheduleDayBinding;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScheduleAdapter extends RecyclerView.Adapter {
    /**
     * Filled by casting the context on each bind and each click; the constructor does not set it.
     */
    public ScheduleListener listener;
    public Context context;
    public ArrayList<ScheduleDayData> scheduleDays;


    public final int getItemCount() {
        return this.scheduleDays.size();
    }

    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        ScheduleViewHolder holder = (ScheduleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.scheduleDays.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "details[position]");
        ScheduleDayData scheduleDayData = (ScheduleDayData) item;

        Intrinsics.checkNotNullParameter(scheduleDayData, "scheduleDayData");
        // The cast throws ClassCastException if the context does not implement ScheduleListener,
        // so the adapter only works inside such a screen.
        listener = (ScheduleListener) context;
        holder.binding.setScheduleDay(scheduleDayData);
        holder.binding.setScheduleHandler(holder);

        holder.binding.executePendingBindings();
        // Marked days get the highlighted background and white text
        if (Intrinsics.areEqual(scheduleDayData.getMarked(), true)) {
            AppUtils companion = AppUtils.INSTANCE;
            holder.binding.dayLabel.setBackgroundResource(R.drawable.timer_blue_bg);
            holder.binding.dayLabel.setTextColor(Color.parseColor("#ffffff"));
        } else {
            AppUtils companion = AppUtils.INSTANCE;
            holder.binding.dayLabel.setBackgroundResource(R.drawable.time_bg);
            holder.binding.dayLabel.setTextColor(Color.parseColor("#000000"));
        }
    }

    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ScheduleDayBinding scheduleAdapterBinding = (ScheduleDayBinding) ResponseUtils.inflate(
                this.context,
                R.layout.schedule_adapter,
                parent,
                false,
                "inflate(\n            LayoutInflater.from(context),\n            R.layout.schedule_adapter,\n            parent,\n            false\n        )"
        );
        return new ScheduleViewHolder(scheduleAdapterBinding);
    }

    public ScheduleAdapter(@NotNull Context context, @NotNull ArrayList<ScheduleDayData> details) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(details, "details");
        this.context = context;
        // The list is kept by reference; onDayClick changes its elements in place.
        this.scheduleDays = details;
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public ScheduleDayBinding binding;

        public ScheduleViewHolder(@NotNull ScheduleDayBinding scheduleAdapterBinding) {
            super(scheduleAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(scheduleAdapterBinding, "scheduleAdapterBinding");
            this.binding = scheduleAdapterBinding;
        }

        /** Flips the day's marked state, redraws the row and tells the screen. */
        public final void onDayClick(ScheduleDayData scheduleDayData) {
            // A null day is ignored: nothing changes and the listener is not called.
            if (scheduleDayData == null) {
                return;
            }
            // The flip turns true into false, and turns false or null into true.
            boolean marked = !Intrinsics.areEqual(scheduleDayData.getMarked(), true);
            scheduleDayData.setMarked(marked);
            // Rebinding the row runs onBindViewHolder again, which redraws the colours from the
            // new flag.
            notifyItemChanged(getAdapterPosition());
            listener = (ScheduleListener) context;
            listener.onMarkedChanged(marked);
        }
    }
}
