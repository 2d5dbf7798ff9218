/*
 * Gson fills the single albums field by reflection; if the answer has no albums key, getAlbums
 * returns null.
 */
package org.lannerel.mitra.revamp.parent.album.AlbumModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the schools/albums answer: the albums grouped by category under "albums".
 */
@Keep
public class AlbumModel {

    @Expose
    @SerializedName("albums")
    private Albums albums;

    public Albums getAlbums() {
        return albums;
    }
}
