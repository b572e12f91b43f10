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
import m.q.b.j_2;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

/**
 * Lists selectable booking dates. Each row is highlighted or not by comparing its date with
 * AppUtils.bookingDate.
 */
public final class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    public Context context;
    public final ArrayList<LivePaymentComplete.Dates> dates;
    public final m.q.a.l_2<String, m.l_2> listener;

    /**
     * The list is kept by reference, not copied, so later changes to it show up here once the
     * adapter is notified.
     */
    public DateAdapter(Context context, ArrayList<LivePaymentComplete.Dates> list, m.q.a.l_2<? super String, m.l_2> listener) {
        j_2.e(context, "context");
        j_2.e(list, "list");
        j_2.e(listener, "listener");
        this.context = context;
        this.dates = list;
        // The cast narrows the wildcard so the field can be invoked with a String argument.
        this.listener = (m.q.a.l_2<String, m.l_2>) listener;
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public final PaymentCompleteBaseBinding binding;
        public DateViewHolder(PaymentCompleteBaseBinding selectTrainerDateAdapterBinding) {
            super(selectTrainerDateAdapterBinding.c);
            j_2.e(DateAdapter.this, "this$0");
            j_2.e(selectTrainerDateAdapterBinding, "selectTrainerDateAdapterBinding");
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
        j_2.e(viewHolder, "holder");
        Object obj = dates.get(position);
        j_2.d(obj, "list[position]");
        LivePaymentComplete.Dates bookTrainerDataClass = (LivePaymentComplete.Dates) obj;
        j_2.e(bookTrainerDataClass, "bookTrainerDataClass");
        viewHolder.binding.setDates(bookTrainerDataClass);
        viewHolder.binding.setListener(viewHolder);
        viewHolder.binding.d();
        for (LiveDataClass liveDataClass : AppUtils.liveItems) {
            if (m.v.e.d(liveDataClass.getType(), "button", true)){
                j_2.c(liveDataClass.getCurrent_date());
            }
        }
        // Both branches set background and both text colours. Rows are recycled, so a row left
        // without the reset would keep a previous row's highlight.
        if (j_2.a(AppUtils.bookingDate, bookTrainerDataClass.getGiveDate())) {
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
        j_2.e(parent, "parent");
        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        PaymentCompleteBaseBinding selectTrainerDate = (PaymentCompleteBaseBinding)
                ResponseUtils.inflate(context, R.layout.select_trainer_date_adapter, parent, false,"inflate(\n                LayoutInflater.from(context), R.layout.select_trainer_date_adapter, parent, false\n            )");
        return new DateViewHolder(selectTrainerDate);
    }


}
