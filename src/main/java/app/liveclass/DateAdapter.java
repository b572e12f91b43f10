/*
 * Lists selectable booking dates and highlights the row whose give-date equals the shared
 * AppUtils.bookingDate. Each bound row gets a DateClickListener holding its position. A tap on a
 * different date calls onDateSelected, updates bookingDate and redraws every row, so the highlight
 * moves.
 */
package app.liveclass;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    /**
     * The list is held by reference, and DateClickListener reads it by position.
     */
    public final ArrayList<LiveDataClass.Dates> dates;
    /**
     * DateClickListener calls this with the tapped row's give-date before bookingDate changes.
     */
    public final Function1<String, kotlin.Unit> onDateSelected;

    @SuppressWarnings("unchecked")
    public DateAdapter(Context context, ArrayList<LiveDataClass.Dates> list, Function1<? super String, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        dates = list;
        // The cast only narrows the accepted argument type to String, the only type the click
        // listener passes.
        onDateSelected = (Function1<String, kotlin.Unit>) listener;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveDataClass.Dates task = dates.get(position);
        Intrinsics.checkNotNullExpressionValue(task, "list[position]");
        LiveDataClass.Dates dates_ = task;
        Intrinsics.checkNotNullParameter(dates_, "task");
        holder.dayText.setText(dates_.getDay());
        holder.dateText.setText(dates_.getDate());
        // Every live item whose type is "button", ignoring case, must have a non-null current
        // date, or binding throws.
        Iterator<LiveDataClass> it = AppUtils.liveItems.iterator();
        while (true) {
            if (!it.hasNext()) break;
            LiveDataClass liveDataClass = it.next();
            if (StringsKt.equals(liveDataClass.getType(), "button", true)) {
                Intrinsics.checkNotNull(liveDataClass.getCurrent_date());
            }
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        String str = AppUtils.bookingDate;
        // bookingDate must be non-null here. An empty string skips styling entirely, so a recycled
        // row keeps whatever look it had before.
        Intrinsics.checkNotNull(str);
        if (str.length() > 0) {
            // Example: with bookingDate "A" and rows giving "A" and "B", the first row gets the
            // filled background with white text and the second gets the white background with
            // black text.
            if (Intrinsics.areEqual(AppUtils.bookingDate, dates_.getGiveDate())) {
                holder.container.setBackgroundResource(R.drawable.date_round_bg);
                holder.dateText.setTextColor(Color.parseColor("#ffffff"));
                holder.dayText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.container.setBackgroundResource(R.drawable.date_round_white_bg);
                holder.dateText.setTextColor(Color.parseColor("#000000"));
                holder.dayText.setTextColor(Color.parseColor("#000000"));
            }
        }
        // A new listener is made on every bind, so the captured position matches the row being
        // shown.
        holder.container.setOnClickListener(new DateClickListener(this, position));
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Caches the day, date and container views found in the date_adapter layout.
     */
    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView dateText;
        public final MaterialTextView dayText;

        public final LinearLayoutCompat container;

        public DateViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            dayText = itemView.findViewById(R.id.chooseDay);
            dateText = itemView.findViewById(R.id.chooseDate);
            container = itemView.findViewById(R.id.constraint);
        }
    }
}
