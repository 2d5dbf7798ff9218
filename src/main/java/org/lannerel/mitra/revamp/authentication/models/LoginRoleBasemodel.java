/*
 * Holds one role entry from a login response. Gson fills the five string fields from the
 * snake_case JSON keys named in each @SerializedName. The getters and setters read and overwrite
 * those fields without checks, so any key missing from the JSON leaves its field null.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LoginRoleBasemodel {
    @SerializedName("photo_url")
    private String photo_url;
    @SerializedName("role_id")
    private String role_id;
    @SerializedName("role_title")
    private String role_title;
    @SerializedName("token")
    private String token;
    @SerializedName("user_id")
    private String user_id;

    public String getPhoto_url() {
        return photo_url;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_title() {
        return role_title;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_title(String role_title) {
        this.role_title = role_title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
