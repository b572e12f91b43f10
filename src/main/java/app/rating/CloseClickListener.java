/*
 * Click handler that closes the rating screen by finishing the RatingActivity passed in. The
 * clicked view is ignored.
 */
package app.rating;

import android.app.Activity;
import android.view.View;

import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public CloseClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Activity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        // Throws if the stored activity is null, so finish is never reached on a null reference.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

}
