/*
 * Failure callback for the review flow task that shows the activity's store dialog. The exception
 * itself is not inspected.
 */
package app.rating;

import com.google.android.gms.tasks.OnFailureListener;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFailureListener implements OnFailureListener {
    public final RatingActivity activity;

    public ReviewFailureListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onFailure(Exception it) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.showPlayStoreDialog();
    }
}
