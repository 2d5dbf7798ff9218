package org.lannerel.mitra.revamp;

/**
 * An empty marker type; the component uses ApplicationContextModule as its module.
 */
public final class AppModule {
}
