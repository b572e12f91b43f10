/*
 * Single entry point the verification tasks share. It builds one VerificationApi and one
 * VerificationPreferences on the application context, and reads the SDK status through core
 * storage on each call.
 */
package push.verification.repository;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.model.SdkStatus;
import com.moengage.core.internal.storage.StorageProvider;

/**
 * What the verification tasks use: the SDK's enabled state, the server API and the stored state.
 */
public final class VerificationRepository {
    public final String tag = "IntegrationVerifier_VerificationRepository";
    public final VerificationApi api;
    public final VerificationPreferences preferences;
    private final Context context;

    public VerificationRepository(Context context) {
        // Uses the same application-context rule as VerificationPreferences, so neither keeps an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = new VerificationApi();
        this.preferences = new VerificationPreferences(this.context);
    }

    public SdkStatus getSdkStatus() {
        return StorageProvider.getRepository(context, SdkConfig.getConfig()).sdkStatus();
    }
}
