// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** The real one sets the button's route selector for the receiver; with no devices nothing is routed. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
