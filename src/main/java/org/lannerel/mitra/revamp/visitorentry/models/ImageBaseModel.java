/*
 * Wraps one image as a file64 string, a file name and a content type, set together through the
 * constructor. VisitorJSON embeds two of these so a visit record stored offline carries its photos
 * inline instead of as links.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ImageBaseModel implements Serializable {

    @SerializedName("file64")
    private String file64;
    @SerializedName("file_name")
    private String file_name;
    @SerializedName("content_type")
    private String content_type;

    /**
     * Takes all three values at once; the argument order is file64, file_name, content_type, and
     * since all are Strings a swapped pair compiles silently.
     */
    public ImageBaseModel(String file64, String file_name, String content_type) {
        this.file64 = file64;
        this.file_name = file_name;
        this.content_type = content_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getFile64() {
        return file64;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setFile64(String file64) {
        this.file64 = file64;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
