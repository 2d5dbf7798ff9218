package org.lannerel.mitra.revamp;

/**
 * Root component contract; MyApplicationInjector adds application injection.
 */
public abstract class ApplicationEntryPoint implements dagger.hilt.android.internal.managers.b_2.b_3, qc.a_2,
        MyApplicationInjector {
}
