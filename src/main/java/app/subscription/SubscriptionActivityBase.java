/*
 * Base activity that connects the subscription screen to Hilt dependency injection. It creates its
 * component manager lazily and at most once, injects the concrete SubscriptionActivity before the
 * normal create logic runs, and supplies Hilt's view-model factory when there is one.
 */
package app.subscription;

import android.os.Bundle;

import com.garnero.app.subscription.SubscriptionActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SubscriptionActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating a manager.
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
     * Injection happens before super.onCreate, so injected fields are set before any restored
     * fragments or lifecycle callbacks can use them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((SubscriptionActivityListener) generatedComponent()).handle((SubscriptionActivity) this);
        super.onCreate(bundle);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // When Hilt supplies no factory, the platform default is used, so view models without
        // injection still work.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
