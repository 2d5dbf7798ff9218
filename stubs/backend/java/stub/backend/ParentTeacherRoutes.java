// Stand-in for the backend's student record endpoints that the parent's screens read.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the backend's per-student records (students/gems, students/awards,
 * students/improvements, student chosen by "id"): a parent may read only their own children, a
 * school account only the students of its school.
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
    }

    /** The student named by "id" when the signed-in account may see them, else null. */
    private JsonObject student(Request request) {
        JsonObject student = store.first("students", "id", request.p("id"));
        if (student == null) return null;
        boolean parent = text(request.user, "role").equalsIgnoreCase("parent");
        boolean allowed = parent ? text(student, "parent_id").equals(text(request.user, "id"))
                : text(student, "school_id").equals(text(request.user, "school_id"));
        return allowed ? student : null;
    }

    /** The student's records of one collection under its own name, with the student's id and name. */
    private Object records(Request request, String collection) {
        JsonObject student = student(request);
        if (student == null) return new Reply(404, fail("No such student"));
        return obj("status", true, "id", text(student, "id"), "name", text(student, "name"),
                collection, store.where(collection, "student_id", text(student, "id")));
    }
}
