// Stand-in for the backend's endpoints that change or withdraw an applied leave.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for editing (type, reason, half days, day count) and deleting a leave that the
 * signed-in account applied for and that nobody has acted on yet.
 */
final class LeaveEditRoutes {

    private final Store store;

    private LeaveEditRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        LeaveEditRoutes routes = new LeaveEditRoutes(backend.store);
        backend.route("POST", "leaves/edit", Auth.ERP, routes::edit);
        backend.route("POST", "leaves/delete", Auth.ERP, routes::delete);
    }

    /** The leave "leave_id" that the signed-in account applied for, while still waiting; else the refusal. */
    private Object ownWaiting(Request request) {
        JsonObject leave = store.first("leaves", "id", request.p("leave_id"), "user_id", text(request.user, "user_id"));
        if (leave == null) return new Reply(404, fail("No such leave"));
        if (!text(leave, "status").equalsIgnoreCase("Applied")) return new Reply(422, fail("This leave has already been " + text(leave, "status").toLowerCase()));
        return leave;
    }

    private Object edit(Request request) {
        Object found = ownWaiting(request);
        if (found instanceof Reply) return found;
        JsonObject leave = (JsonObject) found;
        if (store.first("leave_types", "id", request.p("leave_type_id")) == null) return new Reply(422, fail("Leave type is needed"));
        leave.addProperty("leave_type_id", request.p("leave_type_id"));
        leave.addProperty("reason", request.p("reason"));
        leave.addProperty("is_start_half_day", request.p("is_start_half_day").equals("true"));
        leave.addProperty("is_end_half_day", request.p("is_end_half_day").equals("true"));
        leave.addProperty("leave_day_count", request.p("leave_day_count"));
        return ok("Leave updated successfully");
    }

    private Object delete(Request request) {
        Object found = ownWaiting(request);
        if (found instanceof Reply) return found;
        store.all("leaves").remove(found);
        return ok("Leave deleted successfully");
    }
}
