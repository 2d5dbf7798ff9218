// Stand-in for the backend's school endpoints that the principal's and admin's screens read.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.strings;
import static stub.backend.Store.isoDate;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the school-wide lists of the principal and admin screens: classes with their
 * sections, a section's students, teachers, staff, the alerts sent and the app downloads, all
 * read from the data set for the school named by "id" (a section id for get_students); and the
 * teacher's classes, a section's attendance register, homework given and the days without it,
 * staff punchings and today's absentees, for the teacher's and principal's tiles.
 */
final class OtherRoutes {

    private final Store store;

    private OtherRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        OtherRoutes routes = new OtherRoutes(backend.store);
        backend.route("GET", "schools/all_class_details", Auth.ERP, routes::classes);
        backend.route("GET", "schools/get_students", Auth.ERP, routes::students);
        backend.route("GET", "schools/teachers", Auth.ERP, request -> obj("status", "true", "message", "",
                "teachers", routes.store.where("teachers", "school_id", request.p("id"))));
        backend.route("GET", "schools/staffs", Auth.ERP, request -> obj("status", "true", "message", "",
                "staffs", routes.store.where("staffs", "school_id", request.p("id"))));
        backend.route("GET", "schools/alerts", Auth.ERP, routes::alerts);
        backend.route("GET", "schools/app_downloads", Auth.ERP, routes::downloads);
        backend.route("GET", "teachers/class_teacher_classes", Auth.ERP, request -> routes.teacherClasses(request, true));
        backend.route("GET", "teachers/classes", Auth.ERP, request -> routes.teacherClasses(request, false));
        backend.route("GET", "schools/attendance_register", Auth.ERP, routes::attendanceRegister);
        backend.route("GET", "schools/get_homeworks", Auth.ERP, routes::homeworks);
        backend.route("GET", "schools/no_homework_date", Auth.ERP, routes::noHomeworkDates);
        backend.route("GET", "schools/get_work_shifts", Auth.ERP, request -> obj("status", "true", "message", "",
                "work_shifts", routes.store.where("work_shifts", "school_id", text(request.user, "school_id"))));
        backend.route("GET", "schools/school_biometric_attendance", Auth.ERP, routes::biometricAttendance);
        backend.route("GET", "schools/absent_students_stats", Auth.ERP, routes::absentStats);
    }

    /** Each standard of the school with its sections and their student counts. */
    private Object classes(Request request) {
        List<JsonObject> standards = new ArrayList<>();
        for (JsonObject standard : store.where("standards", "school_id", request.p("id"))) {
            List<JsonObject> sections = new ArrayList<>();
            int total = 0;
            for (JsonObject section : store.where("sections", "standard_id", text(standard, "id"))) {
                int count = store.where("students", "section_id", text(section, "id")).size();
                total += count;
                sections.add(obj("id", text(section, "id"), "name", text(section, "name"),
                        "uniq_identifier", text(section, "uniq_identifier"), "students_count", count,
                        "attendance_marked", "false", "homework_given", "false", "classwork_given", "false", "students_absent", 0));
            }
            standards.add(obj("id", Integer.parseInt(text(standard, "id")), "name", text(standard, "name"),
                    "students_count", total, "sections_count", sections.size(), "sections", sections));
        }
        return obj("status", "true", "message", "", "standards", standards);
    }

    /**
     * The students of the section named by "id", with their father's name and number, the parent
     * account's token ("false" without one, as the app reads it), the photos (absent when none),
     * the S3 folders the photos go to and a photo waiting for approval (student_photos, pending).
     */
    private Object students(Request request) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", request.p("id"))) {
            JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
            JsonObject section = store.first("sections", "id", text(student, "section_id"));
            JsonObject standard = store.first("standards", "id", text(student, "standard_id"));
            JsonObject parentUser = store.first("users", "role", "parent", "id", text(student, "parent_id"));
            JsonObject pending = store.first("student_photos", "student_id", text(student, "id"), "status", "pending");
            students.add(obj("id", text(student, "id"), "user_id", text(student, "user_id"), "name", text(student, "name"),
                    "roll_no", text(student, "roll_no"), "admission_number", text(student, "admission_number"),
                    "std", text(standard, "name"), "section", text(section, "name"), "photo", orNull(text(student, "photo")),
                    "father_name", text(parent, "father_name"), "contact_no", text(parent, "contact_no"),
                    "parent_token", parentUser == null ? "false" : text(parentUser, "token"), "app_downloaded", parentUser == null ? "No" : "Yes",
                    "father_photo", orNull(text(parent, "father_photo")), "mother_photo", orNull(text(parent, "mother_photo")),
                    "student_s3_folder", "students/" + text(student, "id"), "parent_s3_folder", "parents/" + text(student, "parent_id"),
                    "student_s3_img_url", orNull(text(student, "photo")), "is_img_verified", String.valueOf(pending == null),
                    "s3_image_id", pending == null ? null : text(pending, "id"), "s3_img_url", pending == null ? null : text(pending, "s3_img_url")));
        }
        return obj("status", "true", "message", "", "students", students);
    }

    private static String orNull(String value) {
        return value.isEmpty() ? null : value;
    }

    /** The school's alerts sent from from_date to to_date (dd-MM-yyyy, both included). */
    private Object alerts(Request request) {
        List<JsonObject> alerts = new ArrayList<>();
        String from = isoDate(request.p("from_date"), "");
        String to = isoDate(request.p("to_date"), "");
        for (JsonObject alert : store.where("alerts", "school_id", request.p("id"))) {
            String sentOn = text(alert, "send_at").length() >= 10 ? text(alert, "send_at").substring(0, 10) : "";
            if ((from.isEmpty() || sentOn.compareTo(from) >= 0) && (to.isEmpty() || sentOn.compareTo(to) <= 0)) {
                alerts.add(alert);
            }
        }
        return obj("status", "true", "message", "", "alerts", alerts);
    }

    /** How many accounts of each role of the school exist, standing for app installs. */
    private Object downloads(Request request) {
        String school = request.p("id");
        return obj("status", "true", "message", "", "app_downloads", obj(
                "teachers", String.valueOf(store.where("users", "school_id", school, "role", "teacher").size()),
                "parents", String.valueOf(store.where("users", "school_id", school, "role", "parent").size()),
                "principals", String.valueOf(store.where("users", "school_id", school, "role", "School Principal").size()),
                "directors", String.valueOf(store.where("users", "role", "Director").size())));
    }

    /** The teacher named by "id", when of the signed-in account's school; null otherwise. */
    private JsonObject teacher(Request request, String id) {
        JsonObject teacher = store.first("teachers", "id", id);
        return teacher != null && text(teacher, "school_id").equals(text(request.user, "school_id")) ? teacher : null;
    }

    /** The sections the teacher leads (classTeacher) or teaches, each with the subjects the teacher teaches there. */
    private Object teacherClasses(Request request, boolean classTeacher) {
        JsonObject teacher = teacher(request, request.p("id"));
        JsonObject staff = store.first("staffs", "id", request.p("id"), "school_id", text(request.user, "school_id"));
        // a staff member (their staff id) teaches no class
        if (teacher == null && staff != null && store.first("staffs", "user_id", text(request.user, "user_id")) != null) {
            return obj("status", "true", "message", "", "id", text(staff, "id"), "name", text(staff, "name"), "classes", new ArrayList<>());
        }
        if (teacher == null) return new Reply(404, fail("No such teacher"));
        List<JsonObject> sections = new ArrayList<>();
        if (classTeacher) sections.addAll(store.where("sections", "class_teacher_id", text(teacher, "id")));
        for (JsonObject taught : store.where("subject_teachers", "teacher_id", text(teacher, "id"))) {
            JsonObject section = store.first("sections", "id", text(taught, "section_id"));
            if (!classTeacher && !sections.contains(section)) sections.add(section);
        }
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject section : sections) {
            JsonObject standard = store.first("standards", "id", text(section, "standard_id"));
            List<JsonObject> subjects = new ArrayList<>();
            for (JsonObject taught : store.where("subject_teachers", "teacher_id", text(teacher, "id"), "section_id", text(section, "id"))) {
                String name = text(store.first("subjects", "id", text(taught, "subject_id")), "name");
                subjects.add(obj("id", text(taught, "subject_id"), "name", name, "subject_id", text(taught, "subject_id"), "subject_name", name,
                        "homework_allotment_flag", "yes", "classwork_allotment_flag", "yes"));
            }
            classes.add(obj("display", text(standard, "name") + "-" + text(section, "name"), "section_id", Integer.parseInt(text(section, "id")),
                    "section_name", text(section, "name"), "standard_id", Integer.parseInt(text(standard, "id")), "standard_name", text(standard, "name"),
                    "uniq_identifier", text(section, "uniq_identifier"), "today_holiday", store.first("holidays", "school_id", text(section, "school_id"),
                            "holiday_date", LocalDate.now().toString()) != null, "subjects", subjects));
        }
        return obj("status", "true", "message", "", "id", text(teacher, "id"), "name", text(teacher, "name"), "classes", classes);
    }

    /** The section's students with whether they are marked absent on "date" (dd-MM-yyyy; today when not sent). */
    private Object attendanceRegister(Request request) {
        JsonObject section = store.first("sections", "id", request.p("section_id"), "school_id", text(request.user, "school_id"));
        if (section == null) return new Reply(404, fail("No such section"));
        String date = isoDate(request.p("date"), LocalDate.now().toString());
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", text(section, "id"))) {
            JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
            students.add(obj("id", text(student, "id"), "name", text(student, "name"), "father_name", text(parent, "father_name"),
                    "roll_no", text(student, "roll_no"), "admission_number", text(student, "admission_number"), "photo", text(student, "photo"),
                    "is_absent", store.first("attendance", "student_id", text(student, "id"), "date", date, "is_absent", "true") != null,
                    "transport_availed", truthy(student, "transport")));
        }
        return obj("status", "true", "message", "", "students", students);
    }

    /** Whether the homework row is of the kind (classwork or homework) and section/teacher asked for. */
    private boolean asked(JsonObject homework, Request request) {
        boolean classwork = request.p("isClasswork").equals("true");
        return truthy(homework, "is_classwork") == classwork
                && (request.p("section_id").isEmpty() || text(homework, "section_id").equals(request.p("section_id")))
                && (request.p("teacher_id").isEmpty() || text(homework, "teacher_id").equals(request.p("teacher_id")));
    }

    /** Homework (or classwork) given on "date" (dd-MM-yyyy), by section, and by student where given to single students. */
    private Object homeworks(Request request) {
        String date = isoDate(request.p("date"), "");
        Map<String, JsonObject> bySection = new LinkedHashMap<>();
        Map<String, JsonObject> byStudent = new LinkedHashMap<>();
        for (JsonObject homework : store.where("homeworks", "homework_date", date)) {
            JsonObject section = store.first("sections", "id", text(homework, "section_id"));
            if (!asked(homework, request) || !text(section, "school_id").equals(text(request.user, "school_id"))) continue;
            String standard = text(store.first("standards", "id", text(section, "standard_id")), "name");
            JsonObject work = obj("homework_id", text(homework, "id"), "subject_id", text(homework, "subject_id"),
                    "subject", text(store.first("subjects", "id", text(homework, "subject_id")), "name"), "description", text(homework, "description"),
                    "link", text(homework, "link"), "attachment_location", text(homework, "attachment_location"), "attachment_location2", text(homework, "attachment_location2"),
                    "attachment_location3", text(homework, "attachment_location3"), "attachment_name", text(homework, "attachment_name"),
                    "attachment_type", text(homework, "attachment_type"), "homework_date", text(homework, "homework_date"), "due_date", text(homework, "due_date"),
                    "due_date_expired", !text(homework, "due_date").isEmpty() && text(homework, "due_date").compareTo(LocalDate.now().toString()) < 0,
                    "homework_given", "true", "hw_uploaded", store.first("homework_submissions", "homework_id", text(homework, "id")) != null, "section_id", text(section, "id"));
            List<String> studentIds = texts(homework, "student_ids");
            if (studentIds.isEmpty()) {
                JsonObject group = bySection.computeIfAbsent(text(section, "id"), id -> obj("display_name", standard + " " + text(section, "name"),
                        "standard", standard, "section", text(section, "name"), "section_id", id, "subjects", new JsonArray(), "homeworks", new JsonArray()));
                group.getAsJsonArray("subjects").add(work);
                group.getAsJsonArray("homeworks").add(work);
            }
            for (String studentId : studentIds) {
                JsonObject student = store.first("students", "id", studentId);
                JsonObject group = byStudent.computeIfAbsent(studentId, id -> obj("display_name", text(student, "name"), "student id", id,
                        "student name", text(student, "name"), "student standard", standard, "student section", text(section, "name"),
                        "standard", standard, "section", text(section, "name"), "section_id", text(section, "id"), "subjects", new JsonArray(), "homeworks", new JsonArray()));
                group.getAsJsonArray("subjects").add(work);
                group.getAsJsonArray("homeworks").add(work);
            }
        }
        return obj("status", "true", "message", "", "hw_access", true, "homeworks", new ArrayList<>(bySection.values()),
                "individual_homeworks", new ArrayList<>(byStudent.values()));
    }

    /** The days of the month of "date" (dd-MM-yyyy), up to today, on which no homework (or classwork) asked for was given. */
    private Object noHomeworkDates(Request request) {
        String iso = isoDate(request.p("date"), "");
        LocalDate month = iso.isEmpty() ? LocalDate.now().withDayOfMonth(1) : LocalDate.parse(iso).withDayOfMonth(1);
        List<String> given = new ArrayList<>();
        for (JsonObject homework : store.all("homeworks")) {
            if (asked(homework, request)) given.add(text(homework, "homework_date"));
        }
        List<String> none = new ArrayList<>();
        for (LocalDate day = month; day.getMonth() == month.getMonth() && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            if (!given.contains(day.toString())) none.add(day.toString());
        }
        boolean classwork = request.p("isClasswork").equals("true");
        return obj("status", "true", "no_homework_date", strings(classwork ? new ArrayList<>() : none),
                "no_classwork_date", strings(classwork ? none : new ArrayList<>()), "no_attendance_date", new JsonArray(),
                "homework_given", String.valueOf(!classwork && !given.isEmpty()), "classwork_given", String.valueOf(classwork && !given.isEmpty()));
    }

    /**
     * The school's teachers or staff (user_type) with their punching on "date" (dd-MM-yyyy), in the
     * work shift asked for when one is named; those without a punching are absent.
     */
    private Object biometricAttendance(Request request) {
        String date = isoDate(request.p("date"), "");
        String type = request.p("user_type").equalsIgnoreCase("teacher") ? "teacher" : "staff";
        int presents = 0, late = 0, singleSwipe = 0;
        List<JsonObject> punchings = new ArrayList<>();
        for (JsonObject person : store.where(type.equals("teacher") ? "teachers" : "staffs", "school_id", request.p("id"))) {
            if (!request.p("work_shift_id").isEmpty() && !text(person, "work_shift_id").equals(request.p("work_shift_id"))) continue;
            JsonObject punching = store.first("punchings", "school_id", request.p("id"), "date", date, "user_type", type, "user_id", text(person, "user_id"));
            boolean present = punching != null;
            boolean isLate = truthy(punching, "late");
            boolean single = present && text(punching, "out_time").isEmpty();
            presents += present ? 1 : 0;
            late += isLate ? 1 : 0;
            singleSwipe += single ? 1 : 0;
            punchings.add(obj("name", text(person, "name"), "contact_no", text(person, "contact_no"), "date", request.p("date"),
                    "in_time", present ? text(punching, "in_time") : "NA", "out_time", present && !single ? text(punching, "out_time") : "NA",
                    "present", String.valueOf(present), "absent", String.valueOf(!present), "late", String.valueOf(isLate),
                    "single_swipe", String.valueOf(single), "profile_pic", text(person, "photo"), "alert_flag", "false",
                    "manual_attendance_absent", !present, "manual_attendance_remark", text(punching, "remark")));
        }
        return obj("status", "true", "message", "", "presents", String.valueOf(presents), "absents", String.valueOf(punchings.size() - presents),
                "late", String.valueOf(late), "single_swipe", String.valueOf(singleSwipe), "teachers_count", String.valueOf(punchings.size()),
                "manual_attendance", false, "punchings", punchings);
    }

    /** The school's classes as in all_class_details, with today's attendance: whether marked, and how many absent. */
    private Object absentStats(Request request) {
        JsonObject details = (JsonObject) classes(request);
        String today = LocalDate.now().toString();
        int absent = 0;
        for (JsonElement standard : details.getAsJsonArray("standards")) {
            for (JsonElement element : standard.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject section = element.getAsJsonObject();
                int count = store.where("attendance", "section_id", text(section, "id"), "date", today, "is_absent", "true").size();
                absent += count;
                section.addProperty("students_absent", count);
                section.addProperty("attendance_marked", String.valueOf(store.first("attendance", "section_id", text(section, "id"), "date", today) != null));
            }
        }
        return obj("status", "true", "message", "", "marked_count_title", "Absent today:", "total_absent_students", String.valueOf(absent),
                "absent_details", details.getAsJsonArray("standards"));
    }
}
