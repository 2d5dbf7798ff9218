/*
 * Shows a full-screen, zoomable photo from the URL in the "Image" extra, loaded with Picasso with
 * a placeholder while loading and an error image on failure.
 */
package org.lannerel.mitra.revamp.visitorentry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.squareup.picasso.Picasso;

import org.laxmi.school.R;

import app.util.SchoolUtils;
import org.lannerel.mitra.revamp.utils.TouchImageView;

/**
 * Shows the photo passed as "Image" (a URL) full screen, pinch-zoomable. The image view gets the
 * transition name "image", which the opening screens use for the shared-element animation.
 */
public class ZoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        TouchImageView imageView = findViewById(R.id.zoom_image);
        ViewCompat.setTransitionName(imageView, "image");
        String image = getIntent().getStringExtra("Image");
        // A blank or missing URL skips loading, leaving the view as the layout defines it.
        if (!SchoolUtils.isBlank(image)) {
            Picasso.get().load(image).placeholder(R.drawable.photo_placeholder).error(R.drawable.photo_error).into(imageView);
        }
        // Tapping the photo closes the screen, running the shared-element transition back when one
        // was used.
        imageView.setOnClickListener(v -> supportFinishAfterTransition());
    }
}
