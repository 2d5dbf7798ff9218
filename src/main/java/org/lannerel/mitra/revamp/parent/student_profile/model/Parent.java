/*
 * Groups a parent's photo values and record, read by Gson from the "parent" object of
 * StudentProfileModel; either part stays null when its key is absent, so callers must check the
 * results of getDetails and getPhoto before using them.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Parent {
    @Expose
    @SerializedName("photo")
    private Photo photo;
    @Expose
    @SerializedName("details")
    private Details_ details;

    public Details_ getDetails() {
        return details;
    }

    public Photo getPhoto() {
        return photo;
    }


    public void setDetails(Details_ details) {
        this.details = details;
    }


    public void setPhoto(Photo photo) {
        this.photo = photo;
    }
}
