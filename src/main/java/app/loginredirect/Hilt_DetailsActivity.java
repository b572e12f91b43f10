package app.loginredirect;

import android.os.Bundle;

import com.garnero.app.programsection.DetailsActivity;

import app.analytics.base.LazyFactory;

/**
 * Base class for DetailsActivity. It creates its component manager lazily and injects the activity
 * before super.onCreate.
 */
public abstract class Hilt_DetailsActivity extends g.b.c.f_2 implements j.a.b.b<Object> {
  public volatile j.a.a.b.c.a componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object d() {
    // Double-checked locking. The volatile field together with the lock ensures only one manager
    // is created, even if several threads call this first.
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
    ((DetailsCallback) d()).bindActivity((DetailsActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public g.p.e0.b getDefaultViewModelProviderFactory() {
    // The factory from LazyFactory is preferred. The default one is used only when it returns
    // null.
    g.p.e0.b defaultFactory = LazyFactory.getViewModelFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
