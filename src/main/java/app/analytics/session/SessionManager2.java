/*
 * Tracks the user's analytics session in memory, loading any saved one from SDK storage when the
 * instance is built and deciding when a new one must start. Activity starts parse a traffic source
 * from the launching intent, and notification clicks pass one in directly; both reach
 * updateSessionIfRequired2. That method either gives the source to a session created moments ago,
 * keeps the session, or calls batchAndStartNewSession, which batches pending data before
 * createNewSession replaces and saves the session. Tracked events only check for timeout and
 * refresh the last interaction time. sessionLock guards the two updating methods, and
 * appOpenProcessed stops repeat activity-start processing.
 */
package app.analytics.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.core.MoEngage;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.analytics.SessionTimeoutChecker;
import com.moengage.core.internal.AccountState;
import com.moengage.core.MoEDispatcher;
import com.moengage.core.internal.storage.CoreRepository;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.Logger;
import com.moengage.core.internal.model.UserSession;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.TrafficSource;
import com.moengage.core.MoEUtils;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public class SessionManager2 {

  /**
   * Set lazily by getInstance; being public, other code can also read or replace it.
   */
  public static SessionManager2 instance;
  /**
   * Held by updateSessionIfRequired2 and batchAndStartNewSession; the first calls the second while
   * holding it, which works because Java monitors are reentrant.
   */
  public final Object sessionLock = new Object();
  public Context context;

  /** the current session. */
  public UserSession currentSession;

  /**
   * Judges expiry from a last interaction time, the configured timeout and the current time.
   */
  public SessionTimeoutChecker timeoutChecker;

  /** Whether update session action was performed for an App Open event with source */
  public boolean appOpenProcessed;

  public SessionManager2(Context applicationContext) {
    context = applicationContext;
    // The SDK storage is reached the same way from every entry point, whichever runs first.
    CoreRepository sdkComponents = StorageProvider.getRepository(applicationContext, SdkConfig.getConfig());
    // The rest of the class treats a null currentSession as having no saved session.
    currentSession = sdkComponents.loadSession();
    timeoutChecker = new SessionTimeoutChecker();
  }

  /**
   * Creates a new session with the given source and saves it.
   */
  public final UserSession createNewSession(Context context, TrafficSource trafficSource) {
    // One timestamp feeds both the formatted start date and the numeric time, so the two agree.
    final long CURR_TIME = System.currentTimeMillis();
    String sessionId = UUID.randomUUID().toString();

    Date date = new Date();
    date.setTime(CURR_TIME);
    String sessionDate = MoEUtils.getFormattedDate(date);

    // The new session replaces currentSession before it is saved; trafficSource may be null, as
    // the event-tracking path passes.
    currentSession = new UserSession(sessionId, sessionDate, trafficSource, CURR_TIME);

    Logger.v("Core_AnalyticsHelper createAndPersistNewSession() : New session: " + currentSession.toString());

    persistSession(context, currentSession);

    return currentSession;
  }

  /**
   * After this, the next update path finds no session and creates a fresh one.
   */
  public void resetSession() {
    currentSession = null;
    CoreRepository sdkComponents = StorageProvider.getRepository(context, SdkConfig.getConfig());
    sdkComponents.clear();
  }

  /**
   * The outer test skips the lock once an instance exists, and the inner test stops two threads
   * that both saw null from each building one. Only the first caller's context is kept.
   */
  public static SessionManager2 getInstance(Context context) {
    if (instance == null) {
      synchronized (SessionManager2.class) {
        if (instance == null) {
          instance = new SessionManager2(context);
        }
      }
    }

    return instance;
  }

  public void onActivityStart2(Activity activity) {
    Logger.v("Core_AnalyticsHelper onActivityStart() : Will try to process traffic information.");
    if (currentSession != null) {
      Logger.v("Core_AnalyticsHelper onActivityStart() : Existing Session " + currentSession.toString());
    }

    Context applicationContext = activity.getApplicationContext();
    CoreRepository sdkComponents = StorageProvider.getRepository(applicationContext, SdkConfig.getConfig());
    if (!sdkComponents.sdkStatus().isEnabled) {
      Logger.v("Core_AnalyticsHelper onActivityStart() : SDK Disabled.");
      return;
    }

    // The flag is set after the try block, so even an attempt that threw blocks later activity
    // starts.
    if (appOpenProcessed) {
      Logger.v("Core_AnalyticsHelper onActivityStart() : App Open already processed. Ignoring");
      return;
    }

    try {
      Logger.v("Core_AnalyticsHelper updateUserSessionIfRequired() : ");
      applicationContext = activity.getApplicationContext();

      TrafficSource trafficSource = null;

      TrafficSourceParser parser = new TrafficSourceParser();
      Set<String> attributeKeySet = AccountState.settings.attributeKeys;

      // A non-empty source from the intent's data URI wins, and extras are parsed only when the
      // URI yields nothing. If both are empty, an empty TrafficSource is used.
      Intent intent = activity.getIntent();
      if (intent != null) {
        Uri data = intent.getData();
        Bundle extras = intent.getExtras();

        if (data != null) {
          TrafficSource urlSource = parser.parseUri(data, attributeKeySet);
          if (!TrafficSource.isEmpty(urlSource)) {
            trafficSource = urlSource;
          }
        }

        if (trafficSource == null && extras != null) {
          TrafficSource extrsSource = parser.parseExtras(extras, attributeKeySet);
          if (!TrafficSource.isEmpty(extrsSource)) {
            trafficSource = extrsSource;
          }
        }

        if (trafficSource == null) {
          trafficSource = new TrafficSource();
        }
      }

      Logger.v("Core_AnalyticsHelper updateUserSessionIfRequired() : Computed Source " + trafficSource);

      updateSessionIfRequired2(applicationContext, trafficSource);
    } catch (Exception e) {
      Logger.e("Core_AnalyticsHelper onAppOpen() : Exception: ", e);
    }
    appOpenProcessed = true;
  }

  public void onEventTracked2(Event trackedEvent, Context context) {
    try {
      Logger.v("Core_AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: " + trackedEvent.name);
      CoreRepository sdkComponents = StorageProvider.getRepository(context, SdkConfig.getConfig());
      // Only interactive events that are not user attributes, with the SDK enabled, can touch the
      // session.
      if (!sdkComponents.sdkStatus().isEnabled) {
        Logger.v("Core_AnalyticsHelper onEventTracked() : SDK disabled");
        return;
      }

      if (!trackedEvent.isInteractive) {
        Logger.v("Core_AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive");
        return;
      }

      if ("EVENT_ACTION_USER_ATTRIBUTE".equals(trackedEvent.type)) {
        //Nothing to be done on user attribute here.
        Logger.v("Core_AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.");
        return;
      }

      // Before any app open is processed, an expired session starts a new one with no source,
      // ahead of the foreground check. A missing session is checked with 0 as its last interaction
      // time.
      if (!appOpenProcessed && timeoutChecker.isExpired(currentSession == null ? 0 : currentSession.lastInteractionTime,
              AccountState.settings.sessionTimeoutMillis,
              System.currentTimeMillis())
      ) {
        Logger.v("Core_AnalyticsHelper onEventTracked() : Source not processed yet. Will create new session");
        batchAndStartNewSession(context, null);
        return;
      }

      // When MoEngage.isAppForeground() is true, this returns before the last interaction time is refreshed.
      if (MoEngage.isAppForeground()) {
        Logger.v("Core_AnalyticsHelper updateSession() : App is in foreground no action required.");
        return;
      }

      if (currentSession == null) {
        Logger.v("Core_AnalyticsHelper onEventTracked() : No previous session. Will create a new session");
        batchAndStartNewSession(context, null);
        return;
      }

      // A session past its timeout is replaced rather than extended.
      if (timeoutChecker.isExpired(currentSession.lastInteractionTime, AccountState.settings.sessionTimeoutMillis, System.currentTimeMillis())) {
        Logger.v("Core_AnalyticsHelper onEventTracked() : Session has expired.");
        batchAndStartNewSession(context, null);
        return;
      }

      // Only a live, unexpired session reached while not in foreground gets its last interaction
      // time moved to now. This change stays in memory and is not saved here.
      long lastInteractionTime = System.currentTimeMillis();
      if (currentSession != null) {
        currentSession.lastInteractionTime = lastInteractionTime;
      }
    } catch (Exception e) {
      Logger.e("Core_AnalyticsHelper onEventTracked() : Exception: ", e);
    }
  }

  /**
   * Unlike activity starts, this path has no once-only flag and runs on every click while the SDK
   * is enabled.
   */
  public void onNotificationClicked2(Context context, TrafficSource trafficSource) {
    try {
      Logger.v("Core_AnalyticsHelper onNotificationClicked() : Source " + trafficSource);
      CoreRepository sdkComponents = StorageProvider.getRepository(context, SdkConfig.getConfig());
      if (!sdkComponents.sdkStatus().isEnabled) {
        Logger.v("Core_AnalyticsHelper onNotificationClicked() : SDK disabled");
        return;
      }
      updateSessionIfRequired2(context, trafficSource);
    } catch (Exception e) {
      Logger.e("Core_AnalyticsHelper onNotificationClicked() : ", e);
    }
  }

  public final void persistSession(Context context, UserSession session) {
    if (session != null) {
      CoreRepository sdkComponents = StorageProvider.getRepository(context, SdkConfig.getConfig());
      sdkComponents.saveSession(session);
    }
  }

  // Updates current session with
  // @param trafficSource New TrafficSource details for this source.
  public final void updateSessionIfRequired2(Context context, TrafficSource trafficSource) {
    // The order matters: fill a fresh session's source, then check expiry, then compare sources.
    synchronized (sessionLock) {
      Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : New source: " + trafficSource);
      if (currentSession == null) {
        Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : No saved session for user will create a new session.");
        batchAndStartNewSession(context, trafficSource);
        return;
      }

      Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Current Session: " + currentSession);

      // Check for a newly created session
      long currentTime = System.currentTimeMillis();
      // A session with an empty source that started within about three seconds adopts the new
      // source instead of being replaced. Seconds are truncated: started 3,900 ms ago gives 3 and
      // qualifies, while 4,000 ms gives 4 and does not.
      if (currentSession != null && TrafficSource.isEmpty(currentSession.source)
              && (currentTime - MoEUtils.parseDate(currentSession.startTime).getTime()) / 1000L <= 3L) {
        Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Updating Traffic source.");
        currentSession.source = trafficSource;
        Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Updated session: " + currentSession);
        return;
      }

      Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Cannot update existing session, will create a new session if required.");
      // Expiry is checked before the sources are compared, so an expired session is replaced even
      // when its source is unchanged.
      if (timeoutChecker.isExpired(
              currentSession.lastInteractionTime,
              AccountState.settings.sessionTimeoutMillis,
              System.currentTimeMillis())) {
        Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Previous session has expired. Will create a new session");
        batchAndStartNewSession(context, trafficSource);
        return;
      }

      final TrafficSource savedTrafficSource = currentSession.source;

      boolean hasTrafficSourceUpdated;
      // Only a non-empty new source can start a session: empty to X, or X to a different Y, does.
      // X to empty and empty to empty keep the session. Equality uses TrafficSource.equals.
      if (TrafficSource.isEmpty(savedTrafficSource) && TrafficSource.isEmpty(trafficSource)) {
        hasTrafficSourceUpdated = false; // Ignore both since the source is empty
      } else if (TrafficSource.isEmpty(savedTrafficSource) && !TrafficSource.isEmpty(trafficSource)) {
        hasTrafficSourceUpdated = true; // Saved source is empty, new is not empty
      } else if (!TrafficSource.isEmpty(savedTrafficSource) && TrafficSource.isEmpty(trafficSource)) {
        hasTrafficSourceUpdated = false; // Session source is not empty, new is empty, skip update
      } else {
        hasTrafficSourceUpdated = !savedTrafficSource.equals(trafficSource);
      }

      // When nothing changed, nothing is written and lastInteractionTime is not refreshed on this
      // path.
      if (hasTrafficSourceUpdated) {
        Logger.v("Core_AnalyticsHelper updateSessionIfRequired() : Source changed. will create a new session");
        batchAndStartNewSession(context, trafficSource);
      }//else no action required.
    }
  }

  /**
   * batchData runs while the old session is still current. Holding sessionLock keeps other updates
   * from running between the batch and the swap.
   */
  public final void batchAndStartNewSession(Context context, TrafficSource trafficSource) {
    synchronized (sessionLock) {
      Logger.v("Core_AnalyticsHelper batchPreviousDataAndCreateNewSession() : Will try to batch data and create new session");
      MoEDispatcher.getInstance(context).dataManager().batchData(context);
      createNewSession(context, trafficSource);
    }
  }
}
