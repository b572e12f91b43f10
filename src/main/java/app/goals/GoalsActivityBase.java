/*
 * Base activity that lazily creates a Hilt activity component, injects the GoalsActivity subclass
 * from it before the framework's onCreate runs, and prefers Hilt's view-model factory.
 */
package app.goals;

import com.garnero.app.goals.GoalsActivity;
import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

public abstract class GoalsActivityBase extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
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
     * Injection happens before super.onCreate, so injected members are ready during state
     * restoration and for subclass code after its super call. The cast fails unless the activity
     * is a GoalsActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GoalsActivityAction) generatedComponent()).applyToActivity((GoalsActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the AppCompat factory when Hilt supplies none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
