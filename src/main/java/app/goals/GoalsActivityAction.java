/*
 * Single-method callback that performs an action on a given GoalsActivity.
 */
package app.goals;

import com.garnero.app.goals.GoalsActivity;

public interface GoalsActivityAction {
    void applyToActivity(GoalsActivity goalsActivity);
}
