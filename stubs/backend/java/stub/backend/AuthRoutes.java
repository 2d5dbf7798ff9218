// Stand-in for the backend's sign-in endpoints and for the licence server (always refuses).
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the backend's sign-in endpoints (tokens/*) and for the licence server
 * (el_registration/*), which always refuses. An account ("accounts") signs in by mobile number and
 * OTP, or by user name and password, and holds one role account ("users") per role.
 */
final class AuthRoutes {

    private final Store store;

    private AuthRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        AuthRoutes routes = new AuthRoutes(backend.store);
        backend.route("POST", "tokens/request_otp", Auth.NONE, routes::requestOtp);
        backend.route("POST", "tokens/verify_otp", Auth.NONE, routes::verifyOtp);
        backend.route("POST", "tokens/username_login", Auth.NONE, routes::usernameLogin);
        backend.route("POST", "tokens/get_user_info", Auth.ERP, routes::userInfo);
        backend.route("POST", "tokens/register_push_token", Auth.ERP, routes::registerPushToken);
        backend.route("POST", "tokens/change_password", Auth.NONE, routes::changePassword);
        backend.route("GET", "tokens/app_version", Auth.ERP, request -> ok("", "android_ver",
                text(routes.store.first("app_versions", "platform", "android"), "version")));
        backend.route("GET", "el_registration/get_license_detail", Auth.NONE, request ->
                obj("status", false, "code", 404, "message", "This licence code is not valid", "result", JsonNull.INSTANCE));
        for (String path : new String[]{"el_registration/request_otp", "el_registration/new_student", "el_registration/new_teacher"}) {
            backend.route("POST", path, Auth.NONE, request -> fail("This licence code is not valid"));
        }
    }

    private Object requestOtp(Request request) {
        String mobile = request.p("mobile_no").trim();
        if (!mobile.matches("\\d{10}")) return new Reply(400, fail("Please enter a valid mobile number"));
        if (store.first("accounts", "mobile_no", mobile) == null) {
            return new Reply(404, fail("This mobile number is not registered with the school"));
        }
        Sms.sendOtp(mobile);
        return ok("OTP sent to " + mobile);
    }

    private Object verifyOtp(Request request) {
        String mobile = request.p("mobile_no").trim();
        JsonObject account = store.first("accounts", "mobile_no", mobile);
        if (account == null) return new Reply(404, fail("This mobile number is not registered with the school"));
        if (!Sms.verify(mobile, request.p("otp").trim())) return fail("The OTP is not correct");
        return signIn(account, null);
    }

    private Object usernameLogin(Request request) {
        if (request.params.containsKey("token")) {
            JsonObject role = store.first("users", "token", request.p("token"));
            if (role == null) return new Reply(401, fail("Invalid or expired token"));
            return signIn(store.first("accounts", "id", text(role, "account_id")), role);
        }
        JsonObject account = account(request.p("user_id"));
        if (account == null || !text(account, "password").equals(request.p("password"))) {
            return fail("Invalid user name or password");
        }
        return signIn(account, null);
    }

    private Object userInfo(Request request) {
        JsonObject role = store.first("users", "user_id", request.p("user_id"), "role_id", request.p("role_id"));
        if (role == null || !text(role, "account_id").equals(text(request.user, "account_id"))) {
            return new Reply(404, fail("No such role for this user"));
        }
        return signIn(store.first("accounts", "id", text(role, "account_id")), role);
    }

    private Object registerPushToken(Request request) {
        String userId = text(request.user, "user_id");
        synchronized (store) {
            store.all("push_tokens").removeIf(entry -> text(entry, "user_id").equals(userId) && text(entry, "platform").equals(request.p("platform")));
            store.insert("push_tokens", obj("user_id", userId, "token", request.p("token"), "platform", request.p("platform")));
        }
        return ok("Push token saved");
    }

    private Object changePassword(Request request) {
        JsonObject account = account(request.p("user_id"));
        if (account == null) return new Reply(404, fail("No such user"));
        if (!text(account, "password").equals(request.p("current_password"))) return fail("The current password is not correct");
        if (request.p("new_password").isEmpty()) return fail("The new password must not be empty");
        account.addProperty("password", request.p("new_password"));
        return ok("Password changed successfully");
    }

    /** The account with this user name, or the account of the role account with this user_id. */
    private JsonObject account(String userId) {
        if (userId.isEmpty()) return null;
        JsonObject account = store.first("accounts", "username", userId);
        JsonObject role = account == null ? store.first("users", "user_id", userId) : null;
        return role != null ? store.first("accounts", "id", text(role, "account_id")) : account;
    }

    /**
     * The sign-in answer: every role account of the account in users[] (the chosen one, else the
     * default one, first), their list in user_role_list, and a parent's children in wards[].
     */
    private JsonObject signIn(JsonObject account, JsonObject chosen) {
        List<JsonObject> roles = new ArrayList<>(store.where("users", "account_id", text(account, "id")));
        roles.sort((a, b) -> Boolean.compare(!(a == chosen || (chosen == null && truthy(a, "is_default"))),
                !(b == chosen || (chosen == null && truthy(b, "is_default")))));
        JsonArray users = new JsonArray();
        JsonArray roleList = new JsonArray();
        JsonElement padho = new JsonObject();
        for (JsonObject role : roles) {
            JsonArray wards = new JsonArray();
            if (text(role, "role").equalsIgnoreCase("parent")) {
                for (JsonObject student : store.where("students", "parent_id", text(role, "id"))) {
                    JsonObject ward = ward(student);
                    if (ward.has("padho_detail") && padho.getAsJsonObject().size() == 0) padho = ward.get("padho_detail");
                    wards.add(ward);
                }
            }
            JsonObject school = store.first("schools", "id", text(role, "school_id"));
            JsonObject user = obj("id", text(role, "id"), "user_id", text(role, "user_id"), "name", text(role, "name"),
                    "role", text(role, "role"), "is_active", text(role, "is_active"), "is_default", String.valueOf(truthy(role, "is_default")),
                    "token", text(role, "token"), "login_params", text(role, "login_params"), "wards", wards);
            addSchool(user, school);
            users.add(user);
            roleList.add(obj("role_id", text(role, "role_id"), "role_title", text(role, "role"), "token", text(role, "token"),
                    "user_id", text(role, "user_id"), "photo_url", text(role, "photo")));
        }
        JsonObject first = roles.isEmpty() ? null : roles.get(0);
        return ok("Signed in successfully", "login_status", "true", "login_params", text(first, "login_params"),
                "fms_token", text(first, "fms_token"), "isFees", truthy(account, "is_fees"), "padho_detail", padho,
                "users", users, "user_role_list", roleList);
    }

    private JsonObject ward(JsonObject student) {
        JsonObject section = store.first("sections", "id", text(student, "section_id"));
        JsonObject standard = store.first("standards", "id", text(section, "standard_id"));
        JsonObject school = store.first("schools", "id", text(student, "school_id"));
        JsonObject ward = obj("id", text(student, "id"), "user_id", text(student, "user_id"), "name", text(student, "name"),
                "standard", text(standard, "name"), "section", text(section, "name"), "section_id", text(section, "id"),
                "student_image", text(student, "photo"), "login_params", "",
                "live_class_link", text(school, "live_class_link"), "assessment", truthy(school, "assessment"),
                "assessment_url", text(school, "assessment_url"), "redirect_to_padho", truthy(student, "redirect_to_padho"));
        addSchool(ward, school);
        if (student.has("padho_detail")) ward.add("padho_detail", student.get("padho_detail"));
        return ward;
    }

    private static void addSchool(JsonObject into, JsonObject school) {
        into.addProperty("school_id", text(school, "id"));
        into.addProperty("school_name", text(school, "name"));
        into.addProperty("school_hindi_name", text(school, "hindi_name"));
        into.addProperty("school_logo", text(school, "logo"));
        into.addProperty("school_image", text(school, "image"));
        into.addProperty("school_type", text(school, "school_type"));
    }
}
