package app.goals.adapter;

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

import m.Unit;
import m.q.a.Function1;
import m.q.b.Intrinsics;

/**
 * Adapter for the row of reschedule dates; the selected date is taken from AppUtils.selectedDate,
 * not from the items themselves.
 */
public final class RescheduleDateAdapter extends RecyclerView.Adapter<RescheduleDateAdapter.RescheduleDateViewHolder> {
    public Context context;
    public final ArrayList<LiveRescheduleDate.Dates> items;
    /**
     * Receives a string from the row; the layout binding is expected to call it, since this class
     * never invokes it directly.
     */
    public final Function1<String, Unit> listener;

    public final class RescheduleDateViewHolder extends RecyclerView.ViewHolder {
        public final RescheduleDateBindingBase binding;

        public RescheduleDateViewHolder(RescheduleDateBindingBase rescheduleDateBindingBase) {
            super(rescheduleDateBindingBase.c);
            Intrinsics.e(RescheduleDateAdapter.this, "this$0");
            Intrinsics.e(rescheduleDateBindingBase, "liveRescheduleDateAdapterBinding");
            this.binding = rescheduleDateBindingBase;
        }
    }

    public RescheduleDateAdapter(Context context, ArrayList<LiveRescheduleDate.Dates> list, Function1<? super String, Unit> listener) {
        Intrinsics.e(context, "context");
        Intrinsics.e(list, "list");
        Intrinsics.e(listener, "listener");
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
        Intrinsics.e(viewholder, "holder");
        LiveRescheduleDate.Dates liveRescheduleDate = this.items.get(position);
        Intrinsics.d(liveRescheduleDate, "list[position]");
        Intrinsics.e(liveRescheduleDate, "liveRescheduleDate");
        viewholder.binding.setItem(liveRescheduleDate);
        viewholder.binding.setHolder(viewholder);
        viewholder.binding.d();
        TextView dayText;
        String color;
        // Highlight the currently selected date
        if (Intrinsics.a(AppUtils.selectedDate, liveRescheduleDate.getGiveDate())) {
            viewholder.binding.dateLayout.setBackgroundResource(R.drawable.date_round_bg);
            dayText = viewholder.binding.dayText;
            color = "#ffffff";
        } else {
            viewholder.binding.dateLayout.setBackgroundResource(R.drawable.date_round_white_bg);
            dayText = viewholder.binding.dayText;
            color = "#000000";
        }
        dayText.setTextColor(Color.parseColor(color));
        viewholder.binding.dateText.setTextColor(Color.parseColor(color));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RescheduleDateViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.e(viewGroup, "parent");
        RescheduleDateBindingBase binding = (RescheduleDateBindingBase) i.a.b.a.a.T(this.context, R.layout.live_reschedule_date_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.live_reschedule_date_adapter, parent, false\n            )");
        return new RescheduleDateViewHolder(binding);
    }
}
