/*
 * Gson-mapped award entry with an Integer id and string fields for type, occasion, giver, award
 * date and description, each read from the key in its @SerializedName annotation.
 */
package org.lannerel.mitra.revamp.parent.awards.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Award {

    @Expose
    @SerializedName("awarded_on")
    private String awardedOn;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Both the field and its JSON key read "occassion"; the key string must match the response
     * exactly.
     */
    @Expose
    @SerializedName("occassion")
    private String occassion;

    @Expose
    @SerializedName("awarded_by")
    private String awardedBy;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Boxed Integer, so a response without an id leaves it null instead of 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    public String getAwardedBy() {
        return awardedBy;
    }

    /**
     * Returned as the raw string from the response; no date parsing is done here.
     */
    public String getAwardedOn() {
        return awardedOn;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getOccassion() {
        return occassion;
    }

    public String getType() {
        return type;
    }

    public void setAwardedBy(String awardedBy) {
        this.awardedBy = awardedBy;
    }

    public void setAwardedOn(String awardedOn) {
        this.awardedOn = awardedOn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOccassion(String occassion) {
        this.occassion = occassion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
