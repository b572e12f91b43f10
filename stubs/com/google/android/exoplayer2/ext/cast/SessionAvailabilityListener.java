// Stands in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which Maven Central doesn't serve.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
