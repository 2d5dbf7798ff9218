/*
 * Gson-mapped response for one teacher's profile: a status, a message, and the profile itself as a
 * TeacherBaseModel.
 */
package org.lannerel.mitra.revamp.principal.models.teachers;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeacherProfileResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * The JSON key "user_detail" fills this field, so the Java name can change freely but the key
     * cannot. The field is null when the key is absent.
     */
    @SerializedName("user_detail")
    private TeacherBaseModel teacherBaseModel;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public TeacherBaseModel getTeacherBaseModel() {
        return teacherBaseModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacherBaseModel(TeacherBaseModel teacherBaseModel) {
        this.teacherBaseModel = teacherBaseModel;
    }
}
