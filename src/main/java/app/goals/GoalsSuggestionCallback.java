package app.goals;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.GoalsSuggestionData;
import app.util.AppUtils;

import s.a0;

/**
 * Loads goal suggestions into the shared AppUtils lists and refreshes the suggestion list.
 */
public final class GoalsSuggestionCallback implements s.f_2<GoalsSuggestionData> {
    public final GoalsSuggestionResult activity;

    public GoalsSuggestionCallback(GoalsSuggestionResult activity) {
        this.activity = activity;
    }

    @Override
    public void a(s.d<GoalsSuggestionData> call, a0<GoalsSuggestionData> response) {
        m.q.b.j_2.e(call, "call");
        m.q.b.j_2.e(response, "response");
        // The loader is hidden before any check, so every outcome clears it.
        AppUtils.INSTANCE.showLoading(activity, false);
        // An unsuccessful HTTP response returns with no toast and leaves the screen open.
        if (!response.a()) return;
        if (m.q.b.j_2.a(response.b == null ? null : response.b.getStatus_code(), "200")) {
            // Both shared lists are cleared first, so only this response's items remain and index
            // 0 is this body.
            AppUtils.goalSuggestions.clear();
            AppUtils.goalSuggestionItems.clear();
            GoalsSuggestionData responseBody = response.b;
            m.q.b.j_2.c(responseBody);
            AppUtils.goalSuggestions.add(responseBody);
            AppUtils.goalSuggestionItems.addAll(AppUtils.goalSuggestions.get(0).getData());
            RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.suggestionlist)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any status other than "200" shows the server's result text and closes the screen.
            AppUtils.INSTANCE.showToast(activity, String.valueOf(response.b == null ? null : response.b.getResult()));
            activity.finish();
        }
    }

    @Override
    public void b(s.d<GoalsSuggestionData> call, Throwable t) {
        m.q.b.j_2.e(call, "call");
        m.q.b.j_2.e(t, "t");
        AppUtils.INSTANCE.showLoading(activity, false);
        AppUtils.INSTANCE.showToast(activity, t.toString());
    }
}
