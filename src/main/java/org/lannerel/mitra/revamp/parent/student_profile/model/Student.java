/*
 * Joins the student's attribute set (Details) and skill notes (Skills) under the "student" key of
 * StudentProfileModel; Gson builds both nested objects from their keys, and either reference is
 * null when its key is absent.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Student {
    @Expose
    @SerializedName("details")
    private Details details;
    @Expose
    @SerializedName("skills")
    private Skills skills;

    public Details getDetails() {
        return details;
    }

    public Skills getSkills() {
        return skills;
    }


    public void setDetails(Details details) {
        this.details = details;
    }


    public void setSkills(Skills skills) {
        this.skills = skills;
    }
}
