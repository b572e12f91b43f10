/*
 * Kotlin function object bound to a SelectTrainerTimingAdapter and described as a reference to its
 * onScheduleClicked(String); invoke passes the argument straight to that adapter's listener and
 * returns Unit.
 */
package app.trainer.adapter;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScheduleClickFunctionC extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ScheduleClickFunctionC(SelectTrainerTimingAdapter adapter) {
        super(1, adapter, SelectTrainerTimingAdapter.class, "onScheduleClicked", "onScheduleClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes through to the
        // listener.
        String schedule = (String) obj;
        ((SelectTrainerTimingAdapter)receiver).listener.invoke(schedule);

        return kotlin.Unit.INSTANCE;
    }
}
