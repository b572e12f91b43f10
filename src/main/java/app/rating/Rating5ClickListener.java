/*
 * Click handler for the fifth star. It stores "5" and gives all five images their filled
 * drawables, from poor on star one to excellent on star five.
 */
package app.rating;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.rating.RatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Rating5ClickListener implements View.OnClickListener {
    public final RatingActivity activity;

    public Rating5ClickListener(RatingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        RatingActivity activity = this.activity;
        int unsetValue = RatingActivity.UNSET_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Among the five star listeners, only this one sets star five to the excellent drawable.
        activity.setRating("5");
        ((AppCompatImageView)activity.findViewById(R.id.starSelected1)).setImageResource(R.drawable.ic_poor_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected2)).setImageResource(R.drawable.ic_average_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected3)).setImageResource(R.drawable.ic_medium_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected4)).setImageResource(R.drawable.ic_good_star);
        ((AppCompatImageView)activity.findViewById(R.id.starSelected5)).setImageResource(R.drawable.ic_excellent_star);
    }
}
