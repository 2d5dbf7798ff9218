// Stand-in for the editor screen of the DroidNinja image edit engine (com.droidninja.imageeditengine): returns the image unedited.
package com.droidninja.imageeditengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Makes no edits: it answers at once with the path it was given as the edited path, or cancels
 * when it was given none.
 */
public class ImageEditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imagePath = getIntent().getStringExtra(ImageEditor.EXTRA_IMAGE_PATH);
        if (imagePath != null) {
            setResult(RESULT_OK, new Intent().putExtra(ImageEditor.EXTRA_EDITED_PATH, imagePath));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
