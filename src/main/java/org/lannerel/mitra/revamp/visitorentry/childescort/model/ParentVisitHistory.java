/*
 * Gson model of the day's visit log read by ChildEscortHistoryActivity, which uses only the visit
 * list. Each VisitList entry ties an id, entry and exit times, the visitor as a nested Parent or a
 * Guest, and the children taken. The nested Parent here is a separate class from the family model
 * Parent in this package, holding one name, number, photo and relation per visit.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of visitors/parent_visit_history: the day's parent visits. Each visit was made by a parent
 * or by another escort (guest) and lists the children taken; exit_at stays "" while the visitor is
 * still in.
 */
@Keep
public class ParentVisitHistory {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null when the key is missing; the history screen treats that the same as an empty list.
     */
    @Expose
    @SerializedName("visit_list")
    private List<VisitList> visitList = null;

    public List<VisitList> getVisitList() {
        return visitList;
    }

    @Keep
    public static class VisitList {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("visited_by")
        private String vistedBy;

        @Expose
        @SerializedName("enter_at")
        private String enterAt;

        /**
         * The initializer keeps "" when the reply has no exit_at key, because Gson fills a field
         * only for keys it finds.
         */
        @Expose
        @SerializedName("exit_at")
        private String exitAt = "";

        /**
         * Refers to the nested ParentVisitHistory.Parent below, which shadows the package's Parent
         * class inside this file.
         */
        @Expose
        @SerializedName("parent")
        private Parent parent;

        @Expose
        @SerializedName("guest")
        private Guest guest;

        @Expose
        @SerializedName("child_list")
        private List<Child> childList = null;

        public String getId() {
            return id;
        }

        public String getVistedBy() {
            return vistedBy;
        }

        public String getEnterAt() {
            return enterAt;
        }

        public String getExitAt() {
            return exitAt;
        }

        public Parent getParent() {
            return parent;
        }

        public Guest getGuest() {
            return guest;
        }

        public List<Child> getChildList() {
            return childList;
        }
    }

    @Keep
    public static class Parent {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("mobile_no")
        private String mobileNo;

        @Expose
        @SerializedName("photo")
        private String photo;

        /**
         * The key is spelled "realtion" here while Guest reads "relation"; each must match the
         * server's key exactly, or the field stays null.
         */
        @Expose
        @SerializedName("realtion")
        private String realtion;

        public String getName() {
            return name;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealtion() {
            return realtion;
        }
    }

    @Keep
    public static class Guest {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("mobile_no")
        private String mobileNo;

        @Expose
        @SerializedName("relation")
        private String relation;

        @Expose
        @SerializedName("guest_photo")
        private String guestPhoto;

        public String getName() {
            return name;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getRelation() {
            return relation;
        }

        public String getGuestPhoto() {
            return guestPhoto;
        }
    }

    @Keep
    public static class Child {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("photo")
        private String photo;

        @Expose
        @SerializedName("standard")
        private String standard;

        @Expose
        @SerializedName("section")
        private String section;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStandard() {
            return standard;
        }

        public String getSection() {
            return section;
        }
    }
}
