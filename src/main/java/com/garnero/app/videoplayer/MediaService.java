package com.garnero.app.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import com.garnero.app.R;
import app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import com.garnero.app.model.ProgramDetailsDataClass;
import app.player.InjectedMediaService;
import app.player.MediaNotificationProvider;
import app.player.MediaServiceControlDispatcher;
import app.player.MediaServiceNotificationListener;
import app.player.NowPlayingDescriptionAdapter;
import app.player.PlaybackState;
import app.util.AppUtils;
import app.util.DownloadHelper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/*
 * MediaService
 *   - creates and manages the playback notification
 *   - creates and manages the MediaSession
 *   - publishes the player state through LiveData and reports playback analytics events
 */
public final class MediaService extends InjectedMediaService {
    public ArrayList<ProgramDetailsDataClass.Sessions> sessions;

    public String videoId; //id for specific track
    public String premiumTag; //tag to check if content is premium
    public String contentUrl = ""; //content url reported in analytics events
    public String entryPoint;
    public String contentType;
    public String programName; //name of program
    public String programId; //id of program
    public long lastPositionSeconds = -1;//position for 'stopping' in analytics events
    public boolean analyticsResumePending; //if true, the next media item transition reports a "content_start" event
    public String contentGenre;
    public AnalyticsService analyticsService;

    public static final int FLAG_NONE = 0;

    public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>(); //live data of the playback state of the player

    public final MutableLiveData<ProgramDetailsDataClass.Sessions> currentSession = new MutableLiveData<ProgramDetailsDataClass.Sessions>();
    public final MutableLiveData<Integer> timelineWindowCount = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentTrackNumber = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playWhenReady = new MutableLiveData<>();

    public String playbackUrl;
    public String playbackTitle;
    public Uri mediaUri;
    public String mediaDescription;
    public long resumeVideoDuration;
    public boolean isFromDownloadScreen;
    public int trackPosition;
    public String screenType;
    public MediaSessionCompat mediaSession;
    public SimpleExoPlayer player;
    public MediaSessionConnector mediaSessionConnector;
    public PlayerNotificationManager notificationManager; //the notification manager of the player
    public boolean playbackErrorPending; //is true if there was an error while playing, false by default

    public final void readIntentExtras(Intent intent) {
        // A null intent leaves every field and the player as they were.
        if(intent == null) return;
        playbackUrl = intent.getStringExtra("extra_playback_url");
        playbackTitle = intent.getStringExtra("extra_playback_title");
        resumeVideoDuration = intent.getLongExtra("extra_resume_video_duration", 0);
        intent.getStringExtra("extra_thumbnail");
        mediaDescription = intent.getStringExtra("extra_media_description");
        //convert String to Uri
        this.mediaUri = Uri.parse(this.playbackUrl);
        isFromDownloadScreen = intent.getBooleanExtra("is_from_download_screen", false);
        trackPosition = intent.getIntExtra("track_position",0);
        screenType = intent.getStringExtra("screen_type");
        entryPoint = intent.getStringExtra("extra_entry_point");
        contentType = intent.getStringExtra("extra_content_type");
        programName = intent.getStringExtra("extra_program_name");
        programId = intent.getStringExtra("extra_program_id");
        videoId = intent.getStringExtra("videoId");
        premiumTag = intent.getStringExtra("premium");
        contentGenre = intent.getStringExtra("extra_content_genre");

        // The whole player, session and notification setup runs only once per service instance.
        // Later intents update the fields above and contentUrl, but they never rebuild the player
        // or its playlist.
        if (player == null) {

            // Playback from the download screen uses the player built by DownloadHelper; all other
            // playback uses the default builder.
            player = isFromDownloadScreen? DownloadHelper.instance.buildPlayer(this) : new SimpleExoPlayer.Builder(this).build();
            // content type speech, no flags, usage media, default capture policy
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build();

            if (player != null) {
                player.setAudioAttributes(audioAttributes, true);
            }
            if (player != null) {
                player.addListener(new PlayerEventListener());
            }

            // Create a MediaSession
            Context context = getApplicationContext();
            mediaSession = new MediaSessionCompat(context,"garnero_media", null, null);
            mediaSession.setActive(true);

            MediaNotificationProvider mediaDescriptionAdapter = new MediaNotificationProvider(this);
            MediaServiceNotificationListener mediaNotificationListener = new MediaServiceNotificationListener(this);
            // importance 2: low
            NotificationUtil.createNotificationChannel(
                    this,
                    "playback_channel",
                    R.string.playback_channel_name,
                    R.string.playback_channel_description,
                    NotificationUtil.IMPORTANCE_LOW);
            notificationManager = new PlayerNotificationManager.Builder(
                    this,
                    23199,
                    "playback_channel",
                    mediaDescriptionAdapter)
                    .setNotificationListener(mediaNotificationListener)
                    .setSmallIconResourceId(R.drawable.ic_notification)
                    .setPlayActionIconResourceId(R.drawable.ic_play_32)
                    .setPauseActionIconResourceId(R.drawable.ic_pause_32)
                    .setStopActionIconResourceId(R.drawable.exo_notification_stop)
                    .setRewindActionIconResourceId(R.drawable.ic_replay_32)
                    .setFastForwardActionIconResourceId(R.drawable.ic_forward_32)
                    .setPreviousActionIconResourceId(R.drawable.ic_skip_previous_32)
                    .setNextActionIconResourceId(R.drawable.ic_skip_next_32)
                    .build();

            // Next and previous are shown, also in the compact view; fast-forward and rewind come
            // from the dispatcher's increments below.
            notificationManager.setUseNextAction(true);
            notificationManager.setUsePreviousAction(true);
            notificationManager.setUseNextActionInCompactView(true);
            notificationManager.setUsePreviousActionInCompactView(true);

            MediaServiceControlDispatcher dispatcher = new MediaServiceControlDispatcher(this);
            notificationManager.setControlDispatcher(dispatcher);

            notificationManager.setPlayer(player);
            if (mediaSession != null) {
                MediaSessionCompat.Token sessionToken = mediaSession.getSessionToken();
                if (sessionToken != null) {
                    notificationManager.setMediaSessionToken(sessionToken);
                }
            }

            mediaSessionConnector = new MediaSessionConnector(mediaSession);
            mediaSessionConnector.setPlayer(player);

            MediaSessionCompat mediaSession = this.mediaSession;

            NowPlayingDescriptionAdapter nowplayingAdapter = new NowPlayingDescriptionAdapter(this, mediaSession);
            mediaSessionConnector.setQueueNavigator(nowplayingAdapter);

            String applicationName = Util.getUserAgent(this, getApplicationInfo().name);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, applicationName);
            // The details screen builds a playlist from the program sessions. Every other screen
            // plays the single URL from the intent as one source.
            int startWindowIndex = trackPosition;
            if ("details_screen_type".equalsIgnoreCase(screenType)){
                ArrayList<ProgramDetailsDataClass> sessionsList = AppUtils.programDetails;
                // sessions is replaced only when the first program has a non-empty session list.
                // Otherwise it keeps whatever value it already held.
                if (sessionsList != null && !sessionsList.isEmpty() && sessionsList.get(0).getSessions() != null && !sessionsList.get(0).getSessions().isEmpty()){
                    sessions = sessionsList.get(0).getSessions();
                }
                if (sessions != null && !sessions.isEmpty()){
                    ArrayList<ProgramDetailsDataClass.Sessions> sessionArrayList = sessions;
                    int sessionIndex = 0;
                    startWindowIndex = 0;

                    for (ProgramDetailsDataClass.Sessions item : sessionArrayList) {
                        String videoUrl = item.getVideo_url();
                        if (videoUrl != null && videoUrl.length() != 0) {
                            // sessions without a lock flag are added as well, only locked ones are skipped
                            Boolean isLocked = item.isLocked();
                            // A session with a null lock flag is treated as unlocked. Entries with
                            // a null or empty video URL are skipped as well.
                            if (isLocked == null || !isLocked) {
                                if (player != null) {
                                    // Inserting at Integer.MAX_VALUE appends, so the playlist
                                    // keeps the order of the sessions list.
                                    if (sessionIndex < trackPosition) startWindowIndex++;
                                    player.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(new MediaItem.Builder().setUri(item.getVideo_url()).setTag(item).build()));
                                }
                            }
                        }
                        sessionIndex++;
                    }

                }

                timelineWindowCount.setValue(player == null ? null : Integer.valueOf(player.getCurrentTimeline().getWindowCount()));
                // startWindowIndex is zero-based, so the displayed number is one higher; position 0
                // shows as track 1.
                currentTrackNumber.setValue(startWindowIndex + 1);
            }else {
                MediaItem mediaItem = MediaItem.fromUri(mediaUri);
                // Downloads read through the cache, everything else over the network.
                DataSource.Factory dataSourceFactoryToUse = isFromDownloadScreen
                        ? DownloadHelper.instance.getCacheDataSourceFactory(this)
                        : dataSourceFactory;
                ProgressiveMediaSource mediaSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactoryToUse).createMediaSource(mediaItem);

                if (player != null){
                    // resumeVideoDuration comes from the intent and is 0 when the extra is
                    // missing.
                    player.setMediaSource(mediaSource, resumeVideoDuration);
                }
            }

            if (player != null) {
                player.prepare();
            }

            // The jump to trackPosition happens after prepare(), and only on the details screen. Other
            // screens start at the resume value given with the source.
            if("details_screen_type".equalsIgnoreCase(screenType)){
                if (player != null)
                    player.seekTo(startWindowIndex, C.TIME_UNSET);
            }
            if (player != null) {
                player.setPlayWhenReady(true);
            }

            isPlaying.setValue(player == null ? false : player.hasPrevious());
            playWhenReady.setValue(player == null ? false : player.hasNext());
        }
        // This runs on every call, even when the player already exists, so analytics always use
        // the URL from the latest intent.
        contentUrl = AppUtils.INSTANCE.stripCloudfrontPrefix(playbackUrl);
    }

    public final void replayCurrentItem(boolean  isFromNotificationAction) {
        // Nothing happens, analytics included, unless there is a next item.
        if (player != null && player.hasNext()) {
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                int currentWindowIndex = player.getNextWindowIndex();
                // An index of -1 is skipped, so no seek is attempted.
                if (currentWindowIndex != -1)
                    player.seekTo(currentWindowIndex, C.TIME_UNSET);
            }
            if (player != null) {
                player.setPlayWhenReady(true);
            }
            trackAnalyticsEvent("content_start",isFromNotificationAction);
        }
    }

    public final void restartOrRewind(boolean  isFromNotificationAction) {
        Long timeStamp =         player == null?null : player.getCurrentPosition();

        // The threshold is 10000. Below it, the player jumps to the previous item and plays. At
        // or above it, the current item is sought to 0. Both branches send "content_stop"
        // before and "content_start" after, but the early return below sends neither.
        if (timeStamp < 10000L) {
            if (!(player != null && player.hasPrevious())) {
                // Returns with no analytics events when there is no previous item.
                return;
            }
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                int previousIndex = player.getPreviousWindowIndex();
                // An index of -1 means no seek, but play is still requested and the
                // events are still sent.
                if (previousIndex != -1)
                    player.seekTo(previousIndex, C.TIME_UNSET);
            }
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                player.seekTo(0L);
            }
        }
        trackAnalyticsEvent("content_start",isFromNotificationAction);
    }

    public final void trackAnalyticsEvent(String string, boolean isFromNotificationAction) {
        try {
            // when stopping videos, use last position value, kept before the player and seeker are set to 00:00
            long contentDurationInSec = lastPositionSeconds > 0 ?   lastPositionSeconds : player != null? player.getContentDuration() > 0 ? (player.getContentDuration() / 1000) : 0 : 0;
            long contentPositionInSec = lastPositionSeconds > 0?  lastPositionSeconds : player!= null? player.getCurrentPosition() / 1000:0;
            // Values may be null. The premium tag is lowercased with Locale.ROOT so the reported
            // string does not change with the device language.
            Map<String, Object> eventKeyValues = MapsKt.mapOf(new Pair[]{new Pair<>("entry_point", entryPoint), new Pair<>("content_name", playbackTitle), new Pair<>("content_type", contentType), new Pair<>("content_id", videoId), new Pair<>("content_index", currentTrackNumber.getValue()), new Pair<>("program_name", programName), new Pair<>("program_id", programId), new Pair<>("content_length", contentDurationInSec), new Pair<>("content_position", contentPositionInSec), new Pair<>("offline_content", String.valueOf(isFromDownloadScreen)), new Pair<>("premium_content", premiumTag==null?null:premiumTag.toLowerCase(Locale.ROOT)), new Pair<>("content_url", contentUrl), new Pair<>("from_notification_player", isFromNotificationAction), new Pair<>("content_genre", contentGenre)});
            if (analyticsService != null) {
                analyticsService.trackEvent(new AnalyticsEvent(string, "", null, null, null, eventKeyValues, null));
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntentExtras(intent);//intents will contain extras with media url, title and others
        //Return the communication channel to the service.
        return new LocalBinder();
    }

    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }

        /** The bound service, for the activity's controls. */
        public MediaService getService() {
            return MediaService.this;
        }
    }

    public final class PlayerEventListener implements Player.Listener {
        public PlayerEventListener() {
        }

        @Override
        public void onPlaybackStateChanged(final int playbackState) {
            switch (playbackState) {
                case 2: // buffering
                    MediaService.this.playbackState.setValue(PlaybackState.Loading.INSTANCE);
                    break;
                case 3: // ready
                    if (player != null) {
                        if (player.getPlayWhenReady()){
                            MediaService.this.playbackState.setValue(PlaybackState.Ready.INSTANCE);
                        } else {
                            MediaService.this.playbackState.setValue(PlaybackState.Paused.INSTANCE);
                        }
                    }else
                        MediaService.this.playbackState.setValue(PlaybackState.Paused.INSTANCE);
                    break;
                case 4: // ended
                    MediaService.this.playbackState.setValue(PlaybackState.Ended.INSTANCE);
                    // The service stops itself when playback ends.
                    MediaService.this.stopSelf();
                    break;
            }
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int trackPos) {
            if (player != null && sessions != null && !sessions.isEmpty()) {
                // The session is read from the current item's tag, falling back to the current
                // window index when the item carries none.
                MediaItem currentItem = player.getCurrentMediaItem();
                Object tag = currentItem == null || currentItem.playbackProperties == null ? null : currentItem.playbackProperties.tag;
                currentSession.setValue(tag instanceof ProgramDetailsDataClass.Sessions ? (ProgramDetailsDataClass.Sessions) tag : sessions.get(player.getCurrentWindowIndex()));
                playbackTitle = currentSession.getValue() == null ? null : currentSession.getValue().getName();
                videoId = currentSession.getValue() == null ? null : currentSession.getValue().getId();
                mediaDescription = currentSession.getValue() == null ? null : currentSession.getValue().getDescription();
                if (currentSession.getValue() != null) {
                    currentSession.getValue().getThumbnail();
                }
                contentUrl = AppUtils.INSTANCE.stripCloudfrontPrefix(currentSession.getValue() == null ? null : currentSession.getValue().getVideo_url());
                timelineWindowCount.setValue(player.getCurrentTimeline().getWindowCount());
                currentTrackNumber.setValue(player.getCurrentWindowIndex() + 1);
                isPlaying.setValue(player == null ? false : player.hasPrevious());
                playWhenReady.setValue(player == null ? false : player.hasNext());

                // The flag is cleared only after the event is sent, so exactly one "content_start"
                // follows each "content_stop" sent from e.
                if (analyticsResumePending) {
                    trackAnalyticsEvent("content_start",false);
                    analyticsResumePending = false;
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == 0) {
                // Only reason 0 is handled here. oldPosition.contentPositionMs / 1000 is stored so the
                // "content_stop" event reports the position the previous item was left at; for
                // example, 95400 gives 95. The value is reset to -1 right after, so later events
                // read their values from the player again.
                lastPositionSeconds = oldPosition.contentPositionMs / 1000L;
                MediaService.this.trackAnalyticsEvent("content_stop",false);
                lastPositionSeconds = -1;
                // The matching "content_start" is deferred to onMediaItemTransition, so it carries the new item's
                // title, id and url rather than the previous item's.
                analyticsResumePending = true;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error of type 0 (source) maps to the Playing state; any other value maps to Error.
            // playbackErrorPending is set in both cases, so the next resumePlayback calls prepare() once
            // before playing.
            if (error.type == ExoPlaybackException.TYPE_SOURCE)
                playbackState.setValue(PlaybackState.Playing.INSTANCE);
            else
                playbackState.setValue(new PlaybackState.Error(error));

            playbackErrorPending = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readIntentExtras(intent);
        return super.onStartCommand(intent, flags, startId);
    }

 @Override
 public void onDestroy(){
     // Release runs in this order: the session, then the notification is detached from the player,
     // then the player itself.
     if (mediaSession != null)
         mediaSession.release();
     if (notificationManager != null)
         notificationManager.setPlayer(null);
     if (player != null) {
         player.release();
     }
     super.onDestroy();
 }
public static final Intent createIntent(Context context, String url, String title, Long duration, String thumbnail, String mediaDescription, String videoId, String contentType, String programName, String programId, String premiumTag, boolean isFromDownloadsScreen, Integer trackPosition, String  screenType, String entryPoint, String contentGenre) {
    Intent serviceIntent = new Intent(context, MediaService.class);
    serviceIntent.putExtra("extra_playback_url", url);
    serviceIntent.putExtra("extra_playback_title", title);
    // A boxed Long is stored here. readIntentExtras reads it with getLongExtra, which falls back
    // to 0 when the value is null; trackPosition is handled the same way with getIntExtra.
    serviceIntent.putExtra("extra_resume_video_duration", duration);
    serviceIntent.putExtra("extra_thumbnail", thumbnail);
    serviceIntent.putExtra("extra_media_description", mediaDescription);
    serviceIntent.putExtra("is_from_download_screen", isFromDownloadsScreen);
    serviceIntent.putExtra("track_position", trackPosition);
    serviceIntent.putExtra("screen_type", screenType);
    serviceIntent.putExtra("extra_entry_point",entryPoint);
    serviceIntent.putExtra("extra_content_type", contentType);
    serviceIntent.putExtra("extra_program_name", programName);
    serviceIntent.putExtra("extra_program_id", programId);
    serviceIntent.putExtra("videoId",videoId);
    serviceIntent.putExtra("premium",premiumTag);
    serviceIntent.putExtra("extra_content_genre", contentGenre);
    return serviceIntent;
}
    /**
     * The player is always asked to play, whether or not an error was pending.
     */
    public final void resumePlayback()  {
        // The flag is cleared before prepare(), so the retry happens once per reported error and not
        // on every resume.
        if (playbackErrorPending){
            playbackErrorPending = false;
            if (player != null) {
                player.prepare();
            }
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public final void fastForward() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            // The value is position + 10000, capped at the duration. Example: at 55000 of 60000,
            // this seeks to 60000 rather than 65000.
            currentPlayer.seekTo((currentPlayer.getCurrentPosition() + 10000) < (currentPlayer.getDuration()) ? (currentPlayer.getCurrentPosition() + 10000) : currentPlayer.getDuration());
        }
    }

    public final void rewind() {
        SimpleExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            // The value is position - 10000, floored at 0. Example: at 4000, this seeks to 0.
            currentPlayer.seekTo((currentPlayer.getCurrentPosition() - 10000) > 0 ? (currentPlayer.getCurrentPosition() - 10000) : 0);
        }
    }
}
