/*
 * Click handler that forwards a view click to GoalsActivity.onBackPressed, so an on-screen back
 * control takes the same path as the system back key.
 */
package app.goals;

import com.garnero.app.goals.GoalsActivity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsBackClickListener implements android.view.View.OnClickListener {
    public final GoalsActivity activity;

    public GoalsBackClickListener(GoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GoalsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
