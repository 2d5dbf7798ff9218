package org.lannerel.mitra.revamp.staff_module;

import android.content.Context;

import androidx.lifecycle.n0_2;

import qc.b_2;

/**
 * Base for staff screens whose components come from the component manager.
 */
public abstract class InjectableStaffActivity extends androidx.appcompat.app.c_2 implements b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;  // prevents multiple injections

    InjectableStaffActivity() {
        super();
        setupInjectionListener();
    }

    private void setupInjectionListener() {
        // Registers the listener from the constructor so injection is set up before any context
        // arrives.
        z0(new b.b_2() {
            @Override
            public void a(Context context) {
                inject();  // Call inject when context is ready
            }
        });
    }

    @Override
    public final Object i() {
        return getComponentManager().i();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // Second null check inside the lock keeps two threads that both saw null from each
                // creating a manager; volatile makes the finished manager visible to other
                // threads.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // The flag makes inject run its body at most once, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((DashboardCallback) i()).onDashboardReady((ElStaffDashboard) qc.d_2.a(this));
        }
    }

    @Override
    public n0_2.b_2 w() {
        return oc.a_2.a(this, super.w());
    }
}
