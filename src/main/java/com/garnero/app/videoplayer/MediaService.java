package com.garnero.app.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import com.garnero.app.R;
import com.garnero.app.analytics.AnalyticsService;
import app.analytics.model.AnalyticsEvent;
import com.garnero.app.model.ProgramDetailsDataClass;
import app.player.InjectedMediaService;
import app.player.MediaNotificationProvider;
import app.player.MediaServiceControlDispatcher;
import app.player.MediaServiceNotificationListener;
import app.player.NowPlayingDescriptionAdapter;
import app.player.PlaybackState;
import app.util.AppUtils;
import com.garnero.app.util.ExoUtils;

import g.p.h_2;
import g.p.t;

import i.e.a.c.a2;
import i.e.a.c.c2;
import i.e.a.c.d1;
import i.e.a.c.e1;
import i.e.a.c.g2.o_2;
import i.e.a.c.k2.y;
import i.e.a.c.m1;
import i.e.a.c.o1;
import i.e.a.c.p1;
import i.e.a.c.q1;
import i.e.a.c.r0;
import i.e.a.c.r2.t0;
import i.e.a.c.u2.p_2;
import i.e.a.c.u2.u;
import i.e.a.c.v2.h0.d;
import i.e.a.c.v2.s_2;
import i.e.a.c.v2.v;
import i.e.a.c.w2.m0;
import i.e.a.c.w2.z;
import i.e.a.c.x2.c0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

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

    public final t<PlaybackState> playbackState = new t<>(); //live data of the playback state of the player

    public final t<ProgramDetailsDataClass.Sessions> currentSession = new t<ProgramDetailsDataClass.Sessions>();
    public final t<Integer> timelineWindowCount = new t<>();
    public final t<Integer> currentTrackNumber = new t<>();
    public final t<Boolean> isPlaying = new t<>();
    public final t<Boolean> playWhenReady = new t<>();

    public String playbackUrl;
    public String playbackTitle;
    public Uri mediaUri;
    public String mediaDescription;
    public long resumeVideoDuration;
    public boolean isFromDownloadScreen;
    public int trackPosition;
    public String screenType;
    public MediaSessionCompat mediaSession;
    public a2 player;
    public i.e.a.c.l2.b.a mediaSessionConnector;
    public p_2 notificationManager; //the notification manager of the player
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

            // Playback from the download screen uses the player built by ExoUtils; all other
            // playback uses the default builder.
            player = isFromDownloadScreen? ExoUtils.INSTANCE.buildPlayer(this) : new a2.b(this).a();
            // content type speech, no flags, usage media, default capture policy
            o_2 audioAttributes = new o_2(1, 0, 1, 1, null);

            if (player != null) {
                player.k0(audioAttributes, true);
            }
            if (player != null) {
                player.l(new PlayerEventListener());
            }

            // Create a MediaSession
            Context context = getApplicationContext();
            mediaSession = new MediaSessionCompat(context,"garnero_media", null, null);
            mediaSession.d(true);

            MediaNotificationProvider mediaDescriptionAdapter = new MediaNotificationProvider(this);
            u.c(true);
            MediaServiceNotificationListener mediaNotificationListener = new MediaServiceNotificationListener(this);
            // importance 2: low
            z.a(
                    this,
                    "playback_channel",
                    R.string.playback_channel_name,
                    R.string.playback_channel_description,
                    2);
            notificationManager = new p_2(
                    this,
                    "playback_channel",
                    23199,
                    mediaDescriptionAdapter,
                    mediaNotificationListener,
                     null,
                    R.drawable.ic_notification,
                    R.drawable.ic_play_32,
                    R.drawable.ic_pause_32,
                    R.drawable.exo_notification_stop,
                    R.drawable.ic_replay_32,
                    R.drawable.ic_forward_32,
                    R.drawable.ic_skip_previous_32,
                    R.drawable.ic_skip_next_32,
                    null,
                    null
            );

            // Each flag is set only when it is not already true, and b() runs after every change.
            // The same pattern is used for the dispatcher and the session token below.
            if (!notificationManager.y) {
                notificationManager.y = true;
                notificationManager.b();
            }
            if (!notificationManager.x) {
                notificationManager.x = true;
                notificationManager.b();
            }
            if (!notificationManager.A) {
                notificationManager.A = true;
                notificationManager.b();
            }
            if (!notificationManager.B) {
                notificationManager.B = true;
                notificationManager.b();
            }
            if (!notificationManager.z) {
                notificationManager.z = true;
                notificationManager.b();
            }

            MediaServiceControlDispatcher dispatcher = new MediaServiceControlDispatcher(this);
            if (notificationManager.t != dispatcher) {
                notificationManager.t = dispatcher;
                notificationManager.b();
            }

            notificationManager.d(player);
            if (mediaSession != null) {
                MediaSessionCompat.Token sessionToken = mediaSession.b();
                if (sessionToken != null) {
                    p_2 notifyMgr = notificationManager;
                    // The token is assigned and b() is called only when it differs from the one
                    // already held.
                    if (notifyMgr != null && !m0.a(notifyMgr.w, sessionToken)) {
                        notifyMgr.w = sessionToken;
                        notifyMgr.b();
                    }
                }
            }

            mediaSessionConnector = new i.e.a.c.l2.b.a(mediaSession);
            mediaSessionConnector.e(player);

            MediaSessionCompat mediaSession = this.mediaSession;

            NowPlayingDescriptionAdapter nowplayingAdapter = new NowPlayingDescriptionAdapter(this, mediaSession);
            i.e.a.c.l2.b.a connector = mediaSessionConnector;
            if (connector != null) {
                i.e.a.c.l2.b.a.g_2 current = connector.k;
                // The old adapter is removed from connector.d before the new one is added, so the
                // list never holds both, nor the new one twice.
                if (current != nowplayingAdapter) {
                    if (current != null) {
                        connector.d.remove(current);
                    }
                    connector.k = nowplayingAdapter;
                    if (!connector.d.contains(nowplayingAdapter)) {
                        connector.d.add(nowplayingAdapter);
                    }
                }
            }

            String applicationName = m0.w(this, getApplicationInfo().name);
            s_2 dataSourceFactory = new s_2(this, applicationName);
            // The details screen builds a playlist from the program sessions. Every other screen
            // plays the single URL from the intent as one source.
            if ("details_screen_type".equalsIgnoreCase(screenType)){
                ArrayList<ProgramDetailsDataClass> sessionsList = AppUtils.programDetails;
                // sessions is replaced only when the first program has a non-empty session list.
                // Otherwise it keeps whatever value it already held.
                if (sessionsList != null && !sessionsList.isEmpty() && sessionsList.get(0).getSessions() != null && !sessionsList.get(0).getSessions().isEmpty()){
                    sessions = sessionsList.get(0).getSessions();
                }
                if (sessions != null && !sessions.isEmpty()){
                    ArrayList<ProgramDetailsDataClass.Sessions> sessionArrayList = sessions;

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
                                    player.b0(Integer.MAX_VALUE, Collections.singletonList(d1.c(item.getVideo_url())));
                                }
                            }
                        }
                    }

                }

                timelineWindowCount.i(player == null ? null : Integer.valueOf(player.N().p()));
                // trackPosition is zero-based, so the displayed number is one higher; position 0
                // shows as track 1.
                currentTrackNumber.i(trackPosition + 1);
            }else {
                d1 mediaItem = d1.b(mediaUri);
                i.e.a.c.r2.k0 mediaSource;
                if (isFromDownloadScreen) {
                    d.c dataSourceFactoryToUse = ExoUtils.INSTANCE.cacheDataSourceFactory(this);
                    i.e.a.c.m2.f_2 extractorsFactory = new i.e.a.c.m2.f_2();
                    i.e.a.c.r2.j_2 progressiveExtractorFactory = new i.e.a.c.r2.j_2(extractorsFactory);
                    i.e.a.c.k2.t drmSessionManagerProvider = new i.e.a.c.k2.t();
                    v loadErrorHandlingPolicy = new v();
                    // This throws at once if the media item carries no local configuration, before
                    // the DRM setup reads mediaItem.b.c.
                    Objects.requireNonNull(mediaItem.b);
                    d1.e drmConfiguration = mediaItem.b.c;
                    y drmSessionManager;
                    // A DRM session manager is built only when the item has a DRM configuration
                    // and m0.a_4 is at least 18. In all other cases y.a_4 is used.
                    if (drmConfiguration != null && m0.a_4 >= 18) {
                        // The stored configuration and its manager are updated together under the
                        // lock. The manager is rebuilt only when the configuration differs from
                        // the stored one.
                        synchronized (drmSessionManagerProvider.a_4) {
                            if (!m0.a(drmConfiguration, drmSessionManagerProvider.b)) {
                                drmSessionManagerProvider.b = drmConfiguration;
                                drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration);
                            }
                            drmSessionManager = drmSessionManagerProvider.c;
                            Objects.requireNonNull(drmSessionManager);
                        }
                    } else {
                        drmSessionManager = y.a_4;
                    }
                    mediaSource = new i.e.a.c.r2.k0(
                            mediaItem,
                            dataSourceFactoryToUse,
                            progressiveExtractorFactory,
                            drmSessionManager,
                            loadErrorHandlingPolicy,
                            1048576,
                            null);
                } else {
                    i.e.a.c.m2.f_2 extractorsFactory = new i.e.a.c.m2.f_2();
                    i.e.a.c.r2.j_2 progressiveExtractorFactory = new i.e.a.c.r2.j_2(extractorsFactory);
                    i.e.a.c.k2.t drmSessionManagerProvider = new i.e.a.c.k2.t();
                    v loadErrorHandlingPolicy = new v();
                    Objects.requireNonNull(mediaItem.b);
                    d1.e drmConfiguration = mediaItem.b.c;
                    y drmSessionManager;
                    // Same DRM selection as the download branch; only the data source factory
                    // passed below differs.
                    if (drmConfiguration != null && m0.a_4 >= 18) {
                        synchronized (drmSessionManagerProvider.a_4) {
                            if (!m0.a(drmConfiguration, drmSessionManagerProvider.b)) {
                                drmSessionManagerProvider.b = drmConfiguration;
                                drmSessionManagerProvider.c = drmSessionManagerProvider.a(drmConfiguration);
                            }
                            drmSessionManager = drmSessionManagerProvider.c;
                            Objects.requireNonNull(drmSessionManager);
                        }
                    } else {
                        drmSessionManager = y.a_4;
                    }
                    mediaSource = new i.e.a.c.r2.k0(
                            mediaItem,
                            dataSourceFactory,
                            progressiveExtractorFactory,
                            drmSessionManager,
                            loadErrorHandlingPolicy,
                            1048576,
                            null);
                }

                if (player != null){
                    // resumeVideoDuration comes from the intent and is 0 when the extra is
                    // missing.
                    player.l0(mediaSource, resumeVideoDuration);
                }
            }

            if (player != null) {
                player.b();
            }

            // The jump to trackPosition happens after b(), and only on the details screen. Other
            // screens start at the resume value given with the source.
            if("details_screen_type".equalsIgnoreCase(screenType)){
                if (player != null)
                    player.n(trackPosition, -9223372036854775807L);
            }
            if (player != null) {
                player.i(true);
            }

            isPlaying.i(player == null ? false : player.Y());
            playWhenReady.i(player == null ? false : player.X());
        }
        // This runs on every call, even when the player already exists, so analytics always use
        // the URL from the latest intent.
        contentUrl = AppUtils.INSTANCE.stripCloudfrontPrefix(playbackUrl);
    }

    public final void replayCurrentItem(boolean  isFromNotificationAction) {
        // Nothing happens, analytics included, unless X() is true.
        if (player != null && player.X()) {
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                int currentWindowIndex = player.E();
                // An index of -1 is skipped, so no seek is attempted.
                if (currentWindowIndex != -1)
                    player.n(currentWindowIndex, -9223372036854775807L);
            }
            if (player != null) {
                player.i(true);
            }
            trackAnalyticsEvent("content_start",isFromNotificationAction);
        }
    }

    public final void restartOrRewind(boolean  isFromNotificationAction) {
        Long timeStamp =         player == null?null : player.V();

        // The threshold is 10000. Below it, the player jumps to the index from o() and plays. At
        // or above it, Z(0) is called on the current item. Both branches send "content_stop"
        // before and "content_start" after, but the early return below sends neither.
        if (timeStamp < 10000L) {
            if (!(player != null && player.Y())) {
                // Returns with no analytics events when Y() is false.
                return;
            }
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                int previousIndex = player.o();
                // An index of -1 from o() means no seek, but play is still requested and the
                // events are still sent.
                if (previousIndex != -1)
                    player.n(previousIndex, -9223372036854775807L);
            }
            if (player != null) {
                player.i(true);
            }
        } else {
            trackAnalyticsEvent("content_stop",isFromNotificationAction);
            if (player != null) {
                player.Z(0L);
            }
        }
        trackAnalyticsEvent("content_start",isFromNotificationAction);
    }

    public final void trackAnalyticsEvent(String string, boolean isFromNotificationAction) {
        try {
            // when stopping videos, use last position value, kept before the player and seeker are set to 00:00
            long contentDurationInSec = lastPositionSeconds > 0 ?   lastPositionSeconds : player != null? player.W() > 0 ? (player.W() / 1000) : 0 : 0;
            long contentPositionInSec = lastPositionSeconds > 0?  lastPositionSeconds : player!= null? player.V() / 1000:0;
            // Values may be null. The premium tag is lowercased with Locale.ROOT so the reported
            // string does not change with the device language.
            Map eventKeyValues = MapsKt.mapOf(new Pair[]{new Pair<>("entry_point", entryPoint), new Pair<>("content_name", playbackTitle), new Pair<>("content_type", contentType), new Pair<>("content_id", videoId), new Pair<>("content_index", currentTrackNumber.d()), new Pair<>("program_name", programName), new Pair<>("program_id", programId), new Pair<>("content_length", contentDurationInSec), new Pair<>("content_position", contentPositionInSec), new Pair<>("offline_content", String.valueOf(isFromDownloadScreen)), new Pair<>("premium_content", premiumTag==null?null:premiumTag.toLowerCase(Locale.ROOT)), new Pair<>("content_url", contentUrl), new Pair<>("from_notification_player", isFromNotificationAction), new Pair<>("content_genre", contentGenre)});
            if (analyticsService != null) {
                analyticsService.logEvent(new AnalyticsEvent(string, "", null, null, null, eventKeyValues, null, 92));
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntentExtras(intent);//intents will contain extras with media url, title and others
        // The lifecycle event is sent after the extras are read, so observers start with the
        // fields already set.
        g_3.a(h_2.a.ON_START);
        //Return the communication channel to the service.
        return new LocalBinder();
    }

    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    public final class PlayerEventListener implements o1.e {
        public PlayerEventListener() {
        }

        @Override
        public void O(final int playbackState) {
            switch (playbackState) {
                case 2: // buffering
                    MediaService.this.playbackState.i(PlaybackState.Loading.INSTANCE);
                    break;
                case 3: // ready
                    if (player != null) {
                        if (player.r()){
                            MediaService.this.playbackState.i(PlaybackState.Ready.INSTANCE);
                        } else {
                            MediaService.this.playbackState.i(PlaybackState.Paused.INSTANCE);
                        }
                    }else
                        MediaService.this.playbackState.i(PlaybackState.Paused.INSTANCE);
                    break;
                case 4: // ended
                    MediaService.this.playbackState.i(PlaybackState.Ended.INSTANCE);
                    // The service stops itself when playback ends.
                    MediaService.this.stopSelf();
                    break;
            }
        }

        @Override
        public void z(d1 mediaItem, int trackPos) {
            if (player != null && sessions != null && !sessions.isEmpty()) {
                // The session is looked up at the index S() returns, so this relies on the
                // sessions list order.
                currentSession.i(sessions.get(player.S()));
                playbackTitle = currentSession.d() == null ? null : currentSession.d().getName();
                videoId = currentSession.d() == null ? null : currentSession.d().getId();
                mediaDescription = currentSession.d() == null ? null : currentSession.d().getDescription();
                if (currentSession.d() != null) {
                    currentSession.d().getThumbnail();
                }
                contentUrl = AppUtils.INSTANCE.stripCloudfrontPrefix(currentSession.d() == null ? null : currentSession.d().getVideo_url());
                timelineWindowCount.i(player.N().p());
                currentTrackNumber.i(player.S() + 1);
                isPlaying.i(player == null ? false : player.Y());
                playWhenReady.i(player == null ? false : player.X());

                // The flag is cleared only after the event is sent, so exactly one "content_start"
                // follows each "content_stop" sent from e.
                if (analyticsResumePending) {
                    trackAnalyticsEvent("content_start",false);
                    analyticsResumePending = false;
                }
            }
        }

        @Override
        public void e(o1.f_2 oldPosition, o1.f_2 newPosition, int reason) {
            if (reason == 0) {
                // Only reason 0 is handled here. oldPosition.f / 1000 is stored so the
                // "content_stop" event reports the position the previous item was left at; for
                // example, 95400 gives 95. The value is reset to -1 right after, so later events
                // read their values from the player again.
                lastPositionSeconds = oldPosition.f / 1000L;
                MediaService.this.trackAnalyticsEvent("content_stop",false);
                lastPositionSeconds = -1;
                // The matching "content_start" is deferred to z, so it carries the new item's
                // title, id and url rather than the previous item's.
                analyticsResumePending = true;
            }
        }

        @Override
        public void v(r0 error) {
            // An error with g equal to 0 maps to the Playing state; any other value maps to Error.
            // playbackErrorPending is set in both cases, so the next resumePlayback calls b() once
            // before playing.
            if (error.g == 0)
                playbackState.i(PlaybackState.Playing.INSTANCE);
            else
                playbackState.i(new PlaybackState.Error(error));

            playbackErrorPending = true;
        }

        @Override
        public void A(o1.b events) {
            q1.b(this, events);
        }

        @Override
        public void C(List list) {
            q1.c(this, list);
        }

        @Override
        public void I(c2 timeline, int reason) {
            q1.x(this, timeline, reason);
        }

        @Override
        public void P(boolean playWhenReady, int playbackState) {
            q1.l(this, playWhenReady, playbackState);
        }

        @Override
        public void R(t0 trackGroup, i.e.a.c.t2.l_2 trackSelection) {
            q1.y(this, trackGroup, trackSelection);
        }

        @Override
        public void T(e1 mediaMetadata) {
            q1.j(this, mediaMetadata);
        }

        @Override
        public void W(boolean isLoading) {
            q1.t(this, isLoading);
        }

        @Override
        public void X(int first, int second) {
            q1.w(this, first, second);
        }

        @Override
        public void Y(m1 parameters) {
            q1.m(this, parameters);
        }

        @Override
        public void Z(i.e.a.c.o2.a metadata) {
            q1.k(this, metadata);
        }

        @Override
        public void a() {
            q1.r(this);
        }

        @Override
        public void b() {
            p1.q(this);
        }

        @Override
        public void c(boolean flag) {
            q1.u(this, flag);
        }

        @Override
        public void c0(o1 eventPlayer, o1.d events) {
            q1.f(this, eventPlayer, events);
        }

        @Override
        public void d(c0 videoSize) {
            q1.z(this, videoSize);
        }

        @Override
        public void f(int repeatMode) {
            q1.s(this, repeatMode);
        }

        @Override
        public void g(int value) {
            q1.o(this, value);
        }

        @Override
        public void h(boolean flag, int value) {
            p1.m(this, flag, value);
        }

        @Override
        public void h0(i.e.a.c.j2.a info) {
            q1.d(this, info);
        }

        @Override
        public void i0(int value, boolean flag) {
            q1.e(this, value, flag);
        }

        @Override
        public void j(boolean isLoading) {
            p1.e(this, isLoading);
        }

        @Override
        public void k(int value) {
            p1.n(this, value);
        }

        @Override
        public void k0(boolean isPlaying) {
            q1.h(this, isPlaying);
        }

        @Override
        public void n(o_2 audioAttributes) {
            q1.a(this, audioAttributes);
        }

        @Override
        public void q(int width, int height, int unappliedRotationDegrees,
                      float pixelWidthHeightRatio) {
            i.e.a.c.x2.y.a(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void r(List list) {
            q1.v(this, list);
        }

        @Override
        public void u(c2 timeline, Object manifest, int reason) {
            p1.u(this, timeline, manifest, reason);
        }

        @Override
        public void y(boolean shuffleModeEnabled) {
            q1.g(this, shuffleModeEnabled);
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
         mediaSession.a_4.release();
     if (notificationManager != null)
         notificationManager.d(null);
     if (player != null) {
         player.h0();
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
        // The flag is cleared before b(), so the retry happens once per reported error and not on
        // every resume.
        if (playbackErrorPending){
            playbackErrorPending = false;
            if (player != null) {
                player.b();
            }
        }
        if (player != null) {
            player.i(true);
        }
    }

    public final void fastForward() {
        a2 currentPlayer = player;
        if (currentPlayer != null) {
            // The value is V() + 10000, capped at M(). Example: with V() 55000 and M() 60000, this
            // seeks to 60000 rather than 65000.
            currentPlayer.Z((currentPlayer.V() + 10000) < (currentPlayer.M()) ? (currentPlayer.V() + 10000) : currentPlayer.M());
        }
    }

    public final void rewind() {
        a2 currentPlayer = player;
        if (currentPlayer != null) {
            // The value is V() - 10000, floored at 0. Example: with V() 4000, this seeks to 0.
            currentPlayer.Z((currentPlayer.V() - 10000) > 0 ? (currentPlayer.V() - 10000) : 0);
        }
    }
}
