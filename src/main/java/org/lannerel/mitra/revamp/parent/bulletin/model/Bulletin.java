/*
 * Read-only Gson model: Gson fills nine fields from the keys named in @SerializedName, and getters
 * expose six of them unchanged, so a bulletin stays as parsed.
 */
package org.lannerel.mitra.revamp.parent.bulletin.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one bulletin. image_file_name holds the attachment: a full URL or a bare
 * host/path, an image or a document. standards lists the classes it is meant for, as "5(A)";
 * visible_to their section ids, comma separated (none for the whole school). The edit form reads
 * id, sticky and visible_to from this model's JSON.
 */
@Keep
public class Bulletin {

    /**
     * id, sticky and visibleTo have no getters and reach other code only through this object's
     * JSON, so their keys must stay as they are.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("sticky")
    private boolean sticky;

    @Expose
    @SerializedName("visible_to")
    private String visibleTo;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("image_file_name")
    private String imageFileName;

    /**
     * Null when the key is absent, and getStandards returns the same list.
     */
    @Expose
    @SerializedName("standards")
    private List<String> standards;

    /**
     * Kept as the server's text; nothing here parses it.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getLink() {
        return link;
    }

    public List<String> getStandards() {
        return standards;
    }

    public String getTitle() {
        return title;
    }
}
