/*
 * Turns images from the camera, the gallery or content Uris into app-owned files, resized bitmaps
 * or Base64 strings, and starts the camera and crop screens. The public helpers sit in a companion
 * object, so callers use them without creating an instance. Picker results usually pass through
 * copyUriToCacheFile (which uses getFileNameFromUri and resolveInDir) before resizing or encoding.
 * The resize-then-rotate steps run on Dispatchers.IO inside runBlocking, so callers still wait for
 * the result. captureImage and startCrop only launch other activities, and their results come back
 * to the Activity that called them.
 */
package app.api

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.util.SchoolUtils
import com.yalantis.ucrop.UCrop
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ProcessPickedImage {
    companion object {

        /**
         * Makes an empty .jpg in the app's external Pictures directory for the camera to write
         * into. It returns null when createTempFile fails, and captureImage then does not launch
         * the camera.
         */
        private fun createImageFile(mContext: Context): File? {
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_mmss",
                Locale.getDefault()
            ).format(Date())
            // createTempFile adds a random part between this prefix and the suffix, so two calls
            // with the same timestamp still give different files.
            val imageFileName = "IMG_$timeStamp" + "_"
            val storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var image: File? = null
            try {
                image = File.createTempFile(imageFileName, ".jpg", storageDir)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return image
        }

        /**
         * Decodes the image at imageFilePath, scales it with SchoolUtils.getResizedBitmap using a
         * limit of 1024, and applies UiUtils.fixRotatedImage, in that order. The result is
         * whatever file UiUtils.saveBitmapToCache returns for fileName.
         */
        private suspend fun doBackgroundWork(
            context: Context,
            imageFilePath: String,
            fileName: String
        ):File
        {
            return withContext(Dispatchers.IO) {
                 val OUT_IMAGE_SIZE: Int =  1024
                var bitmap = BitmapFactory.decodeFile(imageFilePath)
                bitmap = SchoolUtils.getResizedBitmap(bitmap, OUT_IMAGE_SIZE)
                bitmap = UiUtils.fixRotatedImage(imageFilePath, bitmap)
                UiUtils.saveBitmapToCache(context, bitmap, fileName)
            }
        }

        /**
         * Returns the input file unchanged when a quality-100 JPEG of it is at most 2 MB.
         * Otherwise it writes a lower-quality copy to a new temp file. A null input returns null.
         */
        fun compressImageFile(imageFile: File?): File? {
            if (imageFile == null) return null
            var outputFile = imageFile
            // Decode bitmap from the file
            val bitmap = BitmapFactory.decodeFile(outputFile.absolutePath)
            // Get the size of bitmap with 100% quality
            val byteArrayOutputStream = ByteArrayOutputStream()
            // This encoding is used only to measure the size; the bytes are discarded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val size = byteArrayOutputStream.size()
            // If size is less that 2MB then return with the same file (no compression required)
            if (size <= 2 * 1024 * 1024) {
                return outputFile
            }
            // Otherwise compress the bitmap with reduced quality
            outputFile = File.createTempFile("compressed_" + outputFile.name, ".jpg")
            val fileOutputStream = FileOutputStream(outputFile)
            // The quality is scaled by the ratio of 2 MB to the measured size. For example, a 4 MB
            // (4194304-byte) encoding gives 2097152 / 4194304 × 100 = 50. Because this point is
            // reached only when the size is over 2 MB, the quality is always below 100.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                (2 * 1024 * 1024 / size.toFloat() * 100).toInt(),
                fileOutputStream
            )
            fileOutputStream.close()
            return outputFile
        }

        /**
         * Scales the bitmap with a limit of 1280, then compresses it with the caller's format and
         * quality. It returns the bytes as Base64 with DEFAULT flags, which include line breaks.
         * runBlocking holds the calling thread until the IO work finishes.
         */
        fun encodeToBase64(
            image: Bitmap,
            compressFormat: Bitmap.CompressFormat,
            quality: Int,
            path: String
        ): String? {
            var image = image
            var imageEncoded: String? = null
            runBlocking {
                imageEncoded = withContext(Dispatchers.IO) {
                    val OUT_IMAGE_SIZE: Int = 1280
                    val byteArrayOS = ByteArrayOutputStream()
                    image = SchoolUtils.getResizedBitmap(image, OUT_IMAGE_SIZE)
                    // The bytes are taken after the rotation fix, so the Base64 output holds the
                    // rotated bitmap.
                    image = UiUtils.fixRotatedImage(path, image)
                    image.compress(compressFormat, quality, byteArrayOS)
                    Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT)
                }
            }
            return imageEncoded
        }
        fun getFileName(finalFile: File, path: String, context: Context):String {
            var name="";
            // Content paths are looked up through the resolver using the content Uri taken from
            // the path; a missing cursor or column leaves the name empty.
            if(path.contains("/content:/")) {
                var uri = Uri.parse("content://" + path.substring(path.indexOf("content:/") + "content:/".length).trimStart('/'))
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (-1 != displayName) {
                            name = cursor.getString(displayName)
                        }
                    }

                } finally {
                    cursor?.close()
                }
            }
            else if(path.contains("file://") || path.contains("/document")){
                name = finalFile.name
            }
            else{
                // A path ending in "/" gives an empty last element, so the name is empty.
                val split = path.split("/").toTypedArray()
                name = split[split.size - 1]

            }
            return  name
        }

        /**
         * Runs SchoolUtils.encodeFileToBase64 on the IO dispatcher and blocks the calling thread
         * until it returns.
         */
        fun fileToBase64(file: File): String? {
            var base64: String? = null
            runBlocking {
                base64 = withContext(Dispatchers.IO) {
                    SchoolUtils.encodeFileToBase64(file)
                }

            }
            return  base64
        }

        /**
         * Blocking wrapper around doBackgroundWork, for callers that are not coroutines.
         */
        fun getCompressedBitmapAsFile(context: Context, path:String, filename:String) :File?{
            var execute: File? = null
            runBlocking {
                execute = doBackgroundWork(context,path,filename)
            }
            return execute
        }
        /**
         * The first decode runs on the calling thread. Only the resize (limit 1280) and the
         * rotation fix run on the IO dispatcher.
         */
        fun getResizedBitmap(file: File): Bitmap{
            var imgPath = file.path
            var newBitmap: Bitmap = BitmapFactory.decodeFile(imgPath)
            runBlocking {
                newBitmap = withContext(Dispatchers.IO) {
                    newBitmap = SchoolUtils.getResizedBitmap(newBitmap, 1280)
                    UiUtils.fixRotatedImage(imgPath, newBitmap)
                }
            }
            return newBitmap

        }

        /**
         * Copies the content behind uri into the app cache directory under the name from
         * getFileNameFromUri. It returns that cache file, or null when the name is rejected by
         * resolveInDir. IOExceptions are printed, not thrown.
         */
        fun copyUriToCacheFile(uri: Uri, context: Context): File? {
            val inputStream: InputStream?
            var destinationFile: File? = null

            try {
                inputStream = context.contentResolver.openInputStream(uri)
                try {
                    val fileName = getFileNameFromUri(uri,context)
                    destinationFile = if(fileName != null) {
                        resolveInDir(context.cacheDir, fileName)
                    } else {
                        null
                    }

                    // If the copy fails partway, the partly written file is still returned.
                    if (destinationFile != null) try {
                        FileOutputStream(destinationFile).use { outputStream ->
                            val buffer = ByteArray(4 * 1024) // buffer size
                            var read: Int
                            // Copies in 4 KB blocks until read returns -1 at end of stream.
                            while (inputStream?.read(buffer)!!.also { read = it } != -1) {
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } finally {
                    // The input stream is closed whether or not the copy succeeded.
                    inputStream?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return destinationFile
        }

        /**
         * Confines a picked name to dir. Only the last path element of name is kept, so "../x.jpg"
         * becomes "x.jpg". The canonical parent check then rejects names such as "..", which
         * resolve outside dir, and returns null.
         */
        private fun resolveInDir(dir: File, name: String): File? {
            val base = dir.canonicalFile
            // Canonical paths resolve "." and ".." and symbolic links, so the comparison is made
            // between real locations.
            val file = File(base, File(name).name).canonicalFile
            return if (file.parentFile == base) file else null
        }

        /**
         * For content Uris, the name comes from OpenableColumns.DISPLAY_NAME when the provider
         * supplies it. Otherwise, and for other schemes, it is the last segment of uri.path. The
         * result can still hold characters that resolveInDir must check.
         */
        fun getFileNameFromUri(uri: Uri, context: Context): String? {
            var fileName: String? = null
            val scheme = uri.scheme
            if (scheme == "content") {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index != -1) {
                            fileName = cursor.getString(index)
                        }
                    }
                } finally {
                    cursor?.close()
                }
            }
            if (fileName == null) {
                fileName = uri.path
                val cut = fileName!!.lastIndexOf('/')
                if (cut != -1) {
                    fileName = fileName!!.substring(cut + 1)
                }
            }
            return fileName
        }

        /**
         * Content Uris ask the resolver for their type. Other Uris map their extension through
         * MimeTypeMap after lowercasing it. The result is null when neither source knows the type.
         */
        fun getMimeType(uri: Uri, context: Context): String? {
            var mimeType: String? = null
            mimeType = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val cr = context.contentResolver
                cr.getType(uri)
            } else {
                // getFileExtensionFromUrl returns an empty string for Uris without a usable
                // extension, and the lookup then gives null.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                    uri.toString()
                )
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.getDefault())
                )
            }
            return mimeType
        }
        /**
         * Reads the MediaStore DATA column for the Uri. Any exception leaves the name empty.
         */
        fun getRealPathFromUri(contentUri: Uri?,context: Context): String {

            var cursor: Cursor? = null
            var name = ""

            try {
                if (context.getContentResolver() != null) {
                    cursor = if (contentUri != null) context.contentResolver.query(contentUri, null, null, null, null) else null
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        name =  cursor.getString(idx)
                        cursor.close()
                    }
                }
            } catch (ignored: Exception) {
            }
            // When SchoolUtils.isBlank reports the name blank, the result falls back to
            // SchoolUtils.getPath.
            return if (SchoolUtils.isBlank(name)) SchoolUtils.getPath(
                context,
                contentUri
            ) else name
        }
        /**
         * Starts the camera with write access to a new empty file and returns that file, so the
         * caller can read it when request code 1034 comes back. mContext must be an Activity
         * because of the cast below.
         */
        fun captureImage(mContext:Context): File? {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.flags =  Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

            // The front-lens extra is only a hint; camera apps may ignore it.
            takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
            var imageFile =  createImageFile(mContext)
            if (imageFile != null) {
                // The authority string must match a FileProvider configured for this app, or
                // getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    mContext,
                    "com.example.app.fileprovider",
                    imageFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The camera is launched only if some activity handles the intent, but the file is
                // returned either way.
                if (takePictureIntent.resolveActivity(mContext.packageManager) != null) {
                    (mContext as Activity).startActivityForResult(takePictureIntent, 1034)
                }
            }
            return imageFile
        }
        /**
         * Opens the UCrop screen with free-style cropping. The output goes to a timestamped file
         * in the cache directory, and the result returns to the Activity under request code 69.
         */
        fun startCrop(context: Context, uri: Uri) {
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_mmss",
                Locale.getDefault()
            ).format(Date())
            val destinationFileName =  "CROPPED_IMAGE $timeStamp"
            UCrop.of(uri, Uri.fromFile(File(context.cacheDir, destinationFileName)))
                .withOptions(UCrop.Options().apply {
                    setFreeStyleCropEnabled(true)
                })
                .start(context as Activity, 69)
        }
    }

}
