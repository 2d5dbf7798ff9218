/*
 * Maps one student row of a section's attendance register from JSON into strings and two Boolean
 * flags. The getters return the raw strings unchanged, while the absent and transport flags are
 * read so that missing or null values count as false.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student row of the attendance register. transport_attendance is "Present", "Absent" or
 * "NA" for students who avail the school transport.
 */
@Keep
public class Student {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("father_name")
    private String fatherName;

    @Expose
    @SerializedName("roll_no")
    private String rollNo;

    @Expose
    @SerializedName("admission_number")
    private String admissionNumber;

    @Expose
    @SerializedName("photo")
    private String photo;

    @Expose
    @SerializedName("is_absent")
    private Boolean isAbsent = false;

    @Expose
    @SerializedName("transport_availed")
    private Boolean transport_availed = false;

    @Expose
    @SerializedName("transport_attendance")
    private String transport_attendance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public Boolean getIsAbsent() {
        // An explicit JSON null replaces the false default, so the check is needed; a null reads
        // as present rather than failing on unboxing.
        return isAbsent != null && isAbsent;
    }

    public Boolean getTransport_availed() {
        // Same null handling: a null flag means the student does not avail transport, and this
        // getter does not look at transport_attendance.
        return transport_availed != null && transport_availed;
    }

    public String getTransport_attendance() {
        return transport_attendance;
    }
}
