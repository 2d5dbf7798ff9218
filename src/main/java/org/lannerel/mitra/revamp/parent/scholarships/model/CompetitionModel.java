/*
 * Wraps a JSON object whose competition_news array Gson reads into a list of CompetitionNews. An
 * absent or null key leaves the list null, so check it before iterating.
 */
package org.lannerel.mitra.revamp.parent.scholarships.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CompetitionModel {

    @SerializedName("competition_news")

    @Expose
    private List<CompetitionNews> competitionNews = null;

    public List<CompetitionNews> getCompetitionNews() {
        return competitionNews;
    }

    public void setCompetitionNews(List<CompetitionNews> competitionNews) {
        this.competitionNews = competitionNews;
    }
}
