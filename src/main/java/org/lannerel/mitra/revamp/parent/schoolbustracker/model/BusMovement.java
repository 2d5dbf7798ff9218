/*
 * Gson data model for the top level of a bus-movement response: an account id and description, a
 * time zone string, and a list of DeviceList entries, each of which carries its own EventDatum
 * list. Fields map to JSON keys by @SerializedName, and @Keep stops shrinking from renaming the
 * fields that Gson reads by reflection.
 */
package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BusMovement {

    @SerializedName("Account")
    @Expose
    private String account;
    @SerializedName("Account_desc")
    @Expose
    private String accountDesc;
    @SerializedName("DeviceList")
    @Expose
    private List<DeviceList> deviceList = null;
    @SerializedName("TimeZone")
    @Expose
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
