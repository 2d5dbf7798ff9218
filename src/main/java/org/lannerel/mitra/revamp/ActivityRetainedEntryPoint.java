package org.lannerel.mitra.revamp;

/**
 * Contract for the retained-activity component that outlives configuration changes.
 */
public abstract class ActivityRetainedEntryPoint
        implements lc.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, qc.a_2 {
}
