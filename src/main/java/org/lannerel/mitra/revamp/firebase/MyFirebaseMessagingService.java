/*
 * Receives Firebase Cloud Messaging messages and turns them into a system notification that opens
 * SplashScreen with the message's data entries as extras. onMessageReceived first reloads the
 * signed-in user id from SessionPrefs. It then chooses the data map or the notification payload as
 * the source of the title and text, and calls showNotification. The notification is posted only
 * when the stored user id is non-blank and equals the message's user_id data entry. handleIntent
 * logs every extra of each incoming intent.
 */
package org.lannerel.mitra.revamp.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.activities.SplashScreen;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private Context context = this;
    /**
     * Refreshed by loadUserId on each message, then compared with the message's user_id entry
     * before posting.
     */
    private String userId;

    private void loadUserId() {
        SessionPrefs sessionManager = new SessionPrefs(this);
        HashMap<String, String> studentUser = sessionManager.getUserDetails();
        // A session map without a user_id entry leaves userId null.
        userId = studentUser.get("user_id");
    }

    /**
     * When fromData is true, title and message come from the "title" and "message" keys. Otherwise
     * they come from getNotification(), with fixed fallback text if that is null.
     */
    private void showNotification(RemoteMessage remoteMessage, boolean fromData) {
        // Compose intent
        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
        // Each extra is copied straight from the data map, so any key the sender leaves out
        // becomes a null extra. A notification-only message reaches here only with an empty data
        // map, so all of its extras are null.
        intent.putExtra("image", remoteMessage.getData().get("image"));
        intent.putExtra("event", remoteMessage.getData().get("event"));
        intent.putExtra("object_id", remoteMessage.getData().get("object_id"));
        intent.putExtra("user_id", remoteMessage.getData().get("user_id"));
        intent.putExtra("ward_id", remoteMessage.getData().get("ward_id"));
        intent.putExtra("event_date", remoteMessage.getData().get("event_date"));
        intent.putExtra("event_id", remoteMessage.getData().get("event_id"));
        intent.putExtra("object_role", remoteMessage.getData().get("object_role"));
        intent.putExtra("object_body", remoteMessage.getData().get("object_body"));
        intent.putExtra("live_class_url", remoteMessage.getData().get("live_class_url"));


        // CLEAR_TASK together with NEW_TASK starts SplashScreen in a fresh task and drops the
        // activities already open in the app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this
        // target, so the extras come from this message.
        PendingIntent intentPending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);


        // Get notification title and message
        String title;
        String message;
        // On the data path a missing title or message key gives null text, because the fixed
        // fallback applies only to the other path.
        if (fromData) {
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
        } else {
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
            } else {
                title = "Campus Alerts";
                message = "You have a new notification";
            }
        }

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //create notification object
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "fcm_default_channel")
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(intentPending);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. The builder's channel id must match this
        // one for the notification to appear there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("fcm_default_channel", "Notify", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        // Example: a stored id "42" and a data user_id "42" posts the notification. A data user_id
        // "43", or no user_id entry at all, builds it but never posts it.
        if (!SchoolUtils.isBlank(userId)) {
            if (remoteMessage.getData().get("user_id") != null) {
                if (Objects.equals(userId, remoteMessage.getData().get("user_id"))) {
                    // Because id 0 is fixed, each new notification replaces the one still showing.
                    manager.notify(0, notification.build());
                }
            }
        }

    }

    @Override
    public void handleIntent(Intent intent) {
        // The base class is called first. The loop below only logs and leaves the intent
        // unchanged.
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                Log.d("FCM", "Key: " + key + " Value: " + value);
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Reading the id per message picks up a sign-in or sign-out that happened between
        // messages.
        loadUserId();
        // Any message with entries takes the data path, even if getNotification() is also set.
        if (remoteMessage.getData().size() > 0) {
            showNotification(remoteMessage, true);
        } else if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage, false);
        }
    }

}
