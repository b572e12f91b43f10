/*
 * Skip handler for the two-step goals screen, driven by the activity's inGoalSelection and
 * inLevelSelection flags. From goal selection it hides goals1, shows goals2 and the back button,
 * and retitles the screen. From level selection it opens BottomNavigationActivity. Each branch
 * logs its own analytics event.
 */
package app.goals;

import com.garnero.app.goals.GoalsActivity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.analytics.model.AnalyticsEvent;
import com.garnero.app.bottomnavigation.BottomNavigationActivity;
import app.util.AppPreferencesProvider;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsSkipClickListener implements android.view.View.OnClickListener {
    public final GoalsActivity activity;

    public GoalsSkipClickListener(GoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GoalsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Set on every skip, whichever step is showing, and even when neither flag is set.
        AppPreferencesProvider.getAppPreferences().setOnboardingCompleted(true);
        // First skip moves from goal selection to the intensity step, second skip leaves the flow
        if (activity.inGoalSelection) {
            activity.inGoalSelection = false;
            // Both flags change together, so the next skip takes the else branch below.
            activity.inLevelSelection = true;
            activity.findViewById(R.id.goals1).setVisibility(View.GONE);
            activity.findViewById(R.id.goals2).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.back).setVisibility(View.VISIBLE);
            ((MaterialTextView) activity.findViewById(R.id.choos_3_goals))
                    .setText(activity.getResources().getString(R.string.intense_level));
            ((MaterialTextView) activity.findViewById(R.id.lets_talk_about_your_goals))
                    .setText(activity.getResources().getString(R.string.lets_talk_about_your_goals1));
            // Logged after the views switch, with an empty second argument and null for all the
            // rest.
            activity.getAnalyticsService().trackEvent(new AnalyticsEvent("goal_skipped", "", null, null, null, null, null));
        } else if (activity.inLevelSelection) {
            activity.getAnalyticsService().trackEvent(new AnalyticsEvent("intensity_skipped", "", null, null, null, null, null));
            // Unlike SuggestionSkipClickListener, this branch does not finish the activity after
            // starting the next one.
            activity.startActivity(new Intent(activity, BottomNavigationActivity.class));
        }
    }
}
