/*
 * Gson fills the single list, and getAwards returns that same list object, so a caller that edits
 * it edits the model.
 */
package org.lannerel.mitra.revamp.parent.awards.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the students/awards answer: the student's awards under "awards".
 */
@Keep
public class AwardsModel {

    /**
     * Stays null when the answer has no "awards" key.
     */
    @Expose
    @SerializedName("awards")
    private List<Award> awards;

    public List<Award> getAwards() {
        return awards;
    }
}
