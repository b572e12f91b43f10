/*
 * Turns a change on the rating bar into the activity's rating string. The bar's float is copied
 * into starRating and its text form is stored. Half-step values are then rounded up to a
 * whole-number string, the same form the star-click listeners write.
 */
package app.rating;

import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingActivity activity;

    public RatingChangeListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reads the rating from the view, not from the callback argument, stores it in starRating,
        // and turns the float into text such as "3.5" with String.valueOf.
        String value = String.valueOf(activity.starRating = ((AppCompatRatingBar)activity.findViewById(R.id.trainerRating)).getRating());
        activity.setRating(value);
        // Each pair rounds up to one digit. 0.5 and 1.0 give "1", 1.5 and 2.0 give "2", and so on
        // up to 5.0 giving "5"; for example, 2.5 becomes "3".
        if (!Intrinsics.areEqual(activity.getRating(), "0.5") && !Intrinsics.areEqual(activity.getRating(), "1.0")) {
            if (!Intrinsics.areEqual(activity.getRating(), "1.5") && !Intrinsics.areEqual(activity.getRating(), "2.0")) {
                if (!Intrinsics.areEqual(activity.getRating(), "2.5") && !Intrinsics.areEqual(activity.getRating(), "3.0")) {
                    if (!Intrinsics.areEqual(activity.getRating(), "3.5") && !Intrinsics.areEqual(activity.getRating(), "4.0")) {
                        if (!Intrinsics.areEqual(activity.getRating(), "4.5") && !Intrinsics.areEqual(activity.getRating(), "5.0")) {
                            // Any text not listed returns early and leaves the raw float text
                            // stored.
                            if (!Intrinsics.areEqual(activity.getRating(), "0.0")) {
                                return;
                            }

                            // A cleared bar (0.0) stores an empty string instead of "0".
                            value = "";
                        } else {
                            value = "5";
                        }
                    } else {
                        value = "4";
                    }
                } else {
                    value = "3";
                }
            } else {
                value = "2";
            }
        } else {
            value = "1";
        }

        // Overwrites the raw float text written above with the rounded value.
        activity.setRating(value);
    }

}
