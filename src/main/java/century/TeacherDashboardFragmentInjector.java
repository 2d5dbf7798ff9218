/*
 * Injection hook that BaseDashboardFragment.injectOnce casts its component to and calls.
 */
package century;

public interface TeacherDashboardFragmentInjector {
    void inject(TeacherDashboardFragment fragment); // Injects Fragment
}
