package app.goals;

/**
 * Supplies dependencies to GoalsSuggestionResult.
 */
public interface GoalsActivityInjector {
    void inject(GoalsSuggestionResult activity);
}
