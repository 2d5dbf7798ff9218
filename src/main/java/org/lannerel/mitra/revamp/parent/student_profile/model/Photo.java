package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import wa.a_2;
import wa.c_2;

/**
 * Holds the two parent photo references as plain strings; either stays null when its key is
 * missing.
 */
@Keep
public class Photo {
    @a_2
    @c_2("father_photo")
    private String fatherPhoto;
    @a_2
    @c_2("mother_photo")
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
