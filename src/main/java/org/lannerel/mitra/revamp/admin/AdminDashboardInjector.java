package org.lannerel.mitra.revamp.admin;

/**
 * Implemented by the generated activity component; the base activity casts that component to this
 * type to inject the dashboard.
 */
public interface AdminDashboardInjector {
    void inject(ElAdminDashboard activity);
}
