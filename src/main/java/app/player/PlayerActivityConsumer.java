/*
 * Callback that receives a MediaPlayerActivity so it can act on it.
 */
package app.player;

import com.garnero.app.videoplayer.MediaPlayerActivity;

public interface PlayerActivityConsumer {
    void handleActivity(MediaPlayerActivity activity);
}
