package inapp.campaign.action;

import inapp.campaign.type.ActionType;

import java.util.Map;

/**
 * Custom action for the in app
 */
public class CustomAction extends Action {

    /**
     * custom in app key val pair object
     */
    public final Map<String, Object> keyValuePairs;

    /**
     * The map reference is kept as passed, not copied; later changes to it show through.
     */
    public CustomAction(ActionType actionType, Map<String, Object> keyValuePairs) {
        super(actionType);
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    public String toString() {
        // Prints the map through its own toString, so entry order follows the map implementation.
        return "{\n" +
                "keyValuePairs:" + keyValuePairs +
                "\n actionType:" + actionType +
                "\n" +
                '}';
    }
}
