// Stand-in for the backend's endpoints behind the director's, transport, driver's, conductor's, security desk's and staff's screens.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.strings;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the endpoints the director's, transport, driver's, conductor's, security desk's
 * and staff's screens call, answered from the data set: the security desk's parent escort (a
 * parent found by mobile number, OTP to the chosen relation, check-in of the wards picked,
 * check-out) and the day's parent visits, kept in "visits"; the conductor's bus attendance of a
 * route ("bus_routes", "bus_attendance") and the driver's bills ("driver_expenses").
 */
final class OtherRoleRoutes {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final Store store;

    private OtherRoleRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        OtherRoleRoutes routes = new OtherRoleRoutes(backend.store);
        backend.route("GET", "visitors/parent_visit_config", Auth.ERP, request -> {
            JsonObject config = routes.store.first("visit_config", "school_id", text(request.user, "school_id"));
            return obj("status", "true", "purpose_list", strings(texts(config, "purposes")), "relation_list", strings(texts(config, "relations")));
        });
        backend.route("POST", "visitors/escort_child", Auth.ERP, routes::escortChild);
        backend.route("POST", "visitors/request_otp", Auth.ERP, request -> {
            if (!request.p("mobile_no").matches("\\d{10}")) return new Reply(400, fail("Please enter a valid mobile number"));
            Sms.sendOtp(request.p("mobile_no"));
            return ok("OTP sent to " + request.p("mobile_no"));
        });
        backend.route("POST", "visitors/verify_parent_otp", Auth.ERP, request ->
                Sms.verify(request.p("mobile_no"), request.p("otp")) ? ok("OTP verified") : fail("The OTP is not correct"));
        backend.route("POST", "visitors/parent_checkin", Auth.ERP, routes::parentCheckin);
        backend.route("POST", "visitors/parent_checkout", Auth.ERP, routes::parentCheckout);
        backend.route("GET", "visitors/parent_visit_history", Auth.ERP, routes::parentVisits);
        backend.route("GET", "transport_new/studentListForConductor", Auth.FMS, routes::busStudents);
        backend.route("GET", "vehicles/attendance_register", Auth.ERP, routes::busRegister);
        backend.route("POST", "vehicles/mark_attendance", Auth.ERP, routes::markBusAttendance);
        backend.route("GET", "getExpenseType", Auth.NONE, request -> {
            JsonObject config = routes.store.first("expense_config");
            return obj("status", true, "msg", "", "expenseType", strings(texts(config, "expense_types")), "fuelType", strings(texts(config, "fuel_types")));
        });
        backend.route("GET", "transport_new/getDriverExpense", Auth.FMS, routes::driverExpenses);
        backend.route("POST", "transport_new/updateDriverExpense", Auth.FMS, routes::addDriverExpense);
    }

    private String schoolId(Request request) {
        return text(request.user, "school_id");
    }

    /** The parents of the school with this number (father's, mother's or guardian's) and their children. */
    private Object escortChild(Request request) {
        String mobile = request.p("mobile_no");
        List<JsonObject> parents = new ArrayList<>();
        for (JsonObject parent : store.where("parents", "school_id", schoolId(request))) {
            if (!mobile.equals(text(parent, "contact_no")) && !mobile.equals(text(parent, "mother_contact_no"))
                    && !mobile.equals(text(parent, "guardian_contact_no"))) continue;
            List<JsonObject> wards = new ArrayList<>();
            for (JsonObject student : store.where("students", "parent_id", text(parent, "id"))) {
                wards.add(obj("id", text(student, "id"), "name", text(student, "name"), "photo", text(student, "photo")));
            }
            parents.add(obj("parent_id", text(parent, "id"), "father_name", text(parent, "father_name"), "mother_name", text(parent, "mother_name"),
                    "guardian_name", text(parent, "guardian_name"), "father_photo", "", "mother_photo", "", "guardian_photo", "",
                    "registered_mobile_no", text(parent, "contact_no"), "mother_mobile_no", text(parent, "mother_contact_no"),
                    "guardian_mobile_no", text(parent, "guardian_contact_no"), "wards", wards));
        }
        return obj("status", "true", "message", parents.isEmpty() ? "No parent found for this number" : "", "parents", parents);
    }

    private Object parentCheckin(Request request) {
        JsonObject parent = store.first("parents", "id", request.p("parent_id"), "school_id", schoolId(request));
        if (parent == null) return new Reply(404, fail("No such parent"));
        List<String> wardIds = new ArrayList<>();
        for (String id : request.p("ward_id").split(",")) {
            if (store.first("students", "id", id.trim(), "parent_id", text(parent, "id")) != null) wardIds.add(id.trim());
        }
        if (wardIds.isEmpty()) return new Reply(422, fail("Please select the children"));
        String relation = request.p("parent_type");
        String name = relation.equals("father") || relation.equals("mother") || relation.equals("guardian") ? text(parent, relation + "_name") : request.p("name");
        int next = 0;
        for (JsonObject visit : store.all("visits")) next = Math.max(next, Integer.parseInt(text(visit, "visit_id")));
        store.all("visits").add(obj("visit_id", String.valueOf(next + 1), "school_id", text(parent, "school_id"), "parent_id", text(parent, "id"),
                "parent_type", relation, "ward_ids", strings(wardIds), "name", name, "mobile_no", request.p("mobile_no"),
                "address", text(parent, "home_address"), "purpose", request.p("purpose"), "meeting_with", "", "visitor_count", "1",
                "guest_photo", "", "id_card_photo", "", "visited_by", name,
                "visited_at", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP), "exit_at", ""));
        return ok("Checked in");
    }

    private Object parentCheckout(Request request) {
        JsonObject visit = store.first("visits", "visit_id", request.p("visit_id"), "school_id", schoolId(request));
        if (visit == null) return new Reply(404, fail("No such visit"));
        if (text(visit, "exit_at").isEmpty()) visit.addProperty("exit_at", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP));
        return ok("Checked out");
    }

    /** The parent visits of the user's school on visit_date (dd-MM-yyyy), each with its children. */
    private Object parentVisits(Request request) {
        String[] parts = request.p("visit_date").split("-");
        String date = parts.length == 3 ? parts[2] + "-" + parts[1] + "-" + parts[0] : "";
        JsonArray visits = new JsonArray();
        for (JsonObject visit : store.where("visits", "school_id", schoolId(request))) {
            if (text(visit, "parent_id").isEmpty() || !text(visit, "visited_at").startsWith(date)) continue;
            List<JsonObject> children = new ArrayList<>();
            for (String id : texts(visit, "ward_ids")) {
                JsonObject student = store.first("students", "id", id);
                JsonObject section = store.first("sections", "id", text(student, "section_id"));
                children.add(obj("name", text(student, "name"), "photo", text(student, "photo"),
                        "standard", text(store.first("standards", "id", text(section, "standard_id")), "name"), "section", text(section, "name")));
            }
            visits.add(obj("id", text(visit, "visit_id"), "visited_by", text(visit, "visited_by"), "enter_at", text(visit, "visited_at"),
                    "exit_at", text(visit, "exit_at"),
                    "parent", obj("name", text(visit, "name"), "mobile_no", text(visit, "mobile_no"), "photo", "", "realtion", text(visit, "parent_type")),
                    "guest", obj("name", text(visit, "name"), "mobile_no", text(visit, "mobile_no"), "relation", text(visit, "parent_type"), "guest_photo", ""),
                    "child_list", children));
        }
        return obj("status", "true", "visit_list", visits);
    }

    /** The route named by routeId when of the user's school, else null. */
    private JsonObject busRoute(Request request, String id) {
        return store.first("bus_routes", "id", id, "school_id", schoolId(request));
    }

    /** The students picked up along the route, in stop order, with today's bus attendance of that route. */
    private Object busStudents(Request request) {
        JsonObject route = busRoute(request, request.p("routeId"));
        if (route == null) return new Reply(404, obj("status", false, "message", "No such route"));
        String today = LocalDate.now().toString();
        JsonArray students = new JsonArray();
        for (JsonElement stop : route.getAsJsonArray("stops")) {
            for (String id : texts(stop.getAsJsonObject(), "student_ids")) {
                JsonObject student = store.first("students", "id", id);
                JsonObject section = store.first("sections", "id", text(student, "section_id"));
                JsonObject mark = store.first("bus_attendance", "route_id", text(route, "id"), "date", today, "student_id", id);
                String[] name = text(student, "name").split(" ", 2);
                students.add(obj("_id", id, "firstName", name[0], "lastName", name.length > 1 ? name[1] : "", "sourceId", id,
                        "isAttendanceMarked", mark != null, "isAbsent", mark != null && truthy(mark, "is_absent"),
                        "student", obj("_id", id, "rollNo", text(student, "roll_no"), "admissionNo", text(student, "admission_number"),
                                "std", text(store.first("standards", "id", text(section, "standard_id")), "name"), "section", text(section, "name"),
                                "usingTransport", true)));
            }
        }
        return obj("status", true, "studentDetails", students);
    }

    /** Today's bus attendance of the route and shift. */
    private Object busRegister(Request request) {
        JsonObject route = busRoute(request, request.p("route_id"));
        if (route == null) return new Reply(404, fail("No such route"));
        List<JsonObject> register = new ArrayList<>();
        String markedBy = "";
        for (JsonObject mark : store.where("bus_attendance", "route_id", text(route, "id"), "date", LocalDate.now().toString())) {
            register.add(obj("is_absent", truthy(mark, "is_absent"), "user_id", text(mark, "student_id"), "user_type", "student"));
            markedBy = text(mark, "marked_by");
        }
        return ok("", "attedance_details", obj("attendance_register", register, "marked_by", markedBy, "route_id", text(route, "id"),
                "shift", request.p("shift"), "vehicle_id", text(route, "vehicle_id")));
    }

    /** Marks (or re-marks) today's bus attendance of the students listed. */
    private Object markBusAttendance(Request request) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject route = busRoute(request, text(body, "route_id"));
        if (route == null || !body.has("att_marked_list")) return new Reply(422, fail("Route and students are needed"));
        String today = LocalDate.now().toString();
        for (JsonElement element : body.getAsJsonArray("att_marked_list")) {
            JsonObject entry = element.getAsJsonObject();
            String studentId = text(entry, "student_id");
            if (store.first("students", "id", studentId, "school_id", schoolId(request)) == null) continue;
            JsonObject mark = store.first("bus_attendance", "route_id", text(route, "id"), "date", today, "student_id", studentId);
            if (mark == null) {
                mark = store.insert("bus_attendance", obj("school_id", schoolId(request), "route_id", text(route, "id"), "shift", text(route, "shift"),
                        "vehicle_id", text(route, "vehicle_id"), "date", today, "student_id", studentId));
            }
            mark.addProperty("is_absent", String.valueOf(truthy(entry, "is_absent")));
            mark.addProperty("marked_by", text(request.user, "name"));
        }
        return ok("Attendance marked successfully");
    }

    /** A driver's bills (driverSourceId is the driver's user id), of one session when named, newest first. */
    private Object driverExpenses(Request request) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : store.where("driver_expenses", "school_id", schoolId(request))) {
            if (!request.p("driverSourceId").isEmpty() && !text(bill, "driver_user_id").equals(request.p("driverSourceId"))) continue;
            if (!request.p("session").isEmpty() && !text(bill, "session").equals(request.p("session"))) continue;
            bills.add(0, expense(bill));
        }
        return obj("status", "true", "msg", "", "data", bills);
    }

    private JsonObject expense(JsonObject bill) {
        return obj("_id", text(bill, "id"), "schoolId", text(bill, "school_id"), "title", text(bill, "title"), "billType", text(bill, "bill_type"),
                "amount", text(bill, "amount"), "description", text(bill, "description"), "fuelType", text(bill, "fuel_type"),
                "fuelQuantity", text(bill, "fuel_quantity"), "driverName", text(bill, "driver_name"), "driverSourceId", text(bill, "driver_user_id"),
                "vehicle", text(bill, "vehicle"), "billImage", text(bill, "bill_image"), "createdAt", text(bill, "created_at"), "updatedAt", text(bill, "created_at"));
    }

    private Object addDriverExpense(Request request) {
        if (request.p("title").isEmpty() || request.p("billType").isEmpty() || request.p("amount").isEmpty()) {
            return new Reply(422, obj("status", false, "msg", "Title, type and amount are needed"));
        }
        // In milliseconds, as the data set's bills and the app's history read them.
        String stamp = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        JsonObject bill = store.insert("driver_expenses", obj("school_id", schoolId(request), "driver_user_id", request.p("driverSourceId"),
                "driver_name", request.p("driverName"), "vehicle", request.p("vehicle"), "title", request.p("title"), "bill_type", request.p("billType"),
                "fuel_type", request.p("fuelType"), "fuel_quantity", request.p("fuelQuantity"), "amount", request.p("amount"),
                "description", request.p("description"), "bill_image", request.p("billImage"),
                "session", text(store.first("schools", "id", schoolId(request)), "academic_year"), "created_at", stamp));
        JsonObject data = expense(bill);
        data.addProperty("__v", 0);
        return new Reply(201, obj("status", true, "msg", "Bill uploaded successfully", "data", data));
    }
}
