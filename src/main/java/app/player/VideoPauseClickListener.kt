/*
 * Click handler for the video player's pause control. It pauses through the activity's own
 * onPause, then reports a content_pause event to Mixpanel. The event carries the content and
 * playlist details held by VideoPlayerActivity, plus the duration and position read from the
 * exo_duration and exo_position labels.
 */
package app.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnero.app.R
import com.garnero.app.videoplayer.VideoPlayerActivity
import org.json.JSONObject

/**
 * The internal constructor limits creation to this module. The activity is held for as long as the
 * listener lives.
 */
class VideoPauseClickListener internal constructor(private val activity: VideoPlayerActivity) :
    View.OnClickListener {
    /**
     * Pauses playback, then sends a content_pause analytics event built from the player's current
     * state.
     */
    override fun onClick(v: View?) {
        // Set before onPause so the activity treats this as a user pause it may resume from.
        activity.pendingResume = true
        activity.onPause()

        //analytics event for content pause
        val mixpanelAPI = activity.mixpanel
        val props: JSONObject
        props = JSONObject()

        // JSONObject.put with a null value removes the key, so a null entry point, name or other
        // field is simply absent from the event.
        props.put("entry_point", activity.entryPoint)
        props.put("content_name", activity.videoName)
        props.put("content_type", activity.contentType)
        props.put("content_ id", activity.videoId)

        props.put("content_genre", activity.contentGenre)
        props.put("playlist_name", activity.playlistName)
        props.put("playlist_id", activity.playlistId)

        val duration = activity.findViewById<AppCompatTextView>(R.id.exo_duration)
        // Length and position are sent as the on-screen text, not as numbers.
        val duration_ts = duration.text.toString().trim()

        props.put("content_length", duration_ts)

        val position = activity.findViewById<AppCompatTextView>(R.id.exo_position)
        val position_ts = position.text.toString().trim()
        props.put("content_position", position_ts)

        // This listener always reports the content as online.
        props.put("offline_content", "FALSE")
        props.put("premium_content", activity.premium)
        // The event is sent only while tracking is not opted out.
        if (!mixpanelAPI.hasOptedOutTracking()) {
            mixpanelAPI.track("content_pause", props)
        }
    }
}
