// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final MediaInfo media;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public static class Builder {
        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
