package org.lannerel.mitra.revamp.director.models;

/**
 * One tile of the director's dashboard grid: a drawable, a title and the figure shown under it.
 */
public class DirectorDashboardModel {
    private final int icon;
    private final String title;
    private final String value;

    public DirectorDashboardModel(int icon, String title, String value) {
        this.icon = icon;
        this.title = title;
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
