// Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo.cropper; no registry here serves it).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry point of the image cropper: builds the intent for the crop screen and reads its result.
 * The stand-in screen lets the user pick an image and returns it uncropped.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI";

    static final String EXTRA_RESULT_ERROR = "com.theartofdev.edmodo.cropper.RESULT_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * Returns null when the screen gave back no data, for example when it was cancelled.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    /**
     * Options for the crop screen.
     */
    public static final class ActivityBuilder {

        ActivityBuilder() {
        }

        /**
         * Kept for the caller; the stand-in screen draws no crop overlay, so it has no effect.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public Intent getIntent(Context context) {
            // The intent carries no source or options in this stub, while Android-Image-Cropper
            // packs both into it for its crop screen.
            return new Intent(context, CropImageActivity.class);
        }
    }

    /**
     * Outcome of the crop screen: the image uri on success, or the error that stopped it.
     */
    public static final class ActivityResult {

        private final Uri uri;

        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
