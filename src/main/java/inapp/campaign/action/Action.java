package inapp.campaign.action;

import inapp.campaign.type.ActionType;

/**
 * Base for campaign actions; the type is set once by subclasses but stays mutable.
 */
public abstract class Action {

    /**
     * denotes the type action i.e.{@link ActionType#CUSTOM_ACTION} or any other
     */
    public ActionType actionType;

    /**
     * Subclasses pass their own type, so the type need not match the subclass.
     */
    public Action(ActionType actionType) {
        this.actionType = actionType;
    }
}
