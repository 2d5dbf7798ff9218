// Stand-in for RemoteMessage of firebase-messaging.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its data entries and, for a notification message, the notification.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    private final Notification notification;

    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        return notification;
    }

    /**
     * The title and body shown for a notification message.
     */
    public static class Notification {

        private final String title;

        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
