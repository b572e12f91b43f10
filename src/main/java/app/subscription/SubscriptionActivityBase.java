package app.subscription;

import android.os.Bundle;

import com.garnero.app.subscription.SubscriptionActivity;

import g.p.e0;
import app.analytics.base.LazyFactory;

/**
 * Lazily creates the component manager once, and injects into the activity before super.onCreate
 * so fields are ready during creation.
 */
public abstract class SubscriptionActivityBase extends g.b.c.f_2 implements j.a.b.b<Object> {
    public volatile j.a.a.b.c.a componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object d() {
        // Double-checked locking; the volatile field makes the created manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new j.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((SubscriptionActivityListener) d()).handle((SubscriptionActivity) this);
        super.onCreate(bundle);
    }


    @Override
    public e0.b getDefaultViewModelProviderFactory() {
        // Prefers the injected view-model factory and falls back to the platform default only when
        // none is provided.
        e0.b factory = LazyFactory.getFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
