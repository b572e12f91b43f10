/*
 * Reads the launch extras, builds a local ExoPlayer and starts streaming at once through
 * startPlayback, which also asks for audio focus. Controls either act inline or through app.player
 * listeners that receive this activity and use its public fields and getters. On API 26 and above,
 * a CastPlayer is set up for the same url, and VideoCastSessionCallback gets the session changes
 * together with a one-item queue. Pausing the activity pauses the player; back and destroy release
 * it, and destroy also gives up audio focus.
 */
package com.garnero.app.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import app.player.AudioFocusListener;
import app.player.FastForwardClickListener;
import app.player.LanguageToggleClickListener;
import app.player.VideoPauseClickListener;
import app.player.VideoResumeClickListener;
import app.player.VideoRewindClickListener;
import app.player.VideoCastSessionCallback;
import app.player.VideoVolumeClickListener;

import com.bumptech.glide.Glide;
import com.garnero.app.BuildConfig;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.SearchMultipleClass;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.textview.MaterialTextView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

/**
 * Streaming twin of OfflineVideoPlayerActivity: plays the video at the "videoUrl" extra over the
 * network, with language switching, volume, share, fullscreen and cast. Its controls are the
 * listeners in app.player.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    public static int DEFAULT_INDEX = 0;

    public SimpleExoPlayer player;
    public AudioManager audioManager;
    public MixpanelAPI mixpanel;
    public Uri videoUri;
    public boolean pendingResume;
    /**
     * Whether the language list is open; starting to drag the volume bar closes it.
     */
    public boolean languageListVisible;
    /**
     * Starts true to match the landscape start for video; the fullscreen button flips it together
     * with the orientation.
     */
    public boolean fullscreen = true;
    public long seekIncrementMs = 10000;
    public String videoUrl = "";
    public String videoId = "";
    public String videoName = "";
    public String gif = "";
    public String shareLink = "";
    public String contentType = "";
    public String entryPoint = "";
    public String contentGenre = "";
    public String playlistName = "";
    public String playlistId = "";
    /**
     * Text form of the isPremium extra, either "TRUE" or "FALSE".
     */
    public String premium = "FALSE";
    /**
     * Both lists default to empty, so callers see no languages rather than null when the extras
     * are missing.
     */
    public ArrayList<ProgramDetailsDataClass.LanguageUrls> languageUrls = new ArrayList<>();
    public ArrayList<SearchMultipleClass.LanguageUrls> searchLanguageUrls = new ArrayList<>();
    /**
     * One instance is created with the activity and used both to request and to abandon focus,
     * since abandonAudioFocus matches on the listener that requested it.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Missing extras fall back to an empty bundle, so every read below returns its default.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        videoUrl = extras.getString("videoUrl", "");
        videoId = extras.getString("videoId", "");
        videoName = extras.getString("videoName", "");
        gif = extras.getString("gif", "");
        shareLink = extras.getString("shareLink", "");
        contentType = extras.getString("type", "");
        entryPoint = extras.getString("entryPoint", "");
        premium = String.valueOf(extras.getBoolean("isPremium", false)).toUpperCase();
        // The instanceof check skips a missing or non-list extra; the element type is not checked,
        // so the cast relies on the sender.
        if (extras.getSerializable("languageUrls") instanceof ArrayList) {
            languageUrls = (ArrayList<ProgramDetailsDataClass.LanguageUrls>) extras.getSerializable("languageUrls");
        }
        if (extras.getSerializable("searchLanguageUrls") instanceof ArrayList) {
            searchLanguageUrls = (ArrayList<SearchMultipleClass.LanguageUrls>) extras.getSerializable("searchLanguageUrls");
        }

        mixpanel = MixpanelAPI.getInstance(this, BuildConfig.MIXPANEL_TOKEN);
        // The player has to exist here, because startPlayback below uses it.
        player = new SimpleExoPlayer.Builder(this).build();
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        ((MaterialTextView) findViewById(R.id.videoNamee)).setText(videoName);
        findViewById(R.id.bookMark).setVisibility(View.GONE);
        // The route button stays hidden even when cast is configured further down.
        findViewById(R.id.routeButton).setVisibility(View.GONE);

        // A gif means audio with artwork: portrait, no fullscreen toggle. Video goes landscape.
        PlayerView playerView = findViewById(R.id.player_view);
        if (!gif.isEmpty()) {
            Glide.with(this).load(gif).into((AppCompatImageView) findViewById(R.id.gifView));
            findViewById(R.id.gifView).setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            findViewById(R.id.bt_fullscreen).setVisibility(View.GONE);
        } else {
            findViewById(R.id.gifView).setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Hides the status bar in both orientations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SeekBar seekBarVolume = findViewById(R.id.seekBarVolume);
        // The bar's range is the music stream's index range, so progress is passed straight to
        // setStreamVolume.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.getProgressDrawable().setColorFilter(Color.parseColor("#F6CC38"), PorterDuff.Mode.SRC_IN);
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (languageListVisible) {
                    languageListVisible = false;
                    findViewById(R.id.chooseLanguage).setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change sets the stream volume, whether it came from the user or not; flags
                // 0 shows no system volume panel.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar hides once the user lets go of it.
                findViewById(R.id.seekBarVolume).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.volume).setOnClickListener(new VideoVolumeClickListener(this));
        findViewById(R.id.settings).setOnClickListener(new LanguageToggleClickListener(this));
        findViewById(R.id.exo_pause).setOnClickListener(new VideoPauseClickListener(this));
        findViewById(R.id.exo_play).setOnClickListener(new VideoResumeClickListener(this));
        findViewById(R.id.exo_ffwd).setOnClickListener(new FastForwardClickListener(this));
        findViewById(R.id.exo_rew).setOnClickListener(new VideoRewindClickListener(this));
        findViewById(R.id.bt_fullscreen).setOnClickListener(v -> {
            // Reachable only for video, because the button is hidden for audio.
            fullscreen = !fullscreen;
            ((AppCompatImageView) v).setImageResource(fullscreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen);
            setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        });
        findViewById(R.id.share).setOnClickListener(v -> {
            // Closes an open volume bar before the share chooser opens.
            findViewById(R.id.seekBarVolume).setVisibility(View.GONE);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        });
        findViewById(R.id.cancel).setOnClickListener(v -> onBackPressed());

        // Starts from the beginning. This must run before the cast block, which reads the videoUri
        // that startPlayback sets.
        startPlayback(videoUrl, "00:00");

        // Cast is only configured from API 26 up; below that no CastPlayer is created.
        if (Build.VERSION.SDK_INT >= 26) {
            MediaRouteButton routeButton = findViewById(R.id.routeButton);
            CastButtonFactory.setUpMediaRouteButton(this, routeButton);
            routeButton.setRemoteIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.ic_chrome));
            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            movieMetadata.putString(MediaMetadata.KEY_TITLE, videoName);
            // The receiver gets the same url as a buffered stream, with a fixed mp4 content type
            // and the video name as the movie title.
            MediaInfo mediaInfo = new MediaInfo.Builder(videoUri.toString())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(movieMetadata)
                    .build();
            MediaQueueItem[] mediaItems = {new MediaQueueItem.Builder(mediaInfo).build()};
            CastPlayer castPlayer = new CastPlayer(CastContext.getSharedInstance(this));
            // ExoPlayer reports to this callback when a cast session becomes available or ends;
            // the callback also gets the player and the one-item queue.
            castPlayer.setSessionAvailabilityListener(new VideoCastSessionCallback(this, castPlayer, mediaItems));
        }
    }

    /**
     * Plays url from the position shown as text ("mm:ss" or "h:mm:ss"), as VideoResumeClickListener
     * does for the current url.
     */
    public void startPlayback(String url, String positionText) {
        // Records the url so that getVideoUri returns the one now playing.
        videoUrl = url;
        videoUri = Uri.parse(url);
        // A progressive source plays a single media file, such as an mp4, rather than an adaptive
        // manifest.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, getApplicationInfo().name));
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUri));
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        // For video, a touch hides the controls and they fade after 5 seconds; for audio, a
        // timeout of 0 keeps them on screen.
        playerView.setControllerHideOnTouch(gif.isEmpty());
        playerView.setControllerShowTimeoutMs(gif.isEmpty() ? 5000 : 0);
        // The order is source, prepare, play, then seek; the seek applies to the new source even
        // while it is still preparing.
        player.setMediaSource(source);
        player.prepare();
        player.setPlayWhenReady(true);
        // For example, "01:30" seeks to 90000 ms, and "00:00" from onCreate starts at the
        // beginning.
        player.seekTo(positionMs(positionText));
        requestAudioFocus3();
    }

    /** "mm:ss" or "h:mm:ss" as milliseconds; anything else is 0. */
    public static long positionMs(String text) {
        long seconds = 0;
        try {
            for (String part : text.trim().split(":")) {
                // Each part moves the running total one base-60 place: "1:02:03" gives 1, then 62,
                // then 3723 seconds, which is 3723000 ms.
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            // Any non-numeric part, such as in "1:xx", makes the whole result 0.
            return 0;
        }
        return seconds * 1000;
    }

    public void requestAudioFocus3() {
        // Asks for lasting focus on the music stream; audioFocusListener hears about later
        // changes.
        int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // startPlayback has already asked the player to play, so a denied request leaves that as
        // it is, and a grant only repeats it.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses, keeping the player so the play button (VideoResumeClickListener) can go on.
        if (player != null) {
            // Only pauses; the player is kept so the play button can carry on from the same
            // position.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onBackPressed() {
        pendingResume = false;
        // Frees the player before the screen closes.
        player.release();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        // Audio focus is given up only here, using the same listener instance that requested it.
        audioManager.abandonAudioFocus(audioFocusListener);
    }
}
