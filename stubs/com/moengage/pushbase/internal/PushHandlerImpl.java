// Stand-in for the MoEngage push module's handler implementation (named app.push.handler.PushHandlerImpl
// in the code). The MoEngage SDK is not served by Maven Central and can't run here; the code only
// builds it.
package com.moengage.pushbase.internal;

import android.content.Context;

import com.moengage.core.SdkConfig;

public final class PushHandlerImpl {
    public PushHandlerImpl(Context context, SdkConfig config) {
    }
}
