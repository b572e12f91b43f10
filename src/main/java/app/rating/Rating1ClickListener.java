/*
 * Click handler for the first star. It stores the rating "1" on the activity and redraws the row:
 * star one shows the poor drawable and stars two to five show the unselected one.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Rating1ClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public Rating1ClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The rating is kept as a string. Each star listener writes its own digit and resets all
        // five images, so a click fully replaces any earlier selection.
        activity.setRating("1");
        ((AppCompatImageView)activity.findViewById(R.id.starSelected1)).setImageResource(R.drawable.ic_poor_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected2)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected3)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected4)).setImageResource(R.drawable.ic_star_unselected);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected5)).setImageResource(R.drawable.ic_star_unselected);
    }
}
