// Stand-in for the MoEngage SDK's SDK-enabled state (com.moengage.core.internal.model.SdkStatus). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
