/*
 * RecyclerView adapter for the dates a plan can be moved to, shown as round date chips. Binding
 * gives the layout the date and, as its handler, the view holder. A tap calls handle, which passes
 * that date's give-date to the caller's listener. onBindViewHolder styles each chip by comparing
 * its give-date with the shared AppUtils.bookingDate, so a change to that value shows only after
 * the rows are bound again.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveRescheduleDate;

import app.databinding.RescheduleDateBindingBase;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the row of reschedule dates; the selected date is taken from AppUtils.bookingDate,
 * not from the items themselves.
 */
public final class RescheduleDateAdapter extends RecyclerView.Adapter<RescheduleDateAdapter.RescheduleDateViewHolder> {
    public Context context;
    /**
     * Kept by reference; getItemCount and every bind read it directly, so changes to the list must
     * be followed by a notify call.
     */
    public final ArrayList<LiveRescheduleDate.Dates> items;
    /**
     * The constructor casts the wider Function1<? super String, Unit> to this type; a function
     * that accepts a supertype of String also accepts each String passed here.
     */
    public final Function1<String, Unit> listener;

    public final class RescheduleDateViewHolder extends RecyclerView.ViewHolder {
        public final RescheduleDateBindingBase binding;

        public RescheduleDateViewHolder(RescheduleDateBindingBase rescheduleDateBindingBase) {
            super(rescheduleDateBindingBase.getRoot());
            Intrinsics.checkNotNullParameter(RescheduleDateAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(rescheduleDateBindingBase, "liveRescheduleDateAdapterBinding");
            this.binding = rescheduleDateBindingBase;
        }

        /** A tapped date: its give-date goes to the listener. */
        public final void handle(LiveRescheduleDate.Dates dates) {
            // A null date is skipped without calling the listener.
            if (dates != null) {
                listener.invoke(dates.getGiveDate());
            }
        }
    }

    public RescheduleDateAdapter(Context context, ArrayList<LiveRescheduleDate.Dates> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RescheduleDateViewHolder viewholder, int position) {
        Intrinsics.checkNotNullParameter(viewholder, "holder");
        LiveRescheduleDate.Dates liveRescheduleDate = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(liveRescheduleDate, "list[position]");
        Intrinsics.checkNotNullParameter(liveRescheduleDate, "liveRescheduleDate");
        viewholder.binding.setDates(liveRescheduleDate);
        viewholder.binding.setHandler(viewholder);
        viewholder.binding.executePendingBindings();
        TextView dayText;
        String color;
        // Highlight the currently selected date
        if (Intrinsics.areEqual(AppUtils.bookingDate, liveRescheduleDate.getGiveDate())) {
            viewholder.binding.footerLayout.setBackgroundResource(R.drawable.date_round_bg);
            dayText = viewholder.binding.titleView;
            color = "#ffffff";
        } else {
            viewholder.binding.footerLayout.setBackgroundResource(R.drawable.date_round_white_bg);
            dayText = viewholder.binding.titleView;
            color = "#000000";
        }
        // dateView takes the same colour as titleView, so both lines of the chip switch together.
        dayText.setTextColor(Color.parseColor(color));
        viewholder.binding.dateView.setTextColor(Color.parseColor(color));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RescheduleDateViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RescheduleDateBindingBase binding = (RescheduleDateBindingBase) ResponseUtils.inflate(this.context, R.layout.live_reschedule_date_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.live_reschedule_date_adapter, parent, false\n            )");
        return new RescheduleDateViewHolder(binding);
    }
}
