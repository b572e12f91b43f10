/*
 * Reads the launch extras into fields, wires the controls and cast listeners, then starts and
 * binds MediaService with an intent built from those extras. When the binder arrives,
 * attachService gives the service's player to the PlayerView and subscribes observers to the
 * service's live state, so track changes and the end of playback flow back here. The app.player
 * listeners receive this activity and work through its public fields and methods such as
 * resumePlayback, pausePlayer and exitPlayback. Back and the network dialog stop the service and
 * finish; onDestroy only unbinds and drops the cast listeners.
 */
package com.garnero.app.videoplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import app.loginredirect.ProgramDetailViewModel;
import app.loginredirect.ProgramViewModelFactory;
import app.player.BackClickListener;
import app.player.BookmarkClickListener;
import app.player.CastSessionListener;
import app.player.CastStateChangeListener;
import app.player.DialogConfirmListener;
import app.player.ForwardClickListener;
import app.player.FullscreenClickListener;
import app.player.InjectableMediaPlayerActivity;
import app.player.NextButtonVisibilityObserver;
import app.player.PauseClickListener;
import app.player.PlaybackState;
import app.player.PlaybackStateObserver;
import app.player.PreviousButtonVisibilityObserver;
import app.player.PrimaryServiceActionListener;
import app.player.ResumeClickListener;
import app.player.RewindClickListener;
import app.player.SecondaryServiceActionListener;
import app.player.SessionsObserver;
import app.player.ShareClickListener;
import app.player.TrackCountObserver;
import app.player.TrackNumberObserver;
import app.player.VolumeButtonClickListener;
import app.player.VolumeSeekBarListener;
import app.repository.ProgramRepository;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import com.garnero.app.R;
import com.garnero.app.localstorage.LocalDatabase;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.rating.RatingActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays a session (video, or audio with artwork) started by MediaPlayerLauncher. Playback runs in
 * MediaService (player, media session and notification); this screen binds to it, shows its
 * player and state, and drives it with the controls in app.player.
 */
public class MediaPlayerActivity extends InjectableMediaPlayerActivity {
    public static int DEFAULT_INDEX = 0;

    /**
     * Starts as LOCAL and switches to REMOTE once onCastSessionAvailable runs.
     */
    public enum PlaybackRoute { LOCAL, REMOTE }

    public AnalyticsService analyticsService;
    public Context activityContext;
    public String userId = "";
    public String videoId = "";
    public String programId = "";
    public String screenType = "";
    public String shareLink = "";
    public String videoUrl = "";
    public String videoName = "";
    public String gif = "";
    /**
     * True only while a MediaService is attached; resumePlayback uses it to decide whether to go
     * through the service.
     */
    public boolean playingInService;
    public boolean useMediaService = true;
    public boolean fromDownloadScreen;
    public boolean initialized;
    public MediaService mediaService;
    public SimpleExoPlayer player;
    public AudioManager audioManager;
    public MediaRouteButton mMediaRouteButton;
    public ProgramDetailViewModel mProgramDetailViewModelView;
    public Integer trackCount = 0;
    public Integer trackNumber = 0;
    public Integer contentIndex = 0;
    public PlaybackRoute playbackRoute = PlaybackRoute.LOCAL;
    /**
     * Holds the result of bindService and guards every unbindService call, so the connection is
     * never unbound twice; the platform rejects a second unbind with an IllegalArgumentException.
     */
    public boolean bound;
    private CastSessionListener castSessionListener;
    private CastStateChangeListener castStateListener;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Only MediaService.LocalBinder is accepted; any other binder is ignored, and the
            // screen stays without a service.
            if (!(binder instanceof MediaService.LocalBinder)) {
                return;
            }
            attachService(((MediaService.LocalBinder) binder).getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The service's process went away, so the reference is cleared. The binding itself
            // remains, which is why bound stays true and a later onServiceConnected can attach
            // again.
            mediaService = null;
            playingInService = false;
        }
    };

    public Uri getVideoUri() {
        // Parses videoUrl on every call, so the result follows any later change to that field.
        return Uri.parse(videoUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        activityContext = this;
        Intent intent = getIntent();
        // Every extra goes through valueOf, so a missing one becomes an empty string, not null.
        videoUrl = valueOf(intent.getStringExtra("videoUrl"));
        videoId = valueOf(intent.getStringExtra("videoId"));
        videoName = valueOf(intent.getStringExtra("videoName"));
        gif = valueOf(intent.getStringExtra("gif"));
        shareLink = valueOf(intent.getStringExtra("shareLink"));
        screenType = valueOf(intent.getStringExtra("screen_type"));
        fromDownloadScreen = intent.getBooleanExtra("is_from_download_screen", false);
        // The program id comes from the first entry of the shared program details; with none
        // loaded it is empty.
        programId = AppUtils.programDetails.isEmpty() ? "" : valueOf(AppUtils.programDetails.get(0).getId());
        userId = valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        // valueOf already maps null to an empty string; this line also treats a stored id whose
        // text is "null" as no user.
        if ("null".equals(userId)) {
            userId = "";
        }
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mProgramDetailViewModelView = new ViewModelProvider(this,
                new ProgramViewModelFactory(new ProgramRepository(LocalDatabase.getAppDatabase(this))))
                .get(ProgramDetailViewModel.class);

        ((MaterialTextView) findViewById(R.id.videoNamee)).setText(videoName);
        findViewById(R.id.settings).setVisibility(View.GONE);
        // Only a string extra equal to "true", in any case, marks the session bookmarked; a
        // boolean extra reads as null here and does not match.
        if ("true".equalsIgnoreCase(intent.getStringExtra("bookMarked"))) {
            ((AppCompatImageView) findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmarked);
        }
        // Audio (a gif is given) stays portrait with the artwork; video starts in landscape.
        if (!gif.isEmpty()) {
            findViewById(R.id.gifView).setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(gif).into((AppCompatImageView) findViewById(R.id.gifView));
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            initialized = true;
        }

        SeekBar seekBarVolume = findViewById(R.id.seekBarVolume);
        // The bar's range is the music stream's own index range, so a progress value matches a
        // volume step of that stream one to one.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        findViewById(R.id.volume).setOnClickListener(new VolumeButtonClickListener(this));
        findViewById(R.id.bt_fullscreen).setOnClickListener(new FullscreenClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.bookMark).setOnClickListener(new BookmarkClickListener(this));
        findViewById(R.id.exo_play).setOnClickListener(new ResumeClickListener(this));
        findViewById(R.id.exo_pause).setOnClickListener(new PauseClickListener(this));
        findViewById(R.id.exo_ffwd).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.exo_rew).setOnClickListener(new RewindClickListener(this));
        findViewById(R.id.exo_skip_previous).setOnClickListener(new PrimaryServiceActionListener(this));
        findViewById(R.id.exo_skip_next).setOnClickListener(new SecondaryServiceActionListener(this));

        mMediaRouteButton = findViewById(R.id.routeButton);
        CastButtonFactory.setUpMediaRouteButton(this, mMediaRouteButton);
        mMediaRouteButton.setRemoteIndicatorDrawable(ContextCompat.getDrawable(this, R.drawable.ic_chrome));
        // The shared cast context outlives this screen, which is why onDestroy must remove both
        // listeners added here.
        CastContext castContext = CastContext.getSharedInstance(this);
        castSessionListener = new CastSessionListener(this);
        castStateListener = new CastStateChangeListener(this);
        castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        castContext.addCastStateListener(castStateListener);
        // The listener is fed the current state once by hand, because it only hears later changes
        // and would otherwise miss the state already in place.
        castStateListener.onCastStateChanged(castContext.getCastState());

        // The service builds its player and notification from this intent. Missing extras fall
        // back to a resume position of 0 ms and a track position of 0, and the program name comes
        // from the first program detail, or is empty.
        Intent serviceIntent = MediaService.createIntent(this, videoUrl, videoName,
                intent.getLongExtra("extra_resume_video_duration", 0L), intent.getStringExtra("extra_thumbnail"),
                intent.getStringExtra("extra_media_description"), videoId, intent.getStringExtra("type"),
                AppUtils.programDetails.isEmpty() ? "" : AppUtils.programDetails.get(0).getName(), programId,
                intent.getStringExtra("premium"), fromDownloadScreen, intent.getIntExtra("track_position", 0),
                screenType, AppUtils.entryPoint, "");
        // Starting the service before binding keeps it running on its own after this screen
        // unbinds; a service created only by BIND_AUTO_CREATE would end with its last binding.
        startService(serviceIntent);
        bound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /** Shows the service's player and follows its state. */
    public void attachService(MediaService service) {
        mediaService = service;
        playingInService = true;
        // The player field mirrors the service's instance, so pausePlayer and rateOnEnd act on the
        // same player the service drives.
        player = service.player;
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(service.player);
        ((PlayerView) findViewById(R.id.player_view)).setKeepScreenOn(true);
        // Both observers are tied to this activity's lifecycle and each receives every playback
        // state while the screen is started.
        service.playbackState.observe(this, this::rateOnEnd);
        service.playbackState.observe(this, new PlaybackStateObserver(this));
        service.currentSession.observe(this, new SessionsObserver(this));
        service.timelineWindowCount.observe(this, new TrackCountObserver(this));
        service.currentTrackNumber.observe(this, new TrackNumberObserver(this));
        service.isPlaying.observe(this, new PreviousButtonVisibilityObserver(this));
        service.playWhenReady.observe(this, new NextButtonVisibilityObserver(this));
        // Logged each time a binder arrives, not only at first launch.
        trackEvent("content_start");
    }

    /**
     * Same as trackEvent, kept for callers that use this name.
     */
    public void logEvent(String name) {
        trackEvent(name);
    }

    public void trackEvent(String name) {
        // With no analytics service set, the event is dropped silently.
        if (analyticsService == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("content_name", videoName);
        parameters.put("content_id", videoId);
        parameters.put("program_id", programId);
        parameters.put("entry_point", AppUtils.entryPoint);
        // Every event carries these five keys; the offline flag goes as the text "true" or
        // "false", and program_id is empty when no program is loaded.
        parameters.put("offline_content", String.valueOf(fromDownloadScreen));
        analyticsService.trackEvent(new AnalyticsEvent(name, "", null, null, null, parameters, null));
    }

    public void resumePlayback() {
        // The service is preferred so its own resume logic runs. With no service attached the
        // local player is told to play, and with neither nothing happens.
        if (playingInService && mediaService != null) {
            mediaService.resumePlayback();
        } else if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pausePlayer() {
        // The player is null until a service attaches, and pausing before then does nothing.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void setPlaybackRoute(PlaybackRoute route) {
        playbackRoute = route;
    }

    /** The network dropped while streaming: the user may leave the player. */
    public void showNetworkError() {
        // Downloaded content needs no network, and a finishing activity should not show a dialog,
        // so both cases return early.
        if (fromDownloadScreen || isFinishing()) {
            return;
        }
        // Confirming goes through DialogConfirmListener to onDialogConfirmed, which leaves
        // playback.
        new AlertDialog.Builder(this)
                .setMessage(R.string.Net_not_connected_check_your_internet)
                .setPositiveButton(android.R.string.ok, new DialogConfirmListener(this))
                .show();
    }

    public void onDialogConfirmed() {
        exitPlayback();
    }

    /**
     * A session that played to its end goes on to its rating screen, unless the payload skips the
     * rating (the Resume row's "skip_rating").
     */
    public void rateOnEnd(PlaybackState state) {
        // Every state other than Ended is ignored, and the skip marker must match exactly.
        if (state != PlaybackState.Ended.INSTANCE || "skip_rating".equals(getIntent().getStringExtra("yogaBannerVideo"))) {
            return;
        }
        // content_length is in whole seconds: a duration of 125400 ms gives "125", because integer
        // division drops the remainder.
        startActivity(new Intent(this, RatingActivity.class)
                .putExtra("ratingType", "programsession")
                .putExtra("videoId", videoId)
                .putExtra("entryPoint", AppUtils.entryPoint)
                .putExtra("premium", getIntent().getStringExtra("premium"))
                .putExtra("content_length", String.valueOf(player.getDuration() / 1000)));
    }

    /** Stops the service's playback and closes the screen. */
    public void exitPlayback() {
        // Unbinding before stopping lets the service really stop, since a started service that
        // still has bound clients outlives stopService.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        stopService(new Intent(this, MediaService.class));
        // Clearing these makes resumePlayback fall back to the player field during the rest of the
        // teardown.
        mediaService = null;
        playingInService = false;
        finish();
    }

    @Override
    public void onBackPressed() {
        // A back press counts as a stop; leaving through the network dialog logs no content_stop.
        trackEvent("content_stop");
        exitPlayback();
    }

    @Override
    protected void onDestroy() {
        CastContext castContext = CastContext.getSharedInstance(this);
        castContext.getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
        castContext.removeCastStateListener(castStateListener);
        // The service is only unbound here, not stopped, so a started service keeps playing after
        // the screen goes unless exitPlayback already ran.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        super.onDestroy();
    }

    /** A cast session took over: local playback pauses while the TV plays. */
    public static void onCastSessionAvailable(MediaPlayerActivity activity, CastSession castSession) {
        // The method is static and takes the activity, so cast listeners outside the class can
        // call it. The route is marked remote before local playback pauses.
        activity.setPlaybackRoute(PlaybackRoute.REMOTE);
        // The service's player is paused when one is attached; otherwise the activity's own player
        // is paused, which does nothing while that field is null.
        if (activity.mediaService != null && activity.mediaService.player != null) {
            activity.mediaService.player.setPlayWhenReady(false);
        } else {
            activity.pausePlayer();
        }
    }

    /** The playlist moved on: the screen shows the new session's name, link and bookmark. */
    public static void populateSessionDetails(MediaPlayerActivity activity, ProgramDetailsDataClass.Sessions session) {
        // The fields change too, so later analytics events and the rating screen refer to the new
        // session.
        activity.videoId = valueOf(session.getId());
        activity.videoName = valueOf(session.getName());
        activity.shareLink = valueOf(session.getShare_link());
        ((MaterialTextView) activity.findViewById(R.id.videoNamee)).setText(activity.videoName);
        ((AppCompatImageView) activity.findViewById(R.id.bookMark)).setImageResource(
                Boolean.TRUE.equals(session.isBookmarked()) ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark);
    }

    private static String valueOf(Object value) {
        // Maps null to an empty string and anything else to its string form.
        return value == null ? "" : String.valueOf(value);
    }
}
