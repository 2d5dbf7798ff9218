package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import java.util.List;

import wa.a_2;
import wa.c_2;

/**
 * Kept under shrinking. One entry per device, each carrying its own list of event records.
 */
@Keep
public class DeviceList {

    @c_2("Device")
    @a_2
    private String device;
    @c_2("Device_desc")
    @a_2
    private String deviceDesc;
    /**
     * Null until set. An absent list and an empty one are different states for callers.
     */
    @c_2("EventData")
    @a_2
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
