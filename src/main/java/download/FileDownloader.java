/*
 * Streams one URL to a file on a single shared background thread and reports the outcome three
 * ways. download builds the target path on the caller's thread. The executor task then creates
 * missing folders, copies the response body in 8 KB chunks, and posts the file Uri on success and
 * the success flag to the static LiveData. Last, it posts a toast to the main thread. The executor
 * has one thread, so downloads from all instances run one at a time in submission order.
 */
package download;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one file in the background into basePath under the app's Downloads folder (Android 10
 * and later) or under shared external storage (earlier versions), creating the folders it needs.
 */
public class FileDownloader {

    /**
     * The file Uri of the last finished download, and whether the last download succeeded. Shared
     * by all downloads, so an observer sees whichever one finishes last.
     */
    public static final MutableLiveData<Uri> downloadedUri = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> downloadFinished = new MutableLiveData<>();

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final String fileName;
    private final String basePath;

    public FileDownloader(Context context, String fileName, String basePath) {
        // Keeping the application context lets the toast run after the caller is gone, without
        // holding on to an Activity.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.basePath = basePath;
    }

    /**
     * Returns at once; a toast reports the end, and the two LiveData values are posted.
     */
    public void download(final String url) {
        // basePath is joined as a plain string, so it needs its own leading separator. For
        // basePath "/reports" on Android 10 or later, the folder is the app's Downloads folder
        // followed by /reports.
        final File directory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + basePath)
                : new File(Environment.getExternalStorageDirectory() + basePath);
        final File target = new File(directory, fileName);
        EXECUTOR.execute(() -> {
            boolean done = false;
            try {
                if (!directory.exists()) {
                    // If the folder can't be made, opening the FileOutputStream below throws an
                    // IOException, which ends in the failure path.
                    directory.mkdirs();
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Both limits are 30 seconds. A timeout throws an IOException and counts as a
                // failed download.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                // getInputStream throws for an HTTP status of 400 or more, so only a successful
                // body reaches the file. Both streams close before disconnect runs.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                // Reached only when the whole body was copied and every stream closed without
                // error.
                done = true;
            } catch (IOException e) {
                // Only IOException is caught here. Any other exception ends the task before
                // anything is posted.
                e.printStackTrace();
            }
            if (done) {
                downloadedUri.postValue(Uri.fromFile(target));
            }
            // postValue hands the value to the main thread. If two downloads finish before it is
            // delivered, observers may see only the later value.
            downloadFinished.postValue(done);
            final String message = done ? "Downloaded " + fileName : "Download failed";
            // The executor thread has no looper, so the toast is posted to the main looper to be
            // shown.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        });
    }
}
