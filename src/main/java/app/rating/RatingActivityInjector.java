package app.rating;

import com.garnero.app.rating.RatingActivity;

/**
 * Injection entry point that the generated component provides for the rating screen.
 */
public interface RatingActivityInjector {

    /**
     * Injects this Activity with dependency injected handles
     * @param activity the activity to be injected with objects
     */
    void inject( RatingActivity activity);
}
