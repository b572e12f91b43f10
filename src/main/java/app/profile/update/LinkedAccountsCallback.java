/*
 * Handles the server reply after a social account is linked or unlinked on LinkedAccountsActivity.
 * On a "200" status both toggle icons are redrawn from the activity's isFacebookLinked and
 * isGoogleLinked flags, and the stored profile is rewritten with those flags. On any other status
 * the flag for the provider named by loginTaken is inverted back. The server's result text is
 * toasted on both the success and the non-200 paths. A network failure opens the no-internet
 * screen and leaves the flags as they are.
 */
package app.profile.update;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.settings.LinkedAccountsActivity;

import app.util.AppUtils;
import app.util.SharedPrefUtils;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LinkedAccountsCallback implements Callback<UserDetailsData> {
    public final LinkedAccountsActivity activity;
    /** The provider this request changed: "FACEBOOK" or "GOOGLE". */
    public final String loginTaken;

    @Override
    public final void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The flags are not reverted on a network failure, so the activity keeps whatever link
        // state it held when the request was sent.
        AppUtils.INSTANCE.openNoInternet(this.activity);
    }

    @Override
    public final void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // When validate returns false nothing below runs: no icon change, no toast and no flag
        // change.
        if (ResponseUtils.validate(call, "call", response, "response")) {
            UserDetailsData userDetailsData = response.body();
            // A null body gives a null status, which fails the "200" comparison and falls through
            // to the revert path below.
            if (Intrinsics.areEqual(userDetailsData == null ? null : userDetailsData.getStatus_code(), "200")) {
                LinkedAccountsActivity linkedAccountsActivity = this.activity;
                // The icons are drawn from the activity's own flags, not from anything in the
                // response body.
                boolean facebookLinked = linkedAccountsActivity.isFacebookLinked;
                AppCompatImageView appCompatImageView = (AppCompatImageView) linkedAccountsActivity.findViewById(R.id.facebook_icon);
                if (facebookLinked) {
                    appCompatImageView.setImageResource(R.drawable.ic_toggle_on);
                } else {
                    appCompatImageView.setImageResource(R.drawable.ic_toggle_off);
                }
                LinkedAccountsActivity linkedAccountsActivity2 = this.activity;
                boolean googleLinked = linkedAccountsActivity2.isGoogleLinked;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) linkedAccountsActivity2.findViewById(R.id.google_icon);
                if (googleLinked) {
                    appCompatImageView2.setImageResource(R.drawable.ic_toggle_on);
                } else {
                    appCompatImageView2.setImageResource(R.drawable.ic_toggle_off);
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                LinkedAccountsActivity linkedAccountsActivity3 = this.activity;
                UserDetailsData userDetailsData2 = response.body();
                // String.valueOf turns a null body or result into the text "null", so a toast is
                // shown even then.
                AppUtils.INSTANCE.showToast(linkedAccountsActivity3, String.valueOf(userDetailsData2 == null ? null : userDetailsData2.getResult()));
                LinkedAccountsActivity linkedAccountsActivity4 = this.activity;
                // Saves the whole profile again with the same stored fields, changing only the two
                // link flags; "ExistingUser" is written every time, the stored login type is kept.
                SharedPrefUtils.saveSharedPrefData(linkedAccountsActivity4, String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserNumber()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserName()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserId()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserEmail()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserDob()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserGender()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserCountry()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserCountrycode()), "ExistingUser", String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getUserLoginTaken()), String.valueOf(SharedPrefUtils.loadSharedPrefData(linkedAccountsActivity4).getCorporateUser()), String.valueOf(linkedAccountsActivity4.isFacebookLinked), String.valueOf(linkedAccountsActivity4.isGoogleLinked));
                // Returning here keeps the revert path below from running after a success.
                return;
            }
            LinkedAccountsActivity linkedAccountsActivity5 = this.activity;
            // XOR with true inverts the flag of the provider this request changed, restoring its
            // old state; the other provider's flag is left as it is.
            if (StringsKt.equals(this.loginTaken, "facebook", true)) {
                linkedAccountsActivity5.isFacebookLinked ^= true;
            } else if (StringsKt.equals(this.loginTaken, "google", true)) {
                linkedAccountsActivity5.isGoogleLinked ^= true;
            }
            // When loginTaken matches neither provider, no flag changes and only the toast below
            // runs.
            AppUtils appUtils2 = AppUtils.INSTANCE;
            UserDetailsData userDetailsData3 = response.body();
            AppUtils.INSTANCE.showToast(linkedAccountsActivity5, String.valueOf(userDetailsData3 == null ? null : userDetailsData3.getResult()));
        }
    }

    /**
     * loginTaken is later compared with "facebook" and "google", ignoring case.
     */
    public LinkedAccountsCallback(LinkedAccountsActivity linkedAccountsActivity, String loginTaken) {
        this.activity = linkedAccountsActivity;
        this.loginTaken = loginTaken;
    }
}
