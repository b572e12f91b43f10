/*
 * Handles the answer to a plans request for MyGarneroFragment. On success it rebuilds the shared
 * AppUtils.plans as at most one entry holding the body's title and data list. It then sets a new
 * PlansAdapter over that list and swaps the no-network view for the main view. On failure it sets
 * AppUtils.offlineFlag to "yes" and calls onStart to show the offline state. Both paths return at
 * once if the fragment is no longer added.
 */
package app.goals.adapter;

import android.view.View;

import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.garnero.app.model.MyPlanData;
import com.garnero.app.model.MyPlanDataClass;
import com.garnero.app.model.PlansDataClassNew;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class PlanCallback implements Callback<MyPlanDataClass> {
    public final MyGarneroFragment fragment;

    @Override
    public void onResponse(
        @NotNull final Call<MyPlanDataClass> call,
        @NotNull final Response<MyPlanDataClass> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }

        if (response.isSuccessful()) {
            // Cleared before reading the body, so a body with null data leaves plans empty and the
            // adapter shows no rows.
            AppUtils.plans.clear();
            // Any exception while reading the body, including a null body failing its check, is
            // swallowed. The add is the block's last step, so plans is then empty, yet the adapter
            // is still set.
            try {
                ArrayList<MyPlanData> plans = new ArrayList<>();
                Intrinsics.checkNotNull(response.body());
                if (response.body().getData() != null) {
                    Intrinsics.checkNotNull(response.body());
                    ArrayList<MyPlanData> data = response.body().getData();
                    Intrinsics.checkNotNull(response.body());
                    PlansDataClassNew planData = new PlansDataClassNew(response.body().getTitle(), data);
                    Intrinsics.checkNotNull(response.body());
                    // One entry wraps the whole data list under the body's title, e.g. title "My
                    // Plans" with three plans gives one entry carrying that title and three data
                    // items.
                    AppUtils.plans.add(new PlansDataClassNew(response.body().getTitle(), data));
                }
            } catch (Exception ignored) {
            }


            // The adapter gets the shared list itself, so PlansAdapter shows what AppUtils.plans
            // holds.
            fragment.getPlansRecyclerView().setAdapter(new PlansAdapter(fragment.requireContext(), AppUtils.plans));

            // Remove no network layout
            fragment.getNoNet().setVisibility(View.GONE);
            fragment.getMyGarneroView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NotNull final Call<MyPlanDataClass> call, @NotNull final Throwable b) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(b, "");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }

        // Display no network layout
        AppUtils.offlineFlag = "yes";
        // onStart runs the fragment's start logic again with the offline flag set.
        fragment.onStart();
    }

    public PlanCallback(final MyGarneroFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
