package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import wa.a_2;
import wa.c_2;

/**
 * Free-text strength and interest values; nothing here limits their length or content, and missing
 * keys leave them null.
 */
@Keep
public class Skills {
    @a_2
    @c_2("strength")
    private String strength;
    @a_2
    @c_2("interest")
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
