/*
 * Abstract base that combines Hilt's activity-retained component interfaces;
 * ActivityRetainedComponentImpl in DaggerAppComponent extends it.
 */
package org.lannerel.mitra.revamp;

public abstract class ActivityRetainedEntryPoint
        implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
