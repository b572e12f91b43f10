/*
 * Implements LocalRepository on top of the core storage: every call looks up StorageProvider's
 * repository for the held context and config, and reads or writes one value there.
 */
package fcm.push.token.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.model.SdkStatus;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRepository implements LocalRepository {

    public final Context context;

    public final SdkConfig config;

    public DefaultRepository(Context context, SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.context = context;
        this.config = sdkConfig;
    }

    @Override
    public SdkStatus getSdkStatus() {
        return StorageProvider.getRepository(context, config).sdkStatus();
    }

    @Override
    public void saveToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is written under the key "registration_id" and read back by getToken through
        // the fcmToken field of getPushTokens.
        StorageProvider.getRepository(context, config).storePushToken("registration_id", token);
    }

    @Override
    public String getToken() {
        return StorageProvider.getRepository(context, config).getPushTokens().fcmToken;
    }

    @Override
    public boolean isPushOptedOut() {
        return StorageProvider.getRepository(context, config).pushStatus().isOptedOut;
    }

}
