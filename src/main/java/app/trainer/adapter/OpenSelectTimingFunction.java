/*
 * Wraps BookingTrainerActivity.onItemCLickListener as a one-argument Kotlin function, which
 * BookTrainerCallback hands to the title adapter.
 */
package app.trainer.adapter;

import com.garnero.app.trainersection.BookingTrainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class OpenSelectTimingFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object o) {
        String message = (String)o;
        ((BookingTrainerActivity)this.receiver).onItemCLickListener();
        return Unit.INSTANCE;
    }
    public OpenSelectTimingFunction(BookingTrainerActivity activity) {
        // Records the activity as the receiver that invoke calls.
        super(1, activity, BookingTrainerActivity.class, "onItemCLickListener", "onItemCLickListener(Ljava/lang/String;)V", 0);
    }
}
