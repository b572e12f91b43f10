/*
 * Injection entry point that fills a GoalsSuggestionResult activity's dependencies.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;

public interface GoalsActivityInjector {
    void inject(GoalsSuggestionResult activity);
}
