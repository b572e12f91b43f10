package app.goals;

import android.os.Bundle;

import app.analytics.base.LazyFactory;

import g.p.e0;

/**
 * Base for the suggestion screen, injecting through GoalsActivityInjector before onCreate.
 */
public abstract class GoalsSuggestionActivityBase extends g.b.c.f_2 implements j.a.b.b<Object> {
    public final Object componentLock = new Object();
    public volatile j.a.a.b.c.a componentManager;

    @Override
    public final Object d() {
        // Volatile double-checked locking creates the manager at most once.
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
        ((GoalsActivityInjector) d()).inject((GoalsSuggestionResult) this);
        // Injection must precede super.onCreate so fields exist during restoration.
        super.onCreate(savedInstanceState);
    }

    @Override
    public e0.b getDefaultViewModelProviderFactory() {
        e0.b factory = LazyFactory.getFactory(this);
        // Uses the framework default when LazyFactory returns null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
