/*
 * Models the reply to an OTP confirmation, which Gson fills from JSON: a status string plus a
 * nested guest_info object holding one visitor's details. GuestInfo doubles as a ContactInfo, so
 * the same visitor record can be passed to code that only knows the contact interface, and
 * VisitorHistoryResponse reuses it for each entry of a visit list. Both classes are Serializable
 * so a parsed reply can be stored or handed on whole; @Keep stops shrinking from renaming the
 * fields that Gson maps by reflection.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import contacts.ContactInfo;

@Keep
public class ConfirmOtpResponse implements Serializable {
    /**
     * Fixed so that a serialized stored copy still matches this class after its fields change; a
     * different value would make reading an older stored copy fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6221706671002971024L;

    /**
     * Null when the reply has no guest_info key, so callers should check it before reading visitor
     * fields.
     */
    @SerializedName("guest_info")
    @Expose
    private GuestInfo guestInfo;
    @SerializedName("status")
    @Expose
    private String status;

    public GuestInfo getGuestInfo() {
        return guestInfo;
    }

    public void setGuestInfo(GuestInfo guestInfo) {
        this.guestInfo = guestInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    /**
     * Declared as a non-static inner class, so each GuestInfo holds a hidden reference to an
     * enclosing ConfirmOtpResponse, and Java serialization of a GuestInfo also writes that
     * enclosing object.
     */
    @Keep
    public class GuestInfo implements Serializable, ContactInfo {
        /**
         * Every field is a String, including age, visitor_count and the timestamps, so the JSON
         * value is kept as sent and any parsing into numbers or dates is left to the caller.
         */
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("exit_at")
        @Expose
        private String exitAt;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("guest_id")
        @Expose
        private String guest_id;
        @SerializedName("guest_photo")
        @Expose
        private String guest_photo;
        @SerializedName("id_card_photo")
        @Expose
        private String id_card_photo;
        @SerializedName("meeting_with")
        @Expose
        private String meeting_with;
        @SerializedName("mobile_no")
        @Expose
        private String mobile_no;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("purpose")
        @Expose
        private String purpose;
        @SerializedName("visit_id")
        @Expose
        private String visit_id;
        @SerializedName("visited_at")
        @Expose
        private String visited_at;
        /**
         * Kept as text, so a count such as 3 arrives as the string "3" and must be parsed before
         * any arithmetic.
         */
        @SerializedName("visitor_count")
        @Expose
        private String visitor_count;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getEmail() {
            return email;
        }

        public String getExit_at() {
            return exitAt;
        }

        public String getGender() {
            return gender;
        }

        public String getGuest_id() {
            return guest_id;
        }

        public String getGuest_photo() {
            return guest_photo;
        }

        public String getId_card_photo() {
            return id_card_photo;
        }

        public String getMeeting_with() {
            return meeting_with;
        }

        /**
         * Satisfies ContactInfo, letting contact-based code read the visitor's number directly
         * from this record.
         */
        @Override
        public String getMobile_no() {
            return mobile_no;
        }

        @Override
        public String getName() {
            return name;
        }

        public String getPurpose() {
            return purpose;
        }

        /**
         * The guest JSON has no roll field, so this always returns null and any ContactInfo
         * consumer must handle a null roll for visitors.
         */
        @Override
        public String getRoll() {
            return null;
        }

        public String getVisit_id() {
            return visit_id;
        }

        public String getVisited_at() {
            return visited_at;
        }

        public String getVisitor_count() {
            return visitor_count;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExit_at(String exitAt) {
            this.exitAt = exitAt;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGuest_id(String guest_id) {
            this.guest_id = guest_id;
        }

        public void setGuest_photo(String guest_photo) {
            this.guest_photo = guest_photo;
        }

        public void setId_card_photo(String id_card_photo) {
            this.id_card_photo = id_card_photo;
        }

        public void setMeeting_with(String meeting_with) {
            this.meeting_with = meeting_with;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setVisit_id(String visit_id) {
            this.visit_id = visit_id;
        }

        public void setVisited_at(String visited_at) {
            this.visited_at = visited_at;
        }

        public void setVisitor_count(String visitor_count) {
            this.visitor_count = visitor_count;
        }
    }
}
