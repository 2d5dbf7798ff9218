// Stand-in for SupportMapFragment of play-services-maps (plain stand-in: the maps need the phone's Play services, which this machine lacks).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's place in a screen. Its view is a plain list of the map's markers, one labelled control
 * each; the map is handed to the screen once the fragment is shown.
 */
public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout markers = new LinearLayout(inflater.getContext());
        markers.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(markers);
        ScrollView view = new ScrollView(inflater.getContext());
        view.addView(markers);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        handOut();
    }

    /** The callback gets the map on the main thread, after this returns, once the fragment is shown. */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            handOut();
        }
    }

    private void handOut() {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (!waiting.isEmpty() && map != null) {
                waiting.remove(0).onMapReady(map);
            }
        });
    }
}
