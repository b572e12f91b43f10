/*
 * Shows the gender options panel and attaches click handlers to its male, female and transgender
 * entries. The male and transgender handlers fill the gender field and close the panel. The female
 * entry gets a GenderFemaleClickListener.
 */
package app.profile.update;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowGenderOptionsListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ShowGenderOptionsListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        // Handlers are replaced on every open, so each click builds three new listener objects
        // bound to the same activity.
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((ConstraintLayout) profileActivity.findViewById(R.id.gender_opt)).setVisibility(View.VISIBLE);
        ((MaterialTextView) profileActivity.findViewById(R.id.male)).setOnClickListener(new SelectMaleListener(profileActivity));
        ((MaterialTextView) profileActivity.findViewById(R.id.female)).setOnClickListener(new GenderFemaleClickListener(profileActivity));
        ((MaterialTextView) profileActivity.findViewById(R.id.transgender)).setOnClickListener(new SelectTransGenderListener(profileActivity));
    }
}
