// Stand-in for the MoEngage in-app module's campaign answer (named
// sdk.mobile.inapp.internal.model.network.PayloadResult in the code). The MoEngage SDK is not served by
// Maven Central and can't run here.
package com.moengage.inapp.internal.model.network;

import com.moengage.inapp.internal.model.Campaign;

public final class PayloadResult {
    public final int statusCode;
    public final boolean success;
    public final Campaign campaign;
    /** True when the server refused the request for the account. */
    public final boolean blocked;

    public PayloadResult(int statusCode, boolean success) {
        this(statusCode, success, null, false);
    }

    public PayloadResult(int statusCode, boolean success, Campaign campaign) {
        this(statusCode, success, campaign, false);
    }

    public PayloadResult(int statusCode, boolean success, boolean blocked) {
        this(statusCode, success, null, blocked);
    }

    private PayloadResult(int statusCode, boolean success, Campaign campaign, boolean blocked) {
        this.statusCode = statusCode;
        this.success = success;
        this.campaign = campaign;
        this.blocked = blocked;
    }
}
