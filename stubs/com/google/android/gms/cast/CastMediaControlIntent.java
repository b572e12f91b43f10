// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";

    private CastMediaControlIntent() {
    }
}
