// Stand-in for the backend's endpoints behind the security desk's visitor entry screen.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.strings;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;

import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the visitor entry endpoints, answered from the data set: whom a visitor may meet
 * (the school's teachers and staff) and why ("visitor_config"), the visitor's details once the OTP
 * sent to the number matches (from the last visit of that number), and a new visit, kept in
 * "visits" where the visitors log finds it.
 */
final class VisitorRoutes {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final Store store;

    private VisitorRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        VisitorRoutes routes = new VisitorRoutes(backend.store);
        backend.route("GET", "visitors/get_init_list", Auth.ERP, routes::initList);
        backend.route("GET", "visitors/guest_info", Auth.ERP, routes::guestInfo);
        backend.route("POST", "visitors/new_visit", Auth.ERP, routes::newVisit);
    }

    private Object initList(Request request) {
        List<String> people = new ArrayList<>();
        for (String collection : new String[]{"teachers", "staffs"}) {
            for (JsonObject person : store.where(collection, "school_id", request.p("school_id"))) people.add(text(person, "name"));
        }
        JsonObject config = store.first("visitor_config", "school_id", request.p("school_id"));
        return obj("status", "true", "message", "", "meeting_with_list", strings(people), "purpose_list", strings(texts(config, "purposes")));
    }

    /** The latest visit of the number in the user's school, as the visitor's details; only a number with no visit yet gets none. */
    private JsonObject lastVisit(Request request, String mobile) {
        JsonObject last = null;
        for (JsonObject visit : store.where("visits", "school_id", text(request.user, "school_id"), "mobile_no", mobile)) {
            if (!text(visit, "guest_id").isEmpty()) last = visit;
        }
        return last;
    }

    private Object guestInfo(Request request) {
        if (!Sms.verify(request.p("mobile_no"), request.p("otp"))) return new Reply(422, fail("The OTP is not correct"));
        JsonObject last = lastVisit(request, request.p("mobile_no"));
        JsonObject guest = last == null ? obj("mobile_no", request.p("mobile_no")) : guest(last);
        return obj("status", "true", "guest_info", guest);
    }

    private static JsonObject guest(JsonObject visit) {
        JsonObject guest = new JsonObject();
        for (String field : new String[]{"guest_id", "visit_id", "name", "mobile_no", "address", "email", "age", "gender", "guest_photo",
                "id_card_photo", "meeting_with", "purpose", "visitor_count", "visited_at", "exit_at"}) {
            guest.addProperty(field, text(visit, field));
        }
        return guest;
    }

    private Object newVisit(Request request) {
        if (request.p("name").trim().isEmpty() || !request.p("mobile_no").matches("\\d{10}")) {
            return new Reply(422, fail("Name and a valid mobile number are needed"));
        }
        JsonObject last = lastVisit(request, request.p("mobile_no"));
        int visitId = 0;
        int guestId = 0;
        for (JsonObject visit : store.all("visits")) {
            visitId = Math.max(visitId, Integer.parseInt(text(visit, "visit_id")));
            if (!text(visit, "guest_id").isEmpty()) guestId = Math.max(guestId, Integer.parseInt(text(visit, "guest_id")));
        }
        String guest = last != null ? text(last, "guest_id") : String.valueOf(guestId + 1);
        JsonObject visit = obj("visit_id", String.valueOf(visitId + 1), "guest_id", guest, "school_id", text(request.user, "school_id"),
                "name", request.p("name").trim(), "mobile_no", request.p("mobile_no"), "email", "", "gender", "", "age", "",
                "address", request.p("address"), "purpose", request.p("purpose"), "meeting_with", request.p("meeting_with"),
                "visitor_count", request.p("visitor_count").isEmpty() ? "1" : request.p("visitor_count"),
                "guest_photo", request.p("photo"), "id_card_photo", request.p("idPhoto"),
                "visited_at", ZonedDateTime.now(ZoneOffset.UTC).format(STAMP), "exit_at", "");
        store.all("visits").add(visit);
        return obj("status", "true", "message", "Visitor added", "guest_info", guest(visit));
    }
}
