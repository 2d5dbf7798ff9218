/*
 * Carries one teacher's profile as Gson reads it from JSON: contact details, addresses, dates, job
 * data, a photo reference and free-text notes. Every field, the id and dates included, is a raw
 * String, so nothing is parsed, checked or formatted on the way in or out. SerializedName maps
 * each Java name to its snake_case JSON key. The accessors are plain, and a key missing from the
 * JSON leaves its field null.
 */
package org.lannerel.mitra.revamp.admin.add_details.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson
 * reaches only by reflection.
 */
@Keep
public class Teacher {

    @Expose
    @SerializedName("achievements")
    private String achievements;
    @Expose
    @SerializedName("blood_group")
    private String bloodGroup;
    @Expose
    @SerializedName("contact_no")
    private String contactNo;
    @Expose
    @SerializedName("correspondence_address")
    private String correspondenceAddress;
    /**
     * dob holds whatever date text the JSON carries, so callers that compare or show it must parse
     * it themselves.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("guardian_name")
    private String guardianName;
    /**
     * The id is a String here, unlike the Integer id in Section, so compare it with equals rather
     * than numerically.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("job_title")
    private String jobTitle;
    /**
     * joiningDate, like dob, is unparsed text, and this class enforces no format.
     */
    @Expose
    @SerializedName("joining_date")
    private String joiningDate;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("permanent_address")
    private String permanentAddress;
    /**
     * photo is stored as given, and this class builds no address from it and loads nothing.
     */
    @Expose
    @SerializedName("photo")
    private String photo;

    @Expose
    @SerializedName("qualification")
    private String qualification;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    public String getAchievements() {
        return achievements;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getId() {
        return id;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public String getName() {
        return name;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQualification() {
        return qualification;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Each setter stores its argument as given, null included, with no trimming or validation.
     */
    public void setAchievements(String achievements) {
        this.achievements = achievements;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setCorrespondenceAddress(String correspondenceAddress) {
        this.correspondenceAddress = correspondenceAddress;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
