// Stand-in for the MoEngage push module's handler (named app.push.handler.PushHandler in the code), over
// its implementation PushHandlerImpl. The MoEngage SDK is not served by Maven Central and can't run
// here; the code only builds it.
package com.moengage.pushbase.internal;

import com.moengage.core.SdkConfig;

public final class PushHandler {
    public final PushHandlerImpl impl;

    public PushHandler(PushHandlerImpl impl, SdkConfig config) {
        this.impl = impl;
    }
}
