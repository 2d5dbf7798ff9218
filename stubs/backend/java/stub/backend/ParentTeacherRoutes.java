// Stand-in for the backend's student record endpoints that the parent's screens read.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.strings;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the backend's per-student records (students/gems, students/awards,
 * students/improvements, attendance, homework, exams and marks, alerts, fee links; student chosen
 * by "id") and the school's holidays, calendar and bulletins: a parent may read only their own
 * children, a school account only the students of its school.
 */
final class ParentTeacherRoutes {

    private final Store store;

    private ParentTeacherRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        ParentTeacherRoutes routes = new ParentTeacherRoutes(backend.store);
        backend.route("GET", "students/gems", Auth.ERP, request -> routes.records(request, "gems"));
        backend.route("GET", "students/awards", Auth.ERP, request -> routes.records(request, "awards"));
        backend.route("GET", "students/improvements", Auth.ERP, request -> routes.records(request, "improvements"));
        backend.route("GET", "students/attendance", Auth.ERP, routes::attendance);
        backend.route("GET", "schools/holidays", Auth.ERP, routes::holidays);
        backend.route("GET", "students/homeworks", Auth.ERP, routes::homeworks);
        backend.route("GET", "students/exam_sessions", Auth.ERP, routes::examSessions);
        backend.route("GET", "students/exams", Auth.ERP, routes::exams);
        backend.route("GET", "students/marks", Auth.ERP, routes::marks);
        backend.route("GET", "schools/calendar", Auth.ERP, routes::calendar);
        backend.route("GET", "schools/bulletins_new", Auth.ERP, routes::bulletins);
        backend.route("GET", "students/alerts", Auth.ERP, routes::alerts);
        backend.route("GET", "students/pay_fee_url", Auth.ERP, routes::payFeeUrl);
        backend.route("GET", "students/profile", Auth.ERP, routes::profile);
    }

    /** The student named by "id" when the signed-in account may see them, else null. */
    private JsonObject student(Request request) {
        return student(request, request.p("id"));
    }

    /** The student with this id when the signed-in account may see them, else null. */
    private JsonObject student(Request request, String id) {
        return visibleStudent(store, request, id);
    }

    /** The student with this id when the signed-in account may see them (a parent their own child, staff their school's), else null. */
    static JsonObject visibleStudent(Store store, Request request, String id) {
        JsonObject student = store.first("students", "id", id);
        if (student == null) return null;
        boolean parent = text(request.user, "role").equalsIgnoreCase("parent");
        boolean allowed = parent ? text(student, "parent_id").equals(text(request.user, "id"))
                : text(student, "school_id").equals(text(request.user, "school_id"));
        return allowed ? student : null;
    }

    /** The student's details and the parent's, names split as the profile screen joins them again. */
    private Object profile(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
        String father = parent == null ? "" : text(parent, "father_name");
        String lastName = father.substring(father.lastIndexOf(' ') + 1);
        JsonObject details = obj("roll_no", text(student, "roll_no"), "gender", text(student, "gender"),
                "standard", text(store.first("standards", "id", text(student, "standard_id")), "name"),
                "section", text(store.first("sections", "id", text(student, "section_id")), "name"),
                "blood_group", text(student, "blood_group"), "image", text(student, "photo"), "dob", text(student, "dob"),
                "admission_number", text(student, "admission_number"), "admission_date", text(student, "admission_date"));
        JsonObject parentDetails = parent == null ? new JsonObject() : obj("id", text(parent, "id"),
                "user_id", text(parent, "user_id"), "first_name", father.substring(0, Math.max(father.lastIndexOf(' '), 0)),
                "last_name", lastName, "mother_name", text(parent, "mother_name").replaceFirst(" " + lastName + "$", ""),
                "contact_no", text(parent, "contact_no"), "mother_contact_no", text(parent, "mother_contact_no"),
                "email", text(parent, "email"), "occupation", text(parent, "occupation"), "home_address", text(parent, "home_address"));
        return obj("id", text(student, "id"), "name", text(student, "name"), "s3_folder", "students/" + text(student, "id"),
                "is_img_verified", false, "student", obj("details", details), "parent", obj("details", parentDetails,
                "photo", obj("father_photo", text(parent, "father_photo"), "mother_photo", text(parent, "mother_photo"))));
    }

    /** The student's records of one collection under its own name, with the student's id and name. */
    private Object records(Request request, String collection) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        return obj("status", true, "id", text(student, "id"), "name", text(student, "name"),
                collection, store.where(collection, "student_id", text(student, "id")));
    }

    /** The school's holidays; those of one month (1 to 12) of a year unless month is 0. */
    private List<JsonObject> holidays(String schoolId, int month, int year) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject holiday : store.where("holidays", "school_id", schoolId)) {
            LocalDate date = LocalDate.parse(text(holiday, "holiday_date"));
            if (month == 0 || (date.getMonthValue() == month && date.getYear() == year)) found.add(holiday);
        }
        return found;
    }

    private static List<String> values(List<JsonObject> records, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject record : records) values.add(text(record, field));
        return values;
    }

    /**
     * One month of the student's attendance: working days are the days of the month up to today,
     * from the admission date on, that are neither Sundays nor holidays; absences come from the
     * attendance register.
     */
    private Object attendance(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        LocalDate today = LocalDate.now();
        int month = request.p("month").isEmpty() ? today.getMonthValue() : Integer.parseInt(request.p("month"));
        int year = request.p("year").isEmpty() ? today.getYear() : Integer.parseInt(request.p("year"));
        List<JsonObject> holidays = holidays(text(student, "school_id"), month, year);
        List<String> holidayDates = values(holidays, "holiday_date");
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate last = first.plusMonths(1).minusDays(1);
        if (last.isAfter(today)) last = today;
        LocalDate admitted = LocalDate.parse(text(student, "admission_date"));
        int working = 0;
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            if (!day.isBefore(admitted) && day.getDayOfWeek() != DayOfWeek.SUNDAY && !holidayDates.contains(day.toString())) working++;
        }
        String monthPrefix = String.format("%04d-%02d-", year, month);
        List<String> absentOn = new ArrayList<>();
        for (JsonObject mark : store.where("attendance", "student_id", text(student, "id"), "is_absent", "true")) {
            if (text(mark, "date").startsWith(monthPrefix)) absentOn.add(text(mark, "date"));
        }
        return obj("status", true, "message", "", "attedance_details", obj("working_days", working, "absent_count", absentOn.size(),
                "holidays_count", holidays.size(), "absent_on", strings(absentOn), "holidays_date", strings(holidayDates),
                "holiday_details", holidays, "admission_date", text(student, "admission_date"), "month", month,
                "student_biometric", false));
    }

    /** The holidays of the school named by "id". */
    private Object holidays(Request request) {
        List<JsonObject> holidays = holidays(request.p("id"), 0, 0);
        return obj("status", "true", "message", "", "holidays_count", holidays.size(),
                "holidays_date", strings(values(holidays, "holiday_date")), "holiday_details", holidays);
    }

    /**
     * The homework (classwork when isClasswork is true) given to the student's section, or to the
     * student alone, on the date (yyyy-MM-dd), each with the keys of the student's submitted pages
     * (s3_key1-4), with every date that has some.
     */
    private Object homeworks(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        String classwork = String.valueOf(Boolean.parseBoolean(request.p("isClasswork")));
        JsonArray group = new JsonArray();
        JsonArray individual = new JsonArray();
        List<String> dates = new ArrayList<>();
        for (JsonObject work : store.where("homeworks", "section_id", text(student, "section_id"), "is_classwork", classwork)) {
            boolean alone = work.has("student_ids");
            if (alone && !texts(work, "student_ids").contains(text(student, "id"))) continue;
            if (!dates.contains(text(work, "homework_date"))) dates.add(text(work, "homework_date"));
            if (!text(work, "homework_date").equals(request.p("date"))) continue;
            String due = text(work, "due_date");
            JsonObject row = obj("homework_id", Integer.parseInt(text(work, "id")), "description", text(work, "description"),
                    "subject", text(store.first("subjects", "id", text(work, "subject_id")), "name"), "due_date", due, "link", text(work, "link"),
                    "attachment_location", text(work, "attachment_location"), "attachment_name", text(work, "attachment_name"),
                    "attachment_type", text(work, "attachment_type"), "due_date_expired", !due.isEmpty() && LocalDate.parse(due).isBefore(LocalDate.now()));
            JsonObject submission = store.first("homework_submissions", "homework_id", text(work, "id"), "student_id", text(student, "id"));
            for (int i = 1; i <= 4; i++) row.addProperty("s3_key" + i, text(submission, "s3_key" + i));
            (alone ? individual : group).add(row);
        }
        JsonArray dateRows = new JsonArray();
        for (String date : dates) dateRows.add(obj("homework_date", date));
        return obj("status", true, "message", "", "hw_access", true, "homeworks", group, "individual_homeworks", individual, "dates", dateRows);
    }

    /** The exam sessions of the signed-in account's school. */
    private Object examSessions(Request request) {
        List<String> sessions = new ArrayList<>();
        for (JsonObject exam : store.where("exams", "school_id", text(request.user, "school_id"))) {
            if (!sessions.contains(text(exam, "session"))) sessions.add(text(exam, "session"));
        }
        return obj("status", "true", "message", "", "sessions", strings(sessions));
    }

    /** The exams of the student's standard in the session named (the school's current year when none is). */
    private Object exams(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        String session = request.p("exam_session").isEmpty()
                ? text(store.first("schools", "id", text(student, "school_id")), "academic_year") : request.p("exam_session");
        List<JsonObject> exams = new ArrayList<>();
        for (JsonObject exam : store.where("exams", "school_id", text(student, "school_id"), "standard_ids", text(student, "standard_id"), "session", session)) {
            exams.add(obj("exam_name", text(exam, "name"), "display_type", text(exam, "display_type"), "color_code", text(exam, "color_code"),
                    "result_published", truthy(exam, "result_published"), "url", text(exam, "id")));
        }
        return obj("status", true, "message", exams.isEmpty() ? "No exams found" : "", "exams", exams);
    }

    /** The student's marks in the exam named by "exam", once its result is published. */
    private Object marks(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject exam = store.first("exams", "id", request.p("exam"), "school_id", text(student, "school_id"));
        if (exam == null) return new Reply(404, fail("No such exam"));
        boolean published = truthy(exam, "result_published");
        List<JsonObject> marks = published ? store.where("marks", "exam_id", text(exam, "id"), "student_id", text(student, "id")) : new ArrayList<>();
        JsonObject remark = store.first("exam_remarks", "exam_id", text(exam, "id"), "student_id", text(student, "id"));
        return obj("status", true, "message", "", "result", obj("exam_name", text(exam, "name"), "display_type", text(exam, "display_type"),
                "remark", text(remark, "remark"), "result_published", published, "marks", marks));
    }

    /**
     * The events of the school named by "id" for everyone or for the section (the student's when
     * studentId is sent, else sectionId; all when neither), and its holidays, each row under its
     * holiday's id negated, so that no holiday's row shares an id with an event's.
     */
    private Object calendar(Request request) {
        String sectionId = request.p("sectionId");
        if (!request.p("studentId").isEmpty()) {
            JsonObject student = student(request, request.p("studentId"));
            if (student == null) return new Reply(404, fail("No such student"));
            sectionId = text(student, "section_id");
        }
        JsonArray events = new JsonArray();
        for (JsonObject event : store.where("events", "school_id", request.p("id"))) {
            List<String> visibleTo = texts(event, "visible_to");
            if (sectionId.isEmpty() || visibleTo.isEmpty() || visibleTo.contains(sectionId)) {
                events.add(obj("id", Integer.parseInt(text(event, "id")), "title", text(event, "title"), "description", text(event, "description"),
                        "all_day", truthy(event, "all_day"), "duration", strings(List.of(text(event, "starts_at"), text(event, "ends_at"))), "is_holiday", false));
            }
        }
        JsonArray holidays = new JsonArray();
        for (JsonObject holiday : holidays(request.p("id"), 0, 0)) {
            holidays.add(obj("id", -Integer.parseInt(text(holiday, "id")), "title", text(holiday, "title"), "description", text(holiday, "description"),
                    "all_day", true, "duration", strings(List.of(text(holiday, "holiday_date"), text(holiday, "holiday_date"))), "is_holiday", true));
        }
        return obj("status", "true", "message", "", "calendar", events, "holidays", holidays);
    }

    /**
     * The bulletins of the school named by "id" for everyone or for the section of the student
     * named by student_id, newest first, each with the classes ("6(A)") it is shown to and their
     * section ids (visible_to, comma separated, as the edit form sends them).
     */
    private Object bulletins(Request request) {
        String sectionId = "";
        if (!request.p("student_id").isEmpty()) {
            JsonObject student = student(request, request.p("student_id"));
            if (student == null || !text(student, "school_id").equals(request.p("id"))) return new Reply(404, fail("No such student"));
            sectionId = text(student, "section_id");
        } else if (!text(request.user, "school_id").equals(request.p("id"))) {
            return new Reply(403, fail("Not a member of this school"));
        }
        List<JsonObject> bulletins = new ArrayList<>();
        for (JsonObject bulletin : store.where("bulletins", "school_id", request.p("id"))) {
            List<String> visibleTo = texts(bulletin, "visible_to");
            if (!sectionId.isEmpty() && !visibleTo.isEmpty() && !visibleTo.contains(sectionId)) continue;
            List<String> classes = new ArrayList<>();
            for (JsonObject section : store.where("sections", "school_id", request.p("id"))) {
                if (visibleTo.isEmpty() || visibleTo.contains(text(section, "id"))) {
                    classes.add(text(store.first("standards", "id", text(section, "standard_id")), "name") + "(" + text(section, "name") + ")");
                }
            }
            JsonObject row = bulletin.deepCopy();
            row.add("standards", strings(classes));
            if (!visibleTo.isEmpty()) row.addProperty("visible_to", String.join(",", visibleTo));
            bulletins.add(row);
        }
        bulletins.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        return obj("status", true, "message", "", "bulletins", bulletins);
    }

    /** The school's alerts that reached the student's family: to everyone or the section (group) and to the student alone. */
    private Object alerts(Request request) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        JsonArray all = new JsonArray();
        JsonArray group = new JsonArray();
        JsonArray individual = new JsonArray();
        List<JsonObject> alerts = store.where("alerts", "school_id", text(student, "school_id"));
        alerts.sort((a, b) -> text(b, "send_at").compareTo(text(a, "send_at")));
        for (JsonObject alert : alerts) {
            boolean alone = texts(alert, "student_ids").contains(text(student, "id"));
            if (!alone && !text(alert, "send_to").equals("All") && !texts(alert, "section_ids").contains(text(student, "section_id"))) continue;
            JsonObject row = obj("msg", text(alert, "message"), "created_at", text(alert, "send_at"), "is_notification", truthy(alert, "is_notification"));
            all.add(row);
            (alone ? individual : group).add(row);
        }
        return obj("status", true, "message", "", "alerts", obj("all", all, "group", group, "individual", individual));
    }

    /** The fee portal's pages for the student named by student_id, where the school has a fee portal. */
    private Object payFeeUrl(Request request) {
        JsonObject student = student(request, request.p("student_id"));
        if (student == null) return new Reply(404, fail("No such student"));
        String portal = text(store.first("schools", "id", text(student, "school_id")), "fee_portal_url");
        if (portal.isEmpty()) return obj("status", "false", "message", "Online fee payment is not available for this school");
        String query = "?student_id=" + text(student, "id");
        return obj("status", "true", "message", "", "pay_fee_url", portal + "pay" + query, "fee_detail_url", portal + "fee_detail.pdf" + query,
                "fee_summary_url", portal + "fee_summary.pdf" + query, "url_link", portal + "pay" + query);
    }
}
