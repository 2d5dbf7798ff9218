/*
 * Gson fills each private field from the JSON key named in its @SerializedName, and the getters
 * only read those values back, so any key missing from the server answer leaves its getter
 * returning null.
 */
package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The "transport_info" of students/transport_details: the bus the child rides and its driver.
 */
@Keep
public class TransportInfo {

    @SerializedName("gps_device_id")
    private String gpsDeviceId;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("driver_contact_no")
    private String driverContactNo;

    @SerializedName("vehicle_reg_no")
    private String vehicleRegNo;

    public String getGpsDeviceId() {
        return gpsDeviceId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverContactNo() {
        return driverContactNo;
    }

    public String getVehicleRegNo() {
        return vehicleRegNo;
    }
}
