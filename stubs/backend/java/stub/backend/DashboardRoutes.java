// Stand-in for the backend's dashboard endpoints.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.strings;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the backend's dashboard endpoints (users_dash/*, the FMS token, the director's
 * chain and stats, the school's vehicles): tiles come from "modules" rows (role, tab, category,
 * names) joined with "module_links" (web links, only_if a field of the child, count of a
 * collection per child), and are answered per role, school and child.
 */
final class DashboardRoutes {

    private final Store store;

    private DashboardRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        DashboardRoutes routes = new DashboardRoutes(backend.store);
        backend.route("GET", "users_dash/home_modules", Auth.ERP, request -> routes.modules(request, "home"));
        backend.route("GET", "users_dash/my_school_modules", Auth.ERP, request -> routes.modules(request, "school"));
        backend.route("GET", "users_dash/century_modules", Auth.ERP, request -> routes.modules(request, "century"));
        backend.route("GET", "users_dash/century_modules_url", Auth.ERP, routes::centuryUrl);
        backend.route("GET", "users_dash/banner", Auth.ERP, routes::banner);
        backend.route("GET", "notifications/list", Auth.ERP, routes::notifications);
        backend.route("GET", "users_dash/get_video_url", Auth.ERP, routes::videoUrl);
        backend.route("POST", "users_dash/tracking", Auth.ERP, routes::tracking);
        backend.route("GET", "users_dash/profile", Auth.ERP, routes::profile);
        backend.route("GET", "users_dash/ck_teacher_info", Auth.ERP, routes::curriculumTeacher);
        backend.route("GET", "vehicles/get_fms_token", Auth.ERP, request -> obj("status", "true", "fms_token", text(request.user, "fms_token")));
        backend.route("GET", "schools/attendance_labels", Auth.ERP, request -> obj("status", "true",
                "attendance_labels", strings(texts(routes.schoolOf(request.p("id")), "attendance_labels"))));
        backend.route("GET", "schools/school_chains", Auth.ERP, routes::schoolChains);
        backend.route("GET", "schools/director_dashboard_stats", Auth.ERP, routes::directorStats);
        backend.route("GET", "schools/vehicles", Auth.ERP, request -> ok("", "vehicle_details",
                routes.store.where("vehicles", "school_id", request.p("id"))));
    }

    /** A parent's child named by student_id (the first child when none is named); null for others. */
    private JsonObject child(Request request) {
        String studentId = request.p("student_id");
        String parentId = text(request.user, "id");
        return studentId.isEmpty() ? store.first("students", "parent_id", parentId)
                : store.first("students", "id", studentId, "parent_id", parentId);
    }

    private boolean isParent(JsonObject user) {
        return text(user, "role").equalsIgnoreCase("parent");
    }

    /** The school by id, else the school of the section with that id. */
    private JsonObject schoolOf(String id) {
        JsonObject school = store.first("schools", "id", id);
        return school != null ? school : store.first("schools", "id", text(store.first("sections", "id", id), "school_id"));
    }

    /** The bell: a child's notifications, or those of the user's school and role, read and unread. */
    private Object notifications(Request request) {
        JsonObject user = request.user;
        JsonObject student = isParent(user) ? child(request) : null;
        List<JsonObject> all = student != null ? store.where("notifications", "student_id", text(student, "id"))
                : store.where("notifications", "school_id", text(user, "school_id"), "role", text(user, "role"));
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonObject notification : all) {
            JsonObject row = notification.deepCopy();
            row.addProperty("object_title", text(notification, "String_title"));
            (truthy(notification, "isRead") ? read : unread).add(row);
        }
        return obj("status", "true", "read_count", read.size(), "read_notif", read, "unread_count", unread.size(), "unread_notif", unread);
    }

    private Object modules(Request request, String tab) {
        JsonObject user = request.user;
        JsonObject student = isParent(user) ? child(request) : null;
        if (isParent(user) && student == null) return new Reply(404, fail("No such child for this parent"));
        String schoolId = text(student != null ? student : user, "school_id");
        List<String> disabled = texts(store.first("schools", "id", schoolId), "disabled_modules");
        JsonArray categories = new JsonArray();
        for (JsonObject row : rows(user, tab, schoolId)) {
            JsonArray modules = new JsonArray();
            for (String name : texts(row, "names")) {
                JsonObject link = store.first("module_links", "name", name);
                if (student != null && link != null && link.has("only_if") && !truthy(student, text(link, "only_if"))) continue;
                int stats = student != null && link != null && link.has("count")
                        ? store.where(text(link, "count"), "student_id", text(student, "id")).size() : 0;
                modules.add(obj("name", name, "icon", "", "enable", !disabled.contains(name), "show", true, "editable", texts(row, "editable").contains(name),
                        "stats", stats, "internal_url", text(link, "internal_url"), "webview_url", text(link, "webview_url"),
                        "open_webview", truthy(link, "open_webview"), "ask_for_url", truthy(link, "ask_for_url")));
            }
            categories.add(obj("category", text(row, "category"), "icon", "", "expanded", true, "isShow", modules.size() > 0, "modules", modules));
        }
        List<JsonObject> notifications = new ArrayList<>();
        if (tab.equals("home")) {
            notifications = student != null ? store.where("notifications", "student_id", text(student, "id"))
                    : store.where("notifications", "school_id", schoolId, "role", text(user, "role"));
            notifications.removeIf(notification -> truthy(notification, "isRead"));
        }
        return obj("status", "true", "code", 200, "modules_categories", categories, "notifications", notifications);
    }

    /** The "modules" rows of the user's role for a tab, those of one school only where they name it. */
    private List<JsonObject> rows(JsonObject user, String tab, String schoolId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where("modules", "tab", tab)) {
            if (text(row, "role").equalsIgnoreCase(text(user, "role")) && (!row.has("school_id") || text(row, "school_id").equals(schoolId))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Object centuryUrl(Request request) {
        JsonObject student = isParent(request.user) ? child(request) : null;
        if (isParent(request.user) && student == null) return new Reply(404, fail("No such child for this parent"));
        String schoolId = text(student != null ? student : request.user, "school_id");
        String name = request.p("module_name");
        boolean offered = false;
        for (JsonObject row : rows(request.user, "century", schoolId)) {
            offered |= texts(row, "names").contains(name) && (request.p("category").isEmpty() || text(row, "category").equals(request.p("category")));
        }
        JsonObject link = store.first("module_links", "name", name);
        if (!offered || text(link, "url").isEmpty()) return new Reply(404, obj("status", "false", "code", 404, "url", "", "open_webview", false));
        String url = text(link, "url") + "?user_id=" + text(student != null ? student : request.user, "user_id");
        return obj("status", "true", "code", 200, "url", url, "open_webview", !link.has("open_webview") || truthy(link, "open_webview"));
    }

    private Object banner(Request request) {
        JsonObject student = isParent(request.user) ? child(request) : null;
        String schoolId = text(student != null ? student : request.user, "school_id");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject row : store.all("banners")) {
            boolean forRole = texts(row, "roles").stream().anyMatch(role -> role.equalsIgnoreCase(text(request.user, "role")));
            if (forRole && (!row.has("school_id") || text(row, "school_id").equals(schoolId)) && truthy(row, "is_visible")) {
                JsonObject card = row.deepCopy();
                JsonObject bulletin = store.first("scholarship_bulletins", "id", text(row, "bulletin_id"));
                if (bulletin != null) card.add("data", bulletin);
                cards.add(card);
            }
        }
        cards.sort(Comparator.comparingInt(card -> card.get("sequence").getAsInt()));
        return obj("status", "true", "code", 200, "reward_count", store.where("rewards", "school_id", schoolId).size(), "cards", cards);
    }

    private Object videoUrl(Request request) {
        JsonObject video = store.first("videos", "key", request.p("key"));
        if (video == null) return new Reply(404, obj("status", "false", "code", 404, "url", ""));
        return obj("status", "true", "code", 200, "url", text(video, "url"));
    }

    private Object tracking(Request request) {
        JsonObject event = obj("user_id", text(request.user, "user_id"), "at", Instant.now().toString());
        request.params.forEach(event::addProperty);
        store.insert("tracking", event);
        return ok("Tracked");
    }

    /** The teacher's (or staff member's) own record with the class they lead and the subjects they teach. */
    private Object profile(Request request) {
        JsonObject person = store.first("teachers", "id", text(request.user, "id"));
        if (person == null) person = store.first("staffs", "id", text(request.user, "id"));
        if (person == null) return new Reply(404, fail("No profile for this user"));
        JsonObject detail = person.deepCopy();
        JsonObject led = store.first("sections", "class_teacher_id", text(person, "id"));
        if (led != null) detail.add("class_teacher", section(led));
        JsonArray subjects = new JsonArray();
        for (JsonObject taught : store.where("subject_teachers", "teacher_id", text(person, "id"))) {
            JsonObject subject = section(store.first("sections", "id", text(taught, "section_id")));
            subject.addProperty("subject_id", Integer.parseInt(text(taught, "subject_id")));
            subject.addProperty("subject_name", text(store.first("subjects", "id", text(taught, "subject_id")), "name"));
            subjects.add(subject);
        }
        detail.add("teacher_subjects", subjects);
        return ok("", "user_detail", detail);
    }

    private JsonObject section(JsonObject section) {
        JsonObject standard = store.first("standards", "id", text(section, "standard_id"));
        return obj("section_id", Integer.parseInt(text(section, "id")), "section_name", text(section, "name"),
                "standard_id", Integer.parseInt(text(standard, "id")), "standard_name", text(standard, "name"));
    }

    private Object curriculumTeacher(Request request) {
        JsonObject teacher = store.first("teachers", "id", text(request.user, "id"));
        if (teacher == null) return new Reply(404, fail("Not a teacher"));
        JsonObject school = store.first("schools", "id", text(teacher, "school_id"));
        List<String> grades = new ArrayList<>();
        List<String> subjects = new ArrayList<>();
        for (JsonObject taught : store.where("subject_teachers", "teacher_id", text(teacher, "id"))) {
            JsonObject section = store.first("sections", "id", text(taught, "section_id"));
            String grade = text(store.first("standards", "id", text(section, "standard_id")), "name");
            String subject = text(store.first("subjects", "id", text(taught, "subject_id")), "name");
            if (!grades.contains(grade)) grades.add(grade);
            if (!subjects.contains(subject)) subjects.add(subject);
        }
        String mobile = text(store.first("accounts", "id", text(request.user, "account_id")), "mobile_no");
        return obj("message", "", "token", text(request.user, "ck_token"), "phoneNumber", mobile, "personId", text(teacher, "user_id"),
                "schoolAcademicYear", text(school, "academic_year"), "schoolCode", text(school, "code"), "schoolId", text(school, "id"),
                "teacher", obj("fullName", text(teacher, "name"), "grades", strings(grades), "personId", Integer.parseInt(text(teacher, "user_id")),
                        "subjects", strings(subjects), "teacherId", Integer.parseInt(text(teacher, "id"))));
    }

    /** The schools of the director whose user_id is sent; only that director may ask. */
    private List<JsonObject> directorSchools(Request request) {
        if (!text(request.user, "role").equalsIgnoreCase("director") || !text(request.user, "user_id").equals(request.p("user_id"))) return null;
        List<JsonObject> schools = new ArrayList<>();
        for (String id : texts(request.user, "school_ids")) schools.add(store.first("schools", "id", id));
        return schools;
    }

    private Object schoolChains(Request request) {
        List<JsonObject> schools = directorSchools(request);
        if (schools == null) return new Reply(403, fail("Only the director may see the school chain"));
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject school : schools) {
            JsonObject principal = store.first("users", "school_id", text(school, "id"), "role", "School Principal");
            chain.add(obj("school_id", text(school, "id"), "school_name", text(school, "name"), "logo", text(school, "logo"),
                    "image", text(school, "image"), "address_line_1", text(school, "address_line_1"), "address_line_2", text(school, "address_line_2"),
                    "email_id", text(school, "email_id"), "mobile_no", text(school, "mobile_no"), "landline_no_1", text(school, "landline_no_1"),
                    "landline_no_2", text(school, "landline_no_2"), "fax", text(school, "fax"), "principal_token", text(principal, "token")));
        }
        return ok("", "schools", chain);
    }

    /** Counts over the director's schools; the day's figures come from today's records. */
    private Object directorStats(Request request) {
        List<JsonObject> schools = directorSchools(request);
        if (schools == null) return new Reply(403, fail("Only the director may see these figures"));
        String today = LocalDate.now().toString();
        int students = 0, teachers = 0, staff = 0, absent = 0, teachersIn = 0, staffIn = 0, alerts = 0, smsToday = 0;
        double fees = 0;
        for (JsonObject school : schools) {
            String id = text(school, "id");
            students += store.where("students", "school_id", id).size();
            teachers += store.where("teachers", "school_id", id).size();
            staff += store.where("staffs", "school_id", id).size();
            absent += store.where("attendance", "school_id", id, "date", today, "is_absent", "true").size();
            teachersIn += store.where("punchings", "school_id", id, "date", today, "user_type", "teacher").size();
            staffIn += store.where("punchings", "school_id", id, "date", today, "user_type", "staff").size();
            for (JsonObject alert : store.where("alerts", "school_id", id)) {
                alerts++;
                if (text(alert, "send_at").startsWith(today)) smsToday += Integer.parseInt(text(alert, "sms_count"));
            }
            for (JsonObject payment : store.where("fee_payments", "school_id", id)) {
                if (text(payment, "paid_on").startsWith(today.substring(0, 7))) fees += Double.parseDouble(text(payment, "amount"));
            }
        }
        return ok("", "dashboard", obj("students_count", String.valueOf(students), "teachers_count", String.valueOf(teachers),
                "staff_count", String.valueOf(staff), "absent_count", String.valueOf(absent), "teacher_attendance", String.valueOf(teachersIn),
                "staff_attendance", String.valueOf(staffIn), "alerts_count", String.valueOf(alerts), "sms_sent_today", String.valueOf(smsToday),
                "fees_this_month", String.valueOf(fees), "director_user_id", text(request.user, "user_id")));
    }
}
