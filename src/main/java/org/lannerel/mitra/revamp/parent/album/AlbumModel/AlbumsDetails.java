/*
 * Gson fills each field from the album's JSON keys. All of them, including the picture count and
 * the creation date, stay strings exactly as sent, so callers parse numbers and dates themselves.
 * Any key the answer leaves out gives null from its getter.
 */
package org.lannerel.mitra.revamp.parent.album.AlbumModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One album as listed in a category: its id (which WholeAlbumActivity loads the pictures by),
 * name, description, picture count and the cover or thumbnail picture.
 */
@Keep
public class AlbumsDetails {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * This is the only field that keeps the JSON key's underscore in its name, so its getter is
     * getImage_count.
     */
    @Expose
    @SerializedName("image_count")
    private String image_count;

    @Expose
    @SerializedName("cover_image")
    private String coverImage;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("created_on")
    private String createdOn;

    public String getCoverImage() {
        return coverImage;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage_count() {
        return image_count;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
