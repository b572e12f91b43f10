/*
 * Handles a click on the female choice of the gender picker in ProfileActivity. It writes the
 * female string resource into the gender text field, then hides the option panel so the picker
 * closes once a choice is made.
 */
package app.profile.update;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GenderFemaleClickListener implements View.OnClickListener {
    public final ProfileActivity profileActivity;

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity2 = this.profileActivity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
        TextInputEditText textInputEditText = (TextInputEditText) profileActivity2.findViewById(R.id.gender_field);
        // Setting text by resource id replaces whatever the field held before.
        textInputEditText.setText(R.string.female);
        ConstraintLayout constraintLayout = (ConstraintLayout) profileActivity2.findViewById(R.id.gender_opt);
        // GONE takes the panel out of layout entirely, so it uses no space until something makes
        // it visible again.
        constraintLayout.setVisibility(View.GONE);
    }

    public GenderFemaleClickListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }
}
