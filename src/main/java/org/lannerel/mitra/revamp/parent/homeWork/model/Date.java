/*
 * Holds one homework day as Gson reads it from the answer's "dates" list.
 */
package org.lannerel.mitra.revamp.parent.homeWork.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the homework answer's "dates" list: a day on which homework was given, which the
 * calendar marks.
 */
@Keep
public class Date {

    /**
     * Kept as the server's text; nothing here parses it, and it is null when the key is absent.
     */
    @SerializedName("homework_date") @Expose private String homeworkDate;

    public String getHomeworkDate() {
        return homeworkDate;
    }
}
