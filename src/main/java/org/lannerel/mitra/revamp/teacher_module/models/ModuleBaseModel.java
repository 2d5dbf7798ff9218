/*
 * Describes one module entry from a JSON response. It holds display data (name, icon and a float
 * stat), flags for showing, enabling and editing, and an internal URL and a web-view URL alongside
 * the open_webview and ask_for_url flags. It only stores these values and applies no checks.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization computes one from the
 * class structure; adding or renaming fields can make older serialized forms fail with
 * InvalidClassException.
 */
@Keep
public class ModuleBaseModel implements Serializable {
    @SerializedName("ask_for_url")
    private boolean ask_for_url;
    /**
     * The JSON key "stats" lands in count as a float; a missing key leaves 0.0, just as every
     * primitive field here keeps its default (false for the booleans).
     */
    @SerializedName("stats")
    private float count;
    /**
     * JSON keys differ from field names ("editable" to edit, "enable" to enabled), so search by
     * the key when matching the API.
     */
    @SerializedName("editable")
    private boolean edit;
    @SerializedName("enable")
    private boolean enabled;
    @SerializedName("icon")
    private String icon;
    @SerializedName("internal_url")
    private String internal_url;
    @SerializedName("name")
    private String name;
    @SerializedName("open_webview")
    private boolean open_webview;
    @SerializedName("show")
    private boolean show;
    @SerializedName("webview_url")
    private String webview_url;


    public float getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getInternal_url() {
        return internal_url;
    }

    public String getName() {
        return name;
    }

    public String getWebview_url() {
        return webview_url;
    }

    public boolean isAsk_for_url() {
        return ask_for_url;
    }

    public boolean isEdit() {
        return edit;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOpen_webview() {
        return open_webview;
    }

    public boolean isShow() {
        return show;
    }


    public void setAsk_for_url(boolean ask_for_url) {
        this.ask_for_url = ask_for_url;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInternal_url(String internal_url) {
        this.internal_url = internal_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_webview(boolean open_webview) {
        this.open_webview = open_webview;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setWebview_url(String webview_url) {
        this.webview_url = webview_url;
    }
}
