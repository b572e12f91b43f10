package app.goals.adapter;

import com.garnero.app.bottomnavigation.ui.mysarva.LiveScheduleTimeSelectionActivity;

import m.Unit;
import m.q.a.Function1;
import m.q.b.i_2;

/**
 * Function1 bound to a given activity that forwards each string argument to its static onClicked
 * method.
 */
public final class OnClickedReference extends i_2 implements Function1 {
    public OnClickedReference(LiveScheduleTimeSelectionActivity liveScheduleTimeSelectionActivity) {
        super(1, liveScheduleTimeSelectionActivity, LiveScheduleTimeSelectionActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override // m.q.a.Function1
    public Object invoke(Object obj) {
        // The field h holds the bound activity that was passed to super.
        LiveScheduleTimeSelectionActivity.onClicked((LiveScheduleTimeSelectionActivity) this.h, (String) obj);
        return Unit.a;
    }
}
