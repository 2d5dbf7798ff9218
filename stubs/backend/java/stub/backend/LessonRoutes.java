// Stand-in for the backend's lesson plan and chapter endpoints.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Store.text;
import static stub.backend.Store.truthy;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the lesson plan endpoints (one plan shown, created, edited, started, completed,
 * checked for its place in the chapter, deleted) and the chapters a teacher plans a class and
 * subject in (listed with the next period, created, shown with their periods). A plan is one
 * period of a chapter; the periods of a chapter are its plans in the order they were made.
 */
final class LessonRoutes {

    private static final String[] LINKS = {"audio_link1", "audio_link2", "audio_link3", "video_link1", "video_link2", "video_link3"};

    private final Store store;

    private LessonRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        LessonRoutes routes = new LessonRoutes(backend.store);
        backend.route("GET", "lessons/show", Auth.ERP, routes::show);
        backend.route("POST", "lessons/create", Auth.ERP, routes::create);
        backend.route("POST", "lessons/update", Auth.ERP, routes::update);
        backend.route("GET", "lessons/edit", Auth.ERP, routes::periodCheck);
        backend.route("DELETE", "lessons/destroy", Auth.ERP, routes::destroy);
        backend.route("GET", "chapters/list", Auth.ERP, routes::chapters);
        backend.route("POST", "chapters/create", Auth.ERP, routes::createChapter);
        backend.route("GET", "chapters/show", Auth.ERP, routes::chapter);
    }

    /** A plan as the app reads it: ids as numbers, with the teacher's, subject's, section's and standard's names. */
    static JsonObject shown(Store store, JsonObject plan) {
        JsonObject section = store.first("sections", "id", text(plan, "section_id"));
        JsonObject shown = plan.deepCopy();
        for (String field : new String[]{"section_id", "subject_id", "teacher_id"}) shown.addProperty(field, Integer.parseInt(text(plan, field)));
        shown.addProperty("teacher", text(store.first("teachers", "id", text(plan, "teacher_id")), "name"));
        shown.addProperty("subject", text(store.first("subjects", "id", text(plan, "subject_id")), "name"));
        shown.addProperty("section", text(section, "name"));
        shown.addProperty("standard", text(store.first("standards", "id", text(section, "standard_id")), "name"));
        return shown;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHoursMinutes(5, 30)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The plan named by "id", of the signed-in account's school; a teacher reaches only their own. */
    private JsonObject plan(Request request) {
        JsonObject plan = store.first("lesson_plans", "id", request.p("id"), "school_id", text(request.user, "school_id"));
        boolean teacher = text(request.user, "role").equalsIgnoreCase("teacher");
        return plan == null || teacher && !text(plan, "teacher_id").equals(text(request.user, "id")) ? null : plan;
    }

    /** The periods of a chapter, in the order they were planned. */
    private List<JsonObject> periods(String chapterId) {
        List<JsonObject> periods = new ArrayList<>(store.where("lesson_plans", "chapter_id", chapterId));
        periods.sort((a, b) -> Long.compare(Long.parseLong(text(a, "id")), Long.parseLong(text(b, "id"))));
        return periods;
    }

    /** The name the chapter's next period gets: one past the highest period number planned. */
    private String nextPeriod(String chapterId) {
        int last = 0;
        for (JsonObject plan : periods(chapterId)) {
            String number = text(plan, "period_name").replaceAll("\\D", "");
            if (!number.isEmpty()) last = Math.max(last, Integer.parseInt(number));
        }
        return "Period " + (last + 1);
    }

    private Object show(Request request) {
        JsonObject plan = plan(request);
        return plan == null ? new Reply(404, fail("No such lesson plan")) : ok("", "lesson_plan", shown(store, plan));
    }

    /** A new plan (waiting for approval) for the teacher's class, subject and chapter, as one more period of the chapter. */
    private Object create(Request request) {
        JsonObject chapter = store.first("chapters", "id", request.p("chapter_id"), "teacher_id", request.p("teacher_id"),
                "section_id", request.p("section_id"), "subject_id", request.p("subject_id"));
        if (chapter == null || !text(chapter, "school_id").equals(text(request.user, "school_id"))) return new Reply(422, fail("No such chapter"));
        if (request.p("title").isBlank()) return new Reply(422, fail("Title is required"));
        JsonObject plan = obj("school_id", text(chapter, "school_id"), "teacher_id", text(chapter, "teacher_id"), "section_id", text(chapter, "section_id"),
                "subject_id", text(chapter, "subject_id"), "chapter_id", text(chapter, "id"), "chapter", text(chapter, "name"),
                "title", request.p("title"), "description", request.p("description"),
                "period_name", request.p("period_name").isEmpty() ? nextPeriod(text(chapter, "id")) : request.p("period_name"),
                "session", text(store.first("schools", "id", text(chapter, "school_id")), "academic_year"), "no_of_days", request.p("completion_days"),
                "start_date", "", "end_date", "", "homework_text", request.p("homework_text"), "classwork_text", request.p("classwork_text"),
                "remarks", "", "reject_cnt", "0", "reject_remark", "", "is_approved", false, "mark_complete", false, "status", "pending",
                "created_at", now(), "updated_at", now(), "attachment1", "", "attachment2", "", "attachment1_id", "", "attachment2_id", "");
        for (String link : LINKS) plan.addProperty(link, request.p(link));
        store.insert("lesson_plans", plan);
        for (String slot : new String[]{"attachment1", "attachment2"}) attach(plan, slot, request);
        return ok("Lesson plan created");
    }

    /** A file part sent under the slot's name becomes the plan's attachment in that slot. */
    private static void attach(JsonObject plan, String slot, Request request) {
        if (!request.files.containsKey(slot)) return;
        plan.addProperty(slot, "https://media-cdn.example/lesson_plans/" + text(plan, "id") + "/" + request.p(slot));
        plan.addProperty(slot + "_id", text(plan, "id") + slot.substring(slot.length() - 1));
    }

    /**
     * One endpoint, three uses told apart by the fields sent: mark_complete (with remarks)
     * completes a started plan, start_date starts an approved one, otherwise the plan's text,
     * links and attachments are edited. The links are sent with each and kept.
     */
    private Object update(Request request) {
        JsonObject plan = plan(request);
        if (plan == null) return new Reply(404, fail("No such lesson plan"));
        if (request.params.containsKey("mark_complete")) {
            if (text(plan, "start_date").isEmpty()) return new Reply(422, fail("The lesson plan has not been started"));
            plan.addProperty("mark_complete", Boolean.parseBoolean(request.p("mark_complete")));
            plan.addProperty("remarks", request.p("remarks"));
            plan.addProperty("status", "completed");
        } else if (request.params.containsKey("start_date")) {
            if (!truthy(plan, "is_approved")) return new Reply(422, fail("The lesson plan is not approved yet"));
            LocalDate start = LocalDate.parse(request.p("start_date"), DateTimeFormatter.ofPattern("yyyy-M-d"));
            int days = text(plan, "no_of_days").matches("\\d+") ? Math.max(1, Integer.parseInt(text(plan, "no_of_days"))) : 1;
            plan.addProperty("start_date", start.toString());
            plan.addProperty("end_date", start.plusDays(days - 1).toString());
            plan.addProperty("status", "started");
        } else {
            if (request.p("title").isBlank()) return new Reply(422, fail("Title is required"));
            for (String field : new String[]{"title", "description", "homework_text", "classwork_text"}) plan.addProperty(field, request.p(field));
            for (String slot : new String[]{"attachment1", "attachment2"}) attach(plan, slot, request);
        }
        for (String link : LINKS) {
            if (request.params.containsKey(link)) plan.addProperty(link, request.p(link));
        }
        plan.addProperty("updated_at", now());
        return ok("Lesson plan updated");
    }

    /** Where the plan stands in its chapter: the first period, the last one, and when the one before it started. */
    private Object periodCheck(Request request) {
        JsonObject plan = plan(request);
        if (plan == null) return new Reply(404, fail("No such lesson plan"));
        List<JsonObject> periods = periods(text(plan, "chapter_id"));
        int at = periods.indexOf(plan);
        return obj("status", "true", "is_first_record", at == 0, "is_last_period", at == periods.size() - 1,
                "previous_period_start", at > 0 ? text(periods.get(at - 1), "start_date") : "");
    }

    private Object destroy(Request request) {
        JsonObject plan = plan(request);
        if (plan == null) return new Reply(404, fail("No such lesson plan"));
        store.all("lesson_plans").remove(plan);
        return ok("Lesson plan deleted");
    }

    /** The chapters of a teacher's class and subject, with the name the next period of each would get. */
    private Object chapters(Request request) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonObject chapter : store.where("chapters", "school_id", text(request.user, "school_id"), "teacher_id", request.p("teacher_id"),
                "section_id", request.p("section_id"), "subject_id", request.p("subject_id"))) {
            chapters.add(obj("chapter_id", text(chapter, "id"), "chapter_name", text(chapter, "name"),
                    "next_period", nextPeriod(text(chapter, "id"))));
        }
        return ok("", "chapters", chapters);
    }

    /** A new chapter of a class and subject the teacher teaches, with its planned start and end (yyyy-M-d, either may be empty). */
    private Object createChapter(Request request) {
        if (request.p("name").isBlank()) return new Reply(422, fail("Chapter name is required"));
        if (store.first("subject_teachers", "teacher_id", request.p("teacher_id"), "section_id", request.p("section_id"), "subject_id", request.p("subject_id")) == null
                || store.first("sections", "id", request.p("section_id"), "school_id", text(request.user, "school_id")) == null) {
            return new Reply(422, fail("The teacher does not teach this subject in this class"));
        }
        String[] dates = new String[2];
        String[] sent = {request.p("start_date"), request.p("end_date")};
        for (int i = 0; i < 2; i++) dates[i] = sent[i].isEmpty() ? "" : LocalDate.parse(sent[i], DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
        store.insert("chapters", obj("school_id", text(request.user, "school_id"), "teacher_id", request.p("teacher_id"), "section_id", request.p("section_id"),
                "subject_id", request.p("subject_id"), "name", request.p("name").trim(), "start_date", dates[0], "end_date", dates[1], "created_at", now()));
        return ok("Chapter created");
    }

    /** A chapter with its periods (its plans): completed when each period is. */
    private Object chapter(Request request) {
        JsonObject chapter = store.first("chapters", "id", request.p("chapter_id"), "school_id", text(request.user, "school_id"));
        if (chapter == null) return new Reply(404, fail("No such chapter"));
        JsonObject section = store.first("sections", "id", text(chapter, "section_id"));
        List<JsonObject> periods = new ArrayList<>();
        int completed = 0, started = 0;
        for (JsonObject plan : periods(text(chapter, "id"))) {
            periods.add(obj("id", Integer.parseInt(text(plan, "id")), "title", text(plan, "title"), "period_name", text(plan, "period_name"),
                    "start_date", text(plan, "start_date"), "end_date", text(plan, "end_date"), "is_approved", truthy(plan, "is_approved")));
            if (truthy(plan, "mark_complete")) completed++;
            if (!text(plan, "start_date").isEmpty()) started++;
        }
        String duration = text(chapter, "start_date").isEmpty() || text(chapter, "end_date").isEmpty() ? ""
                : (ChronoUnit.DAYS.between(LocalDate.parse(text(chapter, "start_date")), LocalDate.parse(text(chapter, "end_date"))) + 1) + " Days";
        boolean done = !periods.isEmpty() && completed == periods.size();
        return ok("", "chapter", obj("id", text(chapter, "id"), "name", text(chapter, "name"),
                "standard", text(store.first("standards", "id", text(section, "standard_id")), "name"), "section", text(section, "name"),
                "subject", text(store.first("subjects", "id", text(chapter, "subject_id")), "name"),
                "teacher", text(store.first("teachers", "id", text(chapter, "teacher_id")), "name"),
                "status", done ? "Completed" : started > 0 ? "In progress" : "Not started", "is_completed", done, "no_of_periods", periods.size(),
                "estimated_duration", duration, "tentative_start", text(chapter, "start_date"), "tentative_end", text(chapter, "end_date"),
                "created_at", text(chapter, "created_at"), "updated_at", text(chapter, "created_at"), "periods", periods));
    }
}
