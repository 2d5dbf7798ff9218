/*
 * Hilt wiring base for ParentDashboardFragment. A FragmentComponentManager is created lazily under
 * a lock and provides the generated component. Contexts returned by getContext and
 * onGetLayoutInflater are wrapped so they resolve to that component. Each onAttach overload
 * prepares the wrapper and then calls injectOnce, whose flag limits injection to one run per
 * instance.
 */
package century;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseParentDashboardFragment extends Fragment implements GeneratedComponentManager {

    // ContextWrapper for component manager
    private ContextWrapper componentContext;

    // Component manager for component building
    private volatile FragmentComponentManager componentManager;
    // Lock to ensure thread safety during component creation
    private final Object componentLock = new Object();
    // Whether the fragment has already been injected
    private boolean injected = false;

    BaseParentDashboardFragment() {
        super();
    }


    /**
     * Idempotent: the wrapper is created from the superclass context only while none exists, so it
     * stays bound to the first attached context.
     */
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call; nothing here caches the inflater.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field makes the unlocked first read see a fully built manager, and the
        // second check under the lock keeps creation to one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook called at most once, inside the lock in getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects Fragment if needed
    protected void injectOnce() {
        if (!injected) {
            // Marked before the inject call, so a failure during injection is not attempted again.
            injected = true;
            // Requires the generated component to implement ParentDashboardFragmentInjector and
            // this object to be a ParentDashboardFragment, otherwise a ClassCastException is
            // thrown.
            ParentDashboardFragmentInjector injector = (ParentDashboardFragmentInjector) generatedComponent();
            ParentDashboardFragment fragment = (ParentDashboardFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    // Returns generated component
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Lifecycle method called when Fragment is attached
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Context wrapper from an earlier attach, if any
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach (no wrapper yet) or when the earlier wrapper belongs to the
        // same activity; an attach to a different activity fails.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    // Lifecycle method called when Fragment is attached
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the superclass call has already run the Activity overload, these calls do nothing
        // more because of the null check and the injected flag.
        initContextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns context wrapper
    @Override
    public Context getContext() {
        // Null while not attached. Otherwise the first wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }
}
