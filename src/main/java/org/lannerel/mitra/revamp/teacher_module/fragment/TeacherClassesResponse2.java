/*
 * Gson model of the class-teacher classes response: a string status and a list of sections, each
 * with display text and a section id.
 */
package org.lannerel.mitra.revamp.teacher_module.fragment;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherClassesResponse2 {


    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("classes")
    @Expose
    private List<ClassSectionItem> classes = null;

    public List<ClassSectionItem> getClasses() {
        return classes;
    }

    public String getStatus() {
        return status;
    }


    public class ClassSectionItem {

        @SerializedName("display")
        @Expose
        private String display;
        @SerializedName("section_id")
        @Expose
        private String sectionId;


        public String getDisplay() {
            return display;
        }

        public String getSectionId() {
            return sectionId;
        }
    }
}
