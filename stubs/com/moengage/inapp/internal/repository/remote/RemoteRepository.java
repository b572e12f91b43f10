// Stand-in for the MoEngage in-app module's server access (named
// sdk.mobile.inapp.internal.repository.remote.RemoteRepository in the code). The MoEngage SDK is not
// served by Maven Central and talks to MoEngage's servers, so it can't run here: there is no server,
// so every request fails as unanswered (status 999, no body).
package com.moengage.inapp.internal.repository.remote;

import com.moengage.core.internal.network.HttpResponse;
import com.moengage.inapp.internal.model.network.MetaRequest;
import com.moengage.inapp.internal.model.network.MetaResponse;
import com.moengage.inapp.internal.model.network.PayloadRequest;
import com.moengage.inapp.internal.model.network.PayloadResult;
import com.moengage.inapp.internal.model.network.TestPayloadResult;

public final class RemoteRepository {
    public final ResponseParser responseParser = new ResponseParser();
    public final ApiManager apiManager = new ApiManager();

    public PayloadResult fetchPayload(PayloadRequest request) {
        return new PayloadResult(999, false);
    }

    public MetaResponse fetchMeta(MetaRequest request) {
        return new MetaResponse(false, 0, -1, null);
    }

    public TestPayloadResult fetchTest(PayloadRequest request) {
        return new TestPayloadResult(false, null);
    }

    public static final class ApiManager {
        /** The server's answer, or null when none came. */
        public HttpResponse selfHandledCampaign(PayloadRequest request) {
            return null;
        }
    }
}
