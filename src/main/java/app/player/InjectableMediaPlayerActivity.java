package app.player;

import android.os.Bundle;

import app.analytics.base.LazyFactory;

import com.garnero.app.videoplayer.MediaPlayerActivity;

/**
 * Base activity that creates its injection component lazily and injects before the activity is
 * created.
 */
public abstract class InjectableMediaPlayerActivity extends g.b.c.f_2 implements j.a.b.b<Object> {
    public volatile j.a.a.b.c.a componentManager;
    public final Object componentLock = new Object();

    @Override // j.a.b.b
    public final Object d() {
        // Double-checked locking: volatile plus a recheck inside the lock ensure the manager is
        // built once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new j.a.a.b.c.a(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override // g.b.c.f_2
    public void onCreate(Bundle bundle) {
        ((PlayerActivityConsumer) d()).handleActivity((MediaPlayerActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public g.p.e0.b getDefaultViewModelProviderFactory() {
        g.p.e0.b factory = LazyFactory.getViewModelFactory(this);
        // Falls back to the default factory when none is supplied.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
