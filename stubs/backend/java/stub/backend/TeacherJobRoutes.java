// Stand-in for the backend's endpoints of the teacher's class jobs: homework, submissions, gems, improvements, photos.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for what a teacher does for a class, on the data set: homework and classwork given to
 * a section or to chosen students (homeworks), edited; the students' submitted homework
 * (homework_submissions) and the teacher's note on it; gems from the school's templates
 * (gem_templates) and improvement suggestions, with the teacher's history of both (gems,
 * improvements, as the parent's lists read them); approving a student's pending photo
 * (student_photos) and replacing the student's or parents' photos.
 */
final class TeacherJobRoutes {

    private static final String MEDIA = "https://media-cdn.example/";
    private final Store store;

    private TeacherJobRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        TeacherJobRoutes routes = new TeacherJobRoutes(backend.store);
        backend.route("POST", "teachers/upload_homework", Auth.ERP, routes::uploadHomework);
        backend.route("POST", "teachers/upload_individual_classwork_homework", Auth.ERP, routes::uploadIndividualHomework);
        backend.route("POST", "teachers/edit_homework", Auth.ERP, routes::editHomework);
        backend.route("GET", "students/get_homework_res", Auth.ERP, routes::submissions);
        backend.route("POST", "students/upload_homework_res", Auth.ERP, routes::saveSubmission);
        backend.route("GET", "schools/gem_list", Auth.ERP, request -> {
            List<String> names = new ArrayList<>();
            for (JsonObject template : routes.store.where("gem_templates", "school_id", text(request.user, "school_id"))) names.add(text(template, "name"));
            return ok("", "gem_list", Backend.strings(names));
        });
        backend.route("POST", "teachers/award_gems", Auth.ERP, routes::awardGems);
        backend.route("POST", "teachers/edit_gems", Auth.ERP, routes::editGems);
        backend.route("GET", "teachers/award_gems_history", Auth.ERP, request -> routes.history(request, "gems"));
        backend.route("POST", "teachers/suggest_improvement", Auth.ERP, routes::suggestImprovement);
        backend.route("POST", "teachers/edit_improvement", Auth.ERP, routes::editImprovement);
        backend.route("GET", "teachers/improvements_history", Auth.ERP, request -> routes.history(request, "improvements"));
        backend.route("POST", "images/approve_stu_img", Auth.ERP, routes::approvePhoto);
        backend.route("POST", "students/edit_photo_s3", Auth.ERP, routes::editPhotos);
        backend.route("POST", "images/upload_stu_img", Auth.ERP, routes::uploadStudentPhoto);
    }

    private String schoolId(Request request) {
        return text(request.user, "school_id");
    }

    /** The teacher named by the field, when of the signed-in account's school. */
    private JsonObject teacher(Request request, String field) {
        return store.first("teachers", "id", request.p(field), "school_id", schoolId(request));
    }

    /** The section by section_id, or by standard_name and section_name (the curriculum's homework). */
    private JsonObject section(Request request) {
        if (!request.p("section_id").isEmpty()) return store.first("sections", "id", request.p("section_id"), "school_id", schoolId(request));
        JsonObject standard = store.first("standards", "school_id", schoolId(request), "name", request.p("standard_name"));
        return standard == null ? null : store.first("sections", "standard_id", text(standard, "id"), "name", request.p("section_name"));
    }

    private String subjectId(Request request) {
        if (!request.p("subject_id").isEmpty()) return request.p("subject_id");
        return text(store.first("subjects", "school_id", schoolId(request), "name", request.p("subject_name")), "id");
    }

    /** The text, link and the attached files (first, second, third slot) of an upload, as homeworks holds them. */
    private void fill(JsonObject homework, Request request, boolean edit) {
        homework.addProperty("description", request.p("subject_text"));
        homework.addProperty("link", request.p("link"));
        String[] slots = {"", "2", "3"};
        for (int i = 0; i < slots.length; i++) {
            String name = request.p("subject_file_name" + slots[i]);
            if (edit && !request.p("file_" + (i + 1) + "_edit").equals("true")) continue;
            boolean sent = !name.isEmpty() && !request.p("subject_file_base64" + slots[i]).isEmpty();
            homework.addProperty("attachment_location" + slots[i], sent ? MEDIA + "homeworks/" + text(homework, "id") + "/" + name : "");
            if (i == 0) {
                homework.addProperty("attachment_name", sent ? name : "");
                homework.addProperty("attachment_type", sent ? request.p("content_type") : "");
            }
        }
    }

    /** Nothing to give: no text, link or file. */
    private static boolean empty(Request request) {
        return request.p("subject_text").trim().isEmpty() && request.p("link").isEmpty() && request.p("subject_file_base64").isEmpty();
    }

    private JsonObject newHomework(Request request, JsonObject teacher, String sectionId) {
        JsonObject homework = store.insert("homeworks", obj("section_id", sectionId, "subject_id", subjectId(request), "teacher_id", text(teacher, "id"),
                "is_classwork", request.p("isClasswork").equals("true"), "homework_date", LocalDate.now().toString(), "due_date", ""));
        fill(homework, request, false);
        return homework;
    }

    private Object uploadHomework(Request request) {
        JsonObject teacher = teacher(request, "teacher_id");
        JsonObject section = section(request);
        if (teacher == null || section == null) return new Reply(404, fail("No such teacher or class"));
        if (empty(request)) return new Reply(422, fail("Nothing to upload"));
        newHomework(request, teacher, text(section, "id"));
        return ok("Uploaded successfully");
    }

    /** Work for chosen students ("[702,706]"), all of one section of the teacher's school. */
    private Object uploadIndividualHomework(Request request) {
        JsonObject teacher = teacher(request, "teacher_id");
        if (teacher == null) return new Reply(404, fail("No such teacher"));
        List<String> ids = new ArrayList<>();
        String sectionId = null;
        for (String id : request.p("student_ids").replaceAll("[\\[\\]\" ]", "").split(",")) {
            JsonObject student = store.first("students", "id", id, "school_id", schoolId(request));
            if (student == null || (sectionId != null && !sectionId.equals(text(student, "section_id")))) return new Reply(404, fail("No such student"));
            sectionId = text(student, "section_id");
            ids.add(id);
        }
        if (empty(request)) return new Reply(422, fail("Nothing to upload"));
        newHomework(request, teacher, sectionId).add("student_ids", Backend.strings(ids));
        return ok("Uploaded successfully");
    }

    private Object editHomework(Request request) {
        JsonObject homework = store.first("homeworks", "id", request.p("work_id"), "teacher_id", request.p("teacher_id"));
        if (homework == null || teacher(request, "teacher_id") == null) return new Reply(404, fail("No such homework"));
        if (empty(request)) return new Reply(422, fail("Nothing to upload"));
        fill(homework, request, true);
        return ok("Updated successfully");
    }

    /** The submissions to the homework (homework_id), with the teacher who reviewed one (none before), the note and which images the teacher marked. */
    private Object submissions(Request request) {
        JsonObject homework = store.first("homeworks", "id", request.p("homework_id"));
        JsonObject section = store.first("sections", "id", text(homework, "section_id"), "school_id", schoolId(request));
        if (homework == null || section == null) return new Reply(404, fail("No such homework"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject submission : store.where("homework_submissions", "homework_id", text(homework, "id"))) {
            JsonObject student = store.first("students", "id", text(submission, "student_id"));
            JsonObject row = obj("student_id", text(student, "id"), "student_name", text(student, "name"), "roll_no", text(student, "roll_no"),
                    "admission_number", text(student, "admission_number"), "homework_id", text(homework, "id"), "teacher_id", text(submission, "teacher_id"),
                    "submission_on", text(submission, "submission_on"), "done_date", text(submission, "submission_on"), "read_date", "", "bookmark_date", "",
                    "teacher_note", text(submission, "teacher_note"));
            for (int i = 1; i <= 4; i++) {
                row.addProperty("s3_key" + i, text(submission, "s3_key" + i).isEmpty() ? null : text(submission, "s3_key" + i));
                row.addProperty("isS3Key" + i + "HomeworkUploaded", Store.truthy(submission, "teacher_key" + i));
            }
            rows.add(row);
        }
        return ok("", "homework_res", rows);
    }

    /**
     * A submission (the parent's: images s3_key1-4) or the teacher's review (teacher_id: the note,
     * and the marked images that replace the keys sent).
     */
    private Object saveSubmission(Request request) {
        JsonObject homework = store.first("homeworks", "id", request.p("homework_id"));
        JsonObject student = ParentTeacherRoutes.visibleStudent(store, request, request.p("student_id"));
        if (homework == null || student == null || !text(student, "section_id").equals(text(homework, "section_id"))) return new Reply(404, fail("No such homework"));
        JsonObject submission = store.first("homework_submissions", "homework_id", text(homework, "id"), "student_id", text(student, "id"));
        boolean review = !request.p("teacher_id").isEmpty();
        if (review && submission == null) return new Reply(404, fail("Nothing submitted"));
        if (submission == null) {
            submission = store.insert("homework_submissions", obj("homework_id", text(homework, "id"), "student_id", text(student, "id"), "teacher_note", ""));
        }
        if (!review) submission.addProperty("submission_on", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        for (int i = 1; i <= 4; i++) {
            if (request.p("s3_key" + i).isEmpty()) continue;
            submission.addProperty("s3_key" + i, request.p("s3_key" + i));
            submission.addProperty("teacher_key" + i, review);
        }
        if (review) {
            submission.addProperty("teacher_note", request.p("teacher_note"));
            submission.addProperty("teacher_id", request.p("teacher_id"));
        }
        return ok(review ? "Review saved" : "Homework submitted");
    }

    /** The student of the signed-in account's school (a parent's token: their own child). */
    private JsonObject student(Request request) {
        return ParentTeacherRoutes.visibleStudent(store, request, request.p("student_id"));
    }

    private Object awardGems(Request request) {
        JsonObject student = student(request);
        JsonObject teacher = student == null ? null : store.first("teachers", "id", request.p("teacher_id"), "school_id", text(student, "school_id"));
        if (teacher == null) return new Reply(404, fail("No such student or teacher"));
        int count = (int) Double.parseDouble(request.p("gems_count").isEmpty() ? "0" : request.p("gems_count"));
        if (request.p("reason").isEmpty() || count < 0 || count > 5) return new Reply(422, fail("Choose a template and 0 to 5 gems"));
        store.insert("gems", obj("student_id", text(student, "id"), "teacher_id", text(teacher, "id"), "reason", request.p("reason"),
                "count", String.valueOf(count), "awarded_by", text(teacher, "name"), "awarded_on", LocalDate.now().toString(), "description", request.p("description")));
        return ok("Gems awarded successfully");
    }

    /** The gem or improvement by its id, when given by a teacher of the signed-in account's school. */
    private JsonObject given(Request request, String collection, String field) {
        JsonObject record = store.first(collection, "id", request.p(field));
        JsonObject teacher = record == null ? null : store.first("teachers", "id", text(record, "teacher_id"));
        return teacher != null && text(teacher, "school_id").equals(schoolId(request)) ? record : null;
    }

    private Object editGems(Request request) {
        JsonObject gem = given(request, "gems", "gem_id");
        if (gem == null) return new Reply(404, fail("No such gem"));
        int count = (int) Double.parseDouble(request.p("gems_count").isEmpty() ? "0" : request.p("gems_count"));
        if (request.p("reason").isEmpty() || count < 0 || count > 5) return new Reply(422, fail("Choose a template and 0 to 5 gems"));
        gem.addProperty("reason", request.p("reason"));
        gem.addProperty("count", String.valueOf(count));
        gem.addProperty("description", request.p("description"));
        return ok("Gems updated successfully");
    }

    private Object suggestImprovement(Request request) {
        JsonObject student = student(request);
        JsonObject teacher = student == null ? null : store.first("teachers", "id", request.p("teacher_id"), "school_id", text(student, "school_id"));
        if (teacher == null) return new Reply(404, fail("No such student or teacher"));
        if (request.p("suggestion").trim().isEmpty()) return new Reply(422, fail("Write a suggestion"));
        store.insert("improvements", obj("student_id", text(student, "id"), "teacher_id", text(teacher, "id"), "flag", "open",
                "suggested_by", text(teacher, "name"), "suggested_on", LocalDate.now().toString(), "suggestion", request.p("suggestion")));
        return ok("Improvement suggested successfully");
    }

    private Object editImprovement(Request request) {
        JsonObject improvement = given(request, "improvements", "improvement_id");
        if (improvement == null) return new Reply(404, fail("No such improvement"));
        if (request.p("suggestion").trim().isEmpty()) return new Reply(422, fail("Write a suggestion"));
        improvement.addProperty("suggestion", request.p("suggestion"));
        return ok("Improvement updated successfully");
    }

    /** The gems (or improvements) the teacher ("id") gave, latest first. */
    private Object history(Request request, String collection) {
        if (teacher(request, "id") == null) return new Reply(404, fail("No such teacher"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : store.where(collection, "teacher_id", request.p("id"))) {
            JsonObject student = store.first("students", "id", text(record, "student_id"));
            JsonObject section = store.first("sections", "id", text(student, "section_id"));
            boolean gems = collection.equals("gems");
            rows.add(0, obj("id", text(record, "id"), "student_id", text(student, "id"), "student_name", text(student, "name"),
                    "student_class", text(store.first("standards", "id", text(student, "standard_id")), "name"), "section", text(section, "name"),
                    "student_photo", text(student, "photo").isEmpty() ? null : text(student, "photo"),
                    "created_at", text(record, gems ? "awarded_on" : "suggested_on"), "description", text(record, "description"),
                    "suggestion", text(record, "suggestion"), "reason", text(record, "reason"), "gems_count", text(record, "count")));
        }
        return ok("", collection + "_history", rows);
    }

    /** Approves (the photo becomes the student's) or rejects the student's pending photo. */
    private Object approvePhoto(Request request) {
        JsonObject photo = store.first("student_photos", "id", request.p("image_id"), "student_id", request.p("student_id"), "status", "pending");
        JsonObject student = photo == null ? null : store.first("students", "id", text(photo, "student_id"), "school_id", schoolId(request));
        if (student == null) return new Reply(404, fail("No such photo"));
        boolean approved = request.p("is_approved").equals("true");
        photo.addProperty("status", approved ? "approved" : "rejected");
        if (approved) student.addProperty("photo", text(photo, "s3_img_url"));
        return ok(approved ? "Photo approved" : "Photo rejected");
    }

    /** The student's (stu_img) or the father's or mother's (father_img, mother_img) new photo, read from the files sent. */
    private Object editPhotos(Request request) {
        JsonObject student = store.first("students", "id", request.p("id"), "school_id", schoolId(request));
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
        JsonObject reply = ok("Photos updated");
        for (String part : new String[]{"stu_img", "father_img", "mother_img"}) {
            if (!request.files.containsKey(part)) continue;
            String who = part.substring(0, part.indexOf('_')).replace("stu", "student");
            String url = MEDIA + (who.equals("student") ? "students/" + text(student, "id") : "parents/" + text(parent, "id") + "/" + who) + "/" + request.p(part);
            (who.equals("student") ? student : parent).addProperty(who.equals("student") ? "photo" : who + "_photo", url);
            reply.addProperty(who + "_s3_photo_url", url);
        }
        return reply.size() > 2 ? reply : new Reply(422, fail("No photo sent"));
    }

    /** A student's photo, waiting for the class teacher's approval. */
    private Object uploadStudentPhoto(Request request) {
        JsonObject student = ParentTeacherRoutes.visibleStudent(store, request, request.p("student_id"));
        if (student == null || request.files.isEmpty()) return new Reply(404, fail("No such student or no photo"));
        String name = request.params.get(request.files.keySet().iterator().next());
        JsonObject photo = store.insert("student_photos", obj("student_id", text(student, "id"), "status", "pending"));
        photo.addProperty("s3_img_url", MEDIA + "students/" + text(student, "id") + "/" + text(photo, "id") + "-" + name);
        return ok("Photo sent for approval", "s3_img_url", text(photo, "s3_img_url"));
    }
}
