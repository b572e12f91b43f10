// Stands in for the Google Cast framework (play-services-cast-framework): its CastContext needs Google Play services
// at run time, which Robolectric lacks. Plain form: no cast devices are ever found, so a session starts only when a caller starts one (SessionManager.startSession).
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<?>> listeners = new ArrayList<>();

    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add(listener);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    private CastSession current;

    /** No device is found here, so a session exists only after a caller started one. */
    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Starts a session as the framework does once the user picks a TV: the listeners hear it start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void startSession(android.content.Intent intent) {
        current = new CastSession();
        for (SessionManagerListener l : new ArrayList<>(listeners)) {
            l.onSessionStarting(current);
            // Every session gets the fixed id "session-1" and the intent is ignored; the Cast SDK
            // takes the id from the receiver.
            l.onSessionStarted(current, "session-1");
        }
    }

    /** Ends the current session: the listeners hear it end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void endCurrentSession(boolean stopCasting) {
        CastSession ended = current;
        current = null;
        if (ended == null) {
            return;
        }
        for (SessionManagerListener l : new ArrayList<>(listeners)) {
            l.onSessionEnding(ended);
            // stopCasting is ignored and the error is always 0.
            l.onSessionEnded(ended, 0);
        }
    }
}
