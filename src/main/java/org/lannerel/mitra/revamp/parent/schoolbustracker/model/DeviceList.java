/*
 * Gson model for one device inside BusMovement's "DeviceList" array: a device id, its description,
 * and the device's events read from "EventData" as EventDatum objects.
 */
package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DeviceList {

    @SerializedName("Device")
    @Expose
    private String device;
    @SerializedName("Device_desc")
    @Expose
    private String deviceDesc;
    /**
     * Null when the JSON omits "EventData", so callers of getEventData must check before
     * iterating.
     */
    @SerializedName("EventData")
    @Expose
    private List<EventDatum> eventData = null;

    public String getDevice() {
        return device;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public List<EventDatum> getEventData() {
        return eventData;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public void setEventData(List<EventDatum> eventData) {
        this.eventData = eventData;
    }

}
