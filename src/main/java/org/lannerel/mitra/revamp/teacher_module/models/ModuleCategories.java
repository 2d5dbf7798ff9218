/*
 * Groups ModuleBaseModel entries under one named category with an icon, plus two Boolean display
 * flags, expanded and isShow, that start as true and false.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModuleCategories {

    @SerializedName("category")
    private String category;


    @SerializedName("icon")
    private String icon;


    /**
     * The JSON key is "modules", though the field and its accessors say modules_categories; it is
     * null if the key is absent.
     */
    @SerializedName("modules")
    private ArrayList<ModuleBaseModel> modules_categories;

    /**
     * These initializers run in the implicit no-argument constructor that Gson calls, so a
     * response without "expanded" or "isShow" keeps true and false.
     */
    @SerializedName("expanded")
    private Boolean expanded = true;

    @SerializedName("isShow")
    private Boolean isShow = false;

    public String getCategory() {
        return category;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<ModuleBaseModel> getModules_categories() {
        return modules_categories;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModules_categories(ArrayList<ModuleBaseModel> modules_categories) {
        this.modules_categories = modules_categories;
    }

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }


}
