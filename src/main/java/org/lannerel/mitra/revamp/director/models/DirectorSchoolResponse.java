/*
 * Models a reply that lists schools: status and message strings plus a list of SchoolBaseModel
 * entries under the "schools" key. Gson fills the outer fields and builds one SchoolBaseModel per
 * array element, keeping each school's contact, address, image and id values as Strings. The
 * constructor and setters let code build or change a reply by hand.
 */
package org.lannerel.mitra.revamp.director.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class DirectorSchoolResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("schools")
    private ArrayList<SchoolBaseModel> schools;

    public DirectorSchoolResponse(String status, String message,
                                  ArrayList<SchoolBaseModel> schools) {
        this.status = status;
        this.message = message;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getSchools.
        this.schools = schools;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list directly; it is null when the reply had no "schools" key and empty
     * for an empty array, so callers should check both before indexing.
     */
    public ArrayList<SchoolBaseModel> getSchools() {
        return schools;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSchools(ArrayList<SchoolBaseModel> schools) {
        this.schools = schools;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Declared as a non-static inner class, so building one in Java code needs an enclosing
     * DirectorSchoolResponse, written as outer.new SchoolBaseModel(). It declares no constructor,
     * so the default one leaves every field null until setters or Gson fill them.
     */
    @Keep
    public class SchoolBaseModel{
        /**
         * Every field is a nullable String mapped by its SerializedName key. Identifiers and phone numbers
         * are kept as text, so leading zeros and symbols are preserved.
         */
        @SerializedName("image")
        private String image;
        @SerializedName("mobile_no")
        private String mobile_no;
        @SerializedName("address_line_2")
        private String address_line_2;
        @SerializedName("address_line_1")
        private String address_line_1;
        @SerializedName("principal_token")
        private String principal_token;
        @SerializedName("fax")
        private String fax;
        @SerializedName("email_id")
        private String email_id;
        @SerializedName("school_name")
        private String school_name;
        @SerializedName("landline_no_2")
        private String landline_no_2;
        @SerializedName("landline_no_1")
        private String landline_no_1;
        @SerializedName("school_id")
        private String school_id;
        @SerializedName("logo")
        private String logo;

        public String getAddress_line_1() {
            return address_line_1;
        }

        public String getAddress_line_2() {
            return address_line_2;
        }

        public String getEmail_id() {
            return email_id;
        }

        public String getFax() {
            return fax;
        }

        /**
         * image and logo come from separate keys and are kept apart; neither getter falls back to
         * the other when one is null.
         */
        public String getImage() {
            return image;
        }

        /**
         * The two landline numbers map to "landline_no_1" and "landline_no_2", and either may be
         * null independently of mobile_no.
         */
        public String getLandline_no_1() {
            return landline_no_1;
        }

        public String getLandline_no_2() {
            return landline_no_2;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        /**
         * Holds the "principal_token" value as received; nothing in this class reads or checks it.
         */
        public String getPrincipal_token() {
            return principal_token;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setAddress_line_1(String address_line_1) {
            this.address_line_1 = address_line_1;
        }

        public void setAddress_line_2(String address_line_2) {
            this.address_line_2 = address_line_2;
        }

        public void setEmail_id(String email_id) {
            this.email_id = email_id;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLandline_no_1(String landline_no_1) {
            this.landline_no_1 = landline_no_1;
        }

        public void setLandline_no_2(String landline_no_2) {
            this.landline_no_2 = landline_no_2;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setPrincipal_token(String principal_token) {
            this.principal_token = principal_token;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
