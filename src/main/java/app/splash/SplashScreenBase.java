/*
 * Base for the splash screen that supplies its Dagger Hilt component and its default view model
 * factory. The component manager is built on first use and reused by every later call. onCreate
 * uses the component to hand the screen over before normal activity setup runs.
 */
package app.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.garnero.app.splashloginsignup.SplashScreen;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashScreenBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * The casts need the running object to be a SplashScreen and the component to implement
     * SplashScreenCallback; otherwise a ClassCastException is thrown.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((SplashScreenCallback) generatedComponent()).onScreenReady((SplashScreen) this);
        // Injection happens before this call, so the members are set before the superclass's
        // onCreate runs.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory lazyFactory = DefaultViewModelFactories.getActivityFactory(this);
        // The superclass's factory is used only when Hilt supplies no activity factory.
        if (lazyFactory != null) {
            factory = lazyFactory;
        } else {
            factory = super.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
