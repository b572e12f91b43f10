/*
 * Pauses the offline video player when audio focus is lost for good, after first setting its
 * resumePending flag.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import com.garnero.app.videoplayer.OfflineVideoPlayerActivity

class OfflineAudioFocusListener internal constructor(private val activity: OfflineVideoPlayerActivity) :
    AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Transient losses and focus gains match no branch, so they leave playback running.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                activity.resumePending = true
                activity.onPause() // Stop playback
            }
        }
    }
}
