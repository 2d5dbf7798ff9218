/*
 * Converts a file-scheme Uri to a File built from its path, and throws IllegalArgumentException
 * for any other scheme or a null path.
 */
package app.util2;

import android.net.Uri;

import java.io.File;

public final class UriKt {
    public static final File toFile(Uri uri) {
        // String.equals is case-sensitive, so a scheme spelled "FILE" is rejected.
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path != null) {
                return new File(path);
            }
            throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
        }
        throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
    }
}
