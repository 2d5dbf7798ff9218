package org.lannerel.mitra.revamp;

/**
 * An empty marker type; the component uses pc.a_2 as its module.
 */
public final class AppModule {
}
