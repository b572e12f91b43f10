/*
 * Kotlin function reference to RescheduleTimeActivity.onClicked(String), stored in a Function1.
 * The super call records the bound activity, the name and the signature. invoke forwards to the
 * static populateTimeSlots and returns Unit.
 */
package app.home.adapter;

import com.garnero.app.bottomnavigation.ui.home.RescheduleTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RescheduleClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public RescheduleClickHandler(RescheduleTimeActivity rescheduleTimeActivity) {
        super(1, rescheduleTimeActivity, RescheduleTimeActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast to String, so any other type throws ClassCastException.
        RescheduleTimeActivity.populateTimeSlots((RescheduleTimeActivity) this.receiver, (String) p1);
        return Unit.INSTANCE;
    }
}
