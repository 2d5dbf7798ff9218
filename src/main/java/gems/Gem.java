package gems;

import androidx.annotation.Keep;

/**
 * One gem awarded to a student, as GemsActivity reads it from the students/gems answer. group is
 * the row's pair number (0 for the first two gems, 1 for the next two, ...), which GemsAdapter
 * uses to shade alternate pairs of rows.
 */
@Keep
public class Gem {
    private String id;
    private String reason;
    private String count;
    private String awarded_by;
    private String awarded_on;
    private int group;
    private String description;

    public Gem(String id, String reason, String count, String awarded_by, String awarded_on, int group, String description) {
        this.id = id;
        this.reason = reason;
        this.count = count;
        this.awarded_by = awarded_by;
        this.awarded_on = awarded_on;
        this.group = group;
        this.description = description;
    }

    public String getAwarded_by() {
        return awarded_by;
    }

    public String getAwarded_on() {
        return awarded_on;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public int getGroup() {
        return group;
    }

    public String getReason() {
        return reason;
    }
}
