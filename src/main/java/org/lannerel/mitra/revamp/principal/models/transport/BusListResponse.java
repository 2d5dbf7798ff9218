/*
 * Gson-mapped response holding a status, a message and the vehicles as a list of
 * BusDetailBaseModel under "vehicle_details".
 */
package org.lannerel.mitra.revamp.principal.models.transport;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class BusListResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * Null when the key is missing. An empty JSON array gives an empty list instead, so callers
     * that need to tell the two cases apart must check for both.
     */
    @SerializedName("vehicle_details")
    private ArrayList<BusDetailBaseModel> vehicle_details;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<BusDetailBaseModel> getVehicle_details() {
        return vehicle_details;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicle_details(ArrayList<BusDetailBaseModel> vehicle_details) {
        this.vehicle_details = vehicle_details;
    }
}
