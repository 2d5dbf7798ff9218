/*
 * Gson-mapped record for one vehicle and its driver. Each value is a String taken from the JSON
 * key named in its annotation, with no parsing or validation. A missing key leaves its field null.
 * Instances arrive as elements of BusListResponse's vehicle_details list.
 */
package org.lannerel.mitra.revamp.principal.models.transport;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BusDetailBaseModel {

    /**
     * The contact number is kept as text, so formatting and any leading characters pass through
     * exactly as received.
     */
    @SerializedName("driver_contact_no")
    private String driver_contact_no;

    @SerializedName("driver_name")
    private String driver_name;

    /**
     * The driver photo is a bare string. Nothing here checks or loads it.
     */
    @SerializedName("driver_photo")
    private String driver_photo;

    /**
     * The device id is an opaque String that is only stored and returned.
     */
    @SerializedName("gps_device_id")
    private String gps_device_id;

    @SerializedName("vehicle_model")
    private String vehicle_model;

    /**
     * The registration number is taken as given, and nothing checks its format.
     */
    @SerializedName("vehicle_reg_no")
    private String vehicle_reg_no;

    public String getDriver_contact_no() {
        return driver_contact_no;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_photo() {
        return driver_photo;
    }

    public String getGps_device_id() {
        return gps_device_id;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public String getVehicle_reg_no() {
        return vehicle_reg_no;
    }

    public void setDriver_contact_no(String driver_contact_no) {
        this.driver_contact_no = driver_contact_no;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_photo(String driver_photo) {
        this.driver_photo = driver_photo;
    }

    public void setGps_device_id(String gps_device_id) {
        this.gps_device_id = gps_device_id;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public void setVehicle_reg_no(String vehicle_reg_no) {
        this.vehicle_reg_no = vehicle_reg_no;
    }
}
