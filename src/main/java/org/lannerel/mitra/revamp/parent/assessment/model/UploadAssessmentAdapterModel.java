/*
 * Plain holder with no Gson annotations or @Keep, so it is not parsed from JSON. The file and its
 * key are final and fixed at construction. The three flags start false and each setter changes
 * only its own flag, so a caller must clear progress itself on success or failure.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import java.io.File;

/**
 * One answer image a student picked for upload: the local file, the key it is stored under in
 * assessment/, and its upload state.
 */
public class UploadAssessmentAdapterModel {

    private final File file;
    private final String fileKey;
    private boolean isProgress;
    private boolean isUploaded;
    private boolean isUploadFail;

    public UploadAssessmentAdapterModel(File file, String fileKey) {
        this.file = file;
        this.fileKey = fileKey;
    }

    public File getFile() {
        return file;
    }

    public String getFileKey() {
        return fileKey;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    public void setUploadFail(boolean uploadFail) {
        isUploadFail = uploadFail;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }
}
