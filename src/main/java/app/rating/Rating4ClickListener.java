/*
 * Click handler for the fourth star. It stores "4" and fills stars one to four with the poor,
 * average, medium and good drawables, leaving star five unselected.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Rating4ClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public Rating4ClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Star five is set back to unselected, which clears it if a rating of 5 was chosen before.
        activity.setRating("4");
        ((AppCompatImageView)activity.findViewById(R.id.starSelected1)).setImageResource(R.drawable.ic_poor_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected2)).setImageResource(R.drawable.ic_average_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected3)).setImageResource(R.drawable.ic_medium_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected4)).setImageResource(R.drawable.ic_good_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected5)).setImageResource(R.drawable.ic_star_unselected);
    }
}
