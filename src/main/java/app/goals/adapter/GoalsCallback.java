/*
 * Handles the answer to a goals request for MyGarneroFragment. Once the fragment is known to be
 * added, it hides the loading indicator on both paths. On success it refills the shared
 * AppUtils.goalsList from the body, sets a new GoalsAdapter2 over it and swaps the no-network view
 * for the main view. On failure it sets AppUtils.offlineFlag to "yes" and calls onStart to show
 * the offline state.
 */
package app.goals.adapter;

import android.view.View;

import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.garnero.app.model.GoalsDataClass;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class GoalsCallback implements Callback<ArrayList<GoalsDataClass>> {
    public final MyGarneroFragment fragment;

    @Override
    public void onResponse(
        @NotNull final Call<ArrayList<GoalsDataClass>> call,
        @NotNull final Response<ArrayList<GoalsDataClass>> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }
        // Hidden only after the added check, since requireContext throws when the fragment is not
        // attached.
        AppUtils.INSTANCE.showLoading(fragment.requireContext(), false);
        // An unsuccessful HTTP answer leaves the list and views as they were, with only the
        // indicator hidden.
        if (response.isSuccessful()) {
            //Success
            AppUtils.goalsList.clear();
            // Clearing first leaves the shared list equal to this body. A null body throws here
            // after the list is emptied. GoalsAdapter2.editActivity also clears this list so it is
            // filled again from the next answer.
            Intrinsics.checkNotNull(response.body());
            AppUtils.goalsList.addAll(response.body());
            // The adapter gets the shared list itself, not a copy.
            fragment.getGoalsRecyclerView().setAdapter(new GoalsAdapter2(fragment.requireContext(), AppUtils.goalsList));

            // Remove no network layout
            fragment.getNoNet().setVisibility(View.GONE);
            fragment.getMyGarneroView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NotNull final Call<ArrayList<GoalsDataClass>> call, @NotNull final Throwable b) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(b, "");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }

        // Display no network layout
        AppUtils.INSTANCE.showLoading(fragment.requireContext(), false);
        AppUtils.offlineFlag = "yes";
        // onStart runs the fragment's start logic again with the offline flag set.
        fragment.onStart();
    }

    public GoalsCallback(final MyGarneroFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
