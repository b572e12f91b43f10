// Stand-in for the MoEngage SDK's com.moengage.core.MoEngage (init entry point). The MoEngage SDK is
// not served by Maven Central and needs MoEngage's servers, so it can't run here. This keeps the
// configuration it is given in memory, where a test can read it; it sends nothing. Like the SDK, it
// watches the app's activities: their count tells foreground from background, and each start goes to
// the app's copy of the SDK's session tracking (app.analytics.session.SessionManager2).
package com.moengage.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.moengage.core.config.NotificationConfig;

import app.analytics.session.SessionManager2;

public class MoEngage {
    private static volatile MoEngage initialised;
    private static int startedActivities;
    private static Application watched;
    private static int initialiseCount;

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    /** Makes this configuration the SDK's current one. */
    public static void initialise(MoEngage moEngage) {
        if (moEngage == null) throw new IllegalArgumentException("MoEngage object cannot be null");
        initialised = moEngage;
        synchronized (MoEngage.class) {
            initialiseCount = moEngage.builder.application == watched ? initialiseCount + 1 : 1;
        }
        watchForeground(moEngage.builder.application);
    }

    /** True while one of the app's Activities is started (watched from {@link #initialise} on). */
    public static synchronized boolean isAppForeground() {
        return startedActivities > 0;
    }

    private static synchronized void watchForeground(Application app) {
        if (watched == app) return;
        watched = app;
        startedActivities = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                synchronized (MoEngage.class) {
                    startedActivities++;
                }
                SessionManager2.getInstance(activity.getApplicationContext()).onActivityStart2(activity);
            }

            @Override public void onActivityStopped(Activity activity) {
                boolean background;
                synchronized (MoEngage.class) {
                    startedActivities = Math.max(0, startedActivities - 1);
                    background = startedActivities == 0;
                }
                if (background) BackgroundHandler.getInstance().notifyGoingToBackground(activity.getApplicationContext());
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The configuration last passed to {@link #initialise}, or null before any. */
    public static MoEngage getInitialised() {
        return initialised;
    }

    /** How often {@link #initialise} was called for the current Application (the SDK expects once). */
    public static synchronized int getInitialiseCount() {
        return initialiseCount;
    }

    public Application getApplication() {
        return builder.application;
    }

    public String getAppId() {
        return builder.appId;
    }

    public NotificationConfig getNotificationConfig() {
        return builder.notificationConfig;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private NotificationConfig notificationConfig;

        public Builder(Application application, String appId) {
            if (application == null) throw new IllegalArgumentException("Application cannot be null");
            this.application = application;
            this.appId = appId;
        }

        public Builder setNotificationConfiguration(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
