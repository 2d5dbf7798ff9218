/*
 * Gson fills the single school field from the "school" key; getSchool returns it as parsed, or
 * null when the answer has no such key.
 */
package org.lannerel.mitra.revamp.parent.schoolprofile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the schools/profile answer: the school's details under "school".
 */
@Keep
public class SchoolProfileModel {

    @SerializedName("school")
    @Expose
    private School school;

    public School getSchool() {
        return school;
    }
}
