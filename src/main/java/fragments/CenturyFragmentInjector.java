package fragments;

import app.hilt.fragments.CenturyFragment;

/**
 * Injects a {@link CenturyFragment}.
 */
public interface CenturyFragmentInjector {
    /**
     * The generated component is cast to this type in ManagedCenturyFragment.inject.
     */
    void inject(CenturyFragment c);
}
