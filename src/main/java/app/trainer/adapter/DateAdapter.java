/*
 * RecyclerView adapter that shows a list of LivePaymentComplete.Dates, one row each, inflated from
 * select_trainer_date_adapter. Each bind hands the row its date and its holder as the data-binding
 * listener, then colours the row from the shared AppUtils.bookingDate: the row whose give date
 * equals it is drawn filled with white text, all others on a white background with black text. The
 * list and listener are kept by reference, so after changing bookingDate or the list the caller
 * must notify the adapter for rows to redraw.
 */
package app.trainer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LiveDataClass;
import com.garnero.app.model.LivePaymentComplete;

import app.databinding.PaymentCompleteBaseBinding;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    public Context context;
    public final ArrayList<LivePaymentComplete.Dates> dates;
    /**
     * Takes a String; this class only stores it, and rows reach it through their holder's adapter
     * field.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> listener;

    public DateAdapter(Context context, ArrayList<LivePaymentComplete.Dates> list, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.dates = list;
        // The unchecked cast narrows the ? super String type to Function1<String, Unit>, which
        // holds because a function accepting any supertype of String also accepts a String.
        this.listener = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) listener;
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final PaymentCompleteBaseBinding binding;
        /** The adapter of this row; its binding calls the adapter's listener on a tap. */
        public final DateAdapter adapter = DateAdapter.this;
        public DateViewHolder(PaymentCompleteBaseBinding selectTrainerDateAdapterBinding) {
            super(selectTrainerDateAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(DateAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(selectTrainerDateAdapterBinding, "selectTrainerDateAdapterBinding");
            this.binding = selectTrainerDateAdapterBinding;
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // A position outside the list throws here, and a null entry throws at the check below,
        // instead of binding an empty row.
        Object obj = dates.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        LivePaymentComplete.Dates bookTrainerDataClass = (LivePaymentComplete.Dates) obj;
        Intrinsics.checkNotNullParameter(bookTrainerDataClass, "bookTrainerDataClass");
        viewHolder.binding.setDates(bookTrainerDataClass);
        viewHolder.binding.setListener(viewHolder);
        // executePendingBindings applies the new date at once rather than on the next frame, so a
        // recycled row does not show its previous date.
        viewHolder.binding.executePendingBindings();
        // Each live item whose type is "button", ignoring case, must carry a current date,
        // otherwise checkNotNull throws; nothing else is read from these items.
        for (LiveDataClass liveDataClass : AppUtils.liveItems) {
            if (kotlin.text.StringsKt.equals(liveDataClass.getType(), "button", true)){
                Intrinsics.checkNotNull(liveDataClass.getCurrent_date());
            }
        }
        // Selection is string equality through areEqual, which also treats two nulls as equal, so
        // a null bookingDate would highlight every row whose give date is null. Both branches set
        // all three views, so a recycled row never keeps the other state's colours.
        if (Intrinsics.areEqual(AppUtils.bookingDate, bookTrainerDataClass.getGiveDate())) {
            viewHolder.binding.container.setBackgroundResource(R.drawable.date_round_bg);
            viewHolder.binding.dateText.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.binding.dayText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.binding.container.setBackgroundResource(R.drawable.date_round_white_bg);
            viewHolder.binding.dateText.setTextColor(Color.parseColor("#000000"));
            viewHolder.binding.dayText.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Rows are inflated without being attached to parent, since RecyclerView adds each row
        // itself.
        PaymentCompleteBaseBinding selectTrainerDate = (PaymentCompleteBaseBinding)
                ResponseUtils.inflate(context, R.layout.select_trainer_date_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_date_adapter, parent, false\n            )");
        return new DateViewHolder(selectTrainerDate);
    }


}
