// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so no session starts.
package com.google.android.gms.cast;

import android.os.Bundle;

public class MediaMetadata {
    public static final int MEDIA_TYPE_MOVIE = 1;
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_ALBUM_ARTIST = "com.google.android.gms.cast.metadata.ALBUM_ARTIST";

    private final int mediaType;
    private final Bundle values = new Bundle();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Any key is accepted here; the Cast SDK throws IllegalArgumentException for an empty key or a
     * known key of another type.
     */
    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }
}
