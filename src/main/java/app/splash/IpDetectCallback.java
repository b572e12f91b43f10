/*
 * Stores the currency from the IP detection reply in app preferences under currencyKey;
 * VersionCheckCallback enqueues this call for users with a saved id.
 */
package app.splash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.garnero.app.model.IpDetectDataClass;

import app.util.AppPreferences;
import app.util.AppPreferencesProvider;

public final class IpDetectCallback implements Callback<IpDetectDataClass> {

    @Override
    public void onResponse(Call<IpDetectDataClass> call, Response<IpDetectDataClass> response) {
        // A non-2xx reply, a null body or a failure leaves the previously stored currency in
        // place.
        if (!response.isSuccessful()) {
            return;
        }

        if (response.body() != null) {
            AppPreferences prefs = AppPreferencesProvider.getAppPreferences();
            // apply updates memory at once and writes to disk in the background.
            prefs.preferences.edit().putString(prefs.currencyKey, response.body().getCurrency()).apply();
        }
    }

    @Override
    public void onFailure(Call<IpDetectDataClass> call, Throwable t) {
    }
}
