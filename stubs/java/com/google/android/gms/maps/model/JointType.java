// Stand-in for JointType of play-services-maps.
package com.google.android.gms.maps.model;

/**
 * How a polyline's segments meet.
 */
public final class JointType {

    public static final int ROUND = 2;

    private JointType() {
    }
}
