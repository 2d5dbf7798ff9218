/*
 * Adds Hilt field injection to a Fragment that must be a ParentDashboardFragment at run time. On
 * attach, it wraps the host context once and injects once, through the component of a lazily
 * created FragmentComponentManager cast to ParentDashboardFragmentInjector. getContext, the layout
 * inflater and the default view model factory each return Hilt-aware versions, so views and
 * default-created view models go through Hilt.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.hilt.fragments.ParentDashboardFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base that adds Hilt injection for {@link ParentDashboardFragment}.
 */
public abstract class ManagedParentDashboardFragment extends Fragment
        implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * The field is volatile so that the double-checked creation in getComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * The flag lets injection run once, even when both onAttach overloads run or the fragment
     * attaches again.
     */
    private boolean injected = false;

    protected ManagedParentDashboardFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Fails when the fragment gets attached again to a different activity.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. After that, the
        // wrapper's activity must match this activity or the check fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    // Hands out the Hilt context wrapper once a base context exists.
    @Override
    public Context getContext() {
        // Null while not attached. Otherwise the first wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        if (contextWrapper == null) {
            initContextWrapper();
        }
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a Hilt context wrapper, so views inflated by the fragment see
        // its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to Hilt as the delegate it wraps.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The value is checked again under the lock so that two racing threads create only
                // one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // This uses super.getContext() because the overridden getContext calls this method and
            // would recurse. The first wrapper is then kept for later attaches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        // The flag is set before injecting, so a failed inject is not retried. The component must
        // implement ParentDashboardFragmentInjector and this object must be a
        // ParentDashboardFragment, or a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ParentDashboardFragmentInjector) generatedComponent())
                    .inject(
                            (ParentDashboardFragment)
                                    UnsafeCasts.<ParentDashboardFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the component manager.
        return this.getComponentManager().generatedComponent();
    }
}
