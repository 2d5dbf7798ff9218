/*
 * Models a response of subjects grouped under named entries. Each TeachersSubList has an Integer
 * id, a name and a list of TeacherSubjectBase items, each with a string id, a name and a homework
 * allotment flag. Each instance field carries @Expose, so it stays mapped when Gson is built to
 * require that annotation.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TeacherSubjectResponse {

    private static final long serialVersionUID = -1339433502983868961L;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The explicit null equals the default, so a missing "subjects" key leaves it null.
     */
    @Expose
    @SerializedName("subjects")
    private ArrayList<TeachersSubList> subjects = null;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<TeachersSubList> getSubjects() {
        return subjects;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubjects(ArrayList<TeachersSubList> subjects) {
        this.subjects = subjects;
    }


    /**
     * Non-static inner class; building one in code needs a response instance, as in response.new
     * TeachersSubList().
     */
    @Keep
    public class TeachersSubList {

        private static final long serialVersionUID = -1232813467677976075L;
        /**
         * An Integer rather than an int, so a missing or null "id" yields null and unboxing it
         * throws NullPointerException; a JSON value such as 3.5 or "abc" makes the Gson parse
         * fail.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("subject")
        private ArrayList<TeacherSubjectBase> subject = null;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<TeacherSubjectBase> getSubject() {
            return subject;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubject(ArrayList<TeacherSubjectBase> subject) {
            this.subject = subject;
        }

        /**
         * Third level of inner classes: a TeacherSubjectBase needs a TeachersSubList, which in
         * turn needs a TeacherSubjectResponse.
         */
        @Keep
        public class TeacherSubjectBase {
            private static final long serialVersionUID = -1140435819380744125L;
            /**
             * homework_allotment_flag maps to the camelCase homeworkAllotmentFlag, unlike the
             * snake_case field for the same key in TeacherClassesResponse.
             */
            @Expose
            @SerializedName("homework_allotment_flag")
            private String homeworkAllotmentFlag;
            @Expose
            @SerializedName("id")
            private String id;
            @Expose
            @SerializedName("name")
            private String name;

            public String getHomeworkAllotmentFlag() {
                return homeworkAllotmentFlag;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setHomeworkAllotmentFlag(String homeworkAllotmentFlag) {
                this.homeworkAllotmentFlag = homeworkAllotmentFlag;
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
