package app.goals;

import android.os.Bundle;

import app.analytics.base.LazyFactory;

import g.p.e0;

/**
 * Base activity that builds the component manager lazily and injects before onCreate.
 */
public abstract class GoalsActivityBase extends g.b.c.f_2 implements j.a.b.b<Object> {
    public final Object componentLock = new Object();
    public volatile j.a.a.b.c.a componentManager;

    @Override
    public final Object d() {
        // Double-checked locking on a volatile field creates the manager once even under
        // concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j.a.a.b.c.a(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GoalsActivityAction) d()).applyToActivity((GoalsActivity) this);
        // Injection runs before super.onCreate so fields are set before any restored state is
        // used.
        super.onCreate(savedInstanceState);
    }

    @Override
    public e0.b getDefaultViewModelProviderFactory() {
        // Falls back to the default factory when no lazy factory is available.
        e0.b factory = LazyFactory.getFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
