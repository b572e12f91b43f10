// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public static final class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) {
            options.receiverApplicationId = id;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions mediaOptions) {
            options.castMediaOptions = mediaOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
