/*
 * Gson reads and writes the four string fields under their SerializedName keys. There are no
 * setters, so a Picture only ever gets its values from JSON.
 */
package org.lannerel.mitra.revamp.parent.album.AlbumModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture of an album. The list is also passed between screens as JSON (PhotoAdapter to
 * PhotoViewActivity), so the same keys are written and read.
 */
@Keep
public class Picture {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Server time as "yyyy-MM-dd'T'HH:mm:ss".
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Returned unparsed; a missing key gives null.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
