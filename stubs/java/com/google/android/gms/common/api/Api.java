// Stand-in for Api of play-services-base (see GoogleApiClient).
package com.google.android.gms.common.api;

/**
 * An API that a GoogleApiClient is built to connect to, known by its name.
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
