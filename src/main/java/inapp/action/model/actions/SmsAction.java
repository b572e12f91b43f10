/*
 * Holds the recipient number and the prefilled message body, tagged ActionType.SMS. Both are
 * stored as given, with no check.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

/**
 * In-app button action: open an SMS to a number with a body.
 */
public class SmsAction extends Action {
    public final String phoneNumber;
    public final String body;

    public SmsAction(String phoneNumber, String body) {
        super(ActionType.SMS);
        this.phoneNumber = phoneNumber;
        this.body = body;
    }
}
