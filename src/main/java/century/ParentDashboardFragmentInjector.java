/*
 * Injection hook that BaseParentDashboardFragment.injectOnce casts its component to and calls.
 */
package century;

public interface ParentDashboardFragmentInjector {
    void inject(ParentDashboardFragment fragment); // Injects Fragment
}
