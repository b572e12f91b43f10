/*
 * Click handler that sends a view click to GoalsSuggestionResult.onBackPressed, so an on-screen
 * back control behaves like the system back key and does nothing else.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionBackClickListener implements android.view.View.OnClickListener {
    public final GoalsSuggestionResult activity;

    public SuggestionBackClickListener(GoalsSuggestionResult goalsSuggestionResult) {
        this.activity = goalsSuggestionResult;
    }

    @Override
    public final void onClick(View view) {
        GoalsSuggestionResult activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
