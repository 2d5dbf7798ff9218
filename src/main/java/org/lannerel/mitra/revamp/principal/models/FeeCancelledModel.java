/*
 * Holds one cancelled fee payment entry for display: student name, image URL, class, section, roll
 * number, amount, cancellation date, payment mode, payment date and remarks, all kept as strings.
 * Values arrive only through the ten-argument constructor or the setters, and no field is checked,
 * parsed or derived.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

@Keep
public class FeeCancelledModel {
    private String name;
    private String imageUrl;
    private String classs;
    private String section;
    private String rollNumber;
    /**
     * The amount and both dates are plain strings, so any sorting or summing needs parsing by the
     * caller.
     */
    private String pendingAmount;
    private String canceledDate;
    private String paymentMode;
    private String paymentdate;
    private String remarks;

    /**
     * All ten parameters are Strings, so passing them in the wrong order still compiles and
     * silently puts, for instance, the payment date into canceledDate. Keep the order name,
     * imageUrl, classs, section, rollNumber, pendingAmount, canceledDate, paymentMode,
     * paymentdate, remarks.
     */
    public FeeCancelledModel(String name, String imageUrl, String classs, String section, String rollNumber, String pendingAmount, String canceledDate, String paymentMode, String paymentdate, String remarks) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.classs = classs;
        this.section = section;
        this.rollNumber = rollNumber;
        this.pendingAmount = pendingAmount;
        this.canceledDate = canceledDate;
        this.paymentMode = paymentMode;
        this.paymentdate = paymentdate;
        this.remarks = remarks;
    }

    public String getCanceledDate() {
        return canceledDate;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * paymentdate uses a lowercase d in both accessor names.
     */
    public String getPaymentdate() {
        return paymentdate;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getSection() {
        return section;
    }

    public void setCanceledDate(String canceledDate) {
        this.canceledDate = canceledDate;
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

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentdate(String paymentdate) {
        this.paymentdate = paymentdate;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
