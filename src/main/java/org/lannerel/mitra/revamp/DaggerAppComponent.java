package org.lannerel.mitra.revamp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

import org.lannerel.mitra.revamp.admin.ElAdminDashboard;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;
import org.lannerel.mitra.revamp.staff_module.ElStaffDashboard;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

import pages.PageDetailFragment;
import pages.PageFragment;
import pages.PageListFragment;
import panels.PanelDetailFragment;
import panels.PanelFragment;
import panels.PanelListFragment;
import screens.ScreenDetailFragment;
import screens.ScreenFragment;
import screens.ScreenListFragment;
import sections.SectionFragment;
import tabs.TabDetailFragment;
import tabs.TabFragment;
import tabs.TabListFragment;

/**
 * Hand-written Dagger component for the Hilt hierarchy: application, retained activity, activity,
 * fragment and view model.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent {

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        private pc.a_2 appModule;

        private AppComponentBuilder() {
        }

        /**
         * The module must be set before build; build fails if it is missing.
         */
        public AppComponentBuilder setAppModule(pc.a_2 appModule) {
            this.appModule = rc.b_2.b(appModule);
            return this;
        }

        /**
         * Every builder checks its required instance with rc.b_2.a before constructing, so leaving
         * out a seed fails at build time.
         */
        public ApplicationEntryPoint build() {
            rc.b_2.a(appModule, pc.a_2.class);
            return new AppComponentImpl(appModule);
        }
    }

    private static final class ViewModelCBuilder implements nc.d_2 {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ViewModelCBuilder a(SavedStateHandle handle) {
            this.savedStateHandle = rc.b_2.b(handle);
            return this;
        }

        @Override
        public ViewModelEntryPoint build() {
            rc.b_2.a(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(appImpl, retainedImpl, savedStateHandle);
        }
    }

    private static final class ActivityCBuilder implements nc.a_2 {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = rc.b_2.b(activity);
            return this;
        }

        @Override
        public AppActivityEntryPoint build() {
            rc.b_2.a(activity, Activity.class);
            return new ActivityCImpl(appImpl, retainedImpl, activity);
        }
    }

    private static final class FragmentCBuilder implements nc.c_2 {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ActivityCImpl activityImpl;

        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl, ActivityCImpl activityImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public FragmentCBuilder a(Fragment fragment) {
            this.fragment = rc.b_2.b(fragment);
            return this;
        }

        @Override
        public FragmentEntryPoint build() {
            rc.b_2.a(fragment, Fragment.class);
            return new FragmentCImpl(appImpl, retainedImpl, activityImpl, fragment);
        }
    }

    private static final class ViewModelCImpl extends ViewModelEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        /**
         * The view model map is empty, so no view models are provided by this component.
         */
        private final ViewModelCImpl self = this;

        private ViewModelCImpl(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl, SavedStateHandle savedStateHandleParam) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public Map<String, zc.a_2<ViewModel>> a() {
            return ImmutableMap.of();
        }
    }

    private static final class FragmentCImpl extends FragmentEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ActivityCImpl activityImpl;

        private final FragmentCImpl self = this;

        private FragmentCImpl(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl, ActivityCImpl activityImpl,
                Fragment fragmentParam) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;
        }

        /**
         * Fragments reuse the default view model factory of their hosting activity.
         */
        @Override
        public oc.a_2.c_2 a() {
            return activityImpl.a();
        }

        /**
         * The inject methods are empty because these classes have no injected members; add
         * assignments here if members are added.
         */
        @Override
        public void injectPageFragment(PageFragment fragment) {
        }

        @Override
        public void injectScreenDetailFragment(ScreenDetailFragment fragment) {
        }

        @Override
        public void injectPanelDetailFragment(PanelDetailFragment fragment) {
        }

        @Override
        public void injectPanelListFragment(PanelListFragment fragment) {
        }

        @Override
        public void injectScreenListFragment(ScreenListFragment fragment) {
        }

        @Override
        public void injectPageDetailFragment(PageDetailFragment fragment) {
        }

        @Override
        public void injectScreenFragment(ScreenFragment fragment) {
        }

        @Override
        public void injectTabFragment(TabFragment fragment) {
        }

        @Override
        public void injectSectionFragment(SectionFragment fragment) {
        }

        @Override
        public void injectPanelFragment(PanelFragment fragment) {
        }

        @Override
        public void injectPageListFragment(PageListFragment fragment) {
        }

        @Override
        public void injectTabDetailFragment(TabDetailFragment fragment) {
        }

        @Override
        public void injectTabListFragment(TabListFragment fragment) {
        }
    }

    private static final class ActivityRetainedCBuilder implements nc.b_2 {
        private final AppComponentImpl appImpl;

        private ActivityRetainedCBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
        }

        @Override
        public ActivityRetainedEntryPoint build() {
            return new ActivityRetainedComponentImpl(appImpl);
        }
    }

    private static final class ActivityCImpl extends AppActivityEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ActivityCImpl self = this;

        private ActivityCImpl(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl, Activity activityParam) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public oc.a_2.c_2 a() {
            // Builds the default factory from the application taken from the module, with no keys
            // and a fresh view model builder.
            return oc.b_2.a(pc.b_2.a(appImpl.appModule), ImmutableSet.<String>of(),
                    new ViewModelCBuilder(appImpl, retainedImpl));
        }

        @Override
        public void injectElTeacherDashboard(ElTeacherDashboard dashboard) {
        }

        @Override
        public void injectElAdminDashboard(ElAdminDashboard dashboard) {
        }

        @Override
        public void injectElStaffDashboard(ElStaffDashboard dashboard) {
        }

        @Override
        public void injectElParentDashboard(ElParentDashboard dashboard) {
        }

        @Override
        public void injectElPrincipalDashboard(ElPrincipalDashboard dashboard) {
        }

        /**
         * Each call returns a new fragment builder tied to this activity component.
         */
        @Override
        public nc.c_2 g() {
            return new FragmentCBuilder(appImpl, retainedImpl, self);
        }
    }

    private static final class AppComponentImpl extends ApplicationEntryPoint {
        private final pc.a_2 appModule;

        private final AppComponentImpl self = this;

        private AppComponentImpl(pc.a_2 appModuleParam) {
            this.appModule = appModuleParam;
        }

        @Override
        public void injectApplication(MyApplication app) {
        }

        /**
         * Every call creates a new retained-activity builder that shares this application
         * component.
         */
        @Override
        public nc.b_2 b() {
            return new ActivityRetainedCBuilder(self);
        }
    }

    private static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl self = this;

        private zc.a_2<kc.a_2> componentProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appImpl) {
            this.appImpl = appImpl;

            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Id 0 chooses the lifecycle entry in ServiceProvider; rc.b_2.a wraps it so it is
            // created once per retained component.
            this.componentProvider = rc.a_2.a(new ServiceProvider<>(appImpl, self, 0));
        }

        @Override
        public nc.a_2 b() {
            return new ActivityCBuilder(appImpl, self);
        }

        @Override
        public kc.a_2 a() {
            return componentProvider.get();
        }

        private static final class ServiceProvider<T> implements zc.a_2<T> {
            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl retainedImpl;

            private final int id;

            ServiceProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl retainedImpl,
                    int id) {
                this.appImpl = appImpl;
                this.retainedImpl = retainedImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Ids must match those passed to initialize; an unknown id throws AssertionError.
                switch (id) {
                    case 0:
                        return (T) dagger.hilt.android.internal.managers.c_2.a();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
