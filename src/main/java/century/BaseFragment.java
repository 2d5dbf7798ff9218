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

/**
 * Base for CenturyFragment that wires up Hilt. It wraps the context so inflated views reach this
 * fragment's component, and injects once on the first attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager {

    // ContextWrapper for component manager
    private ContextWrapper componentContext;

    // Component manager for component building
    private volatile FragmentComponentManager componentManager;
    // Lock to ensure thread safety during component creation
    private final Object componentLock = new Object();
    // Whether the fragment has already been injected
    private boolean injected = false;

    BaseFragment() {
        super();
    }

    // Initializes the component context wrapper
    private void initContextWrapper() {
        // The wrapper is built once and then kept. Later attaches reuse the first one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Each inflater handed out is wrapped again, so views inflated with it see this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // This is double-checked locking. Because the field is volatile, the unlocked first read
        // never sees a half-built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    // Injects Fragment if needed
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so the second onAttach overload cannot inject a
            // second time.
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            CenturyFragment fragment = (CenturyFragment) UnsafeCasts.unsafeCast(this);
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
        // Re-attaching to a different activity from the one the first wrapper found fails here.
        // The wrapper and the injected objects belong to that first activity.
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
