// Stand-in for the backend's school endpoints that the principal's and admin's screens read.
package stub.backend;

import static stub.backend.Backend.obj;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Request;

/**
 * Stands in for the school-wide lists of the principal and admin screens: classes with their
 * sections, a section's students, teachers, staff, the alerts sent and the app downloads, all
 * read from the data set for the school named by "id" (a section id for get_students).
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

    /** The students of the section named by "id", with their father's name and number. */
    private Object students(Request request) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", request.p("id"))) {
            JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
            JsonObject section = store.first("sections", "id", text(student, "section_id"));
            JsonObject standard = store.first("standards", "id", text(student, "standard_id"));
            students.add(obj("id", text(student, "id"), "user_id", text(student, "user_id"), "name", text(student, "name"),
                    "roll_no", text(student, "roll_no"), "admission_number", text(student, "admission_number"),
                    "std", text(standard, "name"), "section", text(section, "name"), "photo", text(student, "photo"),
                    "father_name", text(parent, "father_name"), "contact_no", text(parent, "contact_no")));
        }
        return obj("status", "true", "message", "", "students", students);
    }

    /** The school's alerts sent from from_date to to_date (dd-MM-yyyy, both included). */
    private Object alerts(Request request) {
        List<JsonObject> alerts = new ArrayList<>();
        String from = isoDate(request.p("from_date"));
        String to = isoDate(request.p("to_date"));
        for (JsonObject alert : store.where("alerts", "school_id", request.p("id"))) {
            String sentOn = text(alert, "send_at").length() >= 10 ? text(alert, "send_at").substring(0, 10) : "";
            if ((from.isEmpty() || sentOn.compareTo(from) >= 0) && (to.isEmpty() || sentOn.compareTo(to) <= 0)) {
                alerts.add(alert);
            }
        }
        return obj("status", "true", "message", "", "alerts", alerts);
    }

    /** dd-MM-yyyy as yyyy-MM-dd, so dates compare as text; anything else is "". */
    private static String isoDate(String date) {
        String[] parts = date.split("-");
        return parts.length == 3 && parts[2].length() == 4 ? parts[2] + "-" + parts[1] + "-" + parts[0] : "";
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
}
