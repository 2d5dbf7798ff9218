package app.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageResizer {

	/**
	 * Returns the decode step for BitmapFactory. Example: 4000x3000 to 612x459 gives round(6.54)=7
	 * and round(6.54)=7, so 7; the loop then raises it while the pixels left are more than twice
	 * the requested area.
	 */
	static public int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > requestedHeight || width > requestedWidth) {
			int halfHeight = Math.round((float)height/(float)requestedHeight);
			int halfWidth = Math.round((float)width/(float)requestedWidth);
			inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
		}

		// This offers some additional logic in case the image has a strange
		// aspect ratio. For example, a panorama may have a much larger
		// width than height. In these cases the total pixels might still
		// end up being too large to fit into memory. So we should round up
		// the inSampleSize as long as the total pixels are too large.
		float totalPixels = width*height;
		// The cap is twice the requested area, so a decode may keep up to double the target
		// pixels.
		float totalReqPixelsCap = requestedWidth*requestedHeight*2;

		while (totalPixels / (inSampleSize*inSampleSize) > totalReqPixelsCap)
			inSampleSize++;

		return inSampleSize;
	}

	private static int jpegQuality = 50;

	/**
	 * Scales the image to fit 612x816, keeping its aspect ratio, turns it by its EXIF orientation,
	 * writes a JPEG and returns the new file path, or null when the file cannot be created. The
	 * quality is kept in a static field, so every call changes it for later calls too.
	 */
	public static String resizeAndCompress(Context context, String imagepath, int quality) {
		ImageResizer.jpegQuality = quality;

		String actualImagePath = getFilePathFromUri(context, imagepath);

		float maxHeight = 816.0f;
		float maxWidth = 612.0f;
		float imgRatio;
		float maxRatio = maxWidth / maxHeight;

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bmp = BitmapFactory.decodeFile(actualImagePath, options);
		int actualHeight = options.outHeight;
		int actualWidth = options.outWidth;

		imgRatio = (float) actualWidth / (float) actualHeight;

		// Example: 3000x4000 has ratio 0.75, the same as the maximum, so it becomes exactly
		// 612x816. A 1000x4000 image has a smaller ratio, so its height is set to 816 and its
		// width to 204.
		if (actualHeight > maxHeight || actualWidth > maxWidth) {
			if (imgRatio < maxRatio) { // Adjust width according to maxHeight
				imgRatio = maxHeight / actualHeight;
				actualWidth = (int) (imgRatio * actualWidth);
				actualHeight = (int) maxHeight;

			} else if (imgRatio > maxRatio) { // Adjust height accoridng to
												// maxWidth
				imgRatio = maxWidth / actualWidth;
				actualHeight = (int) (imgRatio * actualHeight);
				actualWidth = (int) maxWidth;
			} else {
				actualHeight = (int) maxHeight;
				actualWidth = (int) maxWidth;

			}
		}
		// setting inSampleSize value allows to load a scaled down version of
		// the original image
		options.inSampleSize = ImageResizer.calculateInSampleSize(options,
				actualWidth, actualHeight);

		// inJustDecodeBounds set to false to load the actual bitmap
		options.inJustDecodeBounds = false;

		// this options allow android to claim the bitmap memory if it runs low
		// on memory
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inTempStorage = new byte[16 * 1024];
		Bitmap scaledBitmap = null;
		try {
			bmp = BitmapFactory.decodeFile(actualImagePath, options);
		} catch (OutOfMemoryError exception) {
			exception.printStackTrace();

		}
		try {
			scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError exception) {
			exception.printStackTrace();
		}

		// The ratios compare the target size with the size of the sampled decode, so the canvas
		// stretches it to exactly actualWidth x actualHeight.
		float ratioX = actualWidth / (float) options.outWidth;
		float ratioY = actualHeight / (float) options.outHeight;
		float middleX = actualWidth / 2.0f;
		float middleY = actualHeight / 2.0f;

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas = new Canvas(scaledBitmap);
		canvas.setMatrix(scaleMatrix);
		canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2,
				middleY - bmp.getHeight() / 2, new Paint(
						Paint.FILTER_BITMAP_FLAG));

		// check the rotation of the image and display it properly
		ExifInterface exif;
		try {
			exif = new ExifInterface(actualImagePath);

			int orientation = exif.getAttributeInt("Orientation", 0);
			Log.d("EXIF", "Exif: " + orientation);
			Matrix matrix = new Matrix();
			// EXIF values 6, 3 and 8 turn the image by 90, 180 and 270 degrees; any other value
			// leaves it as it is.
			if (orientation == 6) {
				matrix.postRotate(90);
				Log.d("EXIF", "Exif: " + orientation);
			} else if (orientation == 3) {
				matrix.postRotate(180);
				Log.d("EXIF", "Exif: " + orientation);
			} else if (orientation == 8) {
				matrix.postRotate(270);
				Log.d("EXIF", "Exif: " + orientation);
			}
			scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
					scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
					true);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String pathToStore = ImageResizer.createImageFilePath();

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(pathToStore);

			// write the compressed bitmap at the destination specified by
			// filename.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, ImageResizer.jpegQuality,
					out);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return pathToStore;

	}

    public static String createImageFilePath() {
        File storageDir = new File(
                Environment.getExternalStorageDirectory().getPath(),
                "MyFolder/Images");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // The file name is the current time in milliseconds, so two calls in the same millisecond
        // get the same path.
        return storageDir.getAbsolutePath() + "/"
                + System.currentTimeMillis() + ".jpg";
 
    }

    /**
     * helper to retrieve the path of an image URI
     */
    private static String getFilePathFromUri(Context context, String contentURI) {

        Uri uri = Uri.parse(contentURI);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // With no cursor the path is taken from the URI itself, which covers plain file paths.
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (!cursor.moveToFirst() || idx < 0) {
                    return uri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }

    }
}
