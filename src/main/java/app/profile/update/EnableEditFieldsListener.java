/*
 * Switches the profile screen into edit mode. On click it unlocks the name, date-of-birth and
 * gender fields, hides the edit and logout texts, and shows the continue button. The email and
 * phone number fields stay locked once a value is stored, and the country code picker follows the
 * phone number. All of these choices come from the activity's loginTaken, userNumber and userEmail
 * fields.
 */
package app.profile.update;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnableEditFieldsListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public EnableEditFieldsListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        // The email and number fields are each enabled twice below, and the later call wins. As a
        // result, email ends up editable only when userEmail is null, empty or the text "null",
        // whatever loginTaken holds. The number field follows the same rule for userNumber.
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((TextInputEditText) profileActivity.findViewById(R.id.email_field)).setEnabled(!Intrinsics.areEqual(profileActivity.loginTaken, "GOOGLE") && !Intrinsics.areEqual(profileActivity.loginTaken, "FACEBOOK"));
        ((TextInputEditText) profileActivity.findViewById(R.id.Name_field)).setEnabled(true);
        ((AppCompatEditText) profileActivity.findViewById(R.id.number)).setEnabled(true);
        ((TextInputEditText) profileActivity.findViewById(R.id.dob_field)).setEnabled(true);
        ((TextInputEditText) profileActivity.findViewById(R.id.gender_field)).setEnabled(true);
        ((MaterialTextView) profileActivity.findViewById(R.id.edit)).setVisibility(View.INVISIBLE);
        ((MaterialTextView) profileActivity.findViewById(R.id.logout)).setVisibility(View.INVISIBLE);
        ((MaterialButton) profileActivity.findViewById(R.id.contiunee)).setVisibility(View.VISIBLE);
        ((CountryCodePicker) profileActivity.findViewById(R.id.ccp)).setCcpClickable(true);
        // The number stays editable only while no number is stored yet
        ((AppCompatEditText) profileActivity.findViewById(R.id.number)).setEnabled(
                Intrinsics.areEqual(profileActivity.userNumber, "null") || profileActivity.userNumber == null || profileActivity.userNumber.length() == 0
        );
        // The country picker is clickable only while no number is stored. A number such as
        // "5551234" locks it, while null, an empty string or the text "null" leave it clickable,
        // matching the number field's enabled state.
        if (!Intrinsics.areEqual(profileActivity.userNumber, "null") && profileActivity.userNumber != null && (profileActivity.userNumber == null || profileActivity.userNumber.length() != 0)) {
            ((CountryCodePicker) profileActivity.findViewById(R.id.ccp)).setCcpClickable(false);
        } else {
            ((CountryCodePicker) profileActivity.findViewById(R.id.ccp)).setCcpClickable(true);
        }
        ((TextInputEditText) profileActivity.findViewById(R.id.email_field)).setEnabled(
                Intrinsics.areEqual(profileActivity.userEmail, "null") || profileActivity.userEmail == null || profileActivity.userEmail.length() == 0
        );
    }
}
