/*
 * Reads the device identity from the SDK and the platform, and keeps two verification values in
 * the SDK's shared preference file under their own keys. Writes use apply(), which updates memory
 * at once and saves in the background. Reads fall back to defaults when a key was never written.
 */
package push.verification.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.DeviceAttributes;
import com.moengage.core.internal.storage.CoreRepository;
import com.moengage.core.internal.storage.StorageProvider;

/**
 * Verification state (registered flag, last register time) and the device details the requests send,
 * kept in the SDK's preference file.
 */
public final class VerificationPreferences {
    private static final String KEY_REGISTERED = "verification_registered";
    private static final String KEY_LAST_REGISTER_TIME = "verification_last_register_time";

    private final Context context;
    private final SharedPreferences prefs;

    public VerificationPreferences(Context context) {
        // The application context is kept when available, so a passed Activity is not held past
        // its life.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(CoreRepository.PREFS, Context.MODE_PRIVATE);
    }

    public DeviceAttributes getDeviceDetails() {
        // The push token is passed on as stored, null included. A null ANDROID_ID becomes an empty
        // string instead.
        String pushToken = StorageProvider.getRepository(context, SdkConfig.getConfig()).getPushTokens().fcmToken;
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new DeviceAttributes(pushToken, deviceId != null ? deviceId : "");
    }

    /** The app's version name; "" when the package can't be read. */
    public String getAppVersion() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void setRegistered(boolean registered) {
        prefs.edit().putBoolean(KEY_REGISTERED, registered).apply();
    }

    public boolean isRegistered() {
        // Returns false until setRegistered(true) has run.
        return prefs.getBoolean(KEY_REGISTERED, false);
    }

    public void setLastRegisterTime(long time) {
        prefs.edit().putLong(KEY_LAST_REGISTER_TIME, time).apply();
    }

    public long getLastRegisterTime() {
        // Returns 0 when no register time was ever stored.
        return prefs.getLong(KEY_LAST_REGISTER_TIME, 0L);
    }
}
