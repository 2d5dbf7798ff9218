/*
 * Holds one school's profile as plain fields that Gson fills from a JSON object, with each JSON
 * key set by @SerializedName. Every field has a matching getter and setter and no other logic, so
 * whatever the JSON lacks stays null. @Keep stops the shrinker from removing or renaming the class
 * and its fields, which Gson finds by reflection at run time.
 */
package org.lannerel.mitra.revamp.parent.schoolprofile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class School {

    @Expose
    @SerializedName("address_line_1")
    private String addressLine1;
    @Expose
    @SerializedName("address_line_2")
    private String addressLine2;
    @Expose
    @SerializedName("board")
    private String board;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("email_id")
    private String emailId;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("landline_no_1")
    private String landlineNo1;
    @Expose
    @SerializedName("landline_no_2")
    private String landlineNo2;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * This is a boxed Integer rather than int, so a missing or null "pincode" key leaves it null
     * instead of 0. Callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("pincode")
    private Integer pincode;
    @Expose
    @SerializedName("shifts")
    private String shifts;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("website")
    private String website;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("branch")
    private String branch;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLandlineNo1() {
        return landlineNo1;
    }

    public void setLandlineNo1(String landlineNo1) {
        this.landlineNo1 = landlineNo1;
    }

    public String getLandlineNo2() {
        return landlineNo2;
    }

    public void setLandlineNo2(String landlineNo2) {
        this.landlineNo2 = landlineNo2;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the boxed value as stored, so this may return null when the JSON had no pincode.
     */
    public Integer getPincode() {
        return pincode;
    }

    public void setPincode(Integer pincode) {
        this.pincode = pincode;
    }

    public String getShifts() {
        return shifts;
    }

    public void setShifts(String shifts) {
        this.shifts = shifts;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
    /**
     * Returns the raw string from the JSON, with no parsing or range check on the coordinate.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

}
