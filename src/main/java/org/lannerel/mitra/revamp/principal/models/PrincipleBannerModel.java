/*
 * Holds the content of one banner card: title, notification text, description and an int
 * background value, plus an optional URL, visibility flag, sequence and ScholarshipNews item.
 * Instances are built by hand through one of three constructors, each adding fields to the one
 * before, and are read back through plain getters.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import org.lannerel.mitra.revamp.parent.scholarships.model.ScholarshipNews;

@Keep
public class PrincipleBannerModel {

    private String title;
    private String notification;
    private String description;
    /**
     * Stored as an int, and all three constructors require it.
     */
    private int bakcground;
    private String url;
    /**
     * isVisible and sequence are Strings rather than a boolean and a number, so callers compare or
     * parse them as text.
     */
    private String isVisible;
    private String sequence;
    private ScholarshipNews scholarshipNews;

    /**
     * Leaves url, isVisible, sequence and scholarshipNews null, so their getters must be
     * null-checked on instances made here.
     */
    public PrincipleBannerModel(String title, String notification, String description, int bakcground) {
        this.title = title;
        this.notification = notification;
        this.description = description;
        this.bakcground = bakcground;
    }

    /**
     * Sets every field except scholarshipNews, which stays null.
     */
    public PrincipleBannerModel(String title, String notification, String description, int bakcground,
                                String url, String isVisible, String sequence) {
        this.title = title;
        this.notification = notification;
        this.description = description;
        this.bakcground = bakcground;
        this.url = url;
        this.isVisible = isVisible;
        this.sequence = sequence;
    }

    /**
     * The only constructor that sets scholarshipNews. Its body repeats the assignments of the
     * seven-argument constructor instead of calling it, so a new field has to be set in each
     * constructor.
     */
    public PrincipleBannerModel(String title, String notification, String description, int bakcground,
                                String url, String isVisible, String sequence, ScholarshipNews scholarshipNews) {
        this.title = title;
        this.notification = notification;
        this.description = description;
        this.bakcground = bakcground;
        this.url = url;
        this.isVisible = isVisible;
        this.sequence = sequence;
        this.scholarshipNews = scholarshipNews;
    }

    public int getBakcground() {
        return bakcground;
    }

    public String getDescription() {
        return description;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getNotification() {
        return notification;
    }

    public ScholarshipNews getScholarshipNews() {
        return scholarshipNews;
    }

    public String getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBakcground(int bakcground) {
        this.bakcground = bakcground;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setScholarshipNews(ScholarshipNews scholarshipNews) {
        this.scholarshipNews = scholarshipNews;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
