/*
 * Click listener for the other gender button. It first calls the activity's resetGenderButtons,
 * then gives that button the blue background and bold type, and stores "Other" in the string
 * holder it was given.
 */
package app.splash;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garnero.app.R;
import com.garnero.app.splashloginsignup.UserDetailsActivity;

import kotlin.jvm.internal.Ref;

public final class OtherGenderClickListener implements View.OnClickListener {
    public final UserDetailsActivity activity;
    public final Ref.ObjectRef<String> userGender;

    @Override
    public final void onClick(View view) {
        // This runs before the styling below, so the chosen button's styling is applied last.
        activity.resetGenderButtons();
        ((AppCompatTextView) activity.findViewById(R.id.gender_other_btn))
                .setBackgroundResource(R.drawable.blue_rect_background);
        AppCompatTextView otherButton = (AppCompatTextView) activity.findViewById(R.id.gender_other_btn);
        otherButton.setTypeface(otherButton.getTypeface(), Typeface.BOLD);
        // The holder is a mutable reference handed in through the constructor, so whoever passed
        // it in sees the new value.
        userGender.element = "Other";
    }

    public OtherGenderClickListener(UserDetailsActivity activity, Ref.ObjectRef<String> userGender) {
        this.activity = activity;
        this.userGender = userGender;
    }
}
