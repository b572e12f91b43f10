/*
 * Seeks the player held by a VideoPlayerActivity back by the activity's seek step when the view is
 * clicked, then builds a Mixpanel event from the activity's content fields and the player's
 * on-screen time labels. Every value is read from the activity at click time, so those fields must
 * be set before the first click.
 */
package app.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.garnero.app.R
import com.garnero.app.videoplayer.VideoPlayerActivity
import org.json.JSONObject

/**
 * Keeps only the activity. The player, the seek step and the content details are read from it on
 * each click, so a later change on the activity shows up in the next event.
 */
class VideoRewindClickListener internal constructor(private val activity: VideoPlayerActivity) :
    View.OnClickListener {
    /**
     * Moves back by seekIncrementMs, then logs a content_rewind event.
     */
    override fun onClick(v: View?) {

        // Clamps at 0 so the target never goes negative. For example, at position 4000 and an
        // increment of 10000, it seeks to 0.
        if (activity.player.currentPosition - activity.seekIncrementMs > 0) {
            activity.player.seekTo(activity.player.currentPosition - activity.seekIncrementMs)
        } else {
            activity.player.seekTo(0)
        }

        //analytics event for content rewind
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

        // Length and position are read after the seek, so they show the new point.
        val duration = activity.findViewById<AppCompatTextView>(R.id.exo_duration)
        // The length is sent as the label's visible text, trimmed of spaces, not as a number of
        // milliseconds.
        val duration_ts = duration.text.toString().trim()


        props.put("content_length", duration_ts)

        val position = activity.findViewById<AppCompatTextView>(R.id.exo_position)
        val position_ts = position.text.toString().trim()
        props.put("content_position", position_ts)

        // This listener always reports the content as online.
        props.put("offline_content", "FALSE")
        // The premium value goes into the event as the activity holds it, with no conversion.
        props.put("premium_content", activity.premium)
        // The event is sent only while tracking is not opted out.
        if (!mixpanelAPI.hasOptedOutTracking()) {
            mixpanelAPI.track("content_rewind", props)
        }
    }
}
