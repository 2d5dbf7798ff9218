/*
 * Holds nine category lists that Gson fills by reflection, one from each matching key of the
 * answer. There are no setters, and the getters hand back the very lists Gson built. A caller
 * therefore gets the same list object on every call, and any change made to it shows up in later
 * reads. An empty JSON array arrives as an empty list. Callers must check every category for null
 * before iterating it.
 */
package org.lannerel.mitra.revamp.parent.album.AlbumModel;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The album categories of one school, one list per JSON key; a category the answer leaves out
 * stays null.
 */
@Keep
public class Albums {

    @Expose
    @SerializedName("recent")
    private List<AlbumsDetails> recent;

    @Expose
    @SerializedName("events")
    private List<AlbumsDetails> events;

    @Expose
    @SerializedName("celebration")
    private List<AlbumsDetails> celebration;

    @Expose
    @SerializedName("competitions")
    private List<AlbumsDetails> competitions;

    @Expose
    @SerializedName("exhibitions")
    private List<AlbumsDetails> exhibitions;

    @Expose
    @SerializedName("function")
    private List<AlbumsDetails> function;

    @Expose
    @SerializedName("ptms")
    private List<AlbumsDetails> ptms;

    @Expose
    @SerializedName("sports")
    private List<AlbumsDetails> sports;

    @Expose
    @SerializedName("miscellaneous")
    private List<AlbumsDetails> miscellaneous;

    public List<AlbumsDetails> getCelebration() {
        return celebration;
    }

    public List<AlbumsDetails> getCompetitions() {
        return competitions;
    }

    public List<AlbumsDetails> getEvents() {
        return events;
    }

    public List<AlbumsDetails> getExhibitions() {
        return exhibitions;
    }

    public List<AlbumsDetails> getFunction() {
        return function;
    }

    public List<AlbumsDetails> getMiscellaneous() {
        return miscellaneous;
    }

    public List<AlbumsDetails> getPtms() {
        return ptms;
    }

    public List<AlbumsDetails> getRecent() {
        return recent;
    }

    public List<AlbumsDetails> getSports() {
        return sports;
    }
}
