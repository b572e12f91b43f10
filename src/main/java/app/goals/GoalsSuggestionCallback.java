/*
 * Receives the goal-suggestion list. It either stores the list in the shared AppUtils lists and
 * refreshes the on-screen suggestion list, or shows the server's message and closes the screen.
 * Every outcome first turns off the loading indicator.
 */
package app.goals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.garnero.app.goals.GoalsSuggestionResult;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.GoalsSuggestionData;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GoalsSuggestionCallback implements Callback<GoalsSuggestionData> {
    public final GoalsSuggestionResult activity;

    public GoalsSuggestionCallback(GoalsSuggestionResult activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GoalsSuggestionData> call, Response<GoalsSuggestionData> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppUtils.INSTANCE.showLoading(activity, false);
        // An unsuccessful HTTP response returns silently, with the loader hidden and the screen
        // left as it is.
        if (!response.isSuccessful()) return;
        if (Intrinsics.areEqual(response.body() == null ? null : response.body().getStatus_code(), "200")) {
            // Both shared lists are emptied first, so a repeated response replaces the old data
            // instead of appending to it. goalSuggestions then holds exactly this body at index 0.
            AppUtils.goalSuggestions.clear();
            AppUtils.goalSuggestionItems.clear();
            GoalsSuggestionData responseBody = response.body();
            Intrinsics.checkNotNull(responseBody);
            AppUtils.goalSuggestions.add(responseBody);
            AppUtils.goalSuggestionItems.addAll(AppUtils.goalSuggestions.get(0).getData());
            // If no adapter is attached yet, the lists are filled but nothing is redrawn.
            RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.suggestionlist)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // With no body the toast reads "null". Any non-200 status closes the activity.
            AppUtils.INSTANCE.showToast(activity, String.valueOf(response.body() == null ? null : response.body().getResult()));
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<GoalsSuggestionData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failure shows the throwable's toString, its class name and message, and keeps the
        // screen open.
        AppUtils.INSTANCE.showLoading(activity, false);
        AppUtils.INSTANCE.showToast(activity, t.toString());
    }
}
