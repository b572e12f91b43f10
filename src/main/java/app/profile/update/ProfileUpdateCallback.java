/*
 * Handles the response to a profile-update request. It holds the values that were submitted and
 * writes them into the profile once the server confirms the update. Every response first hides the
 * spinner and re-enables the continue button. When the body's status code is "200", it locks the
 * form fields and saves the values to shared preferences and to the activity's fields. It then
 * shows the server message, sends a Mixpanel event, and swaps the continue button for edit and
 * logout. Any other status shows the message with the form left editable; onFailure opens the
 * no-internet screen instead.
 */
package app.profile.update;

import android.widget.ProgressBar;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.AppUtils;
import app.util.SharedPrefUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.settings.ProfileActivity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdateCallback implements Callback<UserDetailsData> {
    /**
     * Every view lookup goes through this activity, and the results are cast and dereferenced
     * without null checks, so its layout must contain each referenced id.
     */
    public final ProfileActivity activity;
    /**
     * The values sent in the update request, captured at construction. Country is only written to
     * shared preferences, never to an activity field or the analytics event.
     */
    public final String country;
    public final String countryCode;
    public final String dob;
    public final String email;
    public final String gender;
    public final String name;
    public final String phone;
    public final String userId;

    /**
     * Trace: a non-2xx HTTP response only resets the spinner and button and shows no toast. A 2xx
     * response with a null body has a null status, so it takes the non-"200" branch and shows the
     * text "null".
     */
    @Override
    public void onResponse(Call<UserDetailsData> retrofitCall, Response<UserDetailsData> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");

        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        // The reset runs before any branch, so it happens for every response, whatever its
        // outcome.
        this.activity.findViewById(R.id.progress_circular).setVisibility(View.INVISIBLE);
        ((MaterialButton) this.activity.findViewById(R.id.contiunee)).setEnabled(true);
        if (retrofitResponse.isSuccessful()) {
            UserDetailsData userDetailsData = retrofitResponse.body();
            // StringsKt.equals with ignoreCase false is an exact, null-tolerant comparison, so
            // only the exact text "200" enters the success path.
            if (StringsKt.equals(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200", false)) {
                ((TextInputEditText) this.activity.findViewById(R.id.Name_field)).setEnabled(false);
                ((TextInputEditText) this.activity.findViewById(R.id.email_field)).setEnabled(false);
                ((AppCompatEditText) this.activity.findViewById(R.id.number)).setEnabled(false);
                ((TextInputEditText) this.activity.findViewById(R.id.dob_field)).setEnabled(false);
                ((TextInputEditText) this.activity.findViewById(R.id.gender_field)).setEnabled(false);
                ((CountryCodePicker) this.activity.findViewById(R.id.ccp)).setCcpClickable(false);
                ProfileActivity profileActivity = this.activity;
                // The user type is fixed to "ExistingUser". The login-taken, corporate, Facebook
                // and Google flags are re-read from the stored record so they keep their previous
                // values, each stored as its String.valueOf text.
                SharedPrefUtils.saveSharedPrefData(profileActivity, this.phone, this.name, this.userId, this.email, this.dob, this.gender, this.country, this.countryCode, "ExistingUser", String.valueOf(SharedPrefUtils.loadSharedPrefData(profileActivity).getUserLoginTaken()), String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).getCorporateUser()), String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).isFacebook()), String.valueOf(SharedPrefUtils.loadSharedPrefData(this.activity).isGoogle()));
                // Mirrors the submitted values into the activity so its in-memory profile matches
                // what was just saved. These null checks run after preferences are already
                // written, so a null value throws with storage already updated.
                ProfileActivity profileActivity2 = this.activity;
                String userId = this.userId;
                Objects.requireNonNull(profileActivity2);
                Intrinsics.checkNotNullParameter(userId, "<set-?>");
                profileActivity2.userId = userId;
                ProfileActivity profileActivity3 = this.activity;
                String name = this.name;
                Objects.requireNonNull(profileActivity3);
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                profileActivity3.userName = name;
                ProfileActivity profileActivity4 = this.activity;
                String email = this.email;
                Objects.requireNonNull(profileActivity4);
                Intrinsics.checkNotNullParameter(email, "<set-?>");
                profileActivity4.userEmail = email;
                ProfileActivity profileActivity5 = this.activity;
                String phone = this.phone;
                Objects.requireNonNull(profileActivity5);
                Intrinsics.checkNotNullParameter(phone, "<set-?>");
                profileActivity5.userNumber = phone;
                ProfileActivity profileActivity6 = this.activity;
                String dob = this.dob;
                Objects.requireNonNull(profileActivity6);
                Intrinsics.checkNotNullParameter(dob, "<set-?>");
                profileActivity6.userDob = dob;
                ProfileActivity profileActivity7 = this.activity;
                String gender = this.gender;
                Objects.requireNonNull(profileActivity7);
                Intrinsics.checkNotNullParameter(gender, "<set-?>");
                profileActivity7.userGender = gender;
                ProfileActivity profileActivity8 = this.activity;
                String countryCode = this.countryCode;
                Objects.requireNonNull(profileActivity8);
                Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
                profileActivity8.userCountryCode = countryCode;
                ProfileActivity profileActivity9 = this.activity;
                // The value is read back from the record saved just above, so it is the previously
                // stored login-taken flag.
                String loginTaken = String.valueOf(SharedPrefUtils.loadSharedPrefData(profileActivity9).getUserLoginTaken());
                Intrinsics.checkNotNullParameter(loginTaken, "<set-?>");
                profileActivity9.loginTaken = loginTaken;
                AppUtils appUtils2 = AppUtils.INSTANCE;
                ProfileActivity profileActivity10 = this.activity;
                UserDetailsData userDetailsData2 = retrofitResponse.body();
                // String.valueOf turns a null message into the literal text "null".
                AppUtils.INSTANCE.showToast(profileActivity10, String.valueOf(userDetailsData2 == null ? null : userDetailsData2.getMessage()));
                // The activity's Mixpanel field must be initialized before this response arrives.
                // Otherwise an uninitialized-property exception is thrown after the profile has
                // already been saved and the toast shown.
                MixpanelAPI analyticsTracker = this.activity.mixpanel;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mixpanelAPI");
                    throw null;
                }
                String eventName = this.name;
                String eventPhone = this.phone;
                String eventEmail = this.email;
                String eventGender = this.gender;
                String eventDob = this.dob;
                // The event properties hold name, phone, email, gender and dob, but not country or
                // country code.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("name", eventName);
                    jSONObject.put("phone", eventPhone);
                    jSONObject.put("email", eventEmail);
                    jSONObject.put("gender", eventGender);
                    jSONObject.put("dob", eventDob);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // The event is sent only when the user has not opted out of tracking; the profile
                // update itself does not depend on it.
                if (!analyticsTracker.hasOptedOutTracking()) {
                    analyticsTracker.track("UpdateProfileComplete", jSONObject);
                }
                // Putting the screen into read-only mode: continue is hidden while edit and logout
                // become visible.
                this.activity.findViewById(R.id.contiunee).setVisibility(View.INVISIBLE);
                this.activity.findViewById(R.id.edit).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.logout).setVisibility(View.VISIBLE);
                return;
            }
            // For a status other than "200", the fields stay editable so the user can correct and
            // resubmit. The spinner and button reset here repeats the one done at the top.
            this.activity.findViewById(R.id.progress_circular).setVisibility(View.INVISIBLE);
            ((MaterialButton) this.activity.findViewById(R.id.contiunee)).setEnabled(true);
            AppUtils appUtils3 = AppUtils.INSTANCE;
            ProfileActivity profileActivity11 = this.activity;
            UserDetailsData userDetailsData3 = retrofitResponse.body();
            AppUtils.INSTANCE.showToast(profileActivity11, String.valueOf(userDetailsData3 == null ? null : userDetailsData3.getMessage()));
        }
    }

    /**
     * onFailure covers transport errors such as no connection, not HTTP error codes. Besides the
     * reset, it reveals the logout button.
     */
    @Override
    public void onFailure(Call<UserDetailsData> retrofitCall, Throwable throwable) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");

        Intrinsics.checkNotNullParameter(throwable, "t");
        this.activity.findViewById(R.id.progress_circular).setVisibility(View.INVISIBLE);
        ((MaterialButton) this.activity.findViewById(R.id.contiunee)).setEnabled(true);
        AppUtils.INSTANCE.openNoInternet(this.activity);
        this.activity.findViewById(R.id.logout).setVisibility(View.VISIBLE);
    }

    /**
     * The parameter order (phone, name, userId, email, dob, gender, country, countryCode) differs
     * from the field order, so callers must follow this signature.
     */
    public ProfileUpdateCallback(ProfileActivity profileActivity, String phone, String name, String userId, String email, String dob, String gender, String country, String countryCode) {
        this.activity = profileActivity;
        this.phone = phone;
        this.name = name;
        this.country = country;
        this.email = email;
        this.dob = dob;
        this.gender = gender;
        this.countryCode = countryCode;
        this.userId = userId;
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write "throw sneakyThrow(e)",
        // although the method never returns normally.
        throw (T) thrown;
    }
}
