/*
 * Carries the father and mother photo values from the "photo" object under "parent" as plain
 * strings; Gson leaves either one null when its key is missing, and the accessors read or replace
 * them without checks.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Photo {
    @Expose
    @SerializedName("father_photo")
    private String fatherPhoto;
    @Expose
    @SerializedName("mother_photo")
    private String motherPhoto;

    public String getFatherPhoto() {
        return fatherPhoto;
    }

    public String getMotherPhoto() {
        return motherPhoto;
    }


    public void setFatherPhoto(String fatherPhoto) {
        this.fatherPhoto = fatherPhoto;
    }


    public void setMotherPhoto(String motherPhoto) {
        this.motherPhoto = motherPhoto;
    }
}
