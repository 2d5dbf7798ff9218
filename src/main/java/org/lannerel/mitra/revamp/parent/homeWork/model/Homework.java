/*
 * Describes one homework item as it arrives in JSON, with Gson binding each serialized key to a
 * field by reflection and @Keep keeping the class intact under shrinking. Dates stay as the raw
 * strings received, and nothing here parses or compares them. The constructor fills ten fields for
 * items built in code. The due date, submission time, extra attachment locations, the four s3 keys
 * and the three flags are set only through parsing or the setters.
 */
package org.lannerel.mitra.revamp.parent.homeWork.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep public class Homework {

  /**
   * Boxed, so it is null when the JSON omits homework_id, and unboxing it without a check would
   * throw.
   */
  @SerializedName("homework_id") @Expose private Integer homeworkId;

  @SerializedName("description") @Expose private String description;

  @SerializedName("subject") @Expose private String subject;

  @SerializedName("due_date") @Expose private String due_date;

  /**
   * The JSON key is link, not the field name, so renaming the field is harmless but changing the
   * annotation breaks the mapping.
   */
  @SerializedName("link") @Expose private String homeworkLink;

  /**
   * The three attachment locations are separate fields, each null when its key is absent, while
   * name and type exist only once.
   */
  @SerializedName("attachment_location") @Expose private String attachmentLocation;

  @SerializedName("attachment_location2") @Expose private String attachmentLocation2;

  @SerializedName("attachment_location3") @Expose private String attachmentLocation3;

  @SerializedName("attachment_name") @Expose private String attachmentName;

  @SerializedName("attachment_type") @Expose private String attachmentType;

  @SerializedName("bookmark_date") @Expose private String bookmarkDate;

  @SerializedName("done_date") @Expose private String doneDate;

  @SerializedName("read_date") @Expose private String readDate;

  @SerializedName("submission_on") @Expose private String submission_on;

  /**
   * Primitive flags default to false when their keys are missing, so an absent key and an explicit
   * false look the same to callers.
   */
  @SerializedName("feedback_given") @Expose private boolean feedback_given;
  @SerializedName("response_uploaded") @Expose private boolean response_uploaded;
  @SerializedName("due_date_expired") @Expose private boolean due_date_expired;

  /**
   * Four separate keys, each null unless present in the JSON or set later.
   */
  @SerializedName("s3_key1") @Expose private String s3_key1;
  @SerializedName("s3_key2") @Expose private String s3_key2;
  @SerializedName("s3_key3") @Expose private String s3_key3;
  @SerializedName("s3_key4") @Expose private String s3_key4;

  /**
   * Parameter order differs from field order: the integer id comes eighth and the attachment
   * location and link come last, so positional calls must follow this list, not the field list.
   */
  public Homework(
      String description,
      String subject,
      String attachmentName,
      String attachmentType,
      String bookmarkDate,
      String doneDate,
      String readDate,
      Integer homeworkId,
      String attachmentLocation,
      String homeworkLink) {
    this.description = description;
    this.subject = subject;
    this.attachmentName = attachmentName;
    this.attachmentType = attachmentType;
    this.bookmarkDate = bookmarkDate;
    this.doneDate = doneDate;
    this.readDate = readDate;
    this.homeworkId = homeworkId;
    this.attachmentLocation = attachmentLocation;
    this.homeworkLink = homeworkLink;
  }

  public String getAttachmentLocation() {
    return attachmentLocation;
  }

  public String getAttachmentLocation2() {
    return attachmentLocation2;
  }

  public String getAttachmentLocation3() {
    return attachmentLocation3;
  }

  public String getAttachmentName() {
    return attachmentName;
  }

  public String getAttachmentType() {
    return attachmentType;
  }

  public String getBookmarkDate() {
    return bookmarkDate;
  }

  public String getDescription() {
    return description;
  }

  public String getDoneDate() {
    return doneDate;
  }

  /**
   * Returns the raw due_date string, which is null if the key was absent, or if the constructor
   * was used without a later setDue_date.
   */
  public String getDue_date() {
    return due_date;
  }

  public Integer getHomeworkId() {
    return homeworkId;
  }

  public String getHomeworkLink() {
    return homeworkLink;
  }

  public String getReadDate() {
    return readDate;
  }

  public String getS3_key1() {
    return s3_key1;
  }

  public String getS3_key2() {
    return s3_key2;
  }

  public String getS3_key3() {
    return s3_key3;
  }

  public String getS3_key4() {
    return s3_key4;
  }

  public String getSubject() {
    return subject;
  }

  public String getSubmission_on() {
    return submission_on;
  }

  /**
   * Flags use the is prefix because they are primitives, and each returns false when never parsed
   * or set.
   */
  public boolean isDue_date_expired() {
    return due_date_expired;
  }

  public boolean isFeedback_given() {
    return feedback_given;
  }

  public boolean isResponse_uploaded() {
    return response_uploaded;
  }

  /**
   * Setters replace the field with no validation, so null or an empty string is stored as given.
   */
  public void setAttachmentLocation(String attachmentLocation) {
    this.attachmentLocation = attachmentLocation;
  }

  public void setAttachmentLocation2(String attachmentLocation2) {
    this.attachmentLocation2 = attachmentLocation2;
  }

  public void setAttachmentLocation3(String attachmentLocation3) {
    this.attachmentLocation3 = attachmentLocation3;
  }

  public void setAttachmentName(String attachmentName) {
    this.attachmentName = attachmentName;
  }

  public void setAttachmentType(String attachmentType) {
    this.attachmentType = attachmentType;
  }

  public void setBookmarkDate(String bookmarkDate) {
    this.bookmarkDate = bookmarkDate;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDoneDate(String doneDate) {
    this.doneDate = doneDate;
  }

  public void setDue_date(String due_date) {
    this.due_date = due_date;
  }

  public void setDue_date_expired(boolean due_date_expired) {
    this.due_date_expired = due_date_expired;
  }

  public void setFeedback_given(boolean feedback_given) {
    this.feedback_given = feedback_given;
  }

  public void setHomeworkId(Integer homeworkId) {
    this.homeworkId = homeworkId;
  }

  public void setHomeworkLink(String homeworkLink) {
    this.homeworkLink = homeworkLink;
  }

  public void setReadDate(String readDate) {
    this.readDate = readDate;
  }

  public void setResponse_uploaded(boolean response_uploaded) {
    this.response_uploaded = response_uploaded;
  }

  public void setS3_key1(String s3_key1) {
    this.s3_key1 = s3_key1;
  }

  public void setS3_key2(String s3_key2) {
    this.s3_key2 = s3_key2;
  }

  public void setS3_key3(String s3_key3) {
    this.s3_key3 = s3_key3;
  }

  public void setS3_key4(String s3_key4) {
    this.s3_key4 = s3_key4;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public void setSubmission_on(String submission_on) {
    this.submission_on = submission_on;
  }
}
