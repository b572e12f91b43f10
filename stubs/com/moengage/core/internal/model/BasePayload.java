// Stand-in for the MoEngage SDK's payload base (named app.core.internal.model.BasePayload in the code):
// a JSON body. The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

import org.json.JSONObject;

public class BasePayload {
    public final JSONObject data;

    public BasePayload(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public BasePayload(BasePayload payload) {
        this(payload == null ? null : payload.data);
    }
}
