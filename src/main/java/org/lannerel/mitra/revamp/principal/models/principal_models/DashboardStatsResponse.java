package org.lannerel.mitra.revamp.principal.models.principal_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.lannerel.mitra.revamp.teacher_module.models.ModuleBaseModel;

/**
 * Model class representing the response format for dashboard stats.
 */
@Keep
public class DashboardStatsResponse implements Serializable {

    /**
     * Holds the whole "dashboard" object. It is null if the key is absent, so every nested getter
     * call needs a null check first.
     */
    @SerializedName("dashboard")
    private BannerStatsModel dashItems;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * The banner statistics model for the dashboard.
     */
    public BannerStatsModel getDashItems() {
        return dashItems;
    }

    /**
     * The response message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The status of the API call.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the banner statistics model for the dashboard.
     *
     * @param dashItems The BannerStatsModel to be set.
     */
    public void setDashItems(BannerStatsModel dashItems) {
        this.dashItems = dashItems;
    }

    /**
     * Sets the response message.
     *
     * @param message The message to be set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the status of the API call.
     *
     * @param status The status to be set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nested class representing banner statistics for the dashboard.
     */
    @Keep
    public class BannerStatsModel implements Serializable {

        /**
         * Typed as Object, so Gson fills it with generic maps, lists, strings, doubles or
         * booleans, not a model class. Callers must inspect types before casting.
         */
        @SerializedName("cards")
        private ArrayList<Object> bannerCards;

        @SerializedName("stats")
        private PrinciDashStats dashStats;

        /**
         * ModuleBaseModel comes from the teacher module, and it must also be Serializable for this
         * object to be serialized by Java serialization.
         */
        @SerializedName("modules_access")
        private ArrayList<ModuleBaseModel> modules_access;

        /**
         * Null when the response has no "notification" object, so callers must check before
         * reading it.
         */
        @SerializedName("notification")
        private NotificationBaseModel notification;

        /**
         * The banner cards for the dashboard.
         */
        public ArrayList<Object> getBannerCards() {
            return bannerCards;
        }

        /**
         * The statistics model for the dashboard.
         */
        public PrinciDashStats getDashStats() {
            return dashStats;
        }

        /**
         * The modules access for the dashboard.
         */
        public ArrayList<ModuleBaseModel> getModules_access() {
            return modules_access;
        }

        /**
         * The notification base model for the dashboard.
         */
        public NotificationBaseModel getNotification() {
            return notification;
        }

        /**
         * Sets the banner cards for the dashboard.
         *
         * @param bannerCards The ArrayList of banner cards to be set.
         */
        public void setBannerCards(ArrayList<Object> bannerCards) {
            this.bannerCards = bannerCards;
        }

        /**
         * Sets the statistics model for the dashboard.
         *
         * @param dashStats The PrinciDashStats model to be set.
         */
        public void setDashStats(PrinciDashStats dashStats) {
            this.dashStats = dashStats;
        }

        /**
         * Sets the modules access for the dashboard.
         *
         * @param modules_access The ArrayList of ModuleBaseModel to be set.
         */
        public void setModules_access(ArrayList<ModuleBaseModel> modules_access) {
            this.modules_access = modules_access;
        }

        /**
         * Sets the notification base model for the dashboard.
         *
         * @param notification The NotificationBaseModel to be set.
         */
        public void setNotification(NotificationBaseModel notification) {
            this.notification = notification;
        }

        /**
         * Nested class representing a notification base model.
         */
        @Keep
        public class NotificationBaseModel implements Serializable {
            @SerializedName("header")
            private String header;

            @SerializedName("url")
            private String url;

            @SerializedName("keyword")
            private String keyword;

            /**
             * Visibility is a String, not a boolean, so callers compare the text and must treat
             * null as a separate case.
             */
            @SerializedName("is_visible")
            private String is_visible;

            /**
             * This constructor needs an enclosing BannerStatsModel instance, written outer.new
             * NotificationBaseModel(...). Gson does not call it and sets the fields directly.
             */
            public NotificationBaseModel(String header, String url, String keyword, String is_visible) {
                this.header = header;
                this.url = url;
                this.keyword = keyword;
                this.is_visible = is_visible;
            }

            /**
             * The header of the notification.
             */
            public String getHeader() {
                return header;
            }

            /**
             * The visibility status of the notification.
             */
            public String getIs_visible() {
                return is_visible;
            }

            /**
             * The keyword associated with the notification.
             */
            public String getKeyword() {
                return keyword;
            }

            /**
             * The URL associated with the notification.
             */
            public String getUrl() {
                return url;
            }

            /**
             * Sets the header of the notification.
             *
             * @param header The header to be set.
             */
            public void setHeader(String header) {
                this.header = header;
            }

            /**
             * Sets the visibility status of the notification.
             *
             * @param is_visible The visibility status to be set.
             */
            public void setIs_visible(String is_visible) {
                this.is_visible = is_visible;
            }

            /**
             * Sets the keyword associated with the notification.
             *
             * @param keyword The keyword to be set.
             */
            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * Sets the URL associated with the notification.
             *
             * @param url The URL to be set.
             */
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * Nested class representing dashboard statistics for the principal.
     */
    @Keep
    public class PrinciDashStats implements Serializable {

        /**
         * Every statistic, including counts and fee amounts, is a String exactly as the server
         * sends it. Any arithmetic needs parsing and handling of null or non-numeric text.
         */
        @SerializedName("students_count")
        private String students_count;

        @SerializedName("staff_count")
        private String staff_count;

        @SerializedName("teachers_count")
        private String teachers_count;

        @SerializedName("app_downloads")
        private String app_downloads;

        @SerializedName("fees_this_month")
        private String fees_this_month;

        @SerializedName("total_pending_fee")
        private String total_pending_fee;

        @SerializedName("staff_attendance")
        private String staff_attendance;

        /**
         * A colour value kept as raw text. Its format is whatever the server sends.
         */
        @SerializedName("sms_bal_color")
        private String sms_bal_color;

        @SerializedName("sms_sent_today")
        private String sms_sent_today;

        @SerializedName("sms_balance")
        private String sms_balance;

        @SerializedName("absent_count")
        private String absent_count;

        @SerializedName("total_fee_defaulters")
        private String total_fee_defaulters;

        @SerializedName("total_cancelled_fee")
        private String total_cancelled_fee;

        @SerializedName("alerts_count")
        private String alerts_count;

        /**
         * School name is carried inside the stats block, not at the top level of the response.
         */
        @SerializedName("school_name")
        private String school_name;

        /**
         * The total number of students in the school.
         */
        public String getStudents_count() {
            return students_count;
        }

        /**
         * The total number of staff members in the school.
         */
        public String getStaff_count() {
            return staff_count;
        }

        /**
         * The total number of teachers in the school.
         */
        public String getTeachers_count() {
            return teachers_count;
        }

        /**
         * The total number of app downloads for the school.
         */
        public String getApp_downloads() {
            return app_downloads;
        }

        /**
         * The total fees for the current month in the school.
         */
        public String getFees_this_month() {
            return fees_this_month;
        }

        /**
         * The total pending fee in the school.
         */
        public String getTotal_pending_fee() {
            return total_pending_fee;
        }

        /**
         * The staff attendance status in the school.
         */
        public String getStaff_attendance() {
            return staff_attendance;
        }

        /**
         * The color associated with the SMS balance status in the school.
         */
        public String getSms_bal_color() {
            return sms_bal_color;
        }

        /**
         * The total SMS sent today in the school.
         */
        public String getSms_sent_today() {
            return sms_sent_today;
        }

        /**
         * The SMS balance in the school.
         */
        public String getSms_balance() {
            return sms_balance;
        }

        /**
         * The total absent count in the school.
         */
        public String getAbsent_count() {
            return absent_count;
        }

        /**
         * The total fee defaulters in the school.
         */
        public String getTotal_fee_defaulters() {
            return total_fee_defaulters;
        }

        /**
         * The total cancelled fee in the school.
         */
        public String getTotal_cancelled_fee() {
            return total_cancelled_fee;
        }

        /**
         * The total number of alerts in the school.
         */
        public String getAlerts_count() {
            return alerts_count;
        }

        /**
         * The name of the school.
         */
        public String getSchool_name() {
            return school_name;
        }

        /**
         * Sets the total number of students in the school.
         *
         * @param students_count The total number of students to be set.
         */
        public void setStudents_count(String students_count) {
            this.students_count = students_count;
        }

        /**
         * Sets the total number of staff members in the school.
         *
         * @param staff_count The total number of staff members to be set.
         */
        public void setStaff_count(String staff_count) {
            this.staff_count = staff_count;
        }

        /**
         * Sets the total number of teachers in the school.
         *
         * @param teachers_count The total number of teachers to be set.
         */
        public void setTeachers_count(String teachers_count) {
            this.teachers_count = teachers_count;
        }

        /**
         * Sets the total number of app downloads for the school.
         *
         * @param app_downloads The total number of app downloads to be set.
         */
        public void setApp_downloads(String app_downloads) {
            this.app_downloads = app_downloads;
        }

        /**
         * Sets the total fees for the current month in the school.
         *
         * @param fees_this_month The total fees for the current month to be set.
         */
        public void setFees_this_month(String fees_this_month) {
            this.fees_this_month = fees_this_month;
        }

        /**
         * Sets the total pending fee in the school.
         *
         * @param total_pending_fee The total pending fee to be set.
         */
        public void setTotal_pending_fee(String total_pending_fee) {
            this.total_pending_fee = total_pending_fee;
        }

        /**
         * Sets the staff attendance status in the school.
         *
         * @param staff_attendance The staff attendance status to be set.
         */
        public void setStaff_attendance(String staff_attendance) {
            this.staff_attendance = staff_attendance;
        }

        /**
         * Sets the color associated with the SMS balance status in the school.
         *
         * @param sms_bal_color The SMS balance status color to be set.
         */
        public void setSms_bal_color(String sms_bal_color) {
            this.sms_bal_color = sms_bal_color;
        }

        /**
         * Sets the total SMS sent today in the school.
         *
         * @param sms_sent_today The total SMS sent today to be set.
         */
        public void setSms_sent_today(String sms_sent_today) {
            this.sms_sent_today = sms_sent_today;
        }

        /**
         * Sets the SMS balance in the school.
         *
         * @param sms_balance The SMS balance to be set.
         */
        public void setSms_balance(String sms_balance) {
            this.sms_balance = sms_balance;
        }

        /**
         * Sets the absent count in the school.
         *
         * @param absent_count The total absent count to be set.
         */
        public void setAbsent_count(String absent_count) {
            this.absent_count = absent_count;
        }

        /**
         * Sets the total fee defaulters in the school.
         *
         * @param total_fee_defaulters The total fee defaulters to be set.
         */
        public void setTotal_fee_defaulters(String total_fee_defaulters) {
            this.total_fee_defaulters = total_fee_defaulters;
        }

        /**
         * Sets the total cancelled fee in the school.
         *
         * @param total_cancelled_fee The total cancelled fee to be set.
         */
        public void setTotal_cancelled_fee(String total_cancelled_fee) {
            this.total_cancelled_fee = total_cancelled_fee;
        }

        /**
         * Sets the total number of alerts in the school.
         *
         * @param alerts_count The total number of alerts to be set.
         */
        public void setAlerts_count(String alerts_count) {
            this.alerts_count = alerts_count;
        }

        /**
         * Sets the name of the school.
         *
         * @param school_name The name of the school to be set.
         */
        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
