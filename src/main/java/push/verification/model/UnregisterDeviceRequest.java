/*
 * Carries only the device attributes. VerificationApi sends their push token and device id as the
 * request body.
 */
package push.verification.model;

import com.moengage.core.internal.model.DeviceAttributes;

/**
 * Body of the request that removes this device from test pushes.
 */
public final class UnregisterDeviceRequest {
    public final DeviceAttributes deviceAttributes;

    public UnregisterDeviceRequest(DeviceAttributes deviceAttributes) {
        this.deviceAttributes = deviceAttributes;
    }
}
