/*
 * Base Application that owns the application component. When the component is first needed, an
 * ApplicationComponentManager builds it from DaggerAppComponent, seeded with this Application.
 * onCreate injects the MyApplication subclass before the platform onCreate runs, and a flag keeps
 * that injection to a single run.
 */
package org.lannerel.mitra.revamp;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {

    // Supplies the application component to the component manager
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Seeds the module with this Application, so every component below
                            // reads the same application context.
                            return DaggerAppComponent.builder().setAppModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
                        }
                    });
    /**
     * Flips to true on the first injectIfNecessary call and never resets.
     */
    private boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    // Injects the application only once
    protected void injectIfNecessary() {
        if (!injected) {
            // Setting the flag before injecting means a second call, even one made during
            // injection, skips the block.
            injected = true;
            ((MyApplicationInjector) generatedComponent())
                    .injectApplication(((MyApplication) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Hands the call to the manager, which owns building the component.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so it is done before code placed after
        // super.onCreate in MyApplication runs.
        injectIfNecessary();
        super.onCreate();
    }
}
