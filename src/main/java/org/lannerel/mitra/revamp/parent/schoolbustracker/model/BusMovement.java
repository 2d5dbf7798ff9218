package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import java.util.List;

import wa.a_2;
import wa.c_2;

/**
 * Kept under shrinking so the field names and accessors survive in release builds. This is the top
 * level of one bus-tracking response: an account with its devices.
 */
@Keep
public class BusMovement {

    @c_2("Account")
    @a_2
    private String account;
    @c_2("Account_desc")
    @a_2
    private String accountDesc;
    /**
     * Starts as null, not an empty list, so callers must check for null before iterating when the
     * list was never set.
     */
    @c_2("DeviceList")
    @a_2
    private List<DeviceList> deviceList = null;
    /**
     * Held as the raw text received and never parsed here.
     */
    @c_2("TimeZone")
    @a_2
    private String timeZone;

    public String getAccount() {
        return account;
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public List<DeviceList> getDeviceList() {
        return deviceList;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    public void setDeviceList(List<DeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
