/*
 * Base fragment that builds its dependency-injection component lazily and injects on first attach.
 * Attach wraps the host context in a FragmentContextWrapper, then injects by casting the generated
 * component to HomeFragmentAction and passing the fragment as a HomeFragment. That cast fails with
 * a ClassCastException for any other subclass. getContext and the layout inflater both give the
 * wrapped context, and ViewModels use the injection factory when one is available.
 */
package app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garnero.app.bottomnavigation.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * It is volatile so the unlocked null check in generatedComponent sees a manager fully built
     * by another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();

    /** Constructs a {@link BaseInjectFragment}. */
    public BaseInjectFragment() {
    }

    /** Constructs a {@link BaseInjectFragment} with the given content layout id. */
    public BaseInjectFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // one ensures racing threads build only one manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the wrapper, not the host context, so this is null until injectIfNecessary has
        // run on attach.
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is already set when attach repeats. It is unwrapped down to the first
        // Activity, or to a context that is not a ContextWrapper, and compared by identity with
        // the new activity.
        Context attachedContext = contextWrapper;
        boolean sameContext;
        if (attachedContext != null) {
            // Unwrap the context chain down to the underlying activity
            while (attachedContext instanceof ContextWrapper && !(attachedContext instanceof Activity)) {
                attachedContext = ((ContextWrapper) attachedContext).getBaseContext();
            }
            sameContext = attachedContext == activity;
        } else {
            // First attach: there is no earlier context to compare.
            sameContext = true;
        }
        Preconditions.checkState(
                sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNecessary();
    }

    public final void injectIfNecessary() {
        // contextWrapper also serves as the "already injected" flag, so injection happens once per
        // fragment instance. super.getContext() is used because this class's own getContext
        // returns the wrapper, which is still null here.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            ((HomeFragmentAction) this.generatedComponent()).accept((HomeFragment)this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a fragment-bound wrapper context instead of the
        // plain one.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // When no injection factory is found, it falls back to the fragment's standard ViewModel
        // factory.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
