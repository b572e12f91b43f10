package app.util;

import android.app.Application;

import com.garnero.app.utility.GarneroApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    });


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    @Override
    public void onCreate() {
        AppInjector appComponent = (AppInjector) generatedComponent();
        appComponent.inject((GarneroApplication) this);
        super.onCreate();

    }


}
