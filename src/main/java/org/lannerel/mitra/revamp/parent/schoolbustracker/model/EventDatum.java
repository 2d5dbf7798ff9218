/*
 * Gson model for one event reported by a device, and the element type of DeviceList's "EventData"
 * list. Each field takes the JSON key named in its @SerializedName, and the getters and setters
 * only read and write the fields, with no parsing or checks. Every value except Index is kept as a
 * String, so speed, odometer, coordinates and the timestamp must be parsed by whoever uses them,
 * and any field missing from the JSON stays null. @Expose only matters for a Gson built with
 * excludeFieldsWithoutExposeAnnotation; otherwise all fields are mapped anyway.
 */
package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class EventDatum {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Device")
    @Expose
    private String device;
    /**
     * Holds the combined point as sent under "GPSPoint"; latitude and longitude also arrive
     * separately in the next two fields, and no code here links them to this one.
     */
    @SerializedName("GPSPoint")
    @Expose
    private String gPSPoint;
    @SerializedName("GPSPoint_lat")
    @Expose
    private String gPSPointLat;
    @SerializedName("GPSPoint_lon")
    @Expose
    private String gPSPointLon;
    /**
     * Boxed Integer, so an absent "Index" reads as null instead of 0.
     */
    @SerializedName("Index")
    @Expose
    private Integer index;
    /**
     * Odometer and Speed each come with a separate units string, and a number means nothing until
     * it is paired with its units field.
     */
    @SerializedName("Odometer")
    @Expose
    private String odometer;
    @SerializedName("Odometer_units")
    @Expose
    private String odometerUnits;
    @SerializedName("Speed")
    @Expose
    private String speed;
    @SerializedName("Speed_units")
    @Expose
    private String speedUnits;
    /**
     * The status code arrives in three forms (plain, descriptive and hex), each stored as received
     * with no cross-checking.
     */
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("StatusCode_desc")
    @Expose
    private String statusCodeDesc;
    @SerializedName("StatusCode_hex")
    @Expose
    private String statusCodeHex;
    @SerializedName("Timestamp")
    @Expose
    private String timestamp;

    public String getAddress() {
        return address;
    }

    public String getDevice() {
        return device;
    }

    public String getGPSPoint() {
        return gPSPoint;
    }

    public String getGPSPointLat() {
        return gPSPointLat;
    }

    public String getGPSPointLon() {
        return gPSPointLon;
    }

    public Integer getIndex() {
        return index;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getOdometerUnits() {
        return odometerUnits;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpeedUnits() {
        return speedUnits;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public String getStatusCodeHex() {
        return statusCodeHex;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setGPSPoint(String gPSPoint) {
        this.gPSPoint = gPSPoint;
    }

    public void setGPSPointLat(String gPSPointLat) {
        this.gPSPointLat = gPSPointLat;
    }

    public void setGPSPointLon(String gPSPointLon) {
        this.gPSPointLon = gPSPointLon;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public void setOdometerUnits(String odometerUnits) {
        this.odometerUnits = odometerUnits;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeedUnits(String speedUnits) {
        this.speedUnits = speedUnits;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public void setStatusCodeHex(String statusCodeHex) {
        this.statusCodeHex = statusCodeHex;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
