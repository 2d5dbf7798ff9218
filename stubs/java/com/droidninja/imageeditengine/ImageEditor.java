// Stand-in for ImageEditor of the DroidNinja image edit engine (com.droidninja.imageeditengine; no registry here serves it).
package com.droidninja.imageeditengine;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image editor for one image. The editor answers the calling activity with request code
 * 52 and the edited image's path in the "EXTRA_EDITED_PATH" extra.
 */
public final class ImageEditor {

    static final int RC_IMAGE_EDITOR = 52;

    static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    static final String EXTRA_EDITED_PATH = "EXTRA_EDITED_PATH";

    private ImageEditor() {
    }

    public static final class Builder {

        private final Activity activity;

        private final String imagePath;

        public Builder(Activity activity, String imagePath) {
            this.activity = activity;
            this.imagePath = imagePath;
        }

        /**
         * The stand-in editor offers no stickers, so the asset folder is not read.
         */
        public Builder setStickerAssets(String folder) {
            return this;
        }

        /**
         * Turns off one editing tool; the stand-in editor has no tools to turn off.
         */
        public Builder disable(int editorMode) {
            return this;
        }

        public void open() {
            Intent intent = new Intent(activity, ImageEditActivity.class);
            intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
            activity.startActivityForResult(intent, RC_IMAGE_EDITOR);
        }
    }
}
