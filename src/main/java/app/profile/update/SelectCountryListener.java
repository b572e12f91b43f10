/*
 * Click handler that copies the country chosen in the country code picker into the profile's
 * country text field. It hides the gender options panel first.
 */
package app.profile.update;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectCountryListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public SelectCountryListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((ConstraintLayout) profileActivity.findViewById(R.id.gender_opt)).setVisibility(View.GONE);
        // The name is read at click time, so it reflects whatever country the picker holds at that
        // moment rather than one saved earlier. It replaces any text already in the country field.
        String selectedCountryName = ((CountryCodePicker) profileActivity.findViewById(R.id.ccp)).getSelectedCountryName();
        ((TextInputEditText) profileActivity.findViewById(R.id.country_field)).setText(selectedCountryName);
    }

}
