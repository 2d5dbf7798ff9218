// Stand-in for the backend's endpoints of the principal's, admin's and director's reviews.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;

import com.google.gson.JsonObject;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the principal's and admin's review of lesson plans: a plan of the signed-in
 * account's school approved (is_approved true) or rejected with a remark, counting rejections.
 */
final class AdminDirectorRoutes {

    private final Store store;

    private AdminDirectorRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        AdminDirectorRoutes routes = new AdminDirectorRoutes(backend.store);
        backend.route("POST", "lessons/approve_reject_plans", Auth.ERP, routes::approveReject);
    }

    private Object approveReject(Request request) {
        JsonObject plan = store.first("lesson_plans", "id", request.p("id"), "school_id", text(request.user, "school_id"));
        if (plan == null) return new Reply(404, fail("No such lesson plan"));
        boolean approved = Boolean.parseBoolean(request.p("is_approved"));
        plan.addProperty("is_approved", approved);
        plan.addProperty("status", approved ? "approved" : "rejected");
        if (approved) {
            plan.addProperty("remarks", request.p("remarks"));
        } else {
            plan.addProperty("reject_remark", request.p("remarks"));
            plan.addProperty("reject_cnt", String.valueOf(Integer.parseInt("0" + text(plan, "reject_cnt")) + 1));
        }
        return ok(approved ? "Lesson plan approved" : "Lesson plan rejected");
    }
}
