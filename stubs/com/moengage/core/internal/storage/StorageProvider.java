// Stand-in for the MoEngage SDK's storage access (com.moengage.core.internal.storage.StorageProvider,
// named com.pushsdk.core.internal.storage.StorageProvider in the code). The MoEngage SDK is not served
// by Maven Central and can't run here. Keeps the SDK's state in the app's SharedPreferences file
// "moengage_stand_in", so it lasts as long as the app's data.
package com.moengage.core.internal.storage;

import android.content.Context;

import com.moengage.core.SdkConfig;

public final class StorageProvider {
    private StorageProvider() {
    }

    public static CoreRepository getRepository(Context context, SdkConfig config) {
        return new CoreRepository(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
