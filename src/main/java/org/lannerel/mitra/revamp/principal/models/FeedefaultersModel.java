/*
 * Holds one fee defaulter entry for display: student identity fields, the pending amount, an
 * admission number, a pending month count and the list of pending months. Every value is a String
 * except the String array of months, and values are stored exactly as passed.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

@Keep
public class FeedefaultersModel {
    private String name;
    private String imageUrl;
    private String classs;
    private String section;
    private String rollNumber;
    private String pendingAmount;
    private String addmissionNumber;
    /**
     * pendingMonthCount is stored separately from pendingMonths, and nothing ties it to
     * pendingMonths.length. A caller that changes one must update the other to keep them in step.
     */
    private String pendingMonthCount;

    private String[] pendingMonths;


    /**
     * Keeps the given array reference rather than a copy, so later changes the caller makes to
     * that array show through getPendingMonths. The eight String parameters before it share one
     * type and can be swapped without a compile error.
     */
    public FeedefaultersModel(String name, String imageUrl, String classs, String section, String rollNumber,
                              String pendingAmount, String addmissionNumber, String pendingMonthCount, String[] pendingMonths) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.classs = classs;
        this.section = section;
        this.rollNumber = rollNumber;
        this.pendingAmount = pendingAmount;
        this.addmissionNumber = addmissionNumber;
        this.pendingMonthCount = pendingMonthCount;
        this.pendingMonths = pendingMonths;
    }

    public String getAddmissionNumber() {
        return addmissionNumber;
    }

    public String getClasss() {
        return classs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public String getPendingMonthCount() {
        return pendingMonthCount;
    }

    public String[] getPendingMonths() {
        return pendingMonths;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getSection() {
        return section;
    }

    public void setAddmissionNumber(String addmissionNumber) {
        this.addmissionNumber = addmissionNumber;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setPendingMonthCount(String pendingMonthCount) {
        this.pendingMonthCount = pendingMonthCount;
    }

    public void setPendingMonths(String[] pendingMonths) {
        this.pendingMonths = pendingMonths;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
