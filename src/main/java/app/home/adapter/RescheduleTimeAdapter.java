/*
 * Recycler adapter for the trainer time slots on the reschedule screen. Each TimeDate is bound to
 * a TrainerTimingBinding together with its holder, through which the layout can reach the adapter.
 * The shared AppUtils.rescheduleTimes list and AppUtils.slotsDate decide which slot is shown as
 * the current choice. Then the bookmark flags grey out and disable slots taken by others, or dim
 * and disable the user's own booked slot. Steps run in a set order, and each later step overrides
 * the look set by an earlier one.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.RescheduleTimeDataClass;
import com.garnero.app.model.SelectTrainerTimingDataClass;

import app.databinding.TrainerTimingBinding;
import app.util.AppUtils;
import common.helpers.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class RescheduleTimeAdapter extends RecyclerView.Adapter {
    public Context context;
    public final ArrayList<SelectTrainerTimingDataClass.TimeDate> timeSlots;
    /**
     * The constructor casts the listener from Function1<? super String, Unit>; this is safe
     * because it is only ever called with a String.
     */
    public final Function1<String, Unit> listener;
    public String selectedSlot;

    public RescheduleTimeAdapter(Context context, ArrayList<SelectTrainerTimingDataClass.TimeDate> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.timeSlots = list;
        this.listener = (Function1<String, Unit>) listener;
        this.selectedSlot = "";
    }

    @Override
    public int getItemCount() {
        return this.timeSlots.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates R.layout.reschedule_trainer_time_adapter with the attach flag false;
        // RecyclerView attaches the row itself.
        TrainerTimingBinding inflate = (TrainerTimingBinding) ResponseUtils.inflate(this.context, R.layout.reschedule_trainer_time_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context),\n                R.layout.reschedule_trainer_time_adapter,\n                parent,\n                false\n            )");
        return new TimeSlotPresenter(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        TimeSlotPresenter timeSlotPresenter = (TimeSlotPresenter) viewHolder;
        Intrinsics.checkNotNullParameter(timeSlotPresenter, "holder");
        Object obj = this.timeSlots.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        SelectTrainerTimingDataClass.TimeDate timeDate = (SelectTrainerTimingDataClass.TimeDate) obj;

        Intrinsics.checkNotNullParameter(timeDate, "selectTrainerTimingDataClass");
        timeSlotPresenter.binding.setTimeDate(timeDate);
        // The holder is the binding's handler, so layout click expressions reach the adapter
        // through getAdapter.
        timeSlotPresenter.binding.setHandler(timeSlotPresenter);
        timeSlotPresenter.binding.executePendingBindings();

        // Highlight the slot already chosen for the current date
        AppUtils appUtils = AppUtils.INSTANCE;
        // Selection is restored from AppUtils.rescheduleTimes. For a date whose giveDate equals
        // AppUtils.slotsDate, a slot is highlighted when its id as text matches selectedTimeSlot.
        // For example, id 12 matches "12".
        for (RescheduleTimeDataClass rescheduleTime : AppUtils.rescheduleTimes) {
            // It iterates over a copy of the dates list, and the null check on the next line
            // throws a NullPointerException for an entry whose dates are null.
            ArrayList dateCopy = new ArrayList();
            Collection dates = rescheduleTime.getDates();
            Intrinsics.checkNotNull(dates);
            if (!dates.isEmpty()) {
                dateCopy.addAll(rescheduleTime.getDates());
                if (!dateCopy.isEmpty()) {
                    for (RescheduleTimeDataClass.Dates dateData : (ArrayList<RescheduleTimeDataClass.Dates>) dateCopy) {
                        AppUtils appUtils2 = AppUtils.INSTANCE;
                        // When no date matches slotsDate, neither branch runs and the row's
                        // selection and background stay unchanged. When several dates match, the
                        // last one decides.
                        if (Intrinsics.areEqual(AppUtils.slotsDate, dateData.getGiveDate())) {
                            if (Intrinsics.areEqual(String.valueOf(timeDate.getId()), dateData.getSelectedTimeSlot())) {
                                // setSelected changes the TimeDate object in the shared timeSlots
                                // list, so the choice stays on the model, not only on this row
                                // view.
                                timeDate.setSelected(true);
                                timeSlotPresenter.binding.layout.setBackgroundResource(R.drawable.time_selected_bg);
                                timeSlotPresenter.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                timeDate.setSelected(false);
                                timeSlotPresenter.binding.layout.setBackgroundResource(R.drawable.time_unselect_bg);
                                timeSlotPresenter.binding.timeText.setTextColor(Color.parseColor("#000000"));
                            }
                        }
                    }

                }
            }
        }
        // Recycled rows may have been dimmed or disabled by an earlier booked item, so alpha and
        // enabled are reset before the bookmark checks.
        timeSlotPresenter.binding.layout.setAlpha(1.0f);
        timeSlotPresenter.binding.layout.setEnabled(true);
        Boolean isBookMarked = timeDate.isBookmarked();
        Intrinsics.checkNotNull(isBookMarked);
        // A slot booked by another user overrides the highlight from the loop above: it gets the
        // unselected background, light grey text, and cannot be tapped.
        if (isBookMarked.booleanValue()) {
            timeSlotPresenter.binding.layout.setBackgroundResource(R.drawable.time_unselect_bg);
            timeSlotPresenter.binding.timeText.setTextColor(Color.parseColor("#CAD4DE"));
            timeSlotPresenter.binding.layout.setEnabled(false);
            timeSlotPresenter.binding.layout.setClickable(false);
        }
        Boolean isMyBookMarked = timeDate.getMyBookmarked();
        Intrinsics.checkNotNull(isMyBookMarked);
        // This check runs last, so when both flags are true the user's own booking wins: selected
        // background, white text at half opacity, and disabled.
        if (isMyBookMarked.booleanValue()) {
            timeSlotPresenter.binding.layout.setBackgroundResource(R.drawable.time_selected_bg);
            timeSlotPresenter.binding.timeText.setTextColor(Color.parseColor("#ffffff"));
            timeSlotPresenter.binding.layout.setAlpha((float) 0.5);
            timeSlotPresenter.binding.layout.setEnabled(false);
            timeSlotPresenter.binding.layout.setClickable(false);
        }
    }

    public final class TimeSlotPresenter extends RecyclerView.ViewHolder {
        public final TrainerTimingBinding binding;

        public TimeSlotPresenter(TrainerTimingBinding trainerTimingBinding) {
            super(trainerTimingBinding.getRoot());
            Intrinsics.checkNotNullParameter(trainerTimingBinding, "rescheduleTrainerTimeAdapterBinding");
            this.binding = trainerTimingBinding;
        }

        /**
         * Lets the layout's click expressions reach the adapter from the holder set as handler.
         */
        public RescheduleTimeAdapter getAdapter() {
            return RescheduleTimeAdapter.this;
        }
    }
}
