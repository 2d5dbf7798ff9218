/*
 * Wraps the JSON array under the key standards, so Gson can map a response whose top level is an
 * object holding that list.
 */
package org.lannerel.mitra.revamp.admin.add_details.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Standard {

    @Expose
    @SerializedName("standards")
    private List<StandardBaseModel> standards = null;

    public List<StandardBaseModel> getStandards() {
        return standards;
    }

    public void setStandards(List<StandardBaseModel> standards) {
        this.standards = standards;
    }

}
