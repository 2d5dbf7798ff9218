/*
 * Holds one ward as Gson fills it from a JSON object: the id, name and photo keys map onto the
 * three fields, @Keep keeps them through shrinking, and other code only reads them through the
 * getters.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A child the parent may take out of school.
 */
@Keep
public class Wards {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photo")
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
