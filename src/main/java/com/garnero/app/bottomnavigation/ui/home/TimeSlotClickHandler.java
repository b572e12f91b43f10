package com.garnero.app.bottomnavigation.ui.home;

import m.q.a.l_2;
import m.q.b.i_2;

/**
 * Click callback for a time slot. It rebuilds the slot list from the shared timings, and the
 * clicked value is not used.
 */
public final class TimeSlotClickHandler extends i_2 implements l_2 {
    public TimeSlotClickHandler(RescheduleTimeActivity rescheduleTimeActivity) {
        super(1, rescheduleTimeActivity, RescheduleTimeActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object a(Object p1) {
        RescheduleTimeActivity.populateTimeSlots((RescheduleTimeActivity) this.h, (String) p1);
        return m.l_2.a;
    }
}
