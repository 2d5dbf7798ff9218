/*
 * Gives InjectableParentActivity one call that hands over the dashboard, whatever concrete class
 * the component is.
 */
package org.lannerel.mitra.revamp.parent.activities;

/**
 * Implemented by the generated activity component; InjectableParentActivity casts that component to
 * this type and hands it the dashboard once a context is available.
 */
public interface DashboardListener {
    void injectElParentDashboard(ElParentDashboard dashboard);
}
