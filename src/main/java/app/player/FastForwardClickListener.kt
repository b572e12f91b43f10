/*
 * Handles a fast-forward tap by seeking the activity's player ahead by seekIncrementMs, capped at
 * the duration, and then sending a content_fastforward analytics event. The event's properties
 * come from fields on the activity. The length and position are taken from the text shown in the
 * exo_duration and exo_position views, so they are sent as displayed strings rather than
 * milliseconds.
 */
package app.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnero.app.R
import com.garnero.app.videoplayer.VideoPlayerActivity
import org.json.JSONObject

class FastForwardClickListener internal constructor(private val activity: VideoPlayerActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // Caps the target at the duration. For example, at position 58000, an increment of 10000 and
        // duration 60000, it seeks to 60000 instead of 68000.
        if (activity.player.currentPosition + activity.seekIncrementMs < activity.player.duration) {
            activity.player.seekTo(activity.player.currentPosition + activity.seekIncrementMs)
        } else {
            activity.player.seekTo(activity.player.duration)
        }
        //analytics event for content fast forward
        val mixpanelAPI = activity.mixpanel
        val props: JSONObject
        props = JSONObject()

        props.put("entry_point", activity.entryPoint)
        props.put("content_name", activity.videoName)
        props.put("content_type", activity.contentType)
        props.put("content_ id", activity.videoId)

        props.put("content_genre", activity.contentGenre)
        props.put("playlist_name", activity.playlistName)
        props.put("playlist_id", activity.playlistId)

        // These views are read after seekTo, so the position sent is whatever text the view shows
        // at that moment, trimmed.
        val duration = activity.findViewById<AppCompatTextView>(R.id.exo_duration)
        val duration_ts = duration.text.toString().trim()


        props.put("content_length", duration_ts)

        val position = activity.findViewById<AppCompatTextView>(R.id.exo_position)
        val position_ts = position.text.toString().trim()
        props.put("content_position", position_ts)

        // This listener is bound to VideoPlayerActivity, not the offline player, so the flag is
        // fixed.
        props.put("offline_content", "FALSE")
        props.put("premium_content", activity.premium)
        // The event is skipped while tracking is opted out.
        if (!mixpanelAPI.hasOptedOutTracking()) {
            mixpanelAPI.track("content_fastforward", props)
        }
    }
}
