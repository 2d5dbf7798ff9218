/*
 * Hooks the fragment into a Hilt component. A FragmentComponentManager is created on first use,
 * the context and layout inflater are wrapped so lookups resolve through it, and members are
 * injected once on attach. Each onAttach overload builds the context wrapper before inject runs.
 * Injection goes through FragmentInjectorB with this instance cast to ParentHomeFragment, so the
 * generated component and the subclass must have those types.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for Hilt and injects {@link ParentHomeFragment} when attached.
 */
public abstract class HiltFragmentB extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked read in componentManager sees a fully built manager created
     * on another thread.
     */
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;
    /**
     * Both onAttach overloads call inject, so this flag limits member injection to one run per
     * instance.
     */
    private boolean injected = false;

    HiltFragmentB() {}

    /**
     * Lazily creates the component manager using double-checked locking.
     */
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Wraps the fragment's base context once so the component can be resolved from it.
    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        // If a wrapper exists from an earlier attach, the new activity must be the one it wraps.
        // Re-attaching to another activity fails this check, because the cached wrapper is never
        // rebuilt.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call to inject during injection does
            // nothing.
            injected = true;
            ((FragmentInjectorB) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew, so views inflated by this fragment get a
        // context tied to its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override // overriding method from Fragment class
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public Context getContext() {
        // Null while not attached. Otherwise the first wrapper is returned.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper lazily if getContext is called before onAttach has built it.
        initContextWrapper();
        return componentContext;
    }
}
