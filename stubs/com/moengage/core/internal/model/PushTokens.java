// Stand-in for the MoEngage SDK's stored push tokens (com.moengage.core.internal.model.PushTokens). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public final class PushTokens {
    public final String fcmToken;

    public PushTokens(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
