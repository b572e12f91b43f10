package app.trainer.adapter;

import m.q.b.i_2;

/**
 * Same forwarding as ScheduleClickFunctionA: the String goes to the timing adapter's listener.
 */
public final class ScheduleClickFunctionB extends i_2 implements m.q.a.l_2 {
    public ScheduleClickFunctionB(SelectTrainerTimingAdapter adapter) {
        super(1, adapter, SelectTrainerTimingAdapter.class, "onScheduleClicked", "onScheduleClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object a(Object obj) {
        // Throws ClassCastException if the argument is not a String.
        String schedule = (String) obj;
        ((SelectTrainerTimingAdapter)h).listener.a(schedule);
        return m.l_2.a;
    }
}
