/*
 * Pairs a JSON filter with a list of actions. Since ConditionAction is itself an Action, a branch
 * may hold further conditions.
 */
package inapp.action.model.actions;

import inapp.campaign.action.Action;

import java.util.List;

import org.json.JSONObject;

/**
 * One branch of a ConditionAction: a filter on the widget input and the actions run when it matches.
 */
public class ConditionGroup {
    public final JSONObject filter;
    public final List<Action> actions;

    public ConditionGroup(JSONObject filter, List<Action> actions) {
        this.filter = filter;
        this.actions = actions;
    }
}
