/*
 * Holds only the text to share, tagged ActionType.SHARE so it is told apart from the other
 * actions.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

/**
 * In-app button action: share a text.
 */
public class ShareAction extends Action {
    public final String text;

    public ShareAction(String text) {
        super(ActionType.SHARE);
        this.text = text;
    }
}
