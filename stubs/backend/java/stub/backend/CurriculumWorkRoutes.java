// Stand-in for the curriculum host's teaching sessions, book pages and planned work of a class.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the curriculum host's teaching plan of a class: the sessions of each concept with
 * their book pages and answer keys (ck_sessions), the questions planned as class or home work
 * (ck_planned_work), and each class's progress (ck_progress): a session started and completed on
 * a date, planned questions done as class or home work. A session or question is numbered for one
 * class: section id * 100000 + its own id.
 */
final class CurriculumWorkRoutes {

    private static final int PER_SECTION = 100000;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    private CurriculumWorkRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        CurriculumWorkRoutes routes = new CurriculumWorkRoutes(backend.store);
        backend.route("POST", "app/v1/session/{id}/update/byDate", Auth.CK, routes::updateSession);
        for (String type : new String[]{"CLASSWORK", "HOMEWORK"}) {
            backend.route("POST", "app/v1/forTapp/completeWork/" + type, Auth.CK, request -> routes.completeWork(request, type));
        }
    }

    private static JsonObject progress(Store store, String section, String kind, String id) {
        return store.first("ck_progress", "section_id", section, "kind", kind, "item_id", id);
    }

    private static JsonObject named(Object[] names, Object... more) {
        JsonObject object = obj(names);
        obj(more).entrySet().forEach(entry -> object.add(entry.getKey(), entry.getValue()));
        return object;
    }

    /** The concept's sessions for the class, with their pages and the class's start and completion dates. */
    static JsonArray sessions(Store store, String conceptId, String section, Object[] names) {
        JsonArray sessions = new JsonArray();
        for (JsonObject session : store.where("ck_sessions", "concept_id", conceptId)) {
            JsonObject done = progress(store, section, "session", text(session, "id"));
            JsonArray pages = new JsonArray();
            for (JsonElement element : session.getAsJsonArray("pages")) {
                JsonObject page = element.getAsJsonObject();
                pages.add(obj("conceptId", Integer.parseInt(conceptId), "additionalAnswers", new JsonArray(), "answerKeyEndPageNo", text(page, "answer_key_page_no"),
                        "answerKeyImageUrl", text(page, "answer_key_image_url"), "answerKeyPageId", text(page, "id") + "1", "answerKeyPageNo", text(page, "answer_key_page_no"),
                        "bookImageUrl", text(page, "image_url"), "bookPageNo", text(page, "page_no"), "bookType", text(page, "book_type"),
                        "pageId", text(page, "id"), "part", "1", "productId", text(page, "book_type")));
            }
            sessions.add(named(names, "conceptId", Integer.parseInt(conceptId), "classOutcome", text(session, "class_outcome"),
                    "classPulseCheck", text(session, "class_pulse_check"), "classPulseCheckDuration", text(session, "class_pulse_check_duration"),
                    "classWork", "", "classWorkText", text(session, "class_work_text"), "homeWork", "", "homeWorkText", text(session, "home_work_text"),
                    "completed", !text(done, "completed_on").isEmpty(), "isExpanded", false, "completedOn", text(done, "completed_on"),
                    "startedOn", text(done, "started_on"), "pending", text(done, "completed_on").isEmpty(),
                    "importantWords", session.get("important_words"), "importantWordsDuration", text(session, "important_words_duration"),
                    "name", text(session, "name"), "sessionId", Integer.parseInt(section) * PER_SECTION + Integer.parseInt(text(session, "id")),
                    "sessionPlanId", Integer.parseInt(text(session, "id")), "sessionPageResponses", pages,
                    "transactionTips", text(session, "transaction_tips"), "transactionTipsDuration", text(session, "transaction_tips_duration")));
        }
        return sessions;
    }

    /** The questions planned for the concept, with the class's progress on each. */
    static JsonArray plannedWork(Store store, JsonObject concept, String section, Object[] names) {
        JsonArray work = new JsonArray();
        for (JsonObject planned : store.where("ck_planned_work", "concept_id", text(concept, "id"))) {
            JsonObject done = progress(store, section, "work", text(planned, "id"));
            JsonObject page = page(store, text(planned, "page_id"));
            work.add(named(names, "conceptId", Integer.parseInt(text(concept, "id")), "conceptName", text(concept, "name"), "conceptNumber", text(concept, "number"),
                    "answerKeyImageUrl", text(page, "answer_key_image_url"), "answerKeyPageMd5", "", "answerKeyPageNo", text(page, "answer_key_page_no"),
                    "assignedWorkId", Integer.parseInt(section) * PER_SECTION + Integer.parseInt(text(planned, "id")), "bookId", 1,
                    "bookPageId", text(page, "id"), "bookPageImageUrl", text(page, "image_url"), "bookPageMd5", "", "bookPageNo", text(page, "page_no"),
                    "bookPageNumber", text(page, "page_no"), "bookType", text(page, "book_type"), "completedOn", text(done, "completed_on"),
                    "isCompleted", !text(done, "completed_on").isEmpty(), "completedWorkType", text(done, "work_type"), "plannedWorkId", Integer.parseInt(text(planned, "id")), "plannedWorkType", text(planned, "work_type"),
                    "productSkill", text(planned, "skill"), "productSkillQuestionType", text(planned, "question_type"), "qno", text(planned, "qno"),
                    "questionNo", text(planned, "qno"), "questionType", text(planned, "question_type"), "sessionNumber", text(planned, "session_number"), "isSelected", false));
        }
        return work;
    }

    private static JsonObject page(Store store, String id) {
        for (JsonObject session : store.all("ck_sessions")) {
            for (JsonElement element : session.getAsJsonArray("pages")) {
                if (text(element.getAsJsonObject(), "id").equals(id)) return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The book pages (or, for answer keys, their answer key pages) of the concepts' sessions. */
    static JsonArray bookPages(Store store, JsonArray concepts, boolean answerKeys, Object[] names) {
        JsonArray pages = new JsonArray();
        for (JsonElement concept : concepts) {
            for (JsonObject session : store.where("ck_sessions", "concept_id", text(concept.getAsJsonObject(), "id"))) {
                for (JsonElement element : session.getAsJsonArray("pages")) {
                    JsonObject page = element.getAsJsonObject();
                    pages.add(named(names, "bookType", text(page, "book_type") + (answerKeys ? "_ANSWER_KEY" : ""),
                            "imageUrl", text(page, answerKeys ? "answer_key_image_url" : "image_url"), "pageId", text(page, "id") + (answerKeys ? "1" : ""),
                            "pageNo", text(page, answerKeys ? "answer_key_page_no" : "page_no"), "part", "1", "productId", text(page, "book_type")));
                }
            }
        }
        return pages;
    }

    /** The class (from the numbering) of a session or question id, when the signed-in teacher teaches it. */
    private JsonObject section(Request request, String id) {
        if (!id.matches("\\d{6,}")) return null;
        String section = String.valueOf(Long.parseLong(id) / PER_SECTION);
        boolean teaches = store.first("subject_teachers", "teacher_id", text(request.user, "id"), "section_id", section) != null;
        return teaches && request.p("teacherId").equals(text(request.user, "id")) ? store.first("sections", "id", section) : null;
    }

    /**
     * A session of the class started on startedOn and completed on completedOn (dd-MM-yyyy; none
     * sent: not completed, as when a tick is taken back).
     */
    private Object updateSession(Request request) {
        String id = request.path.split("/")[3];
        JsonObject section = section(request, id);
        String own = section == null ? "" : String.valueOf(Long.parseLong(id) % PER_SECTION);
        if (section == null || store.first("ck_sessions", "id", own) == null || !id.equals(request.p("sessionId"))) return new Reply(404, fail("No such session"));
        for (String date : new String[]{request.p("startedOn"), request.p("completedOn")}) {
            if (!date.isEmpty()) LocalDate.parse(date, DAY);
        }
        JsonObject done = progress(store, text(section, "id"), "session", own);
        if (done == null) done = store.insert("ck_progress", obj("section_id", text(section, "id"), "kind", "session", "item_id", own, "started_on", request.p("startedOn")));
        if (text(done, "started_on").isEmpty()) done.addProperty("started_on", request.p("startedOn"));
        done.addProperty("completed_on", request.p("completedOn"));
        return obj("message", "Successfully Updated!", "teacher", text(request.user, "id"), "schoolCode", text(store.first("schools", "id", text(request.user, "school_id")), "code"));
    }

    /** Planned questions of a class (assignedWorkIds, comma separated) done today as class or home work. */
    private Object completeWork(Request request, String type) {
        String[] ids = request.p("assignedWorkIds").split(",");
        for (String id : ids) {
            JsonObject section = section(request, id.trim());
            if (section == null || store.first("ck_planned_work", "id", String.valueOf(Long.parseLong(id.trim()) % PER_SECTION)) == null) {
                return new Reply(404, fail("No such planned work: " + id));
            }
        }
        for (String id : ids) {
            String section = String.valueOf(Long.parseLong(id.trim()) / PER_SECTION), own = String.valueOf(Long.parseLong(id.trim()) % PER_SECTION);
            JsonObject done = progress(store, section, "work", own);
            if (done == null) done = store.insert("ck_progress", obj("section_id", section, "kind", "work", "item_id", own));
            done.addProperty("completed_on", LocalDate.now().format(DAY));
            done.addProperty("work_type", type);
        }
        return obj("message", "Success!", "teacher", text(request.user, "id"));
    }
}
