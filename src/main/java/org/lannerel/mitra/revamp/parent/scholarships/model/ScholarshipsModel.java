/*
 * Wraps a JSON object whose scholarship_news array Gson reads into a list of ScholarshipNews. The
 * list stays null when the key is absent or null, so check it before iterating.
 */
package org.lannerel.mitra.revamp.parent.scholarships.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ScholarshipsModel {
    @SerializedName("scholarship_news")

    @Expose
    private List<ScholarshipNews> scholarshipNews = null;

    public List<ScholarshipNews> getScholarshipNews() {
        return scholarshipNews;
    }

    public void setScholarshipNews(List<ScholarshipNews> scholarshipNews) {
        this.scholarshipNews = scholarshipNews;
    }
}
