// Stand-in for the MoEngage SDK's device details sent with its requests
// (com.moengage.core.internal.model.DeviceAttributes; named core.internal.model.DeviceAttributes in the
// code). The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public final class DeviceAttributes {
    /** The FCM token the SDK holds for this device; "" when none was received. */
    public final String pushToken;
    /** The device's Android id. */
    public final String deviceId;

    public DeviceAttributes(String pushToken, String deviceId) {
        this.pushToken = pushToken;
        this.deviceId = deviceId;
    }
}
