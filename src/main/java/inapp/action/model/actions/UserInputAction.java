/*
 * Holds which widget to read, the kind of input (RATING is the only kind) and the actions that
 * receive it, tagged ActionType.USER_INPUT. The actions list may hold a ConditionAction to branch
 * on the value read.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

import java.util.List;

/**
 * In-app action: read a widget's input (a rating) and pass it to the given actions.
 */
public class UserInputAction extends Action {
    public final InputType inputType;
    public final int widgetId;
    public final List<Action> actions;

    public enum InputType {
        RATING
    }

    public UserInputAction(InputType inputType, int widgetId, List<Action> actions) {
        super(ActionType.USER_INPUT);
        this.inputType = inputType;
        this.widgetId = widgetId;
        this.actions = actions;
    }
}
