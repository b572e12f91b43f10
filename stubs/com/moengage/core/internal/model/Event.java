// Stand-in for the MoEngage SDK's tracked event (com.moengage.core.internal.model.Event; named
// com.sdk.core.internal.model.TrackedEvent in the code). The MoEngage SDK is not served by Maven Central
// and can't run here.
package com.moengage.core.internal.model;

public final class Event {
    public final String name;
    /** "EVENT_ACTION_USER_ATTRIBUTE" for a user attribute, otherwise the event kind. */
    public final String type;
    public final boolean isInteractive;

    public Event(String name, String type, boolean isInteractive) {
        this.name = name;
        this.type = type;
        this.isInteractive = isInteractive;
    }
}
