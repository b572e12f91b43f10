/*
 * Base activity that lets Hilt inject MediaPlayerActivity. It creates the activity component
 * manager lazily, runs injection at the start of onCreate, and prefers Hilt's ViewModel factory.
 */
package app.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.garnero.app.videoplayer.MediaPlayerActivity;

public abstract class InjectableMediaPlayerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so that the double-checked creation below publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, under the
        // lock, stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((PlayerActivityConsumer) generatedComponent()).handleActivity((MediaPlayerActivity) this);
        // Injection runs before super.onCreate, so injected fields are already set during the base
        // class's creation work.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // The platform default factory is used only when Hilt provides none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
