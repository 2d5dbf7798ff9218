// Stand-in for PolyUtil of android-maps-utils (not served here beside play-services-maps 18.0.2): polyline decoding only.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a route given in the encoded polyline format used by the Directions API.
 */
public final class PolyUtil {

    private PolyUtil() {
    }

    /**
     * Each coordinate is a signed delta from the previous point, in units of 1e-5 degrees, written
     * as 5-bit chunks (lowest first) offset by 63; a chunk with 0x20 set is followed by another.
     */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        while (index < encodedPath.length()) {
            int[] delta = new int[2];
            for (int coordinate = 0; coordinate < 2; coordinate++) {
                int value = 0;
                int shift = 0;
                int chunk;
                do {
                    chunk = encodedPath.charAt(index++) - 63;
                    value |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                // The lowest bit carries the sign; the rest is the magnitude.
                delta[coordinate] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            latitude += delta[0];
            longitude += delta[1];
            path.add(new LatLng(latitude * 1e-5, longitude * 1e-5));
        }
        return path;
    }
}
