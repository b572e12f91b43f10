/*
 * Base class for the media service that builds its Hilt component on first use and hands the
 * service to the component before the framework's onCreate runs.
 */
package app.player;

import com.garnero.app.videoplayer.MediaService;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedMediaService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates exactly one component manager even
        // when several threads call at once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        MediaServiceListener listener = ((MediaServiceListener)generatedComponent());
        // The cast assumes the concrete subclass is MediaService; any other subclass would throw
        // ClassCastException here.
        listener.onServiceAttached( ((MediaService) (Object) this));
        super.onCreate();
    }
}
