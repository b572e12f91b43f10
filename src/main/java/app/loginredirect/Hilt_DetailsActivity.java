/*
 * Base activity that builds its dependency component lazily, binds the activity into that
 * component before normal creation runs, and gives view models a factory taken from that
 * component.
 */
package app.loginredirect;

import android.os.Bundle;

import com.garnero.app.programsection.DetailsActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DetailsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field makes concurrent first callers share one
    // ActivityComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Binding runs before super.onCreate, so it is finished before the base class restores fragments
   * or saved state.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((DetailsCallback) generatedComponent()).bindActivity((DetailsActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class factory is used only when no factory is returned here.
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
