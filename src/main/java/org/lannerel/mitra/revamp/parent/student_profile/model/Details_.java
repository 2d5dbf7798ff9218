package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import wa.a_2;
import wa.c_2;

/**
 * Parent-side record read from the "details" key inside the parent object; the trailing underscore
 * only separates it from the student's Details class in the same package.
 */
@Keep
public class Details_ {
    @a_2
    @c_2("last_name")
    private String lastName;
    @a_2
    @c_2("office_address")
    private String officeAddress;
    @a_2
    @c_2("qualification")
    private String qualification;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("user_id")
    private String userId;
    @a_2
    @c_2("mother_name")
    private String motherName;
    @a_2
    @c_2("office_no")
    private String officeNo;
    @a_2
    @c_2("home_address")
    private String homeAddress;
    /**
     * mother_contact_no keeps the payload's snake-case spelling in both field and accessor, unlike
     * contactNo beside it.
     */
    @a_2
    @c_2("mother_contact_no")
    private String mother_contact_no;
    @a_2
    @c_2("occupation")
    private String occupation;
    /**
     * updated_at and created_at stay raw strings; any ordering or formatting must parse them
     * first.
     */
    @a_2
    @c_2("updated_at")
    private String updatedAt;
    @a_2
    @c_2("first_name")
    private String firstName;
    @a_2
    @c_2("parent_type")
    private String parentType;
    @a_2
    @c_2("contact_no")
    private String contactNo;
    /**
     * id and userId are both held as strings, so comparisons between them need equals rather than
     * numeric checks.
     */
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("created_at")
    private String createdAt;

    /**
     * Getters hand back the raw field, and a missing key leaves it null.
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
     * Setters perform no validation, so null and empty values pass straight through.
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
