package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import wa.a_2;
import wa.c_2;

/**
 * Kept under shrinking. One event record for a device. Apart from the index, every value is held
 * as text, so consumers parse numbers themselves.
 */
@Keep
public class EventDatum {

    @c_2("Address")
    @a_2
    private String address;
    @c_2("Device")
    @a_2
    private String device;
    @c_2("GPSPoint")
    @a_2
    private String gPSPoint;
    /**
     * Latitude and longitude are stored as strings and are separate from the combined point.
     * Nothing here checks that the two agree.
     */
    @c_2("GPSPoint_lat")
    @a_2
    private String gPSPointLat;
    @c_2("GPSPoint_lon")
    @a_2
    private String gPSPointLon;
    /**
     * Boxed Integer, so it stays null when absent rather than becoming 0.
     */
    @c_2("Index")
    @a_2
    private Integer index;
    /**
     * The value and its unit are separate fields and must be read together. The same applies to
     * speed.
     */
    @c_2("Odometer")
    @a_2
    private String odometer;
    @c_2("Odometer_units")
    @a_2
    private String odometerUnits;
    @c_2("Speed")
    @a_2
    private String speed;
    @c_2("Speed_units")
    @a_2
    private String speedUnits;
    /**
     * The code, its description and its hex form are stored independently. No consistency between
     * them is enforced.
     */
    @c_2("StatusCode")
    @a_2
    private String statusCode;
    @c_2("StatusCode_desc")
    @a_2
    private String statusCodeDesc;
    @c_2("StatusCode_hex")
    @a_2
    private String statusCodeHex;
    /**
     * Raw timestamp text; no format or zone is applied in this class.
     */
    @c_2("Timestamp")
    @a_2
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
