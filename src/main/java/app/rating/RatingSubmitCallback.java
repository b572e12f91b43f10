/*
 * Retrofit callback that keeps the RatingActivity and the rating string it was built with and acts
 * on them when the request returns. When ResponseUtils.validate passes, a rating of "5" registers
 * a ReviewCompleteListener on the review request's task, and that listener takes over on the main
 * thread. Any other rating goes straight to markRatedAndFinish on the activity.
 */
package app.rating;

import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.rating.RatingActivity;
import common.helpers.ResponseUtils;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the rating submission response: it hides the loader and thanks the user, then either
 * starts the in-app review or closes the screen.
 */
public final class RatingSubmitCallback implements Callback<UserDetailsData> {
    /**
     * Both are set once in the constructor. The activity supplies the resources, the loader, the
     * review manager and the finishing step.
     */
    public final RatingActivity activity;
    public final String rating;

    public RatingSubmitCallback(RatingActivity activity, String rating) {
        this.activity = activity;
        this.rating = rating;
    }

    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // When validate returns false, none of this block runs, not even hiding the loader.
        if(ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils.INSTANCE.showLoading((AppCompatActivity) this.activity, false);
            AppUtils appUtils = AppUtils.INSTANCE;
            AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
            String message = appCompatActivity.getResources().getString(R.string.feedback_rating);
            // Kotlin null check: it throws if the resource lookup gave null, before any toast is
            // shown.
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.feedback_rating)");
            // the mask 4 leaves the boolean argument at its default value
            AppUtils.INSTANCE.showToast(appCompatActivity, message);
            // Only a full five-star rating asks for a review, and it compares the string "5"
            // exactly.
            if (Intrinsics.areEqual(this.rating, "5")) {
                RatingActivity ratingActivity = this.activity;
                ReviewManager reviewManager = ratingActivity.reviewManager;
                Task task;

                // A missing review manager leaves task null, so no review starts and the screen
                // stays open.
                if (reviewManager == null) {
                    task = null;
                } else {
                    // requestReviewFlow only asks for the review info. Anything shown to the user
                    // comes later, from the listener added below.
                    task = reviewManager.requestReviewFlow();
                }

                if (task != null) {
                    ReviewCompleteListener reviewCompleteListener = new ReviewCompleteListener(ratingActivity);
                    // The listener runs on the main thread once the task completes, whether it
                    // succeeded or failed, and it gets the activity so it can act on the screen.
                    task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, reviewCompleteListener);
                }
            } else {
                int unsetValue = RatingActivity.UNSET_VALUE;
                // Any other rating marks the user as rated and closes the screen at once.
                this.activity.markRatedAndFinish();
            }

        }
    }

    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        // Kotlin null checks: a null call or throwable throws here, and the loader stays visible.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // On failure only the loader is hidden; the screen stays open, so the user can submit
        // again.
        AppUtils.INSTANCE.showLoading((AppCompatActivity) this.activity, false);
    }
}
