/*
 * Sets up Hilt injection for the staff dashboard activity. The constructor registers a listener,
 * so inject() runs once a context is available. Injection goes through a component from a lazily
 * built ActivityComponentManager, with this instance cast to ElStaffDashboard.
 */
package org.lannerel.mitra.revamp.staff_module;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableStaffActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;  // prevents multiple injections

    InjectableStaffActivity() {
        super();
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();  // Call inject when context is ready
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Checked again inside the lock so that two threads passing the first check create
                // only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated context callback skips a second injection.
            injected = true;
            ((DashboardCallback) generatedComponent()).injectElStaffDashboard((ElStaffDashboard) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory as its fallback delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
