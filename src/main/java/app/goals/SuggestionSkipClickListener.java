/*
 * Skip handler on the suggestion result screen: it logs a recommendations_skipped event, opens
 * BottomNavigationActivity and finishes the result screen.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionSkipClickListener implements android.view.View.OnClickListener {
    public final GoalsSuggestionResult activity;

    public SuggestionSkipClickListener(GoalsSuggestionResult goalsSuggestionResult) {
        this.activity = goalsSuggestionResult;
    }

    @Override
    public final void onClick(View view) {
        GoalsSuggestionResult activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AnalyticsService analyticsService = activity.analyticsService;
        // analyticsService is a late-initialized property; if it is still unset, the click throws
        // here, before any event is logged or any screen is opened.
        if (analyticsService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            throw null;
        }
        analyticsService.trackEvent(new AnalyticsEvent("recommendations_skipped", "", null, null, null, null, null));
        activity.startActivity(new Intent(activity, BottomNavigationActivity.class));
        // Finishing removes this screen after the next one has been started.
        activity.finish();
    }
}
