/*
 * Acts as a catch-all response body that Gson fills from many different server replies, so any one
 * reply sets only some fields and leaves the rest at null, false or 0. It carries a status and
 * message pair, login and account values, several URL strings, image upload counters, a
 * notification count and two leave type lists. Each field has a plain getter and setter with no
 * checks or conversion.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import java.util.List;

import org.lannerel.mitra.revamp.leave.model.LeaveType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DefaultResponseModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("otp")
    private String otp;

    /**
     * parent_id and auth_token are returned exactly as received; nothing in this class checks them
     * or copies them elsewhere.
     */
    @SerializedName("parent_id")
    private String parent_id;

    @SerializedName("auth_token")
    private String auth_token;

    @SerializedName("note")
    private String note;

    @SerializedName("android_ver")
    private String android_ver;

    @SerializedName("fee_detail_url")
    private String fee_detail_url;

    @SerializedName("fee_summary_url")
    private String fee_summary_url;

    @SerializedName("pay_fee_url")
    private String pay_fee_url;

    /**
     * A primitive boolean, so a reply without "local_login" reads as false and cannot be told
     * apart from an explicit false.
     */
    @SerializedName("local_login")
    private boolean local_login;

    @SerializedName("father_name")
    private String father_name;

    /**
     * A boxed Boolean mapped from "is_mobile_exist". It is null when the key is absent, so
     * unboxing getExisting() straight into a boolean condition throws NullPointerException in that
     * case.
     */
    @SerializedName("is_mobile_exist")
    private Boolean isExisting;

    @SerializedName("url_link")
    private String url_link;

    @SerializedName("s3_img_url")
    private String s3_img_url;

    @SerializedName("father_s3_photo_url")
    private String father_s3_photo_url;

    @SerializedName("mother_s3_photo_url")
    private String mother_s3_photo_url;

    @SerializedName("student_s3_photo_url")
    private String student_s3_photo_url;


    /**
     * Both primitive int counters default to 0 when their keys are missing. Their JSON keys are
     * camelCase, unlike the snake_case keys around them.
     */
    @SerializedName("imageUploadedCount")
    private int imageUploadedCount;

    @SerializedName("imageUploadSuccessCount")
    private int imageUploadSuccessCount;

    /**
     * The count arrives as a String, so callers must parse it before comparing or adding.
     */
    @SerializedName("notification_count")
    private String notification_count;

    /**
     * Both leave type lists stay null when their keys are absent, and the getters return that null
     * as is.
     */
    @Expose
    @SerializedName("leave_types")
    private List<LeaveType> leaveTypes = null;


    @Expose
    @SerializedName("leave_types_student")
    private List<LeaveType> leaveTypesStudent = null;

    @Expose
    @SerializedName("visit_id")
    private String visit_id;

    public String getAndroid_ver() {
        return android_ver;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public Boolean getExisting() {
        return isExisting;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getFather_s3_photo_url() {
        return father_s3_photo_url;
    }

    public String getFee_detail_url() {
        return fee_detail_url;
    }

    public String getFee_summary_url() {
        return fee_summary_url;
    }

    public int getImageUploadSuccessCount() {
        return imageUploadSuccessCount;
    }

    public int getImageUploadedCount() {
        return imageUploadedCount;
    }

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public List<LeaveType>getLeaveTypesStudent() {
        return leaveTypesStudent;
    }

    public String getMessage() {
        return message;
    }

    public String getMother_s3_photo_url() {
        return mother_s3_photo_url;
    }

    public String getNote() {
        return note;
    }

    public String getNotification_count() {
        return notification_count;
    }

    public String getOtp() {
        return otp;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getPay_fee_url() {
        return pay_fee_url;
    }

    public String getS3_img_url() {
        return s3_img_url;
    }

    public String getStatus() {
        return status;
    }

    public String getStudent_s3_photo_url() {
        return student_s3_photo_url;
    }

    public String getUrl_link() {
        return url_link;
    }

    public String getVisit_id(){
        return visit_id;
    }

    /**
     * This accessor uses the is prefix for the primitive flag, while getExisting returns the boxed
     * field.
     */
    public boolean isLocal_login() {
        return local_login;
    }

    public void setAndroid_ver(String android_ver) {
        this.android_ver = android_ver;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setExisting(Boolean existing) {
        isExisting = existing;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public void setFather_s3_photo_url(String father_s3_photo_url) {
        this.father_s3_photo_url = father_s3_photo_url;
    }

    public void setFee_detail_url(String fee_detail_url) {
        this.fee_detail_url = fee_detail_url;
    }

    public void setFee_summary_url(String fee_summary_url) {
        this.fee_summary_url = fee_summary_url;
    }

    public void setImageUploadSuccessCount(int imageUploadSuccessCount) {
        this.imageUploadSuccessCount = imageUploadSuccessCount;
    }

    public void setImageUploadedCount(int imageUploadedCount) {
        this.imageUploadedCount = imageUploadedCount;
    }

    public void setLeaveTypes(List<LeaveType> leaveTypes) {
        this.leaveTypes = leaveTypes;
    }

    /**
     * The parameter is named leaveTypes, but the method writes leaveTypesStudent, not leaveTypes.
     */
    public void setLeaveTypesStudent(List<LeaveType> leaveTypes) {
        this.leaveTypesStudent = leaveTypes;
    }

    public void setLocal_login(boolean local_login) {
        this.local_login = local_login;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMother_s3_photo_url(String mother_s3_photo_url) {
        this.mother_s3_photo_url = mother_s3_photo_url;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNotification_count(String notification_count) {
        this.notification_count = notification_count;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setPay_fee_url(String pay_fee_url) {
        this.pay_fee_url = pay_fee_url;
    }

    public void setS3_img_url(String s3_img_url) {
        this.s3_img_url = s3_img_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudent_s3_photo_url(String student_s3_photo_url) {
        this.student_s3_photo_url = student_s3_photo_url;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }

    public void setVisit_id(String visit_id){
        this.visit_id = visit_id;
    }
}
