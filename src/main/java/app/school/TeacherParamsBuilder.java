/*
 * Builds flat string maps of form fields for teacher, notice and event requests, in the
 * Map<String, String> shape that ApiRequest.requestWithParams accepts. Each method puts its
 * arguments into a new HashMap under fixed key strings and turns booleans into "true" or "false"
 * with String.valueOf. Only eventParams can leave a key out: visible_to is dropped when
 * SchoolUtils.isBlank reports it blank. Null arguments are stored as null values, which HashMap
 * permits.
 */
package app.school;

import app.util.SchoolUtils;

import java.util.HashMap;
import java.util.Map;

public class TeacherParamsBuilder {

    /**
     * Fields for a new record: it is keyed by school_id and carries neither an id nor an edit
     * flag. Key strings such as gaurdian_name are sent exactly as written, so changing one changes
     * the field name the receiver sees.
     */
    public static Map<String, String> studentParams(
            String schoolId,
            String name,
            String guardianName,
            String dob,
            String gender,
            String contactNo,
            String bloodGroup,
            String jobTitle,
            String qualification,
            String joiningDate,
            String address,
            String photoFileBase64,
            String photoFileName,
            String contentType
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("school_id", schoolId);
        params.put("name", name);
        params.put("gaurdian_name", guardianName);
        params.put("dob", dob);
        params.put("gender", gender);
        params.put("contact_no", contactNo);
        params.put("blood_group", bloodGroup);
        params.put("job_title", jobTitle);
        params.put("qualification", qualification);
        params.put("joining_date", joiningDate);
        params.put("address", address);

        // The photo travels as a base64 string in the same map, together with its file name and
        // MIME type.
        params.put("photo_file_base64", photoFileBase64);
        params.put("photo_file_name", photoFileName);
        params.put("content_type", contentType);

        return params;
    }

    /**
     * The stickyUntil argument is stored under the key "sticky". The visible_to value is passed
     * through unchanged as a single comma-separated string, not split into separate entries.
     */
    public static Map<String, String> noticeParams(
            String id,
            String title,
            String body,
            String link,
            String visibleToCommaSeparated,
            String stickyUntil,
            String schoolId,

            String fileData,
            String fileName,
            String mimeType,
            boolean isAttachmentEdited
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("title", title);
        params.put("body", body);

        params.put("link", link);
        params.put("visible_to", visibleToCommaSeparated);
        params.put("sticky", stickyUntil);
        params.put("school_id", schoolId);
        params.put("file_base64", fileData);
        params.put("file_name", fileName);
        params.put("content_type", mimeType);
        // For example, true becomes "true", which lets the receiver tell an unchanged attachment
        // from an edited one.
        params.put("is_attachment_edited", String.valueOf(isAttachmentEdited));
        return params;

    }

    /**
     * Note the argument order: id comes first, then schoolId, then title. The isChecked flag is
     * sent as all_day.
     */
    public static Map<String, String> eventParams(
            String id,String schoolId,String title,
            String startsAt,
            boolean isChecked,
            String endsAt,
            String description,
            String visibility_to

    ) {


        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        params.put("title", title);
        params.put("starts_at", startsAt);
        params.put("all_day", String.valueOf(isChecked));
        params.put("ends_at", endsAt);
        params.put("description", description);
        params.put("school_id", schoolId);
        // A blank visibility leaves the visible_to key out of the map entirely rather than sending
        // it with that value.
        if (!SchoolUtils.isBlank(visibility_to)) {
            params.put("visible_to", visibility_to);
        }

        return params;
    }
    /**
     * Uses the same keys as studentParams, except that id replaces school_id and is_photo_edited
     * is added.
     */
    public static Map<String, String> studentUpdateParams(
            String id,
            String name,
            String guardianName,
            String dob,
            String gender,
            String contactNo,
            String bloodGroup,
            String jobTitle,
            String qualification,
            String joiningDate,
            String address,
            String photoFileBase64,
            String photoFileName,
            String contentType,
            boolean isPhotoEdited
    ) {
        Map<String, String> params = new HashMap<>();

        params.put("id", id);
        params.put("name", name);
        params.put("gaurdian_name", guardianName);
        params.put("dob", dob);
        params.put("gender", gender);
        params.put("contact_no", contactNo);
        params.put("blood_group", bloodGroup);
        params.put("job_title", jobTitle);
        params.put("qualification", qualification);
        params.put("joining_date", joiningDate);
        params.put("address", address);

        params.put("photo_file_base64", photoFileBase64);
        params.put("photo_file_name", photoFileName);
        params.put("content_type", contentType);
        params.put("is_photo_edited", String.valueOf(isPhotoEdited));

        return params;
    }

}
