/*
 * Holds one student's profile attributes as Gson reads them from the "details" object nested under
 * "student" in StudentProfileModel's payload. Every attribute is a String, so values such as
 * height, weight, roll number and dates stay exactly as the server sent them, and any parsing or
 * formatting is left to callers. Gson fills the fields by reflection after the implicit
 * no-argument constructor runs, and keys absent from the payload leave the matching field null.
 * The getters and setters only read and write those fields, with no checks or conversions.
 */
package org.lannerel.mitra.revamp.parent.student_profile.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Details {
    /**
     * Each field carries the same two annotations from package wa; the string argument of SerializedName is
     * the payload key, so renaming a Java field is harmless but editing that string changes which
     * key is read.
     */
    @Expose
    @SerializedName("height")
    private String height;

    /**
     * Height and weight are text, not numbers; Gson's String adapter also accepts a numeric JSON
     * value here and stores it as text, so 120 becomes "120".
     */
    @Expose
    @SerializedName("weight")
    private String weight;
    @Expose
    @SerializedName("roll_no")
    private String rollNo;
    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("standard")
    private String standard;
    @Expose
    @SerializedName("aadhaar_no")
    private String aadhaarNo;
    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("caste")
    private String caste;
    @Expose
    @SerializedName("blood_group")
    private String bloodGroup;
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("religion")
    private String religion;
    /**
     * The field keeps the payload's underscore spelling, so its accessors are getPen_id and
     * setPen_id rather than camel case; special_category below follows the same pattern.
     */
    @Expose
    @SerializedName("pen_id")
    private String pen_id;
    @Expose
    @SerializedName("admission_number")
    private String admissionNumber;
    /**
     * Date of birth and admission date arrive as raw strings with no parsing here, so their format
     * is whatever the server sends.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("special_category")
    private String special_category;
    @Expose
    @SerializedName("admission_date")
    private String admissionDate;

    /**
     * Each getter returns null when its key was missing or sent as JSON null, so callers that
     * display or parse these values must handle that case.
     */
    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getAdmissionNumber() {
        return admissionNumber;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getCaste() {
        return caste;
    }

    public String getCategory() {
        return category;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getPen_id() {
        return pen_id;
    }

    public String getReligion() {
        return religion;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getSection() {
        return section;
    }

    public String getSpecial_category() {
        return special_category;
    }

    public String getStandard() {
        return standard;
    }

    public String getWeight() {
        return weight;
    }


    /**
     * Setters replace a single field; serializing the object with Gson writes each value back
     * under the key named in its SerializedName.
     */
    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }


    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }


    public void setAdmissionNumber(String admissionNumber) {
        this.admissionNumber = admissionNumber;
    }


    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }


    public void setCaste(String caste) {
        this.caste = caste;
    }


    public void setCategory(String category) {
        this.category = category;
    }


    public void setDob(String dob) {
        this.dob = dob;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }


    public void setHeight(String height) {
        this.height = height;
    }


    public void setImage(String image) {
        this.image = image;
    }


    public void setPen_id(String pen_id) {
        this.pen_id = pen_id;
    }


    public void setReligion(String religion) {
        this.religion = religion;
    }


    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }


    public void setSection(String section) {
        this.section = section;
    }


    public void setSpecial_category(String special_category) {
        this.special_category = special_category;
    }


    public void setStandard(String standard) {
        this.standard = standard;
    }


    public void setWeight(String weight) {
        this.weight = weight;
    }
}
