/*
 * Exposes one lazily resolved AppPreferences, taken from the application's static instance field
 * on first access.
 */
package app.util;

import kotlin.LazyKt;
import com.garnero.app.utility.GarneroApplication;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesProvider {
    /**
     * Kotlin's default lazy is synchronized, so the supplier runs at most once after a success. If
     * the supplier throws, the next access tries again.
     */
    public static final Lazy preferencesLazy = LazyKt.lazy(PreferencesSupplier.INSTANCE);

    public static final AppPreferences getAppPreferences() {
        return (AppPreferences)preferencesLazy.getValue();
    }

    public static final class PreferencesSupplier extends Lambda implements Function0 {
        public static final PreferencesSupplier INSTANCE = new PreferencesSupplier();

        public PreferencesSupplier() {
            super(0);
        }

        public final Object invoke() {
            AppPreferences preferences = GarneroApplication.instance;
            // Throws NullPointerException if the application has not set its instance yet. Because
            // nothing is cached on failure, a later call can still succeed.
            Intrinsics.checkNotNull(preferences);
            return preferences;
        }
    }
}
