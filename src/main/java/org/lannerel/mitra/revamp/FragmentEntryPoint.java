package org.lannerel.mitra.revamp;

/**
 * Fragment component contract; FragmentCImpl must give one inject method for each injector
 * interface listed here: the three tab fragments of the principal (app.hilt), the parent
 * (app.hilt.fragments, injectors in fragments), the teacher (century) and the admin (dashboard).
 */
public abstract class FragmentEntryPoint implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.hilt.FragmentInjectorA, app.hilt.FragmentInjectorB, app.hilt.FragmentInjectorC,
        fragments.ParentHomeFragmentInjector, fragments.ParentDashboardFragmentInjector,
        fragments.CenturyFragmentInjector, century.TeacherDashboardFragmentInjector,
        century.ParentDashboardFragmentInjector, century.HomeFragmentInjector,
        dashboard.ParentHomeFragmentInjector, dashboard.AdminDashboardFragmentInjector,
        dashboard.CenturyFragmentInjector {
}
