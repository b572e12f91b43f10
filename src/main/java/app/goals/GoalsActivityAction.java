package app.goals;

/**
 * One action applied to a GoalsActivity instance.
 */
public interface GoalsActivityAction {
    void applyToActivity(GoalsActivity goalsActivity);
}
