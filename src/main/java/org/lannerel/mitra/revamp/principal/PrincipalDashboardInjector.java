/*
 * Declares the inject method that PrincipalBaseActivity casts its component to.
 */
package org.lannerel.mitra.revamp.principal;

public interface PrincipalDashboardInjector {
    void inject(ElPrincipalDashboard activity);
}
