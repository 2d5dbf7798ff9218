// Stand-in for the rewards host, the notification clearing and marking read, the maps directions service and the fee portal's payment endpoints.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the rewards host (a user's reward coupons, scratching one), the clearing and reading of a
 * user's notifications, the maps directions service (a route through the given coordinates) and
 * the fee portal: its pay page's order for the child's oldest unpaid fee of the school's year, and
 * the payment callback that checks the order and records the payment in fee_payments.
 */
final class ParentServiceRoutes {

    /** Average speed of a school bus in town, for the directions' durations. */
    private static final double KM_PER_HOUR = 25;

    private final Store store;

    private ParentServiceRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        ParentServiceRoutes routes = new ParentServiceRoutes(backend.store);
        backend.route("GET", "userRewards/rewardsList", Auth.FMS, routes::rewards);
        backend.route("PATCH", "userRewards/scratch", Auth.FMS, routes::scratch);
        backend.route("DELETE", "notifications/clear", Auth.ERP, routes::clearNotifications);
        backend.route("POST", "notifications/mark_read", Auth.ERP, routes::markNotificationRead);
        backend.route("GET", "maps/api/directions/json", Auth.NONE, routes::directions);
        backend.route("GET", "pay", Auth.NONE, routes::payPage);
        backend.route("POST", "pay/onFeePayement", Auth.NONE, routes::onFeePayment);
    }

    /** The signed-in user's rewards. */
    private Object rewards(Request request) {
        String userId = text(request.user, "user_id");
        if (!request.p("sourceId").equals(userId)) return new Reply(403, fail("Not your rewards"));
        return obj("code", 200, "message", "", "status", true, "result", store.where("rewards", "user_id", userId));
    }

    private Object scratch(Request request) {
        String userId = text(request.user, "user_id");
        JsonObject reward = store.first("rewards", "_id", request.p("couponId"), "user_id", userId);
        if (reward == null || !request.p("sourceId").equals(userId)) return new Reply(404, fail("No such reward"));
        reward.addProperty("scratched", true);
        return ok("Reward scratched");
    }

    /** The child's notifications (a parent), else those of the user's school and role; null for a child not the parent's. */
    private List<JsonObject> notificationsOf(Request request) {
        if (text(request.user, "role").equalsIgnoreCase("parent")) {
            JsonObject student = ParentTeacherRoutes.visibleStudent(store, request, request.p("student_id"));
            return student == null ? null : store.where("notifications", "student_id", text(student, "id"));
        }
        return store.where("notifications", "school_id", text(request.user, "school_id"), "role", text(request.user, "role"));
    }

    /** One notification (notif_id), else all of the child's (a parent) or of the user's school and role. */
    private Object clearNotifications(Request request) {
        List<JsonObject> mine = notificationsOf(request);
        if (mine == null) return new Reply(404, fail("No such student"));
        if (!request.p("notif_id").isEmpty()) mine.removeIf(notification -> !text(notification, "notif_id").equals(request.p("notif_id")));
        if (mine.isEmpty() && !request.p("notif_id").isEmpty()) return new Reply(404, fail("No such notification"));
        synchronized (store) {
            store.all("notifications").removeAll(mine);
        }
        return ok("Notifications cleared");
    }

    /** One notification (notif_id) of the child's or of the user's school and role, now read. */
    private Object markNotificationRead(Request request) {
        List<JsonObject> mine = notificationsOf(request);
        if (mine == null) return new Reply(404, fail("No such student"));
        for (JsonObject notification : mine) {
            if (text(notification, "notif_id").equals(request.p("notif_id"))) {
                notification.addProperty("isRead", true);
                return ok("Notification read");
            }
        }
        return new Reply(404, fail("No such notification"));
    }

    /**
     * A route from origin through the waypoints ("lat,lng" separated by "|", "optimize:" and "via:"
     * allowed) to destination: one leg per pair of points, straight lines between them.
     */
    private Object directions(Request request) {
        List<double[]> points = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(request.p("origin"));
        for (String waypoint : request.p("waypoints").split("\\|")) {
            // A "via:" point becomes the end of a leg here, whereas the Directions API makes no
            // separate leg for a via waypoint. The "optimize:" flag is dropped, so the waypoints
            // keep their given order; the real service may reorder them and report the new order
            // in waypoint_order.
            if (!waypoint.isEmpty() && !waypoint.startsWith("optimize:")) names.add(waypoint.replaceFirst("^via:", ""));
        }
        names.add(request.p("destination"));
        for (String name : names) {
            String[] latLng = name.split(",");
            try {
                points.add(new double[]{Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())});
            } catch (RuntimeException e) {
                // Any origin, destination or waypoint that is not "lat,lng" gives NOT_FOUND here,
                // whereas the Directions API geocodes addresses and place names.
                return obj("status", "NOT_FOUND", "routes", new JsonArray());
            }
        }
        JsonArray legs = new JsonArray();
        for (int i = 1; i < points.size(); i++) {
            // Each leg is the great-circle distance at a fixed 25 km/h, not a road route with
            // traffic. It also has no steps array, which the Directions API's legs include.
            double km = kilometres(points.get(i - 1), points.get(i));
            long minutes = Math.max(1, Math.round(km / KM_PER_HOUR * 60));
            legs.add(obj("distance", obj("text", String.format("%.1f km", km), "value", Math.round(km * 1000)),
                    "duration", obj("text", minutes + (minutes == 1 ? " min" : " mins"), "value", minutes * 60),
                    "start_address", names.get(i - 1), "end_address", names.get(i),
                    "start_location", location(points.get(i - 1)), "end_location", location(points.get(i))));
        }
        JsonArray routes = new JsonArray();
        // This overview polyline only joins the given points with straight lines, and the route
        // carries no bounds. The real one follows the roads and includes the route's bounds.
        routes.add(obj("legs", legs, "overview_polyline", obj("points", encode(points)), "summary", ""));
        return obj("status", "OK", "routes", routes);
    }

    private static JsonObject location(double[] point) {
        return obj("lat", point[0], "lng", point[1]);
    }

    /** Great-circle distance. */
    private static double kilometres(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The encoded polyline format of the maps services (1e5 precision, zig-zag, 5-bit chunks). */
    private static String encode(List<double[]> points) {
        StringBuilder encoded = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    encoded.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                encoded.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return encoded.toString();
    }

    /** Whether a payment for this due is recorded (for its month, in its session). */
    private boolean paid(JsonObject due) {
        for (JsonObject payment : store.where("fee_payments", "student_id", text(due, "student_id"), "month", text(due, "month"))) {
            if (SchoolTileRoutes.sessionOf(payment).equals(text(due, "session"))) return true;
        }
        return false;
    }

    /**
     * What the pay page hands its script (the bridge's initiateRzpSdk): an order for the child's
     * oldest unpaid fee of the school's year, amount in paise.
     */
    private Object payPage(Request request) {
        JsonObject student = store.first("students", "id", request.p("student_id"));
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject school = store.first("schools", "id", text(student, "school_id"));
        JsonObject due = null;
        for (JsonObject candidate : store.where("fee_dues", "student_id", text(student, "id"), "session", text(school, "academic_year"))) {
            if (!paid(candidate) && (due == null || text(candidate, "due_date").compareTo(text(due, "due_date")) < 0)) due = candidate;
        }
        if (due == null) return obj("code", 200, "status", false, "message", "No fee is due");
        JsonObject order;
        synchronized (store) {
            order = store.insert("fee_orders", obj("id", "order_" + (store.all("fee_orders").size() + 1), "due_id", text(due, "id"),
                    "student_id", text(student, "id"), "status", "created"));
        }
        JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
        String description = "Fee of " + text(due, "month") + " " + text(due, "session") + " for " + text(student, "name");
        return obj("code", 200, "status", true, "message", "", "options", obj("amount", Math.round(Double.parseDouble(text(due, "amount")) * 100),
                "callback_url", text(school, "fee_portal_url") + "pay/onFeePayement", "currency", "INR", "description", description,
                "image", text(school, "logo"), "key", "", "modal", obj("escape", false), "name", text(school, "name"),
                "notes", new JsonObject(), "order_id", text(order, "id"),
                "prefill", obj("contact", text(parent, "contact_no"), "email", text(parent, "email"), "name", text(parent, "father_name")),
                "redirect", false, "theme", obj("color", "#3F51B5")));
    }

    /** Checkout's result for an order of the pay page: the order must be open and its fee unpaid. */
    private Object onFeePayment(Request request) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject order = store.first("fee_orders", "id", text(body, "razorpay_order_id"));
        if (order == null || !text(order, "status").equals("created")) return new Reply(404, fail("No open order " + text(body, "razorpay_order_id")));
        if (text(body, "razorpay_payment_id").isEmpty()) return new Reply(422, fail("The order was not paid"));
        JsonObject due = store.first("fee_dues", "id", text(order, "due_id"));
        if (paid(due)) return new Reply(409, fail("This fee is already paid"));
        order.addProperty("status", "paid");
        store.insert("fee_payments", obj("school_id", text(due, "school_id"), "student_id", text(due, "student_id"), "amount", text(due, "amount"),
                "month", text(due, "month"), "session", text(due, "session"), "paid_on", LocalDate.now(ZoneOffset.ofHoursMinutes(5, 30)).toString(),
                "order_id", text(order, "id"), "payment_id", text(body, "razorpay_payment_id")));
        return ok("Payment recorded");
    }
}
