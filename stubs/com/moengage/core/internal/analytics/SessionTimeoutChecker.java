// Stand-in for the MoEngage SDK's session expiry rule (named com.sdk.core.internal.SessionTimeoutChecker
// in the code). The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.analytics;

public final class SessionTimeoutChecker {
    /** A session expires when more than the timeout has passed since its last interaction. */
    public boolean isExpired(long lastInteractionTime, long sessionTimeoutMillis, long now) {
        return lastInteractionTime + sessionTimeoutMillis < now;
    }
}
