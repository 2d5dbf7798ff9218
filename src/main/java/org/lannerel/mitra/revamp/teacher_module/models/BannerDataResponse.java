/*
 * Gson model for a dashboard payload: a status, several URLs and a live-class link, login params,
 * an access token, a user id, two flags, banner stats, and three module lists. Each field maps to
 * a JSON key through @SerializedName. @Keep stops code shrinking from removing the class. The
 * constructor fills only the banner and the status; every other field keeps its default (null or
 * false) until a setter or Gson sets it.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.lannerel.mitra.revamp.principal.models.principal_models.DashboardStatsResponse;

import com.google.gson.annotations.SerializedName;

@Keep
public class BannerDataResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("login_params")
    private String login_params;

    @SerializedName("sm_academy_url")
    private String sm_academy_url;

    @SerializedName("banner")
    private DashboardStatsResponse.BannerStatsModel bannerData;

    @SerializedName("book_url")
    private String book_url;

    /**
     * The JSON key user_id is stored in studentUserId, so code searching for the key won't find
     * the field by its name.
     */
    @SerializedName("user_id")
    private String studentUserId;

    @SerializedName("assessment_url")
    private String assessment_url;

    /**
     * If the key is absent, this stays false, which can't be told apart from an explicit false.
     */
    @SerializedName("assessment")
    private boolean assessment;

    @SerializedName("access_token")
    private String access_token;

    @SerializedName("live_class_link")
    private String live_class_link;

    /**
     * Like assessment, a missing key reads as false.
     */
    @SerializedName("redirect_to_padho")
    private boolean redirect_to_padho;

    /**
     * Null when the key is absent; a reader must check before iterating.
     */
    @SerializedName("modules_categories")
    private ArrayList<ModuleCategories> modules_categories;

    /**
     * modules and modules_access share the ModuleBaseModel type but are filled from separate keys
     * and are independent lists.
     */
    @SerializedName("modules")
    private ArrayList<ModuleBaseModel> modules;

    @SerializedName("modules_access")
    private ArrayList<ModuleBaseModel> modules_access;

    /**
     * Useful for building a response locally with just banner data and a status. Everything else
     * stays unset.
     */
    public BannerDataResponse(DashboardStatsResponse.BannerStatsModel bannerData, String status) {
        this.bannerData = bannerData;
        this.status = status;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAssessment_url() {
        return assessment_url;
    }

    public DashboardStatsResponse.BannerStatsModel getBannerData() {
        return bannerData;
    }

    public String getBook_url() {
        return book_url;
    }

    public void setBook_url(String book_url) {
        this.book_url = book_url;
    }

    public String getLive_class_link() {
        return live_class_link;
    }

    public String getLogin_params() {
        return login_params;
    }

    public ArrayList<ModuleBaseModel> getModules() {
        return modules;
    }

    public void setModules(ArrayList<ModuleBaseModel> modules) {
        this.modules = modules;
    }

    public ArrayList<ModuleBaseModel> getModules_access() {
        return modules_access;
    }

    public void setModules_access(ArrayList<ModuleBaseModel> modules_access) {
        this.modules_access = modules_access;
    }

    public ArrayList<ModuleCategories> getModules_categories() {
        return modules_categories;
    }

    public String getSm_academy_url() {
        return sm_academy_url;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAssessment() {
        return assessment;
    }

    public boolean isRedirect_to_padho() {
        return redirect_to_padho;
    }

    public void setAssessment(boolean assessment) {
        this.assessment = assessment;
    }

    public void setAssessment_url(String assessment_url) {
        this.assessment_url = assessment_url;
    }

    public void setBannerData(DashboardStatsResponse.BannerStatsModel bannerData) {
        this.bannerData = bannerData;
    }

    public void setLive_class_link(String live_class_link) {
        this.live_class_link = live_class_link;
    }

    public void setLogin_params(String login_params) {
        this.login_params = login_params;
    }

    public void setModules_categories(ArrayList<ModuleCategories> modules_categories) {
        this.modules_categories = modules_categories;
    }

    public void setRedirect_to_padho(boolean redirect_to_padho) {
        this.redirect_to_padho = redirect_to_padho;
    }

    public void setSm_academy_url(String sm_academy_url) {
        this.sm_academy_url = sm_academy_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentUserId() {
        return studentUserId;
    }

    public void setStudentUserId(String studentUserId) {
        this.studentUserId = studentUserId;
    }
}
