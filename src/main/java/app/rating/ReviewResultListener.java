/*
 * Completion callback for the review flow task that calls the activity's markRatedAndFinish.
 */
package app.rating;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewResultListener implements OnCompleteListener {
    public final RatingActivity activity;

    public ReviewResultListener(RatingActivity activity) {
        this.activity = activity;
    }

    /**
     * onComplete fires whether the task succeeded or failed, so a failed flow also reaches
     * markRatedAndFinish.
     */
    public final void onComplete(Task it) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        activity.markRatedAndFinish();
    }
}
