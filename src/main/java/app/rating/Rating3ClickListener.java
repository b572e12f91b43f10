/*
 * Click handler for the third star. It stores "3" as the rating and shows poor, average and medium
 * drawables on stars one to three, with stars four and five unselected.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Rating3ClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public Rating3ClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each filled star gets its own drawable by position, so the filled row rises in look
        // instead of repeating one image.
        activity.setRating("3");
        ((AppCompatImageView)activity.findViewById(R.id.starSelected1)).setImageResource(R.drawable.ic_poor_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected2)).setImageResource(R.drawable.ic_average_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected3)).setImageResource(R.drawable.ic_medium_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected4)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected5)).setImageResource(R.drawable.ic_star_unselected);
    }
}
