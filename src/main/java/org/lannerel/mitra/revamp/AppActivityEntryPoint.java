/*
 * Abstract base for the activity component that joins Hilt's activity and fragment-builder
 * interfaces with the dashboard injector interfaces. ActivityCImpl in DaggerAppComponent extends
 * it and supplies an inject method for each of the five dashboards.
 */
package org.lannerel.mitra.revamp;

import org.lannerel.mitra.revamp.admin.AdminDashboardInjector;
import org.lannerel.mitra.revamp.parent.activities.DashboardListener;
import org.lannerel.mitra.revamp.principal.PrincipalDashboardInjector;
import org.lannerel.mitra.revamp.staff_module.DashboardCallback;
import org.lannerel.mitra.revamp.teacher_module.DashboardAttachListener;

public abstract class AppActivityEntryPoint implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, AdminDashboardInjector,
        DashboardListener, PrincipalDashboardInjector, DashboardCallback, DashboardAttachListener {
}
