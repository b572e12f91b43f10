/*
 * Handles the result of requesting review info. On success it launches the review flow with the
 * activity's ReviewManager and attaches ReviewResultListener and ReviewFailureListener to that
 * flow's task on the main thread. If the request fails, it shows the activity's store dialog
 * instead.
 */
package app.rating;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final RatingActivity activity;

    public ReviewCompleteListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onComplete(Task task) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo)result;
            ReviewManager reviewManager = activity.reviewManager;
            // If the activity has no ReviewManager, flowTask stays null, neither listener is
            // added, and nothing further happens.
            Task flowTask = reviewManager == null ? null :

                    reviewManager.launchReviewFlow(activity, reviewInfo);
            if (flowTask != null) {
                ReviewResultListener reviewResultListener = new ReviewResultListener(activity);

                // Listeners run on the main thread because their callbacks finish the activity or
                // show a dialog.
                flowTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, reviewResultListener);
            }

            if (flowTask != null) {
                ReviewFailureListener reviewFailureListener = new ReviewFailureListener(activity);

                flowTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, reviewFailureListener);
            }
        } else {
            // A failed review-info request falls back to the store dialog.
            activity.showPlayStoreDialog();
        }

    }

}
