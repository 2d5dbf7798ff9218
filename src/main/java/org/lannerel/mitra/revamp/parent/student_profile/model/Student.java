package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import wa.a_2;
import wa.c_2;

/**
 * Student-side wrapper whose "details" key maps to Details, while the parent's "details" maps to
 * Details_.
 */
@Keep
public class Student {
    @a_2
    @c_2("details")
    private Details details;
    @a_2
    @c_2("skills")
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
