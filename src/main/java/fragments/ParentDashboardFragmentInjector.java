/*
 * The type that ManagedParentDashboardFragment casts its generated component to before injecting.
 */
package fragments;

import app.hilt.fragments.ParentDashboardFragment;

/**
 * Injects a {@link ParentDashboardFragment}.
 */
public interface ParentDashboardFragmentInjector {
    void inject(ParentDashboardFragment p);
}
