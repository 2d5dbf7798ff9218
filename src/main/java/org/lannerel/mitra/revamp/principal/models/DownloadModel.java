/*
 * Holds a title and a download count, plus an optional int icon, for display; the count is text,
 * not a number.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

@Keep
public class DownloadModel {
    private String title;
    private String downloadCounts;
    private int icon;

    /**
     * Leaves icon at 0 until setIcon is called.
     */
    public DownloadModel(String title, String downloadCounts) {
        this.title = title;
        this.downloadCounts = downloadCounts;
    }

    public DownloadModel(String title, String downloadCounts, int icon) {
        this.title = title;
        this.downloadCounts = downloadCounts;
        this.icon = icon;
    }

    public String getDownloadCounts() {
        return downloadCounts;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setDownloadCounts(String downloadCounts) {
        this.downloadCounts = downloadCounts;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
