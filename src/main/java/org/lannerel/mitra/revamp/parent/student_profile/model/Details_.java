/*
 * Holds one parent's record as Gson reads it from the "details" object under "parent" in
 * StudentProfileModel, kept apart from the student-side Details class even though both use the
 * same key name. All sixteen fields are Strings, including the identifiers and the created and
 * updated timestamps, so no parsing happens here. Gson assigns each field from the JSON key named
 * in its SerializedName and leaves absent keys null. The accessors only expose or replace those
 * values.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Details_ {
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("office_address")
    private String officeAddress;
    @Expose
    @SerializedName("qualification")
    private String qualification;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * user_id and id are separate keys, both kept as text; nothing here links one to the other.
     */
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("mother_name")
    private String motherName;
    @Expose
    @SerializedName("office_no")
    private String officeNo;
    @Expose
    @SerializedName("home_address")
    private String homeAddress;
    /**
     * The field keeps the key's underscore spelling, so its accessors are getMother_contact_no and
     * setMother_contact_no.
     */
    @Expose
    @SerializedName("mother_contact_no")
    private String mother_contact_no;
    @Expose
    @SerializedName("occupation")
    private String occupation;
    /**
     * updated_at and created_at are raw timestamp strings; any date parsing belongs to the caller.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    /**
     * parent_type is free text from the payload; no set of allowed values is checked here.
     */
    @Expose
    @SerializedName("parent_type")
    private String parentType;
    @Expose
    @SerializedName("contact_no")
    private String contactNo;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Getters return null for any key the payload omitted or sent as null.
     */
    public String getContactNo() {
        return contactNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMother_contact_no() {
        return mother_contact_no;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public String getParentType() {
        return parentType;
    }

    public String getQualification() {
        return qualification;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }



    /**
     * Setters overwrite one field without validation, so setEmail, for example, accepts any string
     * or null.
     */
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setEmail(String email) {
        this.email = email;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }


    public void setMother_contact_no(String mother_contact_no) {
        this.mother_contact_no = mother_contact_no;
    }


    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }


    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }


    public void setParentType(String parentType) {
        this.parentType = parentType;
    }


    public void setQualification(String qualification) {
        this.qualification = qualification;
    }


    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }
}
