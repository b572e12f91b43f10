/*
 * Switches playback to another language version when a row in the chooseLanguage list is tapped,
 * passing along the position text currently on screen. The row index picks from searchLanguageUrls
 * when AppUtils.playSourceScreen is searchScreen, ignoring case, and from languageUrls otherwise.
 */
package app.player

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.RecyclerItemTouchListener
import com.garnero.app.R
import com.garnero.app.videoplayer.VideoPlayerActivity

class PlaylistItemClickListener internal constructor(private val activity: VideoPlayerActivity) :
    RecyclerItemTouchListener.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        val posisiotn = activity.findViewById<AppCompatTextView>(R.id.exo_position)
        val posisitonString = posisiotn.text.toString().trim()
        activity.findViewById<RecyclerView>(R.id.chooseLanguage).visibility = View.GONE
        var videoUrl: String? = ""
        if (AppUtils.playSourceScreen.equals("searchScreen", ignoreCase = true)) {
            // The chosen list must be non-null and hold an entry at position, or the !! or the
            // index lookup throws.
            videoUrl = activity.searchLanguageUrls!![position].video_url
        } else {
            videoUrl = activity.languageUrls!![position].video_url
        }
        activity.startPlayback(videoUrl!!, posisitonString)
    }

    /**
     * Long presses are ignored.
     */
    override fun onItemLongClick(view: View?, position: Int) {}
}
