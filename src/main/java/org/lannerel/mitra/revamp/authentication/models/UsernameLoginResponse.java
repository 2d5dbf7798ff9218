/*
 * Models the username login response. Gson fills plain fields for the status, messages, tokens and
 * the users and user_role_list arrays. padho_detail is held as an untyped JsonElement and is only
 * turned into a WardsBaseModel.PadhoDetail when getPadhoDetail is called.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Keep
public class UsernameLoginResponse {


    @SerializedName("login_status")
    private String login_status;
    /**
     * Stored as JsonElement so the response still parses whatever shape this key has (object,
     * array, string or null) instead of failing the whole login parse.
     */
    @Expose
    @SerializedName("padho_detail")
    private JsonElement padhoDetail;
    @Expose
    @SerializedName("login_params")
    private String login_params;
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("fms_token")
    private String fms_token;
    @SerializedName("users")
    private ArrayList<UserLoginBaseModel> users;
    @SerializedName("user_role_list")
    private ArrayList<LoginRoleBasemodel> user_role_list;

    /**
     * Starts false through the initializer, which stays in place when the key is missing because
     * this class has a usable no-argument constructor.
     */
    @SerializedName("isFees")
    private Boolean isFees = false;

    @SerializedName("status")
    private String status;

    public Boolean getFees() {
        return isFees;
    }

    public String getFms_token() {
        return fms_token;
    }

    public String getLogin_params() {
        return login_params;
    }

    public String getLogin_status() {
        return login_status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Builds a new object on every call. When the stored element is a JSON object, it is parsed
     * with a fresh default Gson. Otherwise (key absent, null, array or primitive) an empty
     * PadhoDetail with all fields null is returned, never null. Edits to the result are not
     * written back into padhoDetail.
     */
    public WardsBaseModel.PadhoDetail getPadhoDetail() {

        WardsBaseModel.PadhoDetail pojo=new WardsBaseModel.PadhoDetail();
        if (padhoDetail instanceof JsonObject) {
            Type token = new TypeToken<WardsBaseModel.PadhoDetail>() {

            }.getType();
            pojo = new Gson().fromJson(this.padhoDetail, token);
        }


        return pojo;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<LoginRoleBasemodel> getUser_role_list() {
        return user_role_list;
    }

    public ArrayList<UserLoginBaseModel> getUsers() {
        return users;
    }

    public void setFees(Boolean fees) {
        isFees = fees;
    }

    public void setFms_token(String fms_token) {
        this.fms_token = fms_token;
    }

    public void setLogin_params(String login_params) {
        this.login_params = login_params;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes the raw element, so getPadhoDetail repeats its shape check on the next read.
     */
    public void setPadhoDetail(JsonElement padhoDetail) {
        this.padhoDetail = padhoDetail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_role_list(ArrayList<LoginRoleBasemodel> user_role_list) {
        this.user_role_list = user_role_list;
    }

    public void setUsers(ArrayList<UserLoginBaseModel> users) {
        this.users = users;
    }
}
