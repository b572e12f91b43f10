/*
 * Kotlin function reference that lets a bound LiveScheduleTimeSelectionActivity's
 * onClicked(String) be passed where a one-argument function is expected, such as an adapter
 * listener.
 */
package app.goals.adapter;

import com.garnero.app.bottomnavigation.ui.mysarva.LiveScheduleTimeSelectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnClickedReference extends FunctionReferenceImpl implements Function1 {
    public OnClickedReference(LiveScheduleTimeSelectionActivity liveScheduleTimeSelectionActivity) {
        // Arity 1, the bound receiver, the owner class, the name and the JVM signature describe
        // the referenced method to the Kotlin runtime.
        super(1, liveScheduleTimeSelectionActivity, LiveScheduleTimeSelectionActivity.class, "onClicked", "onClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The field receiver holds the bound activity that was passed to super.
        LiveScheduleTimeSelectionActivity.onClicked((LiveScheduleTimeSelectionActivity) this.receiver, (String) obj);
        return Unit.INSTANCE;
    }
}
