/*
 * Lists trainer timing groups, each row holding a nested list of time slots in its mList
 * RecyclerView. On every bind the row builds a fresh inner adapter, picking its kind from
 * AppUtils.timingScreenMode. It uses RescheduleTimeAdapter for "reschedule", the goals package's
 * TimeSlotAdapter for "schedule", and this package's TimeSlotAdapter otherwise. Every inner
 * adapter gets the row's time list and forwards a picked slot to this adapter's listener, so the
 * caller hears about choices from any row through one callback.
 */
package app.trainer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectTrainerTimingBinding;
import app.home.adapter.RescheduleTimeAdapter;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SelectTrainerTimingAdapter extends RecyclerView.Adapter<SelectTrainerTimingAdapter.SelectTrainerTitleViewHolder> {
    public Context context;

    public final ArrayList<SelectTrainerTimingDataClass> trainerTimings;

    /**
     * Receives the value the inner slot adapter reports for a picked slot; its Unit result is
     * discarded.
     */
    public final Function1<? super String, Unit> listener;

    public SelectTrainerTimingAdapter(Context context, ArrayList<SelectTrainerTimingDataClass> trainerTimings, Function1<? super String, Unit> listener) {
        this.context = context;
        this.trainerTimings = trainerTimings;
        this.listener = listener;
    }

    public final class SelectTrainerTitleViewHolder extends RecyclerView.ViewHolder {

        public final SelectTrainerTimingBinding binding;

        public SelectTrainerTitleViewHolder(SelectTrainerTimingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public SelectTrainerTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectTrainerTimingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.select_trainer_title_adapter,
                parent,
                false
        );
        return new SelectTrainerTitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectTrainerTitleViewHolder holder, int position) {
        SelectTrainerTimingDataClass selectTrainerTimingDataClass = trainerTimings.get(position);
        holder.binding.setTrainerTiming(selectTrainerTimingDataClass);
        holder.binding.setHandler(holder);
        holder.binding.executePendingBindings();

        // timingScreenMode is compared ignoring case, so "Reschedule" also matches. A null or any
        // other value falls through to TimeSlotAdapter.
        if (StringsKt.equals(AppUtils.timingScreenMode, "reschedule", true)) {
            // A row whose getTimeDate is null makes checkNotNull throw a NullPointerException
            // here, so each row must carry a time list, which may be empty.
            ArrayList<SelectTrainerTimingDataClass.TimeDate> timeDate = selectTrainerTimingDataClass.getTimeDate();
            Intrinsics.checkNotNull(timeDate);
            // A new inner adapter replaces the old one on every bind, so a recycled row never
            // keeps slots from its previous item.
            holder.binding.mList.setAdapter(new RescheduleTimeAdapter(
                    context,
                    timeDate,
                    item -> {
                        // Returns Unit.INSTANCE to satisfy the Kotlin function type the callback
                        // is written against.
                        listener.invoke(item);
                        return Unit.INSTANCE;
                    }
            ));
        } else if (StringsKt.equals(AppUtils.timingScreenMode, "schedule", true)) {
            ArrayList<SelectTrainerTimingDataClass.TimeDate> timeDate = selectTrainerTimingDataClass.getTimeDate();
            Intrinsics.checkNotNull(timeDate);
            // Fully qualified because this package has its own TimeSlotAdapter, which the last
            // branch uses.
            holder.binding.mList.setAdapter(new app.goals.adapter.TimeSlotAdapter(
                    context,
                    timeDate,
                    item -> {
                        listener.invoke(item);
                        return Unit.INSTANCE;
                    }
            ));
        } else {
            ArrayList<SelectTrainerTimingDataClass.TimeDate> timeDate = selectTrainerTimingDataClass.getTimeDate();
            Intrinsics.checkNotNull(timeDate);
            holder.binding.mList.setAdapter(new TimeSlotAdapter(
                    context,
                    timeDate,
                    item -> {
                        listener.invoke(item);
                        return Unit.INSTANCE;
                    }
            ));
        }
    }

    @Override
    public int getItemCount() {
        return trainerTimings.size();
    }
}
