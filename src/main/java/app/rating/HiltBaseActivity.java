/*
 * Base activity that builds a Hilt activity component on first use and injects RatingActivity
 * before normal creation. generatedComponent lazily creates one ActivityComponentManager per
 * activity. onCreate casts that component to RatingActivityInjector and injects. View models use
 * Hilt's factory when it supplies one.
 */
package app.rating;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.app.rating.RatingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements
        GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double lock for thread-safety
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Works only when the concrete activity is a RatingActivity; for any other subclass the
        // cast throws.
        RatingActivityInjector injector = (RatingActivityInjector) generatedComponent();
        injector.inject((RatingActivity) this);
        // Injection comes before super.onCreate so injected fields are already set when restored
        // fragments and lifecycle callbacks run.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory =
            DefaultViewModelFactories.getActivityFactory(this);
        // A null factory from DefaultViewModelFactories falls back to the default view model factory.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

}
