/*
 * Hilt wiring base for TeacherDashboardFragment. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context so lookups reach the fragment's component, and injects once on the
 * first attach. Both onAttach overloads create the wrapper first and then inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts.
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

public abstract class BaseDashboardFragment extends Fragment implements GeneratedComponentManager {

    // ContextWrapper for component manager
    private ContextWrapper componentContext;

    // Component manager for component building
    private volatile FragmentComponentManager componentManager;
    // Lock to ensure thread safety during component creation
    private final Object componentLock = new Object();
    // Whether the fragment has already been injected
    private boolean injected = false;

    BaseDashboardFragment() {
        super();
    }

    // Initializes the component context wrapper
    private void initContextWrapper() {
        // Only the first call creates a wrapper; later calls keep it even if the underlying
        // context has changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Wraps on every call instead of caching, so views from each inflater resolve to this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the inner check stops two threads from each creating one.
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
            // The flag is set before injecting, so an inject that throws is not retried on a later
            // attach.
            injected = true;
            // The component must implement TeacherDashboardFragmentInjector and this object must
            // be a TeacherDashboardFragment, otherwise a ClassCastException is thrown here.
            TeacherDashboardFragmentInjector injector = (TeacherDashboardFragmentInjector) generatedComponent();
            TeacherDashboardFragment fragment = (TeacherDashboardFragment) UnsafeCasts.unsafeCast(this);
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
        // Example: a first attach to activity A builds a wrapper for A. A later attach to activity
        // B finds A and fails the check, while re-attaching to A passes.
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
        // Hilt's fragment factory, built around the framework's default factory.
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
