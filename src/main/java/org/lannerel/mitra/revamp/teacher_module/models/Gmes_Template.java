/*
 * Holds a parsed response with a list of strings under "gem_list" plus message and status text,
 * read and written through plain accessors with no checks.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Gmes_Template {
    @Expose
    @SerializedName("gem_list")
    private List<String> gemList = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;


    public List<String> getGemList() {
        return gemList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setGemList(List<String> gemList) {
        this.gemList = gemList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }





}
