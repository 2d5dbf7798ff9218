/*
 * Models a response listing a teacher's classes: a top-level id, name, status and message, plus
 * one TeacherClassBaseModel per class section. Each class carries standard and section ids and
 * names, a display label, holiday text and a uniq_identifier. It nests its own SubjectBaseModel
 * list with homework and classwork allotment flags. All three types are plain field holders filled
 * by Gson through their @SerializedName keys.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeacherClassesResponse {

    /**
     * Null if "classes" is missing; the getter hands back this same list, so changes through it
     * show here.
     */
    @SerializedName("classes")
    private ArrayList<TeacherClassBaseModel> classes;
    @SerializedName("id")
    private String id;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;

    public ArrayList<TeacherClassBaseModel> getClasses() {
        return classes;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setClasses(ArrayList<TeacherClassBaseModel> classes) {
        this.classes = classes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Non-static inner class; code that builds one needs an enclosing response, as in response.new
     * TeacherClassBaseModel().
     */
    @Keep
    public class TeacherClassBaseModel {
        @SerializedName("display")
        private String display;
        @SerializedName("section_id")
        private String section_id;
        @SerializedName("section_name")
        private String section_name;
        @SerializedName("standard_id")
        private String standard_id;
        @SerializedName("standard_name")
        private String standard_name;
        /**
         * SubjectBaseModel here resolves to the class declared inside TeacherClassBaseModel below,
         * with four string fields, not to SubjectListResponse.SubjectBaseModel; the two are not
         * interchangeable.
         */
        @SerializedName("subjects")
        private ArrayList<SubjectBaseModel> subjects;
        /**
         * today_holiday is text rather than a boolean, so callers compare its value as a string.
         */
        @SerializedName("today_holiday")
        private String today_holiday;
        /**
         * Stored as sent; nothing here checks that it is unique across the classes list.
         */
        @SerializedName("uniq_identifier")
        private String uniq_identifier;

        public String getDisplay() {
            return display;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public String getStandard_name() {
            return standard_name;
        }

        public ArrayList<SubjectBaseModel> getSubjects() {
            return subjects;
        }

        public String getToday_holiday() {
            return today_holiday;
        }

        public String getUniq_identifier() {
            return uniq_identifier;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setStandard_id(String standard_id) {
            this.standard_id = standard_id;
        }

        public void setStandard_name(String standard_name) {
            this.standard_name = standard_name;
        }

        public void setSubjects(ArrayList<SubjectBaseModel> subjects) {
            this.subjects = subjects;
        }

        public void setToday_holiday(String today_holiday) {
            this.today_holiday = today_holiday;
        }

        public void setUniq_identifier(String uniq_identifier) {
            this.uniq_identifier = uniq_identifier;
        }

        /**
         * Nested two levels deep, so creating one needs a TeacherClassBaseModel instance, as in
         * cls.new SubjectBaseModel().
         */
        @Keep
        public class SubjectBaseModel {
            /**
             * Both allotment flags are strings, not booleans, holding whatever text the response
             * sends.
             */
            @SerializedName("classwork_allotment_flag")
            private String classwork_allotment_flag;
            @SerializedName("homework_allotment_flag")
            private String homework_allotment_flag;
            /**
             * id is a String here, while TeachersSubList.id in TeacherSubjectResponse is an
             * Integer.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;

            public String getClasswork_allotment_flag() {
                return classwork_allotment_flag;
            }

            public String getHomework_allotment_flag() {
                return homework_allotment_flag;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setClasswork_allotment_flag(String classwork_allotment_flag) {
                this.classwork_allotment_flag = classwork_allotment_flag;
            }

            public void setHomework_allotment_flag(String homework_allotment_flag) {
                this.homework_allotment_flag = homework_allotment_flag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
