// Stand-in for the crop screen of Android-Image-Cropper (com.theartofdev.edmodo.cropper): picks an image and returns it uncropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the system image picker and hands the chosen image back as the crop result. A pick that
 * returns no image gives the error result code; backing out gives RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the picker is already open.
        if (savedInstanceState == null) {
            // Only a content picker opens here, while Android-Image-Cropper offers camera and
            // gallery sources and then shows its crop view.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Uri uri = data != null ? data.getData() : null;
            Intent result = new Intent();
            if (uri != null) {
                result.putExtra(CropImage.EXTRA_RESULT_URI, uri);
                setResult(RESULT_OK, result);
            } else {
                result.putExtra(CropImage.EXTRA_RESULT_ERROR, new Exception("No image was picked"));
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
