/*
 * Base activity that lazily builds a Hilt activity component, uses it to inject the enroll
 * activity before onCreate goes on, and supplies Hilt's view-model factory. Because onCreate casts
 * this to LiveClassEnrollActivity, any other subclass fails there with a ClassCastException.
 */
package app.live.enroll;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.app.livemanagement.LiveClassEnrollActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ActivityInjector) generatedComponent()).inject((LiveClassEnrollActivity) this);
        // Runs after injection so that injected fields are already set when super.onCreate
        // restores state and attaches fragments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the platform factory whenever Hilt has none for this activity.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
