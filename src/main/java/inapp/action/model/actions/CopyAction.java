/*
 * Holds the text placed on the clipboard and the clip's label, tagged ActionType.COPY_TEXT. Both
 * are stored as given.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

/**
 * In-app button action: copy a text to the clipboard under a label.
 */
public class CopyAction extends Action {
    public final String text;
    public final String label;

    public CopyAction(String text, String label) {
        super(ActionType.COPY_TEXT);
        this.text = text;
        this.label = label;
    }
}
