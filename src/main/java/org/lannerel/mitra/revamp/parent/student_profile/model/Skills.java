/*
 * Keeps a student's strength and interest as single free-text strings read from the "skills"
 * object under "student"; a missing key leaves its field null, and the accessors read or replace
 * the values unchanged.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Skills {
    @Expose
    @SerializedName("strength")
    private String strength;
    @Expose
    @SerializedName("interest")
    private String interest;

    public String getInterest() {
        return interest;
    }

    public String getStrength() {
        return strength;
    }


    public void setInterest(String interest) {
        this.interest = interest;
    }


    public void setStrength(String strength) {
        this.strength = strength;
    }
}
