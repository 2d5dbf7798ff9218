/*
 * Holds one alert's message text and creation time as given by the server, plus a flag for whether
 * it is notification-only. Instances are built by SmsAlertActivity.fetchAlerts from the "msg",
 * "created_at" and "is_notification" keys.
 */
package org.lannerel.mitra.revamp.parent.sms_alert;

import androidx.annotation.Keep;

@Keep
public class SmsAlertModel {
    private String smsAlertDesc;
    private String smsAlertDate;
    private boolean isNotificationOnly;

    /**
     * This constructor leaves isNotificationOnly at its default of false.
     */
    public SmsAlertModel(String smsAlertDesc, String smsAlertDate) {
        this.smsAlertDesc = smsAlertDesc;
        this.smsAlertDate = smsAlertDate;
    }

    /**
     * fetchAlerts passes the "is_notification" value from the response here.
     */
    public SmsAlertModel(String smsAlertDesc, String smsAlertDate, boolean isNotification) {
        this.smsAlertDesc = smsAlertDesc;
        this.smsAlertDate = smsAlertDate;
        this.isNotificationOnly = isNotification;
    }

    public String getSmsAlertDate() {
        return smsAlertDate;
    }

    public String getSmsAlertDesc() {
        return smsAlertDesc;
    }

    public boolean isNotificationOnly() {
        return isNotificationOnly;
    }

    public void setNotificationOnly(boolean notificationOnly) {
        isNotificationOnly = notificationOnly;
    }
}
