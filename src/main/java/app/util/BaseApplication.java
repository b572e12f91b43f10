/*
 * Base Application that owns the Hilt application component manager. The AppComponent is built on
 * first request from a new AnalyticsHelper and a context module wrapping this application.
 * onCreate injects the application before the platform's own onCreate runs.
 */
package app.util;

import android.app.Application;

import app.analytics.base.AnalyticsHelper;
import com.garnero.app.utility.GarneroApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The supplier is called when the manager first needs the component, and the manager keeps the
     * result for later generatedComponent calls.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new AnalyticsHelper(), new ApplicationContextModule(BaseApplication.this));
        }
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that injected state is in place first. The casts
        // require the component to implement AppInjector and this object to be the concrete
        // application subclass.
        AppInjector appComponent = (AppInjector) generatedComponent();
        appComponent.inject((GarneroApplication) this);
        super.onCreate();

    }


}
