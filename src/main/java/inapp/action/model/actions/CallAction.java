/*
 * Holds the number a call button dials, tagged with ActionType.CALL so it is told apart from the
 * other actions.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

/**
 * In-app button action: dial a number.
 */
public class CallAction extends Action {
    public final String phoneNumber;

    public CallAction(String phoneNumber) {
        super(ActionType.CALL);
        this.phoneNumber = phoneNumber;
    }
}
