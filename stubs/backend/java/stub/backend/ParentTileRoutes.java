// Stand-in for the backend's endpoints behind the parent tiles' screens.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the endpoints the parent tiles' screens call, answered from the data set: a
 * child's teachers and e-documents, the scholarship and competition bulletins, the feedback a
 * parent gives to the school or a teacher with its comments, and a child's subjective tests
 * (question papers of their section: open now, submitted, or expired).
 */
final class ParentTileRoutes {

    private final Store store;

    private ParentTileRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        ParentTileRoutes routes = new ParentTileRoutes(backend.store);
        backend.route("GET", "students/teachers", Auth.ERP, routes::teachers);
        backend.route("GET", "students/documents", Auth.ERP, routes::documents);
        backend.route("GET", "schools/scholarship_bulletins", Auth.ERP, request -> routes.bulletins(request, "scholarship"));
        backend.route("GET", "schools/competition_bulletins", Auth.ERP, request -> routes.bulletins(request, "competition"));
        backend.route("POST", "students/give_feedback", Auth.ERP, routes::giveFeedback);
        backend.route("GET", "students/view_school_feedback", Auth.ERP, request -> routes.feedbacks(request, false));
        backend.route("GET", "students/view_teachers_feedback", Auth.ERP, request -> routes.feedbacks(request, true));
        // The comments screen sends no token.
        backend.route("GET", "schools/feedback_comments", Auth.NONE, routes::comments);
        backend.route("POST", "schools/post_comments", Auth.ERP, routes::postComment);
        backend.route("GET", "assessment/fetchQuestionPaperList", Auth.ERP, request -> routes.papers(request, "open"));
        backend.route("GET", "assessment/fetchPastQuestionPaperList", Auth.ERP, request -> routes.papers(request, "submitted"));
        backend.route("GET", "assessment/fetchExpireQuestionPaperList", Auth.ERP, request -> routes.papers(request, "expired"));
        backend.route("GET", "assessment/getQuestionPaperTime", Auth.ERP, routes::paperTime);
        backend.route("GET", "assessment/fetchQuestionPaper", Auth.ERP, routes::paper);
        backend.route("POST", "assessment/submitSubjAssessment", Auth.ERP, routes::submitPaper);
    }

    /** The student with this id when the signed-in account may see them, else null. */
    private JsonObject student(Request request, String id) {
        return ParentTeacherRoutes.visibleStudent(store, request, id);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHoursMinutes(5, 30)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The teachers of the student's section with the subjects each teaches there. */
    private Object teachers(Request request) {
        JsonObject student = student(request, request.p("id"));
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject section = store.first("sections", "id", text(student, "section_id"));
        List<String> teacherIds = new ArrayList<>();
        for (JsonObject link : store.where("subject_teachers", "section_id", text(section, "id"))) {
            if (!teacherIds.contains(text(link, "teacher_id"))) teacherIds.add(text(link, "teacher_id"));
        }
        if (!text(section, "class_teacher_id").isEmpty() && !teacherIds.contains(text(section, "class_teacher_id"))) {
            teacherIds.add(0, text(section, "class_teacher_id"));
        }
        List<JsonObject> teachers = new ArrayList<>();
        for (String teacherId : teacherIds) {
            JsonObject teacher = store.first("teachers", "id", teacherId);
            JsonArray subjects = new JsonArray();
            for (JsonObject link : store.where("subject_teachers", "section_id", text(section, "id"), "teacher_id", teacherId)) {
                subjects.add(obj("id", Integer.parseInt(text(link, "subject_id")),
                        "name", text(store.first("subjects", "id", text(link, "subject_id")), "name")));
            }
            teachers.add(obj("id", Integer.parseInt(teacherId), "name", text(teacher, "name"),
                    "is_class_teacher", teacherId.equals(text(section, "class_teacher_id")) ? "yes" : "no",
                    "order", text(teacher, "sequence"), "photo", text(teacher, "photo"), "subjects", subjects));
        }
        return obj("status", "true", "message", "", "teachers", teachers);
    }

    /** The student's documents, grouped by category (certificates, report_cards, others). */
    private Object documents(Request request) {
        JsonObject student = student(request, request.p("id"));
        if (student == null) return new Reply(404, fail("No such student"));
        JsonObject groups = new JsonObject();
        JsonObject answer = obj("status", "true", "id", text(student, "id"), "name", text(student, "name"));
        for (String category : new String[]{"certificates", "report_cards", "others"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject document : store.where("student_documents", "student_id", text(student, "id"), "category", category)) {
                rows.add(obj("id", text(document, "id"), "name", text(document, "name"), "url", text(document, "url"),
                        "type", text(document, "type"), "size", text(document, "size"), "uploaded_on", text(document, "uploaded_on")));
            }
            groups.add(category, rows);
            answer.addProperty(category + "_count", String.valueOf(rows.size()));
        }
        answer.add("documents", groups);
        return answer;
    }

    /** The published, not archived bulletins of one type (scholarship or competition) of the account's school. */
    private Object bulletins(Request request, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bulletin : store.where("scholarship_bulletins", "school_id", text(request.user, "school_id"), "bulletin_type", type)) {
            if (Store.truthy(bulletin, "is_published") && !Store.truthy(bulletin, "is_archived")) found.add(bulletin);
        }
        found.sort((a, b) -> Boolean.compare(Store.truthy(b, "is_sticky"), Store.truthy(a, "is_sticky")));
        return obj("status", "true", "message", "", type + "_news", found);
    }

    /** Saves the parent's feedback on the school, or on a teacher (teacher_id, subject_id) of their child. */
    private Object giveFeedback(Request request) {
        JsonObject student = student(request, request.p("id"));
        if (student == null) return new Reply(404, fail("No such student"));
        if (request.p("body").trim().isEmpty()) return new Reply(400, fail("Feedback message is required"));
        if (!request.p("teacher_id").isEmpty() && store.where("subject_teachers", "section_id", text(student, "section_id"),
                "teacher_id", request.p("teacher_id")).isEmpty()) {
            return new Reply(404, fail("No such teacher for this student"));
        }
        String stars = request.p("star_count").isEmpty() ? "0" : String.valueOf(Math.round(Float.parseFloat(request.p("star_count"))));
        store.insert("feedbacks", obj("school_id", text(student, "school_id"), "student_id", text(student, "id"),
                "teacher_id", request.p("teacher_id"), "subject_id", request.p("subject_id"), "body", request.p("body").trim(),
                "star_count", stars, "created_at", now()));
        return obj("status", true, "message", "Thank you for your feedback");
    }

    /** The feedback given for the student: on teachers, or on the school; newest first. */
    private Object feedbacks(Request request, boolean onTeachers) {
        JsonObject student = student(request, request.p("id"));
        if (student == null) return new Reply(404, fail("No such student"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject feedback : store.where("feedbacks", "student_id", text(student, "id"))) {
            if (text(feedback, "teacher_id").isEmpty() == onTeachers) continue;
            rows.add(feedbackRow(store, feedback, student, onTeachers));
        }
        rows.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        return obj("status", "true", "message", "", onTeachers ? "teachers_feedback" : "school_feedback", rows);
    }

    /** One feedback as the parent's and the principal's lists show it, with the teacher's details for feedback on a teacher. */
    static JsonObject feedbackRow(Store store, JsonObject feedback, JsonObject student, boolean onTeachers) {
        JsonObject row = obj("feedback_id", text(feedback, "id"), "body", text(feedback, "body"), "created_at", text(feedback, "created_at"),
                "rating", text(feedback, "star_count"), "reply_count", String.valueOf(store.where("feedback_comments", "feedback_id", text(feedback, "id")).size()),
                "section", text(store.first("sections", "id", text(student, "section_id")), "name"),
                "student_class", text(store.first("standards", "id", text(student, "standard_id")), "name"), "student_name", text(student, "name"));
        if (onTeachers) {
            JsonObject teacher = store.first("teachers", "id", text(feedback, "teacher_id"));
            row.addProperty("star_count", Integer.parseInt(text(feedback, "star_count")));
            row.addProperty("subject_name", text(store.first("subjects", "id", text(feedback, "subject_id")), "name"));
            row.addProperty("teacher_id", text(teacher, "id"));
            row.addProperty("teacher_name", text(teacher, "name"));
            row.addProperty("teacher_photo", text(teacher, "photo"));
        } else {
            row.addProperty("star_count", text(feedback, "star_count"));
        }
        return row;
    }

    /** The feedback named by feedback_id when it belongs to the account's child or school, else null. */
    private JsonObject feedback(Request request, String id) {
        JsonObject feedback = store.first("feedbacks", "id", id);
        if (feedback == null) return null;
        if (text(request.user, "role").equalsIgnoreCase("parent")) {
            return student(request, text(feedback, "student_id")) != null ? feedback : null;
        }
        return text(feedback, "school_id").equals(text(request.user, "school_id")) ? feedback : null;
    }

    private Object comments(Request request) {
        JsonObject feedback = store.first("feedbacks", "id", request.p("feedback_id"));
        if (feedback == null) return new Reply(404, fail("No such feedback"));
        return obj("status", true, "message", "", "comments", store.where("feedback_comments", "feedback_id", text(feedback, "id")));
    }

    /** Adds a comment by the signed-in account to a feedback thread. */
    private Object postComment(Request request) {
        JsonObject feedback = feedback(request, request.p("feedback_id"));
        if (feedback == null) return new Reply(404, fail("No such feedback"));
        if (request.p("body").trim().isEmpty()) return new Reply(400, fail("Comment is required"));
        String now = now();
        store.insert("feedback_comments", obj("feedback_id", text(feedback, "id"), "commentable_id", text(feedback, "id"),
                "commentable_type", "Feedback", "body", request.p("body").trim(), "title", "", "subject", "", "parent_id", null,
                "user_id", text(request.user, "user_id"), "user_type", text(request.user, "role"), "created_at", now, "updated_at", now));
        return obj("status", true, "message", "Comment posted");
    }

    /** The student's section's question papers of optionType that are open now, submitted, or expired unsubmitted. */
    private Object papers(Request request, String which) {
        JsonObject student = student(request, request.p("studentId"));
        if (student == null) return new Reply(404, fail("No such student"));
        Instant now = Instant.now();
        String type = request.p("optionType").isEmpty() ? "subjective" : request.p("optionType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : store.where("question_papers", "section_ids", text(student, "section_id"), "option_type", type)) {
            JsonObject answer = store.first("assessment_submissions", "question_paper_id", text(paper, "id"), "student_id", text(student, "id"));
            boolean started = !Instant.parse(text(paper, "startDate")).isAfter(now);
            boolean ended = Instant.parse(text(paper, "endDate")).isBefore(now);
            boolean shown = which.equals("submitted") ? answer != null : answer == null && (which.equals("open") ? started && !ended : ended);
            if (!shown) continue;
            rows.add(obj("_id", text(paper, "id"), "testName", text(paper, "testName"), "subject", text(paper, "subject"),
                    "description", text(paper, "description"), "questionFile", text(paper, "questionFile"), "contentType", text(paper, "contentType"),
                    "startDate", text(paper, "startDate"), "endDate", text(paper, "endDate"),
                    "submittedDate", text(answer, "submitted_at"), "isSubmitted", answer != null));
        }
        rows.sort((a, b) -> text(b, "startDate").compareTo(text(a, "startDate")));
        return obj("status", true, "message", rows.isEmpty() ? "No test found" : "", "result", rows);
    }

    /** Milliseconds since the paper started: above 0 once it has started, 0 or less before. */
    private Object paperTime(Request request) {
        JsonObject paper = store.first("question_papers", "id", request.p("_id"));
        if (paper == null) return new Reply(404, obj("status", false, "code", 404, "message", "No such question paper"));
        long sinceStart = Instant.now().toEpochMilli() - Instant.parse(text(paper, "startDate")).toEpochMilli();
        return obj("status", true, "code", 200, "message", "", "result", sinceStart);
    }

    private Object paper(Request request) {
        JsonObject paper = store.first("question_papers", "id", request.p("_id"));
        JsonObject student = student(request, request.p("studentId"));
        if (paper == null || student == null || !Store.has(paper, "section_ids", text(student, "section_id"))) {
            return new Reply(404, obj("status", false, "message", "No such question paper"));
        }
        return obj("status", true, "message", "", "result", obj("subject", text(paper, "subject"), "topic", text(paper, "topic"),
                "description", text(paper, "description"), "questionFile", text(paper, "questionFile"),
                "contentType", text(paper, "contentType"), "endDate", text(paper, "endDate")));
    }

    /** Saves the student's answer images (their upload keys) for an open paper, once. */
    private Object submitPaper(Request request) {
        JsonObject body = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject student = student(request, text(body, "studentId"));
        JsonObject paper = store.first("question_papers", "id", text(body, "questionPaperId"));
        if (student == null || paper == null || !Store.has(paper, "section_ids", text(student, "section_id"))) {
            return new Reply(404, fail("No such question paper"));
        }
        Instant now = Instant.now();
        if (Instant.parse(text(paper, "endDate")).isBefore(now)) return new Reply(422, fail("This test has ended"));
        if (store.first("assessment_submissions", "question_paper_id", text(paper, "id"), "student_id", text(student, "id")) != null) {
            return new Reply(422, fail("This test is already submitted"));
        }
        if (!body.has("subjectiveSolImage") || !body.get("subjectiveSolImage").isJsonArray() || body.getAsJsonArray("subjectiveSolImage").size() == 0) {
            return new Reply(422, fail("Answer images are needed"));
        }
        store.insert("assessment_submissions", obj("question_paper_id", text(paper, "id"), "student_id", text(student, "id"),
                "subjectiveSolImage", body.get("subjectiveSolImage"), "submitted_at", now.truncatedTo(ChronoUnit.SECONDS).toString(),
                "marks_obtained", "", "comment", "", "checked", false));
        return obj("status", "true", "message", "Assessment submitted");
    }
}
