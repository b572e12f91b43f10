/*
 * Uses the same lazy, double-checked Hilt component setup as GoalsActivityBase. Here the component
 * acts as a GoalsActivityInjector, injecting the GoalsSuggestionResult subclass before the
 * framework's onCreate.
 */
package app.goals;

import com.garnero.app.goals.GoalsSuggestionResult;
import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class GoalsSuggestionActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so that a manager created under componentLock is seen fully built by every thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate. The cast fails unless the activity is a
     * GoalsSuggestionResult.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GoalsActivityInjector) generatedComponent()).inject((GoalsSuggestionResult) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the AppCompat factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
