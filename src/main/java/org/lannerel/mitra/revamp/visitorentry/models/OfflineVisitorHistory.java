/*
 * Holds a list of VisitorJSON records under the visits key, grouping visits captured offline into
 * one Serializable object that Gson can write or read in one step.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class OfflineVisitorHistory implements Serializable {
    /**
     * Null until set or parsed; an empty JSON array gives an empty list instead.
     */
    @SerializedName("visits")
    private List<VisitorJSON> visitList;

    public List<VisitorJSON> getVisitList() {
        return visitList;
    }

    public void setVisitList(List<VisitorJSON> visitList) {
        this.visitList = visitList;
    }
}
