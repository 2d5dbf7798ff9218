// Stand-in for the backend's endpoints behind the principal's and admin's editing screens.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.strings;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the endpoints the school's editing screens call, changing the data set: students
 * added and edited (with their parent's details), teachers added, edited and read back for the
 * edit form, bulletins and calendar events posted and edited for the sections chosen, all in the
 * signed-in user's school.
 */
final class SchoolEditRoutes {

    private static final Pattern YEAR_FIRST = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2}).*");
    private static final Pattern DAY_FIRST = Pattern.compile("(\\d{1,2})-(\\d{1,2})-(\\d{4}).*");

    private final Store store;

    private SchoolEditRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        SchoolEditRoutes routes = new SchoolEditRoutes(backend.store);
        backend.route("POST", "students/new", Auth.ERP, request -> routes.saveStudent(request, null));
        backend.route("POST", "students/edit", Auth.ERP, request -> routes.saveStudent(request, routes.own("students", request)));
        backend.route("POST", "teachers/new", Auth.ERP, request -> routes.saveTeacher(request, null));
        backend.route("POST", "teachers/edit", Auth.ERP, request -> routes.saveTeacher(request, routes.own("teachers", request)));
        backend.route("GET", "schools/teacher_profile", Auth.ERP, routes::teacherProfile);
        backend.route("POST", "schools/add_bulletin", Auth.ERP, request -> routes.saveBulletin(request, null));
        backend.route("POST", "schools/edit_bulletin", Auth.ERP, request -> routes.saveBulletin(request, routes.own("bulletins", request)));
        backend.route("POST", "schools/add_event", Auth.ERP, request -> routes.saveEvent(request, null));
        // A holiday's calendar row carries the holiday's id negated.
        backend.route("POST", "schools/edit_event", Auth.ERP, request -> routes.saveEvent(request, request.p("id").startsWith("-")
                ? routes.own("holidays", request.p("id").substring(1), request) : routes.own("events", request)));
    }

    /** The record of the collection named by "id" in the user's school, or a new empty one (never stored) when there is none. */
    private JsonObject own(String collection, Request request) {
        return own(collection, request.p("id"), request);
    }

    /** The record of the collection with this id in the user's school, or a new empty one (never stored) when there is none. */
    private JsonObject own(String collection, String id, Request request) {
        JsonObject record = store.first(collection, "id", id, "school_id", text(request.user, "school_id"));
        return record != null ? record : new JsonObject();
    }

    /** A date picked or shown (yyyy-M-d or d-M-yyyy) as yyyy-MM-dd; "" when the text is no date (a button's label). */
    static String date(String text) {
        Matcher yearFirst = YEAR_FIRST.matcher(text.trim());
        Matcher dayFirst = DAY_FIRST.matcher(text.trim());
        if (yearFirst.matches()) return LocalDate.of(Integer.parseInt(yearFirst.group(1)), Integer.parseInt(yearFirst.group(2)), Integer.parseInt(yearFirst.group(3))).toString();
        if (dayFirst.matches()) return LocalDate.of(Integer.parseInt(dayFirst.group(3)), Integer.parseInt(dayFirst.group(2)), Integer.parseInt(dayFirst.group(1))).toString();
        return "";
    }

    /** The ids of the user's school's sections found in a list sent as "1,2", "[1,2,]" or ["1","2"]. */
    private List<String> sections(Request request, String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split("[^0-9]+")) {
            if (store.first("sections", "id", id, "school_id", text(request.user, "school_id")) != null && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    /** Sets the field to the sent value when one was sent. */
    private static void set(JsonObject record, String field, String value) {
        if (!value.trim().isEmpty()) record.addProperty(field, value.trim());
    }

    /** Adds a student to the section (with a parent found by contact number, or a new one), or edits one. */
    private Object saveStudent(Request request, JsonObject student) {
        if (student != null && !student.has("id")) return new Reply(404, fail("No such student"));
        if (request.p("name").trim().isEmpty()) return new Reply(422, fail("Please enter the student's name"));
        String schoolId = text(request.user, "school_id");
        JsonObject section = store.first("sections", "id", request.p("section_id"), "school_id", schoolId);
        if (student == null && section == null) return new Reply(422, fail("Please choose the class"));
        if (student == null) {
            JsonObject parent = store.first("parents", "contact_no", request.p("contact_no").trim(), "school_id", schoolId);
            if (parent == null) parent = store.insert("parents", obj("school_id", schoolId, "contact_no", request.p("contact_no").trim()));
            student = store.insert("students", obj("school_id", schoolId, "parent_id", text(parent, "id"), "photo", ""));
        }
        if (section != null) {
            student.addProperty("section_id", text(section, "id"));
            student.addProperty("standard_id", text(section, "standard_id"));
        }
        student.addProperty("name", request.p("name").trim());
        for (String field : new String[]{"roll_no", "gender", "blood_group"}) set(student, field, request.p(field));
        set(student, "admission_number", request.p("admission_no"));
        set(student, "dob", date(request.p("dob")));
        set(student, "admission_date", date(request.p("admission_date")));
        JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
        set(parent, "father_name", request.p("father_name"));
        set(parent, "mother_name", request.p("mother_name"));
        set(parent, "contact_no", request.p("contact_no"));
        set(parent, "home_address", request.p("address"));
        return ok(text(student, "name") + (request.path.endsWith("new") ? " added" : " updated"));
    }

    /** Adds a teacher to the school, or edits one. */
    private Object saveTeacher(Request request, JsonObject teacher) {
        if (teacher != null && !teacher.has("id")) return new Reply(404, fail("No such teacher"));
        if (request.p("name").trim().isEmpty()) return new Reply(422, fail("Please enter the teacher's name"));
        if (teacher == null) {
            teacher = store.insert("teachers", obj("school_id", text(request.user, "school_id"), "photo", "", "remarks", "", "achievements", ""));
        }
        for (String field : new String[]{"name", "gender", "contact_no", "blood_group", "job_title", "qualification"}) set(teacher, field, request.p(field));
        set(teacher, "guardian_name", request.p("gaurdian_name"));
        set(teacher, "correspondence_address", request.p("address"));
        set(teacher, "dob", date(request.p("dob")));
        set(teacher, "joining_date", date(request.p("joining_date")));
        return ok(text(teacher, "name") + (request.path.endsWith("new") ? " added" : " updated"));
    }

    private Object teacherProfile(Request request) {
        JsonObject teacher = own("teachers", request);
        if (!teacher.has("id")) return new Reply(404, fail("No such teacher"));
        return obj("status", true, "teacher", teacher);
    }

    /** Posts a bulletin to the whole school or to the sections chosen, or edits one. */
    private Object saveBulletin(Request request, JsonObject bulletin) {
        if (bulletin != null && !bulletin.has("id")) return new Reply(404, fail("No such bulletin"));
        if (request.p("title").trim().isEmpty() || request.p("body").trim().isEmpty()) return new Reply(422, fail("Please enter the title and the description"));
        if (bulletin == null) {
            bulletin = store.insert("bulletins", obj("school_id", text(request.user, "school_id"), "image_file_name", "",
                    "created_at", OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))));
        }
        bulletin.addProperty("title", request.p("title").trim());
        bulletin.addProperty("body", request.p("body").trim());
        bulletin.addProperty("link", request.p("link").trim());
        bulletin.addProperty("sticky", request.p("sticky").equals("true"));
        List<String> sections = sections(request, request.p("visible_to"));
        if (sections.isEmpty()) bulletin.remove("visible_to");
        else bulletin.add("visible_to", strings(sections));
        return ok(request.path.endsWith("add_bulletin") ? "Bulletin posted" : "Bulletin updated");
    }

    /** Adds a calendar event for the whole school or the sections chosen, or edits one (or a holiday, its day the start). */
    private Object saveEvent(Request request, JsonObject event) {
        if (event != null && !event.has("id")) return new Reply(404, fail("No such event"));
        String start = date(request.p("starts_at"));
        if (request.p("title").trim().isEmpty()) return new Reply(422, fail("Please enter the title"));
        if (start.isEmpty()) return new Reply(422, fail("Start date is required"));
        String end = date(request.p("ends_at"));
        if (event == null) event = store.insert("events", obj("school_id", text(request.user, "school_id")));
        event.addProperty("title", request.p("title").trim());
        event.addProperty("description", request.p("description").trim());
        event.addProperty("all_day", request.p("all_day").equals("true"));
        event.addProperty("starts_at", start);
        event.addProperty("ends_at", end.isEmpty() || end.compareTo(start) < 0 ? start : end);
        if (event.has("holiday_date")) event.addProperty("holiday_date", start);
        if (request.params.containsKey("visible_to")) {
            List<String> sections = sections(request, request.p("visible_to"));
            if (sections.isEmpty()) event.remove("visible_to");
            else event.add("visible_to", strings(sections));
        }
        return ok(request.path.endsWith("add_event") ? "Event added" : "Event updated");
    }
}
