/*
 * Gson fills this wrapper with a record's id, name and its list of Improvement entries, each
 * parsed into that bean by the same key mapping.
 */
package org.lannerel.mitra.revamp.parent.improvement.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ImprovementModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Stays null, not empty, when the JSON has no "improvements" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("improvements")
    @Expose
    private List<Improvement> improvements = null;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public List<Improvement> getImprovements() {
        return improvements;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImprovements(List<Improvement> improvements) {
        this.improvements = improvements;
    }

    public void setName(String name) {
        this.name = name;
    }
}
