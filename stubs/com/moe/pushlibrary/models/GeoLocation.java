// Stand-in for the MoEngage SDK's location value (com.moe.pushlibrary.models.GeoLocation). The MoEngage
// SDK is not served by Maven Central and can't run here.
package com.moe.pushlibrary.models;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
