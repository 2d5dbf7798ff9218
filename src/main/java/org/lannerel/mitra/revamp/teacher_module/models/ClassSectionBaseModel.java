/*
 * Holds one class section: section and standard ids and names, a unique identifier, and display
 * text. Each field uses the same snake-case name as its JSON key.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ClassSectionBaseModel {

    @SerializedName("section_id")
    private String section_id;

    @SerializedName("standard_id")
    private String standard_id;

    @SerializedName("section_name")
    private String section_name;

    @SerializedName("standard_name")
    private String standard_name;

    /**
     * Stored exactly as received or passed in; nothing here builds it from the ids.
     */
    @SerializedName("uniq_identifier")
    private String uniq_identifier;

    @SerializedName("class_display")
    private String class_display;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles. For
     * example, swapping section_id and standard_id silently stores each in the other's field, so
     * keep the declared order.
     */
    public ClassSectionBaseModel(String section_id, String standard_id, String section_name, String standard_name, String uniq_identifier, String class_display) {
        this.section_id = section_id;
        this.standard_id = standard_id;
        this.section_name = section_name;
        this.standard_name = standard_name;
        this.uniq_identifier = uniq_identifier;
        this.class_display = class_display;
    }

    public String getClass_display() {
        return class_display;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public String getUniq_identifier() {
        return uniq_identifier;
    }

    public void setClass_display(String class_display) {
        this.class_display = class_display;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public void setUniq_identifier(String uniq_identifier) {
        this.uniq_identifier = uniq_identifier;
    }
}
