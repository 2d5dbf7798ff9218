/*
 * Gives a teacher dashboard activity its dependency injection: the activity casts itself to
 * ElTeacherDashboard and hands itself to the DashboardAttachListener component for field
 * injection. A component manager is built lazily and shared, and is reached through
 * generatedComponent. Injection is triggered by a context-available listener that is registered in
 * the constructor. The default ViewModel factory is wrapped so that ViewModels can be created
 * through the same component.
 */
package org.lannerel.mitra.revamp.teacher_module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseTeacherActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object ();
    /**
     * Guards injectIfNecessary so that injection runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Registering here, before any lifecycle callback, means injection happens as soon as a
     * context is attached.
     */
    BaseTeacherActivity() {

        registerInjectionListener ( );
    }

    // Injects the dashboard once a context becomes available
    private void registerInjectionListener() {

        this.addOnContextAvailableListener ( new OnContextAvailableListener ( ) {
            @Override
            public void onContextAvailable(Context context) {

                ((BaseTeacherActivity) BaseTeacherActivity.this).injectIfNecessary ( );
            }
        } );
    }

    @Override
    public final Object generatedComponent() {

        return getComponentManager ( ).generatedComponent ( );
    }

    public final ActivityComponentManager getComponentManager() {

        // Double-checked locking: the lock is only taken while the manager is still unbuilt, and
        // the second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager ( );
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected hook, so a subclass can supply its own manager; it is called at most once, from
     * getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {

        return new ActivityComponentManager ( this );
    }

    protected void injectIfNecessary() {

        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject twice.
            injected = true;

            // Generated component
            DashboardAttachListener injector = (DashboardAttachListener) generatedComponent ( );
            // Precondition: the concrete activity must be an ElTeacherDashboard, or this cast
            // throws ClassCastException.
            ElTeacherDashboard dashboard = (ElTeacherDashboard) UnsafeCasts.unsafeCast ( this );
            // Injection
            injector.injectElTeacherDashboard ( dashboard );
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels the component cannot supply still fall back
        // to the standard factory.
        return DefaultViewModelFactories.getActivityFactory (this, super.getDefaultViewModelProviderFactory());
    }
}
