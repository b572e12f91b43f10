// Stand-in for the MoEngage in-app module's campaign-list answer (named
// sdk.mobile.inapp.internal.model.network.MetaResponse in the code). The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.inapp.internal.model.network;

import org.json.JSONObject;

public final class MetaResponse {
    public final boolean success;
    /** Seconds between syncs, or 0 to keep the current one. */
    public final long syncInterval;
    /** Seconds between two in-apps, or -1 to keep the current one. */
    public final long globalDelay;
    public final JSONObject body;

    public MetaResponse(boolean success, long syncInterval, long globalDelay, JSONObject body) {
        this.success = success;
        this.syncInterval = syncInterval;
        this.globalDelay = globalDelay;
        this.body = body;
    }
}
