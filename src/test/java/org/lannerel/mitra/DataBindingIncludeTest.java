/*
 * Inflates the geofence attendance layout on a plain Activity through
 * DataBindingUtil.setContentView, then sets the binding's loading flag on and off, and checks each
 * time that the included loader's view becomes VISIBLE and then GONE.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.laxmi.school.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.GeoFenceAttendanceBinding;

/**
 * Inflates the geofence attendance screen through DataBindingUtil, as a screen does, and checks that
 * the loading flag set on its binding reaches the view of the included loader_layout.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingIncludeTest {

    @Test
    public void loadingFlagReachesIncludedLoader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GeoFenceAttendanceBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_geo_fence_attendance);
        View loader = binding.loaderLayout.animationView;
        // The included loader's view sits straight under the binding's root.
        assertSame(binding.getRoot(), loader.getParent());

        binding.setIsLoading(true);
        // Bindings are applied later by default; executePendingBindings applies them now, so the
        // visibility read next reflects the flag.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, loader.getVisibility());

        binding.setIsLoading(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, loader.getVisibility());
    }
}
