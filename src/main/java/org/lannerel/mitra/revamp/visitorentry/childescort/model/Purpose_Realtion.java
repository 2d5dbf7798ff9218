/*
 * Gson model of the visit configuration reply; ChildEscortActivity copies purposeList into the
 * list handed to each ParentAdapter and copes with it being null, which is what either list holds
 * when its key is missing.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of visitors/parent_visit_config: the purposes a parent may give for a visit and the
 * relations another escort may have to the child.
 */
@Keep
public class Purpose_Realtion {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("purpose_list")
    private List<String> purposeList = null;

    @Expose
    @SerializedName("relation_list")
    private List<String> relationList = null;

    public List<String> getPurposeList() {
        return purposeList;
    }

    public List<String> getRelationList() {
        return relationList;
    }
}
