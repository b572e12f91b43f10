/*
 * Bound function reference that lets a RescheduleTimeActivity be passed where a one-argument
 * callback is expected. On each call it forwards to populateTimeSlots for that activity and
 * returns Unit.
 */
package com.garnero.app.bottomnavigation.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TimeSlotClickHandler extends FunctionReferenceImpl implements Function1 {
    public TimeSlotClickHandler(RescheduleTimeActivity rescheduleTimeActivity) {
        super(1, rescheduleTimeActivity, RescheduleTimeActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The receiver is the activity given to the constructor, cast back here.
        RescheduleTimeActivity.populateTimeSlots((RescheduleTimeActivity) this.receiver, (String) p1);
        return Unit.INSTANCE;
    }
}
