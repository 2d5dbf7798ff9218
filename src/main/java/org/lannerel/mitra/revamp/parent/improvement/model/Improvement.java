/*
 * Gson maps one improvement suggestion from JSON into this bean, matching each field by its
 * @SerializedName key rather than by the Java field name. Every field is a nullable wrapper or
 * String, so a key that is absent or null in the JSON stays null here. @Keep stops code shrinking
 * from removing or renaming the class that Gson fills by reflection.
 */
package org.lannerel.mitra.revamp.parent.improvement.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Improvement {

    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("suggested_by")
    @Expose
    private String suggestedBy;
    /**
     * Held as the raw string from the JSON and never parsed here, so any date formatting is left
     * to the caller.
     */
    @SerializedName("suggested_on")
    @Expose
    private String suggestedOn;
    @SerializedName("suggestion")
    @Expose
    private String suggestion;
    /**
     * Integer rather than int, so a missing "teacher_id" stays null instead of becoming 0; callers
     * unboxing it must check for null.
     */
    @SerializedName("teacher_id")
    @Expose
    private Integer teacherId;

    public String getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    public String getSuggestedBy() {
        return suggestedBy;
    }

    public String getSuggestedOn() {
        return suggestedOn;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSuggestedBy(String suggestedBy) {
        this.suggestedBy = suggestedBy;
    }

    public void setSuggestedOn(String suggestedOn) {
        this.suggestedOn = suggestedOn;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }


}
