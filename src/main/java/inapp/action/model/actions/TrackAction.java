/*
 * Holds one tracking request tagged ActionType.TRACK_DATA. trackType chooses between logging an
 * event called name and setting a user attribute called name to value. The attributes map carries
 * extra event properties, and the constructor stores every field as given, null included.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

import java.util.Map;

/**
 * In-app action: track an event (with attributes) or set a user attribute.
 */
public class TrackAction extends Action {
    public final TrackType trackType;
    public final String name;
    public final Object value;
    public final Map<String, Object> attributes;

    public enum TrackType {
        EVENT,
        USER_ATTRIBUTE
    }

    public TrackAction(TrackType trackType, String name, Object value, Map<String, Object> attributes) {
        super(ActionType.TRACK_DATA);
        this.trackType = trackType;
        this.name = name;
        this.value = value;
        this.attributes = attributes;
    }
}
