// Stand-in for the MoEngage SDK's push opt-out state (com.moengage.core.internal.model.PushStatus). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public final class PushStatus {
    public final boolean isOptedOut;

    public PushStatus(boolean isOptedOut) {
        this.isOptedOut = isOptedOut;
    }
}
