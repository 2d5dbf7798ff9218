/*
 * Read-only holder that pairs a student's id and name with that student's list of Gem objects.
 * GemsActivity builds it from the gems reply and passes it whole to GemsAdapter. @Keep stops code
 * shrinking from stripping or renaming its members.
 */
package org.lannerel.mitra.revamp.parent.gems;

import androidx.annotation.Keep;

import gems.Gem;

import java.util.List;

@Keep
public class GemsModel {
    private List<Gem> gems;
    private String student_id;
    private String student_name;

    public GemsModel(String student_id, String student_name, List<Gem> gems){
        this.student_id = student_id;
        this.student_name = student_name;
        this.gems = gems;
    }

    public List<Gem> getGems() {
        return gems;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }
}
