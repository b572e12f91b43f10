package app.splash;

import com.garnero.app.model.IpDetectDataClass;

import app.util.AppPreferences;
import app.util.AppPreferencesProvider;

public final class IpDetectCallback implements s.f_2<IpDetectDataClass> {

    @Override
    public void a(s.d<IpDetectDataClass> call, s.a0<IpDetectDataClass> response) {
        if (!response.a()) {
            return;
        }

        if (response.b != null) {
            AppPreferences prefs = AppPreferencesProvider.getAppPreferences();
            prefs.preferences.edit().putString(prefs.currencyKey, response.b.getCurrency()).apply();
        }
    }

    @Override
    public void b(s.d<IpDetectDataClass> call, Throwable t) {
    }
}
