/*
 * Builds a JSON body from each request model, posts it through the SDK's RestClient to a fixed
 * path, and maps the HTTP response to an ApiStatus.
 */
package push.verification.repository;

import com.moengage.core.internal.model.DeviceAttributes;
import com.moengage.core.internal.network.ApiStatus;
import com.moengage.core.internal.network.HttpResponse;
import com.moengage.core.internal.network.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import push.verification.model.RegisterDeviceRequest;
import push.verification.model.UnregisterDeviceRequest;

/**
 * Sends the register/unregister requests to the SDK's server; only a 200 answer counts as SUCCESS.
 */
public final class VerificationApi {
    static final String REGISTER_PATH = "integration/register_device";
    static final String UNREGISTER_PATH = "integration/unregister_device";

    public ApiStatus registerDevice(RegisterDeviceRequest request) throws JSONException {
        // JSONObject.put returns the same object, so the fields chain. A null value removes the
        // key, so a null manufacturer, app id or model is simply absent, while a NaN or infinite
        // coordinate throws JSONException.
        JSONObject body = deviceJson(request.deviceAttributes)
                .put("lat", request.location.latitude)
                .put("lng", request.location.longitude)
                .put("manufacturer", request.manufacturer)
                .put("app_id", request.appId)
                .put("model", request.model);
        return statusOf(RestClient.post(REGISTER_PATH, body));
    }

    public ApiStatus unregisterDevice(UnregisterDeviceRequest request) throws JSONException {
        return statusOf(RestClient.post(UNREGISTER_PATH, deviceJson(request.deviceAttributes)));
    }

    /**
     * Shared by both requests. A null push token leaves push_id out of the body.
     */
    private static JSONObject deviceJson(DeviceAttributes device) throws JSONException {
        return new JSONObject()
                .put("push_id", device.pushToken)
                .put("device_id", device.deviceId);
    }

    /**
     * A null response, or any status other than exactly 200, gives SOMETHING_WENT_WRONG. A 201 or
     * 204 also counts as a failure.
     */
    private static ApiStatus statusOf(HttpResponse response) {
        return response != null && response.statusCode == 200 ? ApiStatus.SUCCESS : ApiStatus.SOMETHING_WENT_WRONG;
    }
}
