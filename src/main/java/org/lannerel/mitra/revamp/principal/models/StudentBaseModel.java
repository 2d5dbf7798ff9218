/*
 * Holds one student record that Gson reads from JSON, with each field bound to a JSON key by
 * @SerializedName. The class also implements ContactInfo and Serializable, so the same object can
 * be handed to contact-style code and written with Java serialization. Values arrive either from
 * Gson or from the fifteen-argument constructor, and after that they change only through the
 * setters. Nothing is computed, validated or converted: every server value stays the text it
 * arrived as.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import contacts.ContactInfo;

import java.io.Serializable;

@Keep
public class StudentBaseModel implements Serializable, ContactInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("roll_no")
    private String roll_no;
    @SerializedName("admission_number")
    private String admission_number;
    @SerializedName("std")
    private String standard;
    @SerializedName("section")
    private String section;
    @SerializedName("contact_no")
    private String contact_no;
    @SerializedName("father_name")
    private String fathers_name;
    @SerializedName("photo")
    private String profile_pic;
    @SerializedName("parent_token")
    private String parent_token;
    /**
     * Counts and flags are kept as Strings, and Gson reads a JSON number into a String field as
     * its text. A count of 3 therefore arrives as "3", and any arithmetic needs the caller to
     * parse it.
     */
    @SerializedName("app_downloaded")
    private String app_downloaded;
    @SerializedName("certificates_count")
    private String certificates_count;
    @SerializedName("report_cards")
    private String report_cards;
    @SerializedName("others")
    private String others;

    /**
     * The parent photo, S3 and verification fields are not constructor parameters. An object built
     * with the constructor keeps them null until the matching setters run.
     */
    @SerializedName("father_photo")
    private String father_photo;
    @SerializedName("mother_photo")
    private String mother_photo;

    @SerializedName("s3_img_url")
    private String s3_img_url;
    @SerializedName("parent_s3_folder")
    private String parent_s3_folder;

    @SerializedName("s3_image_id")
    private String s3_image_id;
    @SerializedName("student_s3_folder")
    private String student_s3_folder;
    @SerializedName("student_s3_img_url")
    private String student_s3_img_url;
    /**
     * is_img_verified is a String, not a boolean, and this class never interprets its value.
     */
    @SerializedName("is_img_verified")
    private String is_img_verified;

    private Boolean iSUploaded=false;

    /**
     * Stores all fifteen arguments exactly as given, with no null or format checks. Only instances
     * made this way start with iSUploaded set to false.
     */
    public StudentBaseModel(String id, String name, String user_id, String roll_no, String admission_number,
                            String standard, String section, String contact_no, String fathers_name, String profile_pic, String parent_token,
                            String app_downloaded, String certificates_count, String report_cards, String others) {
        this.id = id;
        this.name = name;
        this.user_id = user_id;
        this.roll_no = roll_no;
        this.admission_number = admission_number;
        this.standard = standard;
        this.section = section;
        this.contact_no = contact_no;
        this.fathers_name = fathers_name;
        this.profile_pic = profile_pic;
        this.parent_token = parent_token;
        this.app_downloaded = app_downloaded;
        this.certificates_count = certificates_count;
        this.report_cards = report_cards;
        this.others = others;
    }

    public String getAdmission_number() {
        return admission_number;
    }

    public void setAdmission_number(String admission_number) {
        this.admission_number = admission_number;
    }

    public String getApp_downloaded() {
        return app_downloaded;
    }

    public void setApp_downloaded(String app_downloaded) {
        this.app_downloaded = app_downloaded;
    }

    public String getCertificates_count() {
        return certificates_count;
    }

    public void setCertificates_count(String certificates_count) {
        this.certificates_count = certificates_count;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getFather_photo() {
        return father_photo;
    }

    public void setFather_photo(String father_photo) {
        this.father_photo = father_photo;
    }

    public String getFathers_name() {
        return fathers_name;
    }

    public void setFathers_name(String fathers_name) {
        this.fathers_name = fathers_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_img_verified() {
        return is_img_verified;
    }

    public void setIs_img_verified(String is_img_verified) {
        this.is_img_verified = is_img_verified;
    }

    public String getMother_photo() {
        return mother_photo;
    }

    public void setMother_photo(String mother_photo) {
        this.mother_photo = mother_photo;
    }

    /**
     * Fulfils ContactInfo.getName with the student's name from the "name" key.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getParent_s3_folder() {
        return parent_s3_folder;
    }

    public void setParent_s3_folder(String parent_s3_folder) {
        this.parent_s3_folder = parent_s3_folder;
    }

    public String getParent_token() {
        return parent_token;
    }

    public void setParent_token(String parent_token) {
        this.parent_token = parent_token;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getReport_cards() {
        return report_cards;
    }

    public void setReport_cards(String report_cards) {
        this.report_cards = report_cards;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public String getS3_image_id() {
        return s3_image_id;
    }

    public void setS3_image_id(String s3_image_id) {
        this.s3_image_id = s3_image_id;
    }

    public String getS3_img_url() {
        return s3_img_url;
    }

    public void setS3_img_url(String s3_img_url) {
        this.s3_img_url = s3_img_url;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStudent_s3_folder() {
        return student_s3_folder;
    }

    public void setStudent_s3_folder(String student_s3_folder) {
        this.student_s3_folder = student_s3_folder;
    }

    public String getStudent_s3_img_url() {
        return student_s3_img_url;
    }

    public void setStudent_s3_img_url(String student_s3_img_url) {
        this.student_s3_img_url = student_s3_img_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the boxed Boolean, so the result can be null for a Gson-built instance.
     */
    public Boolean getiSUploaded() {
        return iSUploaded;
    }

    public void setiSUploaded(Boolean iSUploaded) {
        this.iSUploaded = iSUploaded;
    }

    /**
     * Always returns null even though contact_no is held; callers going through ContactInfo get no
     * mobile number from this type.
     */
    @Override
    public String getMobile_no() {
        return null;
    }

    /**
     * Always returns null; roll_no is not exposed through the ContactInfo view.
     */
    @Override
    public String getRoll() {
        return null;
    }
}
