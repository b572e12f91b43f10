/*
 * Resets GoalsActivity.backPressedOnce to false when run; it holds the activity it was built with
 * and changes nothing else.
 */
package app.goals;

import com.garnero.app.goals.GoalsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFlagRunnable implements java.lang.Runnable {
    public final GoalsActivity activity;

    public ClearFlagRunnable(GoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GoalsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.backPressedOnce = false;
    }
}
