/*
 * Pairs one UserLoginBaseModel with one WardsBaseModel in a single object. It has no JSON
 * annotations, so instances are built through the constructor. The setters can swap either
 * reference later without any null check.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

@Keep
public class WardAdapterModel {

    private UserLoginBaseModel userLoginBaseModel;
    private WardsBaseModel wardsBaseModel;

    public WardAdapterModel(UserLoginBaseModel userLoginBaseModel, WardsBaseModel wardsBaseModel) {
        this.userLoginBaseModel = userLoginBaseModel;
        this.wardsBaseModel = wardsBaseModel;
    }

    public UserLoginBaseModel getUserLoginBaseModel() {
        return userLoginBaseModel;
    }

    public WardsBaseModel getWardsBaseModel() {
        return wardsBaseModel;
    }

    public void setUserLoginBaseModel(UserLoginBaseModel userLoginBaseModel) {
        this.userLoginBaseModel = userLoginBaseModel;
    }

    public void setWardsBaseModel(WardsBaseModel wardsBaseModel) {
        this.wardsBaseModel = wardsBaseModel;
    }
}
