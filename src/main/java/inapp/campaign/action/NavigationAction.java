package inapp.campaign.action;

import inapp.campaign.type.ActionType;
import inapp.campaign.type.NavigationType;

import java.util.Map;

/**
 * Action to be performed by the {@link ActionType#NAVIGATE}
 *
 */
public class NavigationAction extends Action {


    /**
     * {@link NavigationType}
     */
    public final NavigationType navigationType;

    /**
     * key val pair to be used for the action
     */
    public final Map<String, Object> keyValuePairs;

    /**
     * url for screen and deep link navigation
     */
    public final String navigationUrl;

    /**
     * The url argument is stored in navigationUrl; the map reference is kept as passed.
     */
    public NavigationAction(ActionType actionType, NavigationType navigationType, String url, Map<String, Object> keyValuePairs) {
        super(actionType);
        this.navigationType = navigationType;
        this.keyValuePairs = keyValuePairs;
        this.navigationUrl = url;
    }

    @Override
    public String toString() {
        // actionType is left out of this output, unlike CustomAction's.
        return "NavigationAction{" +
                "navigationType=" + navigationType +
                ", keyValuePairs=" + keyValuePairs +
                ", navigationUrl='" + navigationUrl + '\'' +
                '}';
    }
}
