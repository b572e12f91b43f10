// Stand-in for the MoEngage SDK's HTTP answer (named sdk.mobile.core.internal.network.HttpResponse in the
// code). The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.network;

public final class HttpResponse {
    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
