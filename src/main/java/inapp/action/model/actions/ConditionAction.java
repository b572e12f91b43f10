/*
 * Carries the widget whose input is tested and the branches tested against it, tagged
 * ActionType.CONDITION_ACTION. The groups are stored as given, in list order.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;
import inapp.campaign.type.ActionType;

import java.util.List;

/**
 * In-app action: run the actions of each group whose filter matches the input of a widget.
 */
public class ConditionAction extends Action {
    public final int widgetId;
    public final List<ConditionGroup> conditionGroups;

    public ConditionAction(int widgetId, List<ConditionGroup> conditionGroups) {
        super(ActionType.CONDITION_ACTION);
        this.widgetId = widgetId;
        this.conditionGroups = conditionGroups;
    }
}
