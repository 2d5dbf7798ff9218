/*
 * Root of the student profile payload: Gson builds it from the top-level JSON object and descends
 * into "student" and "parent", which in turn hold Details, Skills, Photo and Details_. Besides
 * those two branches it keeps the profile's id and name as strings, two image-related strings
 * under the s3 keys, and two boolean flags about the image. Callers reach nested values through
 * chains such as getStudent().getDetails(), and each step can be null if the payload left that
 * object out.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class StudentProfileModel {
    @Expose
    @SerializedName("s3_folder")
    private String s3_folder;
    /**
     * Both image flags are primitive booleans, so a key that is missing or sent as null reads as
     * false rather than null.
     */
    @Expose
    @SerializedName("is_img_verified")
    private boolean is_img_verified;
    @Expose
    @SerializedName("is_img_editable")
    private boolean is_img_editable;
    @Expose
    @SerializedName("student")
    private Student student;
    @Expose
    @SerializedName("s3_img_url")
    private String s3_img_url;
    @Expose
    @SerializedName("parent")
    private Parent parent;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Parent getParent() {
        return parent;
    }

    public String getS3_folder() {
        return s3_folder;
    }

    public String getS3_img_url() {
        return s3_img_url;
    }

    public Student getStudent() {
        return student;
    }

    public boolean isIs_img_editable() {
        return is_img_editable;
    }

    public boolean isIs_img_verified() {
        return is_img_verified;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setIs_img_editable(boolean is_img_editable) {
        this.is_img_editable = is_img_editable;
    }


    public void setIs_img_verified(boolean is_img_verified) {
        this.is_img_verified = is_img_verified;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setParent(Parent parent) {
        this.parent = parent;
    }


    public void setS3_folder(String s3_folder) {
        this.s3_folder = s3_folder;
    }


    public void setS3_img_url(String s3_img_url) {
        this.s3_img_url = s3_img_url;
    }


    public void setStudent(Student student) {
        this.student = student;
    }
}
