// Stand-in for the MoEngage SDK's com.moe.pushlibrary.MoEHelper (events and user attributes). The
// MoEngage SDK is not served by Maven Central and reports to MoEngage's servers, so it can't run
// here. This one keeps what it receives in memory (shared by the whole process, like the SDK's
// singleton) where a test can read it through the static getters; it sends nothing.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoEHelper {
    /** The attribute name the SDK stores a mobile number under. */
    public static final String USER_ATTRIBUTE_USER_MOBILE = "USER_ATTRIBUTE_USER_MOBILE";

    /** One tracked event: its name and a copy of its attributes. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;

        TrackedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }

        @Override
        public String toString() {
            return name + attributes;
        }
    }

    private static MoEHelper instance;
    private static final List<TrackedEvent> events = new ArrayList<>();
    private static final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private static final List<AppStatus> appStatuses = new ArrayList<>();
    private static int logoutCount;

    private final Context context;

    private MoEHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) instance = new MoEHelper(context);
        return instance;
    }

    public MoEHelper trackEvent(String eventName, Properties properties) {
        if (eventName == null || eventName.trim().isEmpty()) return this;
        synchronized (MoEHelper.class) {
            events.add(new TrackedEvent(eventName.trim(),
                    properties == null ? Collections.<String, Object>emptyMap() : properties.getAttributes()));
        }
        return this;
    }

    public MoEHelper setUserAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty()) return this;
        synchronized (MoEHelper.class) {
            userAttributes.put(name.trim(), value);
        }
        return this;
    }

    public MoEHelper setNumber(String number) {
        return setUserAttribute(USER_ATTRIBUTE_USER_MOBILE, number);
    }

    public MoEHelper setAppStatus(AppStatus status) {
        synchronized (MoEHelper.class) {
            appStatuses.add(status);
        }
        return this;
    }

    /** Ends the user's session: the SDK forgets the user's attributes. */
    public void logoutUser() {
        synchronized (MoEHelper.class) {
            userAttributes.clear();
            logoutCount++;
        }
    }

    // ---- what a test can read ----

    public static synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized Map<String, Object> getUserAttributes() {
        return new LinkedHashMap<>(userAttributes);
    }

    public static synchronized List<AppStatus> getAppStatuses() {
        return new ArrayList<>(appStatuses);
    }

    public static synchronized int getLogoutCount() {
        return logoutCount;
    }

    /** Forgets everything recorded (for a test's setup). */
    public static synchronized void clearRecorded() {
        events.clear();
        userAttributes.clear();
        appStatuses.clear();
        logoutCount = 0;
        instance = null;
    }
}
