/*
 * Click handler for the second star. It stores "2" as the rating and redraws the row: stars one
 * and two get the poor and average drawables, and stars three to five get the unselected one.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Rating2ClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public Rating2ClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // All five images are set here, so lowering the rating from a higher value also clears the
        // stars above two.
        activity.setRating("2");
        ((AppCompatImageView)activity.findViewById(R.id.starSelected1)).setImageResource(R.drawable.ic_poor_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected2)).setImageResource(R.drawable.ic_average_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected3)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected4)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected5)).setImageResource(R.drawable.ic_star_unselected);
    }
}
