/*
 * Maps one student's document response through Gson: the student's id and name, three counts, and
 * a nested Documents object with separate lists for report cards, certificates and other files.
 * Each list holds ReportCard entries, so all three kinds share one shape: size, url, upload time,
 * type, name and id. @SerializedName ties each field to its JSON key, and @Keep stops code
 * shrinking from removing or renaming these classes, which Gson fills by reflection.
 */
package org.lannerel.mitra.revamp.parent.edoc.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class StudentDocument
{
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The counts arrive and stay as strings; nothing here checks that they are numeric.
     */
    @Expose
    @SerializedName("others_count")
    private String othersCount;
    @Expose
    @SerializedName("report_cards_count")
    private String reportCardsCount;
    @Expose
    @SerializedName("documents")
    private Documents documents;
    @Expose
    @SerializedName("certificates_count")
    private String certificatesCount;

    public String getCertificatesCount() {
        return certificatesCount;
    }

    public Documents getDocuments() {
        return documents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOthersCount() {
        return othersCount;
    }

    public String getReportCardsCount() {
        return reportCardsCount;
    }

    public void setCertificatesCount(String certificatesCount) {
        this.certificatesCount = certificatesCount;
    }

    public void setDocuments(Documents documents) {
        this.documents = documents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOthersCount(String othersCount) {
        this.othersCount = othersCount;
    }

    public void setReportCardsCount(String reportCardsCount) {
        this.reportCardsCount = reportCardsCount;
    }


    /**
     * The lists start as null and stay null when their JSON key is absent, so callers must check
     * for null before iterating.
     */
    @Keep
    public class Documents {

        @Expose
        @SerializedName("report_cards")
        private List<ReportCard> reportCards = null;
        @Expose
        @SerializedName("certificates")
        private List<ReportCard> certificates = null;
        @Expose
        @SerializedName("others")
        private List<ReportCard> others = null;

        public List<ReportCard> getCertificates() {
            return certificates;
        }

        public List<ReportCard> getOthers() {
            return others;
        }

        public List<ReportCard> getReportCards() {
            return reportCards;
        }

        public void setCertificates(List<ReportCard> certificates) {
            this.certificates = certificates;
        }

        public void setOthers(List<ReportCard> others) {
            this.others = others;
        }

        public void setReportCards(List<ReportCard> reportCards) {
            this.reportCards = reportCards;
        }
    }
    /**
     * Describes any single uploaded file, not only report cards, because Documents uses it for all
     * three lists.
     */
    @Keep
    public class ReportCard {

        @Expose
        @SerializedName("size")
        private String size;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("uploaded_on")
        private String uploadedOn;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * The JSON key id is stored as reportCardId, so the Java name differs from the key;
         * entries in the certificates and others lists use this field too.
         */
        @Expose
        @SerializedName("id")
        private String reportCardId;

        public String getName() {
            return name;
        }

        public String getReportCardId() {
            return reportCardId;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getUploadedOn() {
            return uploadedOn;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReportCardId(String reportCardId) {
            this.reportCardId = reportCardId;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadedOn(String uploadedOn) {
            this.uploadedOn = uploadedOn;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
