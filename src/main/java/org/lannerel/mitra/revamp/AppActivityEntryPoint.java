package org.lannerel.mitra.revamp;

import org.lannerel.mitra.revamp.admin.AdminDashboardInjector;
import org.lannerel.mitra.revamp.parent.activities.DashboardListener;
import org.lannerel.mitra.revamp.principal.PrincipalDashboardInjector;
import org.lannerel.mitra.revamp.staff_module.DashboardCallback;
import org.lannerel.mitra.revamp.teacher_module.DashboardAttachListener;

/**
 * Activity component contract, combining the Hilt interfaces with an injector for each dashboard
 * activity.
 */
public abstract class AppActivityEntryPoint implements lc.a_2, oc.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, qc.a_2, AdminDashboardInjector,
        DashboardListener, PrincipalDashboardInjector, DashboardCallback, DashboardAttachListener {
}
