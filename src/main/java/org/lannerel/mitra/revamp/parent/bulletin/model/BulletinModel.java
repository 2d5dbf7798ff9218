/*
 * Holds the bulletin list Gson reads from a schools/bulletins_new answer and passes it on
 * unchanged.
 */
package org.lannerel.mitra.revamp.parent.bulletin.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the schools/bulletins_new answer: the school's bulletins under "bulletins".
 */
@Keep
public class BulletinModel {

    /**
     * Stays null when the answer has no "bulletins" key.
     */
    @Expose
    @SerializedName("bulletins")
    private List<Bulletin> bulletins;

    /**
     * Returns the field itself, so callers must check for null before iterating.
     */
    public List<Bulletin> getBulletins() {
        return bulletins;
    }
}
