/*
 * Pairs a month label with a collected amount, both held as strings exactly as passed to the
 * constructor or setters.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

@Keep
public class FeesCollectionModel {
    private String month;
    /**
     * The amount is text, so sums need parsing.
     */
    private String amount;

    public FeesCollectionModel(String month, String amount) {
        this.month = month;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
