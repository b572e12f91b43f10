/*
 * Pauses the video player activity when audio focus is lost for good, after first setting its
 * pendingResume flag.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import com.garnero.app.videoplayer.VideoPlayerActivity

class AudioFocusListener internal constructor(private val activity: VideoPlayerActivity) :
    AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        val audioManager =
            activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (focusChange) {
            // Transient losses and focus gains match no branch, so they leave playback running.
            AudioManager.AUDIOFOCUS_LOSS -> {
                activity.pendingResume = true
                activity.onPause() // Stop playback
            }
        }
    }
}
