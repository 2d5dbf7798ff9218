// Stand-in for BitmapDescriptor of play-services-maps.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker's image: a default marker of a hue, a drawable resource or a bitmap. The plain map
 * shows markers by their titles and draws no image.
 */
public final class BitmapDescriptor {

    final float hue;

    final int resourceId;

    final Bitmap bitmap;

    BitmapDescriptor(float hue, int resourceId, Bitmap bitmap) {
        this.hue = hue;
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
