/*
 * Function1 callback that re-populates SelectTimingActivity's slot list through populateTimeSlots.
 */
package com.garnero.app.trainersection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Refreshes the time slot list of {@link SelectTimingActivity} when a slot is picked. */
public final class TimeSlotClickRef extends FunctionReferenceImpl implements Function1 {

    public TimeSlotClickRef(SelectTimingActivity activity) {
        // Keeps the activity as the receiver that invoke reads back.
        super(1, activity, SelectTimingActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object selectedDate) {
        // The picked value is cast to String.
        String selected = (String) selectedDate;
        SelectTimingActivity.populateTimeSlots((SelectTimingActivity) receiver, selected);
        return Unit.INSTANCE;
    }
}
