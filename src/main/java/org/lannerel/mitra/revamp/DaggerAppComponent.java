/*
 * Builds the dependency-injection component tree that Hilt walks: an application component seeded
 * with an ApplicationContextModule, activity-retained components made from it, activity components
 * made from those, and fragment and view model components at the bottom. Each child keeps
 * references to its parents, so a fragment component can reach its activity's view model factory
 * and the application module. A builder must be given its seed (module, activity, fragment or
 * SavedStateHandle) before build, or build fails. Every inject method body is empty and the view
 * model map is empty, so injection sets no fields.
 */
package org.lannerel.mitra.revamp;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.lannerel.mitra.revamp.admin.ElAdminDashboard;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;
import org.lannerel.mitra.revamp.staff_module.ElStaffDashboard;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent {

    // Entry point of the tree; HiltBaseApplication calls builder().setAppModule(module).build() to
    // create the root.
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        /**
         * Stays null until setAppModule is called, and build refuses to run while it is null.
         */
        private ApplicationContextModule appModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setAppModule(ApplicationContextModule appModule) {
            // checkNotNull throws here on a null module, so the failure shows at the setter rather
            // than later when the application context is read.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Every builder checks its required instance with checkBuilderRequirement
         * before constructing, so leaving out a seed fails at build time.
         */
        public ApplicationEntryPoint build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    // Builds the view model component from a SavedStateHandle. ActivityCImpl creates one each time
    // it builds its view model factory.
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelEntryPoint build() {
            // Fails unless savedStateHandle(...) was called first, which is the only way this
            // field gets set.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(appImpl, retainedImpl, savedStateHandle);
        }
    }

    // Made by a retained component; the activity must be set before build, and the result shares
    // that retained component.
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected at once by checkNotNull.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppActivityEntryPoint build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appImpl, retainedImpl, activity);
        }
    }

    // Carries all three parent components so the fragment component it builds can reach its
    // activity's factory as well as the app and retained levels.
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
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
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentEntryPoint build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // One FragmentCImpl per build call, tied to the ActivityCImpl that made this builder.
            return new FragmentCImpl(appImpl, retainedImpl, activityImpl, fragment);
        }
    }

    // View model level of the tree. Its map of view model providers is always empty, so a lookup
    // by class name finds no provider here.
    private static final class ViewModelCImpl extends ViewModelEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ViewModelCImpl self = this;

        private ViewModelCImpl(AppComponentImpl appImpl,
                ActivityRetainedComponentImpl retainedImpl, SavedStateHandle savedStateHandleParam) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // ImmutableMap.of() returns an empty, unmodifiable map.
            return ImmutableMap.of();
        }
    }

    // Fragment level of the tree. Each inject method has an empty body, so calling it on a
    // fragment sets nothing. Its view model factory comes from the owning activity component.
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

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment and its activity build their view
            // model factory the same way: same Application, same empty key set.
            return activityImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragment(app.hilt.CenturyFragment fragment) {
        }

        @Override
        public void injectFragment(app.hilt.ParentHomeFragment fragment) {
        }

        @Override
        public void injectFragment(app.hilt.PrincipalDashboardFragment fragment) {
        }

        @Override
        public void inject(app.hilt.fragments.ParentHomeFragment fragment) {
        }

        @Override
        public void inject(app.hilt.fragments.ParentDashboardFragment fragment) {
        }

        @Override
        public void inject(app.hilt.fragments.CenturyFragment fragment) {
        }

        @Override
        public void inject(century.TeacherDashboardFragment fragment) {
        }

        @Override
        public void inject(century.ParentDashboardFragment fragment) {
        }

        @Override
        public void inject(century.CenturyFragment fragment) {
        }

        @Override
        public void inject(dashboard.ParentHomeFragment fragment) {
        }

        @Override
        public void inject(dashboard.AdminDashboardFragment fragment) {
        }

        @Override
        public void inject(dashboard.CenturyFragment fragment) {
        }
    }

    // Needs no seed, so build has no requirement check; every build call makes a new, separate
    // retained component.
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appImpl;

        private ActivityRetainedCBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
        }

        @Override
        public ActivityRetainedEntryPoint build() {
            return new ActivityRetainedComponentImpl(appImpl);
        }
    }

    // Activity level of the tree. It builds the view model factory and hands out fragment builders
    // linked to itself.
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
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on each call from the Application taken from the app module, an
            // empty set of view model keys, and a fresh ViewModelCBuilder bound to this activity's
            // retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.appModule), ImmutableSet.<String>of(),
                    new ViewModelCBuilder(appImpl, retainedImpl));
        }

        @Override
        public void injectElTeacherDashboard(ElTeacherDashboard dashboard) {
        }

        @Override
        public void inject(ElAdminDashboard dashboard) {
        }

        @Override
        public void injectElStaffDashboard(ElStaffDashboard dashboard) {
        }

        @Override
        public void injectElParentDashboard(ElParentDashboard dashboard) {
        }

        @Override
        public void inject(ElPrincipalDashboard dashboard) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Passing self links every fragment component made here to this activity component.
            return new FragmentCBuilder(appImpl, retainedImpl, self);
        }
    }

    // Root of the tree. It holds the ApplicationContextModule that lower levels read to get the
    // Application.
    private static final class AppComponentImpl extends ApplicationEntryPoint {
        private final ApplicationContextModule appModule;

        private final AppComponentImpl self = this;

        private AppComponentImpl(ApplicationContextModule appModuleParam) {
            this.appModule = appModuleParam;
        }

        @Override
        public void injectApplication(MyApplication app) {
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, and each builder's build makes a distinct retained
            // component with its own lifecycle.
            return new ActivityRetainedCBuilder(self);
        }
    }

    private static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryPoint {
        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl self = this;

        /**
         * Null until initialize runs in the constructor; getActivityRetainedLifecycle depends on
         * it being set.
         */
        private Provider<ActivityRetainedLifecycle> componentProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appImpl) {
            this.appImpl = appImpl;

            // Must run before the component is handed out, or getActivityRetainedLifecycle would
            // dereference a null provider.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Id 0 chooses the lifecycle entry in ServiceProvider; DoubleCheck.provider wraps it so it is
            // created once per retained component.
            this.componentProvider = DoubleCheck.provider(new ServiceProvider<>(appImpl, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(appImpl, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Because the provider is wrapped in DoubleCheck, repeated calls on one retained
            // component return the same lifecycle object.
            return componentProvider.get();
        }

        /**
         * Chooses what to create by an integer id fixed at construction.
         */
        private static final class ServiceProvider<T> implements Provider<T> {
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
                // Only id 0 is defined. For example, id 0 yields a new lifecycle object, while id
                // 1 reaches the default branch.
                switch (id) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default:
                        // An unknown id throws AssertionError carrying the id, so a wrong id fails
                        // on the first get rather than returning null.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
