/*
 * Describes one user entry of a login response as Gson parses it: school and user fields stay raw
 * strings, and the nested wards array becomes a list of WardsBaseModel objects. Nothing is
 * converted or validated, so flags such as is_active reach callers as whatever text the server
 * sent. Keys absent from the JSON leave their fields null, since no field has an initializer.
 * UsernameLoginResponse holds a list of these under users.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class UserLoginBaseModel {

    @SerializedName("id")
    private String id;
    /**
     * Kept as strings rather than booleans, so callers must compare the text themselves; no value
     * is interpreted here.
     */
    @SerializedName("is_active")
    private String is_active;
    @SerializedName("is_default")
    private String is_default;
    /**
     * The same JSON key also appears on WardsBaseModel and UsernameLoginResponse; each copy is
     * parsed on its own and nothing here keeps them in step.
     */
    @SerializedName("login_params")
    private String login_params;
    @SerializedName("name")
    private String name;
    @SerializedName("role")
    private String role;
    @SerializedName("school_hindi_name")
    private String school_hindi_name;
    @SerializedName("school_id")
    private String school_id;
    @SerializedName("school_image")
    private String school_image;
    @SerializedName("school_logo")
    private String school_logo;
    @SerializedName("school_name")
    private String school_name;
    @SerializedName("token")
    private String token;
    @SerializedName("user_id")
    private String user_id;
    /**
     * Null, not an empty list, when the response has no wards key, so callers must check before
     * iterating.
     */
    @SerializedName("wards")
    private ArrayList<WardsBaseModel> wards;

    public String getId() {
        return id;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getLogin_params() {
        return login_params;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getSchool_hindi_name() {
        return school_hindi_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_image() {
        return school_image;
    }

    public String getSchool_logo() {
        return school_logo;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<WardsBaseModel> getWards() {
        return wards;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setLogin_params(String login_params) {
        this.login_params = login_params;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSchool_hindi_name(String school_hindi_name) {
        this.school_hindi_name = school_hindi_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSchool_image(String school_image) {
        this.school_image = school_image;
    }

    public void setSchool_logo(String school_logo) {
        this.school_logo = school_logo;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Keeps the passed reference as is; later changes to that list show up here.
     */
    public void setWards(ArrayList<WardsBaseModel> wards) {
        this.wards = wards;
    }
}
