/*
 * Base activity that builds a Hilt activity component lazily and injects itself before the normal
 * onCreate runs. generatedComponent creates one ActivityComponentManager using double-checked
 * locking on componentLock. onCreate casts the component to ActivityInjector and the activity to
 * BottomNavigationActivity, so a subclass of any other type fails that cast. ViewModel factories
 * come from Hilt when it provides one.
 */
package app.network.callback;

import android.os.Bundle;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * Declared volatile so that the unlocked first check in generatedComponent sees a fully built
    * manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            // The second check inside the lock ensures that two threads passing the first check
            // together build only one manager.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ((ActivityInjector)this.generatedComponent()).inject((BottomNavigationActivity)this);
      // Injection runs before super.onCreate, so injected fields are already set when the
      // superclass creation code runs.
      super.onCreate(savedInstanceState);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      // Falls back to the default factory when Hilt gives none.
      if (factory == null) {
         factory = super.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
