/*
 * Plays one video, whose URL arrives in the launching intent's extras, through the player that
 * DownloadHelper builds, reading it through that helper's cache data source factory. onCreate
 * reads the extras and picks a layout. With a gif URL the screen is portrait with a GIF overlay
 * and a controller that never auto-hides; without one it is landscape with a controller that hides
 * after five seconds. It then wires the volume, fullscreen, share and close controls. On API 26
 * and above it also sets up the cast route button, requests audio focus and attaches a CastPlayer
 * with a one-item queue to a session callback. onPause pauses the player and onRestart and
 * onResume set it playing again, while onBackPressed and onDestroy release the players.
 */
package com.garnero.app.videoplayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import app.player.OfflineAudioFocusListener
import app.player.OfflineControlsClickListener
import app.player.OfflineCastSessionCallback
import app.player.OfflineVolumeClickListener
import app.util.DebouncedClickListener
import app.util.DownloadHelper

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.textview.MaterialTextView
import com.garnero.app.R

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.util.Collections

/**
 * The activity passes itself to four listeners from app.player (audio focus, volume click,
 * controls click, cast session), which receive its fields and players through that reference.
 */
class OfflineVideoPlayerActivity : AppCompatActivity() {

    lateinit var audioManager: AudioManager
    lateinit var videoUri: Uri
    /**
     * Only the volume bar's drag start clears this here, hiding the chooseLanguage list when it is
     * true.
     */
    var languageListVisible = false
    var videoUrl: String? = ""
    var videoName: String? = ""
    var gifUrl: String? = ""
    var shareLink: String? = ""
    var resumePending = false
    /**
     * Starts true, so the first tap on the fullscreen button switches to portrait; that button is
     * hidden when a gif URL is given.
     */
    var fullscreen = true
    /**
     * Holds the return value of the last requestAudioFocus call, which requestAudioFocus2 compares
     * with AUDIOFOCUS_REQUEST_GRANTED.
     */
    var audioFocusResult: Int? = 0

    /**
     * Lazy, so CastContext.getSharedInstance runs only when the API 26+ branch of onCreate first
     * reads the value.
     */
    private val castContext: Lazy<CastContext> = lazy {
        CastContext.getSharedInstance(this)
    }

    /**
     * Assigned only on API 26 and above and null otherwise, which is why onDestroy reaches it
     * through safe calls.
     */
    private var activeCastPlayer: CastPlayer? = null

    val auxPlayer: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    /**
     * Built on first access, which happens when onCreate binds it to the PlayerView.
     */
    val player: SimpleExoPlayer by lazy {
        DownloadHelper.instance.buildPlayer(this)
    }

    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener = OfflineAudioFocusListener(this)

    /**
     * Every callback is empty, so attaching this listener changes nothing about playback.
     */
    class PlayerEventListener : Player.EventListener {

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

        override fun onLoadingChanged(enabled: Boolean) {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

        override fun onRepeatModeChanged(value: Int) {}

        override fun onShuffleModeEnabledChanged(enabled: Boolean) {}

        override fun onPlayerError(error: ExoPlaybackException) {}

        override fun onPositionDiscontinuity(value: Int) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onSeekProcessed() {}
    }

        override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_video_player)

            // The intent must carry extras or the !! throws; a missing key makes getString return
            // null for that field.
            val extras = intent.extras!!
            videoUrl = extras.getString("videoUrl")
            val videoId = extras.getString("videoId")
            videoName = extras.getString("videoName")
            val bookmarked = extras.getString("bookMarked")
            gifUrl = extras.getString("gif")
            shareLink = extras.getString("shareLink")
            val videoType = extras.getString("type")

            findViewById<MaterialTextView>(R.id.videoNamee).text = videoName
            findViewById<AppCompatImageView>(R.id.bookMark).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.settings).visibility = View.GONE
            findViewById<SeekBar>(R.id.seekBarVolume).visibility = View.GONE
            findViewById<MediaRouteButton>(R.id.routeButton).visibility = View.GONE


            val mediaItemUri: Lazy<Uri> = lazy { Uri.parse(videoUrl) }
            // Lazy; the source and the cache factory are created only when .value is read below,
            // and the URI is parsed at that point.
            val mediaSourceCachedNoStreaming: Lazy<ProgressiveMediaSource> = lazy {
                val cacheDataSourceFactory =
                    DownloadHelper.instance.getCacheDataSourceFactory(this)

                ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(mediaItemUri.value))
            }

        // The intent must supply a gif string, because a null value makes gifUrl!! throw; an empty
        // string takes the landscape branch.
        if (gifUrl!!.isNotEmpty()) {

            Glide.with(this).load(gifUrl).into(findViewById<AppCompatImageView>(R.id.gifView))

            findViewById<AppCompatImageView>(R.id.gifView).visibility = View.VISIBLE

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            findViewById<AppCompatImageView>(R.id.bt_fullscreen).visibility = View.GONE

        } else {

            findViewById<AppCompatImageView>(R.id.gifView).visibility = View.GONE

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        }

        // A timeout of 0 keeps the controller visible until the user toggles it, and touches do
        // not hide it; in the other branch it hides after 5000 ms without interaction.
        if (gifUrl!!.isNotEmpty()) {

            findViewById<PlayerView>(R.id.player_view).controllerHideOnTouch = false
            findViewById<PlayerView>(R.id.player_view).controllerShowTimeoutMs = 0

        } else {
            findViewById<PlayerView>(R.id.player_view).controllerHideOnTouch = true
            findViewById<PlayerView>(R.id.player_view).controllerShowTimeoutMs = 5000

        }

		// Hides the status bar in both orientations.
		window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

            // The same URL string, kept as the cast content id further down.
            videoUri = Uri.parse(videoUrl)


        val defaultDataSourceFactory: Lazy<DefaultDataSourceFactory> = lazy {
            DefaultDataSourceFactory(
               this, Util.getUserAgent(
                    this,
                    applicationInfo.name
                )
            )
        }
        val mediaItem: Lazy<ProgressiveMediaSource> = lazy {
            val dataSourceFactory = defaultDataSourceFactory.value
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUri.toString())))

        }

            // lateinit; it must be assigned before the seek bar listener and requestAudioFocus2
            // use it, and both of those run later.
            audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            //seekbar volume work
            val streamMaxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The maximum equals the stream's top volume index, so each progress step is one volume
        // step; for example, with a maximum of 15, progress 7 sets volume 7.
        findViewById<SeekBar>(R.id.seekBarVolume).max = streamMaxVolume

        findViewById<PlayerView>(R.id.player_view).setPlayer(player)
            findViewById<PlayerView>(R.id.player_view).keepScreenOn = true

            // sets the single media source and resets the playback position
            val mediaSource = mediaSourceCachedNoStreaming.value
            // Replaces the whole playlist with this one cached source. True resets the position
            // and player state, so playback starts from the beginning.
            player.setMediaSources(Collections.singletonList<MediaSource>(mediaSource), true)

            // The player loads only after prepare, and playWhenReady makes it start as soon as
            // enough data is buffered.
            player.prepare()
            player.playWhenReady = true


            //code for Volume

            findViewById<AppCompatImageView>(R.id.volume).setOnClickListener(OfflineVolumeClickListener(this))

            // SRC_IN replaces the progress drawable's colors with the given color while keeping
            // its shape.
            findViewById<SeekBar>(R.id.seekBarVolume).progressDrawable.setColorFilter(
                Color.parseColor("#F6CC38"),
                PorterDuff.Mode.SRC_IN
            )


            //code for volume

            findViewById<SeekBar>(R.id.seekBarVolume)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // Starting a drag on the volume bar also closes the language list, so the two
                    // never show together.
                    override fun onStartTrackingTouch(seekbar: SeekBar?) {
                        if (languageListVisible) {
                            languageListVisible = false
                            findViewById<RecyclerView>(R.id.chooseLanguage).visibility = View.GONE
                        }
                    }

                    // fromUser is ignored, so any progress change, including a programmatic one,
                    // sets the volume; flag 0 shows no system volume UI.
                    override fun onProgressChanged(
                        seekbar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)

                    }

                    // The bar hides itself once the user lifts the finger.
                    override fun onStopTrackingTouch(seekbar: SeekBar?) {
                        findViewById<SeekBar>(R.id.seekBarVolume).visibility = View.GONE
                    }
                })




        // The play button's handler receives the activity, so it can reach player and auxPlayer.
        findViewById<AppCompatImageButton>(R.id.exo_play).setOnClickListener(OfflineControlsClickListener(this))

        // The only listener on auxPlayer, and all of its callbacks are empty.
        auxPlayer.addListener((PlayerEventListener()))

        //code for full screen
        findViewById<AppCompatImageView>(R.id.bt_fullscreen).setOnClickListener(object : DebouncedClickListener() {
            // Toggles orientation and icon together: with fullscreen false it goes to landscape
            // with the exit icon and sets it true; otherwise it goes to portrait and sets it
            // false.
            override fun onDebouncedClick(view: View) {
                if (!fullscreen) {
                    val fullscreenBtn: AppCompatImageView =
                            findViewById<AppCompatImageView>(R.id.bt_fullscreen)
                    fullscreenBtn.setImageResource(R.drawable.ic_fullscreen_exit)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    fullscreen = true
                } else {
                    val fullscreenBtn: AppCompatImageView =
                            findViewById<AppCompatImageView>(R.id.bt_fullscreen)
                    fullscreenBtn.setImageResource(R.drawable.ic_fullscreen)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fullscreen = false
                }
            }
        })
        //code for share
        findViewById<AppCompatImageView>(R.id.share).setOnClickListener(object : DebouncedClickListener() {
            // Hides the volume bar first. A null shareLink becomes the text "null" through
            // toString, and a null chooser title leaves the system default.
            override fun onDebouncedClick(view: View) {
                findViewById<SeekBar>(R.id.seekBarVolume).visibility = View.GONE
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareLink.toString()
                )
                sendIntent.type = "text/plain"
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        })
        //code for close the page
        findViewById<AppCompatImageButton>(R.id.cancel).setOnClickListener(object : DebouncedClickListener() {
            // Routes through onBackPressed, so the player is released before finish.
            override fun onDebouncedClick(view: View) {
                onBackPressed()
            }
        })

        // Casting and audio focus are set up only on API 26 and above; on lower versions no focus
        // request is made.
        if (Build.VERSION.SDK_INT >= 26) {

            CastButtonFactory.setUpMediaRouteButton(this, findViewById<MediaRouteButton>(R.id.routeButton))

            findViewById<MediaRouteButton>(R.id.routeButton).setRemoteIndicatorDrawable(
                    ContextCompat.getDrawable(
                        this, R.drawable.ic_chrome))
            // When focus is granted this ends in onRestart, which sets playWhenReady on the main
            // player.
            requestAudioFocus2()

            // Title and artist are fixed strings, not videoName.
            val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            movieMetadata.putString(MediaMetadata.KEY_TITLE, "Streamly")
            movieMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, "Streamly Artist")

            // The content id is the video URI string, sent as a buffered video/mp4 stream.
            val mediaInfo1 = MediaInfo.Builder(videoUri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(movieMetadata)
                .build()

            val mediaItems1 = arrayOf(MediaQueueItem.Builder(mediaInfo1).build())

            // Kept in activeCastPlayer so onDestroy can detach its listener and release it.
            val castPlayer = CastPlayer(castContext.value)
            activeCastPlayer = castPlayer
            castPlayer.setSessionAvailabilityListener(OfflineCastSessionCallback(this, castPlayer, mediaItems1))

        }
    }
    public override fun onPause() {
        // An IllegalStateException thrown anywhere in the block, including by super.onPause, is
        // caught and ignored.
        try {
            super.onPause()

            // resumePending ends false in every case: an empty gif URL or a true value clears it,
            // and otherwise it was already false.
            if (gifUrl!!.isEmpty() || resumePending) {
                resumePending = false
            }

            // The main player is paused here, and onResume starts it again.
            player.playWhenReady = false
            auxPlayer.playWhenReady = false

        } catch (e: IllegalStateException) {
        }
    }



    /**
     * Also reached from requestAudioFocus2 when focus is granted, not only from the lifecycle.
     */
    override fun onRestart() {
        super.onRestart()

        player.playWhenReady = true
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }

    fun requestAudioFocus2() {
        // Uses the three-argument form for STREAM_MUSIC with AUDIOFOCUS_GAIN, and focus changes go
        // to audioFocusListener.
        audioFocusResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

        if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onRestart()
        }
    }

    /**
     * Releases the main player before finish; onDestroy then calls release on it again.
     */
    override fun onBackPressed() {

        resumePending = false

        player.release()

        finish()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the session listener before releasing the cast player, then drops the reference.
        activeCastPlayer?.setSessionAvailabilityListener(null)
        activeCastPlayer?.release()
        activeCastPlayer = null
        auxPlayer.release()
        player.release()
    }

}
