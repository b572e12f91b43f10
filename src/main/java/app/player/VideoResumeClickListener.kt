/*
 * Click handler for the video player's resume control. It first reports content_resume to Mixpanel
 * with the activity's content and playlist details and the on-screen duration and position. It
 * then rebuilds playback: videoUrl is parsed into videoUri, and lazy data-source and media-source
 * holders are created. Next, the player is attached to player_view and loaded with the new source
 * with playWhenReady set, and the controller's hiding follows gif. Finally, it seeks to the
 * position text read beforehand and requests audio focus.
 */
package app.player

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.exoplayer2.ui.PlayerView
import com.garnero.app.R
import com.garnero.app.videoplayer.VideoPlayerActivity
import org.json.JSONObject

class VideoResumeClickListener internal constructor(private val activity: VideoPlayerActivity) :
    View.OnClickListener {
    /**
     * Logs content_resume, then rebuilds the media source from videoUrl and seeks back to the
     * displayed position.
     */
    override fun onClick(v: View?) {


        //analytics event for content resume
        val mixpanelAPI = activity.mixpanel
        val props: JSONObject
        props = JSONObject()

        props.put("entry_point", activity.entryPoint)
        props.put("content_name", activity.videoName)
        props.put("content_type", activity.contentType)
        props.put("content_id", activity.videoId)

        props.put("content_genre", activity.contentGenre)
        props.put("playlist_name", activity.playlistName)
        props.put("playlist_id", activity.playlistId)

        val duration = activity.findViewById<AppCompatTextView>(R.id.exo_duration)
        val duration_ts = duration.text.toString().trim()

        props.put("content_length", duration_ts)

        val position = activity.findViewById<AppCompatTextView>(R.id.exo_position)
        val position_ts = position.text.toString().trim()
        props.put("content_position", position_ts)

        props.put("offline_content", "FALSE")
        props.put("premium_content", activity.premium)
        // Opting out skips only the event. Playback is rebuilt either way.
        if (!mixpanelAPI.hasOptedOutTracking()) {
            mixpanelAPI.track("content_resume", props)
        }


        // The position text is read before the new source is set, which would reset the display.
        val posisiotn = activity.findViewById<AppCompatTextView>(R.id.exo_position)

        // This trimmed label text is converted by positionMs for the final seekTo, so playback
        // resumes at the shown time rather than at the player's exact position.
        val posisitonString = posisiotn.text.toString().trim()
        // Uri.parse accepts malformed text without throwing.
        val uri = Uri.parse(activity.videoUrl)

        activity.videoUri=uri

        // The data source factory is passed into the media source factory, so the media source
        // depends on the data source.
        val dataSourceFactory = lazy(DataSourceFactoryLambda(activity))


        // lazy() defers both holders. The media source is built only when videoSource.value is
        // read below.
        val videoSource = lazy(MediaSourceLambda(activity, dataSourceFactory))

        // The view is bound to the player before the source is loaded, and the screen is kept
        // awake during playback.
        activity.findViewById<PlayerView>(R.id.player_view).setPlayer(activity.player)
        activity.findViewById<PlayerView>(R.id.player_view).setKeepScreenOn(true)
        activity.player.setMediaSource(videoSource.value)
        // playWhenReady makes playback start as soon as the new source is ready.
        activity.player.playWhenReady = true

        // With a non-empty gif, the controller stays visible: touches don't hide it and a timeout
        // of 0 disables auto-hide. Throws if gif is null.
        if (activity.gif!!.isNotEmpty()) {
            activity.findViewById<PlayerView>(R.id.player_view).setControllerHideOnTouch(false)
            activity.findViewById<PlayerView>(R.id.player_view).setControllerShowTimeoutMs(0)
        } else {
            activity.findViewById<PlayerView>(R.id.player_view).setControllerHideOnTouch(true)
            // Without a gif, the controller hides on touch and also after 5000 ms, that is, five
            // seconds without interaction.
            activity.findViewById<PlayerView>(R.id.player_view).setControllerShowTimeoutMs(5000)
        }

        // position text is read as mm:ss, or h:mm:ss from one hour on
        activity.player.seekTo(VideoPlayerActivity.positionMs(posisitonString))


        // Focus is requested only after playback has been set up again.
        activity.requestAudioFocus3()
    }
}
