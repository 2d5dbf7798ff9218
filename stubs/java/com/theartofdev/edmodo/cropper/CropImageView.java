// Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo.cropper): only the Guidelines option the code passes.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the guideline option of the crop screen; the stand-in has no crop view to draw them on.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        /**
         * Only ON exists here; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
