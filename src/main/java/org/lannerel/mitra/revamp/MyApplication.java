/*
 * The app's Application class. It installs MultiDex as soon as the base context is attached. On
 * create it first lets HiltBaseApplication run injection, then stores itself in a static field and
 * registers the low-importance "DownloadChannel" notification channel.
 */
package org.lannerel.mitra.revamp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

public class MyApplication extends HiltBaseApplication {

    private static MyApplication instance;

    private void createDownloadChannel() {
        // Notification channels exist only from API 26 (O); on older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Download";
            String description = "This is DownloadChannel";

            // IMPORTANCE_LOW lets download notifications show without making a sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            // Notifications must use the id "DownloadChannel" to land in this channel.
            NotificationChannel notificationChannel = new NotificationChannel("DownloadChannel", name, importance);
            notificationChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Calling this again with an existing channel id does not create a duplicate, so
            // running it on each launch is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context to
        // load the secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Calling super first runs the injection in HiltBaseApplication before the channel is
        // created.
        super.onCreate();
        instance = this;
        createDownloadChannel();
    }

}
