/*
 * Holds one ward entry parsed by Gson: name, standard and section fields, school fields, links and
 * flags, plus a nested PadhoDetail that Gson builds straight from the padho_detail object. Most
 * getters return fields as stored. getSection_id and getStudent_image replace values that
 * SchoolUtils.isBlank flags with an empty string. The four-argument constructor fills only name,
 * standard, section and school_name and leaves the rest to the setters. The nested PadhoDetail
 * class is also used by PadhoAccessTokenModel and UsernameLoginResponse.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.SchoolUtils;

@Keep
public class WardsBaseModel {
    /**
     * Links are kept as received strings; nothing here checks their form.
     */
    @SerializedName("live_class_link")
    private String live_class_link;
    @SerializedName("assessment_url")
    private String assessment_url;
    /**
     * Primitive flag: false when the key is absent, since Gson leaves primitives at their default.
     */
    @SerializedName("assessment")
    private boolean assessment;
    @SerializedName("name")
    private String name;
    @SerializedName("standard")
    private String standard;
    @SerializedName("section")
    private String section;
    @SerializedName("school_name")
    private String school_name;

    @SerializedName("id")
    private String id;
    @SerializedName("login_params")
    private String login_params;
    @SerializedName("school_hindi_name")
    private String school_hindi_name;
    @SerializedName("school_id")
    private String school_id;
    @SerializedName("school_image")
    private String school_image;
    @SerializedName("school_logo")
    private String school_logo;
    @SerializedName("user_id")
    private String user_id;
    /**
     * The empty-string initializer holds for objects made with the constructor. With no
     * no-argument constructor, Gson creates instances without running initializers, so a response
     * lacking section_id can leave this null; getSection_id covers that case.
     */
    @SerializedName("section_id")
    private String section_id = "";
    @SerializedName("student_image")
    private String student_image;
    @SerializedName("school_type")
    private String school_type;
    /**
     * Parsed directly as a PadhoDetail, so unlike UsernameLoginResponse, a non-object value under
     * this key makes Gson fail while parsing the ward.
     */
    @Expose
    @SerializedName("padho_detail")
    private PadhoDetail padhoDetail;
    /**
     * Also false when absent, the same as assessment.
     */
    @SerializedName("redirect_to_padho")
    private boolean redirect_to_padho;


    /**
     * Every other field keeps its default: strings are null except section_id, which starts as an
     * empty string, and both booleans are false.
     */
    public WardsBaseModel(String name, String standard, String section, String school_name) {
        this.name = name;
        this.standard = standard;
        this.section = section;
        this.school_name = school_name;
    }

    public String getAssessment_url() {
        return assessment_url;
    }

    public String getId() {
        return id;
    }

    public String getLive_class_link() {
        return live_class_link;
    }

    public String getLogin_params() {
        return login_params;
    }

    public String getName() {
        return name;
    }

    public PadhoDetail getPadhoDetail() {
        return padhoDetail;
    }

    public String getSchool_hindi_name() {
        return school_hindi_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_image() {
        return school_image;
    }

    public String getSchool_logo() {
        return school_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getSchool_type() {
        return school_type;
    }

    public String getSection() {
        return section;
    }

    /**
     * Gives callers an empty string in place of any value SchoolUtils.isBlank reports as blank; a
     * non-blank id is returned unchanged.
     */
    public String getSection_id() {
        if (!SchoolUtils.isBlank(this.section_id)) {
            return this.section_id;
        }

        return "";
    }

    public String getStandard() {
        return standard;
    }

    /**
     * Same rule as getSection_id: a value SchoolUtils.isBlank flags comes back as an empty string,
     * otherwise the stored value is returned.
     */
    public String getStudent_image() {
        if (!SchoolUtils.isBlank(this.student_image)) {
            return this.student_image;
        }

        return "";
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isAssessment() {
        return assessment;
    }

    public boolean isRedirect_to_padho() {
        return redirect_to_padho;
    }

    public void setAssessment(boolean assessment) {
        this.assessment = assessment;
    }

    public void setAssessment_url(String assessment_url) {
        this.assessment_url = assessment_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_class_link(String live_class_link) {
        this.live_class_link = live_class_link;
    }

    public void setLogin_params(String login_params) {
        this.login_params = login_params;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPadhoDetail(PadhoDetail padhoDetail) {
        this.padhoDetail = padhoDetail;
    }

    public void setRedirect_to_padho(boolean redirect_to_padho) {
        this.redirect_to_padho = redirect_to_padho;
    }

    public void setSchool_hindi_name(String school_hindi_name) {
        this.school_hindi_name = school_hindi_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSchool_image(String school_image) {
        this.school_image = school_image;
    }

    public void setSchool_logo(String school_logo) {
        this.school_logo = school_logo;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Stores the value as given, including null; only the getter normalises it.
     */
    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStudent_image(String student_image) {
        this.student_image = student_image;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Implements Serializable, so it can pass through Java serialization. Gson copies its three
     * strings from JSON keys and does not interpret them.
     */
    @Keep
    public static class PadhoDetail implements Serializable {

        @Expose
        @SerializedName("access_token")
        private String accessToken;
        @Expose
        @SerializedName("padho_host")
        private String padhoHost;
        /**
         * The expiry stays a raw string; nothing here parses it or compares it with the current
         * time.
         */
        @Expose
        @SerializedName("expire_on")
        private String expireOn;

        public String getAccessToken() {
            return accessToken;
        }

        public String getExpireOn() {
            return expireOn;
        }

        public String getPadhoHost() {
            return padhoHost;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpireOn(String expireOn) {
            this.expireOn = expireOn;
        }

        public void setPadhoHost(String padhoHost) {
            this.padhoHost = padhoHost;
        }
    }
}
