/*
 * Root component contract that gives out activity-retained builders and injects MyApplication.
 */
package org.lannerel.mitra.revamp;

public abstract class ApplicationEntryPoint implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        MyApplicationInjector {
}
