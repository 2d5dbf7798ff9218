/*
 * Holds one homework response as Gson maps it from JSON. The serialized names bind each JSON key
 * to a field, and @Keep keeps the shrinker from renaming the class, which the reflective mapping
 * relies on. Callers read two homework lists, a date list, a message and two flags through plain
 * accessors.
 */
package org.lannerel.mitra.revamp.parent.homeWork.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep public class HomeWorkModel {

  /**
   * Primitive, so an absent key reads as false; status below is boxed and reads as null instead.
   */
  @SerializedName("hw_access") @Expose private boolean hw_access;

  @SerializedName("status") @Expose private Boolean status;

  @SerializedName("message") @Expose private String message;

  /**
   * The null initializers mean a missing key leaves each list null rather than empty, so callers
   * must check for null before iterating.
   */
  @SerializedName("homeworks") @Expose private List<Homework> homeworks = null;

  @SerializedName("individual_homeworks") @Expose
  private List<Homework> individual_homeworks = null;

  @SerializedName("dates") @Expose private List<Date> dates = null;

  public List<Date> getDates() {
    return dates;
  }

  public List<Homework> getHomeworks() {
    return homeworks;
  }

  public List<Homework> getIndividual_homeworks() {
    return individual_homeworks;
  }

  public String getMessage() {
    return message;
  }

  public Boolean getStatus() {
    return status;
  }

  public boolean isHw_access() {
    return hw_access;
  }

  public void setDates(List<Date> dates) {
    this.dates = dates;
  }

  public void setHomeworks(List<Homework> homeworks) {
    this.homeworks = homeworks;
  }

  public void setHw_access(boolean hw_access) {
    this.hw_access = hw_access;
  }

  public void setIndividual_homeworks(List<Homework> individual_homeworks) {
    this.individual_homeworks = individual_homeworks;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }
}
