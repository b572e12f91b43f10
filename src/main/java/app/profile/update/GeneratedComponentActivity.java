/*
 * Base activity that builds a Hilt activity component on first use and injects the ProfileActivity
 * subclass before normal creation runs. The component manager is created lazily with
 * double-checked locking on componentLock. The default ViewModel factory comes from Hilt when it
 * supplies one.
 */
package app.profile.update;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.app.settings.ProfileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check inside the lock ensure only one manager is
        // created, even if two threads reach this point at once.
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
        // Dependencies are injected before the activity is created
        ((ProfileActivityAction) generatedComponent()).apply((ProfileActivity) this);
        // The cast above fails with ClassCastException for any subclass that is not a
        // ProfileActivity.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the AppCompatActivity factory only when Hilt returns none.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
