/*
 * Gson fills status and message from the reply; this class has no getters for either.
 */
package org.lannerel.mitra.revamp.admin.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of schools/identify_user, the school the signed-in token belongs to.
 */
@Keep
public class SchoolDetailsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;
}
