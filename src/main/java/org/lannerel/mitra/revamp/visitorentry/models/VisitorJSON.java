/*
 * Describes one visit captured on the device, built in full by its constructor and serialized by
 * Gson with the snake_case keys below. Lists of it form OfflineVisitorHistory. Unlike GuestInfo,
 * the two photos are nested ImageBaseModel objects holding the image data itself, and the record
 * has created_at in place of visited_at and no exit or visit id fields.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class VisitorJSON implements Serializable {

    @SerializedName("name")
    private String name;
    /**
     * The entry time, stored under created_at; the server-side GuestInfo reports its entry time as
     * visited_at instead.
     */
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("mobile_no")
    private String mobile_no;
    @SerializedName("address")
    private String address;
    @SerializedName("meeting_with")
    private String meeting_with;
    @SerializedName("purpose")
    private String purpose;
    /**
     * Set by the caller through the constructor; nothing here creates or checks it, so it may be
     * null for a new guest.
     */
    @SerializedName("guest_id")
    private String guest_id;
    /**
     * A String like GuestInfo's, so a count of 2 is written to JSON as "2", not as a number.
     */
    @SerializedName("visitor_count")
    private String visitor_count;
    /**
     * Nested object, serialized as {file64, file_name, content_type} under id_card_photo; a null
     * value makes Gson leave the key out by default.
     */
    @SerializedName("id_card_photo")
    private ImageBaseModel id_card_photo;
    @SerializedName("guest_photo")
    private ImageBaseModel guest_photo;

    /**
     * Ten positional arguments, eight of them Strings, so the order must match exactly: for
     * example, passing purpose before meeting_with still compiles but sends each value under the
     * other's key.
     */
    public VisitorJSON(String name, String created_at, String mobile_no, String address, String meeting_with, String purpose, String guest_id, String visitor_count, ImageBaseModel id_card_photo, ImageBaseModel guest_photo) {
        this.name = name;
        this.created_at = created_at;
        this.mobile_no = mobile_no;
        this.address = address;
        this.meeting_with = meeting_with;
        this.purpose = purpose;
        this.guest_id = guest_id;
        this.visitor_count = visitor_count;
        this.id_card_photo = id_card_photo;
        this.guest_photo = guest_photo;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public ImageBaseModel getGuest_photo() {
        return guest_photo;
    }

    public ImageBaseModel getId_card_photo() {
        return id_card_photo;
    }

    public String getMeeting_with() {
        return meeting_with;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getName() {
        return name;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getVisitor_count() {
        return visitor_count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    public void setGuest_photo(ImageBaseModel guest_photo) {
        this.guest_photo = guest_photo;
    }

    public void setId_card_photo(ImageBaseModel id_card_photo) {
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

    public void setVisitor_count(String visitor_count) {
        this.visitor_count = visitor_count;
    }
}
