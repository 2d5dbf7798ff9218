/*
 * Holds two kinds of state: the five exposed fields map to JSON keys, while the five transient
 * fields hold local selection and upload progress that Gson neither reads nor writes. The
 * constructor sets everything but isUploadFail. Afterwards only the image reference and the three
 * upload flags can change.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.io.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer image as the teacher checked it. checkedSubjSolImage is the uploaded checked image
 * (a key under assessment/ or a full address); file is a local marked-up image (isSelected), with
 * its upload state.
 */
@Keep
public class CheckedSubjectiveSolXX {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("questionPaperId")
    private String questionPaperId;

    @Expose
    @SerializedName("studentId")
    private String studentId;

    @Expose
    @SerializedName("checkedSubjSolImage")
    private String checkedSubjSolImage;

    @Expose
    @SerializedName("contentType")
    private String contentType;

    /**
     * With no no-argument constructor, Gson builds parsed instances without running the one below,
     * so these start as null and false and only hand-built instances carry a file.
     */
    private transient File file;
    private transient boolean isSelected;
    private transient boolean isUploading;
    private transient boolean isUploaded;
    private transient boolean isUploadFail;

    /**
     * id, questionPaperId and studentId have no getters and leave this object only through its
     * JSON form.
     */
    public CheckedSubjectiveSolXX(String id, String questionPaperId, String studentId, String checkedSubjSolImage, String contentType,
                                  File file, boolean isSelected, boolean isUploading, boolean isUploaded) {
        this.id = id;
        this.questionPaperId = questionPaperId;
        this.studentId = studentId;
        this.checkedSubjSolImage = checkedSubjSolImage;
        this.contentType = contentType;
        this.file = file;
        this.isSelected = isSelected;
        this.isUploading = isUploading;
        this.isUploaded = isUploaded;
    }

    public String getCheckedSubjSolImage() {
        return checkedSubjSolImage;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setCheckedSubjSolImage(String checkedSubjSolImage) {
        this.checkedSubjSolImage = checkedSubjSolImage;
    }

    /**
     * The three upload flags are separate booleans and no setter clears the others, so a caller
     * moving from uploading to uploaded or failed must reset each flag itself.
     */
    public void setUploadFail(boolean uploadFail) {
        isUploadFail = uploadFail;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }
}
