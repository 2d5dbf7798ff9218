package org.lannerel.mitra.revamp;

/**
 * Contract for the view model component, which provides the map of view models.
 */
public abstract class ViewModelEntryPoint implements lc.d_2, oc.c_2.b_2, qc.a_2 {
}
