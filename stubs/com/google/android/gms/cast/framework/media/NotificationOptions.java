// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private String targetActivityClassName;

    public String getTargetActivityClassName() {
        return targetActivityClassName;
    }

    public static final class Builder {
        private final NotificationOptions options = new NotificationOptions();

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
