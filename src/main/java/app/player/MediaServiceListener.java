/*
 * Single-method callback that hands a MediaService instance to its implementer.
 */
package app.player;

import com.garnero.app.videoplayer.MediaService;

public interface MediaServiceListener {
    void onServiceAttached(MediaService mediaService);
}
