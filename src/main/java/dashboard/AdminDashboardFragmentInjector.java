/*
 * Declares the single member-injection entry point for AdminDashboardFragment.
 */
package dashboard;

/**
 * Implemented by the Hilt component. BaseFragment casts its component to this type.
 */
public interface AdminDashboardFragmentInjector {
    void inject(AdminDashboardFragment fragment); // Injects Fragment
}
