/*
 * Lets InjectableStaffActivity pass the dashboard to its component without naming the component's
 * concrete type.
 */
package org.lannerel.mitra.revamp.staff_module;

/**
 * Implemented by the generated activity component; InjectableStaffActivity casts that component to
 * this type and hands it the dashboard once a context is available.
 */
public interface DashboardCallback {
    void injectElStaffDashboard(ElStaffDashboard dashboard);
}
