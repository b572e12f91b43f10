/*
 * Handler for the male entry in the gender options panel. It writes the male string resource into
 * the gender field and then hides the panel. ShowGenderOptionsListener attaches a new instance of
 * this handler to the male entry each time the panel opens.
 */
package app.profile.update;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectMaleListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public SelectMaleListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((TextInputEditText) profileActivity.findViewById(R.id.gender_field)).setText(R.string.male);
        ((ConstraintLayout) profileActivity.findViewById(R.id.gender_opt)).setVisibility(View.GONE);
    }
}
