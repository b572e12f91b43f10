/*
 * Base for the login activity that supplies its Dagger Hilt component and its default view model
 * factory. The component manager is built on first use and reused by every later call. onCreate
 * uses the component to hand the activity over before normal activity setup runs.
 */
package app.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.garnero.app.splashloginsignup.LoginActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The casts need the running object to be a LoginActivity and the component to implement
     * LoginActivityAction; otherwise a ClassCastException is thrown.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((LoginActivityAction) generatedComponent()).apply((LoginActivity) this);
        // Injection happens before this call, so the members are set before the superclass's
        // onCreate runs.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = null;
        defaultProviderFactory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the activity factory Hilt provides and falls back to the standard one only when
        // that is null.
        return defaultProviderFactory != null ? defaultProviderFactory : super.getDefaultViewModelProviderFactory();
    }
}
