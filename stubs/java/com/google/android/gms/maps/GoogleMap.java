// Stand-in for GoogleMap of play-services-maps (plain stand-in: no map is drawn; each marker shows as a labelled control).
package com.google.android.gms.maps;

import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers, polylines and camera that the code gives it. It draws no map: each marker is a
 * button showing its title, which stands until the marker is removed, and a tap on it goes to the
 * marker listener.
 */
public final class GoogleMap {

    private final LinearLayout markerViews;

    private final List<Polyline> polylines = new ArrayList<>();

    private CameraUpdate camera;

    private boolean myLocationEnabled;

    private OnMarkerClickListener markerClickListener;

    GoogleMap(LinearLayout markerViews) {
        this.markerViews = markerViews;
    }

    public Marker addMarker(MarkerOptions options) {
        Button view = new Button(markerViews.getContext());
        view.setAllCaps(false);
        Marker marker = new Marker(options, () -> markerViews.removeView(view));
        view.setText(marker.getTitle());
        view.setOnClickListener(tapped -> {
            if (markerClickListener != null) {
                // The returned flag is ignored; in the library, false also centres the map on the
                // marker and opens its info window.
                markerClickListener.onMarkerClick(marker);
            }
        });
        markerViews.addView(view);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        polylines.clear();
        markerViews.removeAllViews();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** As moveCamera: the plain map has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    /** The phone's own position is not drawn on the plain map; the setting is kept. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * Told of a tap on a marker.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
