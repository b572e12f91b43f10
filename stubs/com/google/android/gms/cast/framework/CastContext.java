// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so a session starts only when a caller starts one (SessionManager.startSession).
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Reads the app's OptionsProvider from the manifest meta-data, as the real one does; finds no devices. */
public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext(CastOptions castOptions) {
        this.castOptions = castOptions;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            CastOptions options = null;
            try {
                ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                String name = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
                if (name == null) {
                    throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
                }
                options = ((OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance()).getCastOptions(app);
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
            instance = new CastContext(options);
        }
        return instance;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        // Stays NO_DEVICES_AVAILABLE even after SessionManager.startSession, where the Cast SDK
        // would report CONNECTED.
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        // Listeners are kept but never called, since the state never changes here.
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
