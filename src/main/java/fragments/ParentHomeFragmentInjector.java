package fragments;

import app.hilt.fragments.ParentHomeFragment;

/**
 * Injects a {@link ParentHomeFragment}.
 */
public interface ParentHomeFragmentInjector {
    /**
     * The generated component is cast to this type in ManagedParentHomeFragment.inject.
     */
    void inject(ParentHomeFragment p);
}
