/*
 * Gives an activity dependency injection through Dagger Hilt's component manager. The constructor
 * registers a context-available listener, so injectActivity runs once the activity's context
 * exists. It casts the component to DashboardListener and injects this instance into it. The
 * component manager is built lazily on first use and is then shared by generatedComponent and
 * getComponentManager.
 */
package org.lannerel.mitra.revamp.parent.activities;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableParentActivity  extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one time per instance, even if the context-available callback fires
     * again.
     */
    private boolean injected = false;

    InjectableParentActivity() {
        // Registered in the constructor so the listener is in place before the activity dispatches
        // context availability.
        setupInjection();
    }

    // Injects the dependencies as soon as a context is available
    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();

            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips synchronization once the manager exists. The second check
        // inside the lock stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this factory, and getComponentManager calls it at most once per
     * instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if(!injected) {
            injected = true;
            // The component must implement DashboardListener, otherwise this cast throws
            // ClassCastException.
            DashboardListener dashboardListener = (DashboardListener) generatedComponent();
            dashboardListener.injectElParentDashboard(UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that ViewModels can come from the
        // injection-aware factory, with super's factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
