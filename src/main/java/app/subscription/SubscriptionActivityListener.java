package app.subscription;

import com.garnero.app.subscription.SubscriptionActivity;

/**
 * A listener that is used to handle whatever action having the [SubscriptionActivity] instance.
 */
public interface SubscriptionActivityListener {
    /**
     * Handles the action based on the given [SubscriptionActivity].
     */
    void handle(SubscriptionActivity activity);
}
