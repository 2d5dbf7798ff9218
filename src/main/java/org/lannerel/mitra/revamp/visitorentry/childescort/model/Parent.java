/*
 * Gson model of one family: names, photos and mobile numbers for father, mother and guardian, plus
 * the wards that may be escorted. Each field maps one JSON key and is only read after parsing; a
 * key missing from the reply leaves its field null. getParentId is the value ChildEscortActivity
 * compares with the verified parent before a check-in.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A family as the gate sees it: father, mother and guardian with their photos and numbers, and
 * the children (wards) they may escort.
 */
@Keep
public class Parent {

    @Expose
    @SerializedName("parent_id")
    private String parentId;

    @Expose
    @SerializedName("father_name")
    private String fatherName;

    @Expose
    @SerializedName("mother_name")
    private String motherName;

    @Expose
    @SerializedName("guardian_name")
    private String guardianName;

    @Expose
    @SerializedName("father_photo")
    private String fatherPhoto;

    @Expose
    @SerializedName("mother_photo")
    private String motherPhoto;

    @Expose
    @SerializedName("guardian_photo")
    private String guardianPhoto;

    @Expose
    @SerializedName("registered_mobile_no")
    private String registeredMobileNo;

    @Expose
    @SerializedName("mother_mobile_no")
    private String motherMobileNo;

    @Expose
    @SerializedName("guardian_mobile_no")
    private String guardianMobileNo;

    /**
     * Null, not empty, when the reply has no wards key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("wards")
    private List<Wards> wards = null;

    public String getParentId() {
        return parentId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getFatherPhoto() {
        return fatherPhoto;
    }

    public String getMotherPhoto() {
        return motherPhoto;
    }

    public String getGuardianPhoto() {
        return guardianPhoto;
    }

    public String getRegisteredMobileNo() {
        return registeredMobileNo;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    public String getGuardianMobileNo() {
        return guardianMobileNo;
    }

    public List<Wards> getWards() {
        return wards;
    }
}
