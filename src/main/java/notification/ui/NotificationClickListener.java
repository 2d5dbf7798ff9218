/*
 * Callback through which a tapped notification tile hands its ReadNotif to whoever supplied the
 * listener.
 */
package notification.ui;

import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse.ReadNotif;

public interface NotificationClickListener {
    void onNotificationClick(ReadNotif notification);
}
