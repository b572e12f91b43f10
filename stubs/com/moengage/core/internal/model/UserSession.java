// Stand-in for the MoEngage SDK's user session (com.moengage.core.internal.model.UserSession; named
// com.sdk.core.internal.model.Session2 in the code). The MoEngage SDK is not served by Maven Central and
// can't run here.
package com.moengage.core.internal.model;

public final class UserSession {
    public final String sessionId;
    /** Start, as written by MoEUtils.getFormattedDate. */
    public final String startTime;
    public TrafficSource source;
    public long lastInteractionTime;

    public UserSession(String sessionId, String startTime, TrafficSource source, long lastInteractionTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.source = source;
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public String toString() {
        return "UserSession{sessionId=" + sessionId + ", startTime=" + startTime + ", source=" + source
                + ", lastInteractionTime=" + lastInteractionTime + "}";
    }
}
