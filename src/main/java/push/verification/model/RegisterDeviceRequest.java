/*
 * Immutable bundle of what a registration sends: device identifiers, location, and the
 * manufacturer, app id and model strings. VerificationApi.registerDevice reads the location's
 * latitude and longitude, so location must be non-null there. Null strings are left out of the
 * JSON body.
 */
package push.verification.model;

import com.moe.pushlibrary.models.GeoLocation;
import com.moengage.core.internal.model.DeviceAttributes;

/**
 * Body of the request that registers this device for test pushes.
 */
public final class RegisterDeviceRequest {
    public final DeviceAttributes deviceAttributes;
    public final GeoLocation location;
    public final String manufacturer;
    public final String appId;
    public final String model;

    public RegisterDeviceRequest(DeviceAttributes deviceAttributes, GeoLocation location, String manufacturer,
                                 String appId, String model) {
        this.deviceAttributes = deviceAttributes;
        this.location = location;
        this.manufacturer = manufacturer;
        this.appId = appId;
        this.model = model;
    }
}
