// Stand-in for the backend's endpoints behind the teacher tiles' screens.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.strings;
import static stub.backend.Store.isoDate;
import static stub.backend.Store.text;
import static stub.backend.Store.texts;
import static stub.backend.Store.truthy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the endpoints the teacher tiles' screens call, answered from the data set: the
 * classes with exams, the alerts a teacher sees, lesson plans, the curriculum host's teaching
 * assignments, syllabus and revision papers, class observations, the teacher's own punchings,
 * leaves (types, applying, lists, approval), the weekly time table and substitutions, the
 * school's albums and profile, the library host's dashboard, the school's bus routes and a bus's
 * last GPS fix (the transport hosts), and the subjective tests a teacher set with the students'
 * answers and the teacher's checking.
 */
final class TeacherTileRoutes {

    private final Store store;

    private TeacherTileRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        TeacherTileRoutes routes = new TeacherTileRoutes(backend.store);
        backend.route("GET", "exams/get_exam_classes", Auth.ERP, routes::examClasses);
        backend.route("GET", "teachers/alerts", Auth.ERP, routes::teacherAlerts);
        backend.route("GET", "lessons/list", Auth.ERP, routes::lessonPlans);
        backend.route("POST", "app/v1/schoolAcademicYears/teachersData", Auth.CK, routes::curriculumAssignments);
        backend.route("POST", "app/v1/schoolAcademicYears/teacherDetails", Auth.CK, routes::curriculumSyllabus);
        backend.route("POST", "app/v1/reviseandassess/sectionSubject/sectionSubjectId", Auth.CK, routes::reviseAndAssess);
        backend.route("GET", "schools/observations_list", Auth.ERP, routes::observations);
        backend.route("GET", "teachers/attendances", Auth.ERP, routes::teacherAttendances);
        backend.route("GET", "schools/get_school_address", Auth.ERP, routes::schoolAddress);
        backend.route("POST", "users_dash/punch_attendance", Auth.ERP, routes::punch);
        backend.route("GET", "leaves/get_leave_types", Auth.ERP, routes::leaveTypes);
        backend.route("POST", "leaves/apply", Auth.ERP, routes::applyLeave);
        backend.route("GET", "leaves/list", Auth.ERP, routes::leaves);
        backend.route("GET", "leaves/applied_list", Auth.ERP, routes::appliedLeaves);
        backend.route("POST", "leaves/approve", Auth.ERP, routes::approveLeave);
        backend.route("POST", "timetables/show", Auth.ERP, routes::timeTable);
        backend.route("POST", "timetables/substitutions", Auth.ERP, routes::substitutions);
        backend.route("GET", "schools/albums", Auth.ERP, routes::albums);
        backend.route("GET", "schools/album_pictures", Auth.ERP, request -> {
            JsonObject album = routes.store.first("albums", "id", request.p("album_id"), "school_id", text(request.user, "school_id"));
            return album == null ? new Reply(404, fail("No such album")) : ok("", "pictures", album.has("pictures") ? album.get("pictures") : new JsonArray());
        });
        backend.route("GET", "appDashboard", Auth.NONE, routes::library);
        backend.route("GET", "schools/profile", Auth.ERP, request -> {
            JsonObject school = routes.store.first("schools", "id", request.p("id"));
            return school == null ? new Reply(404, fail("No such school")) : ok("", "school", school);
        });
        backend.route("GET", "transport_new/listRoute", Auth.FMS, routes::busRoutes);
        backend.route("GET", "transport_new/getVehicleAndStopLocation", Auth.FMS, routes::busLocation);
        backend.route("GET", "students/transport_details", Auth.ERP, routes::transportDetails);
        backend.route("GET", "vehicles/events", Auth.ERP, routes::busEvents);
        backend.route("POST", "assessment/getSubjectiveTestName", Auth.ERP, routes::teacherPapers);
        backend.route("POST", "assessment/getSubjectiveStudentsPerformance", Auth.ERP, routes::paperAnswers);
        backend.route("POST", "assessment/checkedSubjAssessment", Auth.ERP, routes::checkAnswer);
    }

    private String schoolId(Request request) {
        return text(request.user, "school_id");
    }

    private boolean isTeacher(JsonObject user) {
        return text(user, "role").equalsIgnoreCase("teacher");
    }

    /** The teacher named by "id", when of the signed-in account's school; null otherwise. */
    private JsonObject teacher(Request request, String id) {
        JsonObject teacher = store.first("teachers", "id", id);
        return teacher != null && text(teacher, "school_id").equals(schoolId(request)) ? teacher : null;
    }

    /** The ids of the sections the teacher leads or teaches a subject in. */
    private List<String> sectionsOf(String teacherId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject section : store.where("sections", "class_teacher_id", teacherId)) ids.add(text(section, "id"));
        for (JsonObject taught : store.where("subject_teachers", "teacher_id", teacherId)) {
            if (!ids.contains(text(taught, "section_id"))) ids.add(text(taught, "section_id"));
        }
        return ids;
    }

    /** yyyy-MM-dd HH:mm:ss (or a date) as yyyy-MM-dd'T'HH:mm:ss'Z'. */
    private static String isoTime(String time) {
        if (time.length() == 10) return time + "T00:00:00Z";
        return time.replace(' ', 'T') + (time.endsWith("Z") ? "" : "Z");
    }

    /** The sections of the signed-in account's school whose standard has an exam; a teacher's own sections only. */
    private Object examClasses(Request request) {
        List<String> mine = isTeacher(request.user) ? sectionsOf(text(request.user, "id")) : null;
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject section : store.where("sections", "school_id", schoolId(request))) {
            if (mine != null && !mine.contains(text(section, "id"))) continue;
            if (store.first("exams", "school_id", schoolId(request), "standard_ids", text(section, "standard_id")) == null) continue;
            JsonObject standard = store.first("standards", "id", text(section, "standard_id"));
            classes.add(obj("section_id", text(section, "id"), "standard_id", text(standard, "id"), "section_name", text(section, "name"),
                    "standard_name", text(standard, "name"), "uniq_identifier", text(section, "uniq_identifier"),
                    "class_display", text(standard, "name") + "-" + text(section, "name")));
        }
        return ok("", "classes", classes);
    }

    /**
     * The school's alerts as the teacher sees them: those sent to all, those sent to the sections
     * the teacher leads or teaches (group), and those sent to single students of them (individual).
     */
    private Object teacherAlerts(Request request) {
        JsonObject teacher = teacher(request, request.p("id"));
        if (teacher == null) return new Reply(404, fail("No such teacher"));
        List<String> sections = sectionsOf(text(teacher, "id"));
        List<JsonObject> all = new ArrayList<>(), group = new ArrayList<>(), individual = new ArrayList<>();
        for (JsonObject alert : store.where("alerts", "school_id", text(teacher, "school_id"))) {
            JsonObject sms = obj("created_at", isoTime(text(alert, "send_at")), "is_notification", truthy(alert, "is_notification"),
                    "msg_teacher", text(alert, "teacher_message").isEmpty() ? text(alert, "message") : text(alert, "teacher_message"));
            boolean toGroup = texts(alert, "section_ids").stream().anyMatch(sections::contains);
            boolean toStudent = texts(alert, "student_ids").stream().anyMatch(id -> sections.contains(text(store.first("students", "id", id), "section_id")));
            if (text(alert, "send_to").equalsIgnoreCase("All")) all.add(sms);
            else if (toGroup) group.add(sms);
            else if (toStudent) individual.add(sms);
            else continue;
            if (!all.contains(sms)) all.add(sms);
        }
        return ok("", "id", text(teacher, "id"), "name", text(teacher, "name"),
                "alerts", obj("all", all, "group", group, "individual", individual));
    }

    /** Lesson plans of the school, by teacher, section and subject where asked. */
    private Object lessonPlans(Request request) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonObject plan : store.where("lesson_plans", "school_id", schoolId(request))) {
            if (!request.p("teacher_id").isEmpty() && !text(plan, "teacher_id").equals(request.p("teacher_id"))) continue;
            if (!request.p("section_id").isEmpty() && !text(plan, "section_id").equals(request.p("section_id"))) continue;
            if (!request.p("subject_id").isEmpty() && !text(plan, "subject_id").equals(request.p("subject_id"))) continue;
            plans.add(LessonRoutes.shown(store, plan));
        }
        return ok("", "lesson_plans", plans);
    }

    /**
     * The curriculum host's teaching assignments of the teacher (teacherId) at the school
     * (schoolCode): one per section and subject taught, marking the sections the teacher leads;
     * a section subject is numbered section id * 100 + subject id.
     */
    private Object curriculumAssignments(Request request) {
        JsonObject school = store.first("schools", "code", request.p("schoolCode"));
        JsonObject teacher = store.first("teachers", "id", request.p("teacherId"), "school_id", text(school, "id"));
        if (school == null || teacher == null) return new Reply(404, fail("No such teacher"));
        List<JsonObject> assignments = new ArrayList<>();
        for (JsonObject taught : store.where("subject_teachers", "teacher_id", text(teacher, "id"))) {
            JsonObject section = store.first("sections", "id", text(taught, "section_id"));
            JsonObject standard = store.first("standards", "id", text(section, "standard_id"));
            List<String> exams = new ArrayList<>();
            for (JsonObject exam : store.where("exams", "school_id", text(school, "id"), "standard_ids", text(standard, "id"))) {
                if (request.p("schoolAcademicYear").isEmpty() || text(exam, "session").equals(request.p("schoolAcademicYear"))) exams.add(text(exam, "name"));
            }
            int sectionSubject = Integer.parseInt(text(section, "id")) * 100 + Integer.parseInt(text(taught, "subject_id"));
            assignments.add(obj("assignedTeacherId", Integer.parseInt(text(teacher, "id")), "classTeacher", text(section, "class_teacher_id").equals(text(teacher, "id")),
                    "class", text(standard, "name"), "examList", strings(exams), "section", obj("sectionSujectID", sectionSubject, "name", text(section, "name")),
                    "subject", text(store.first("subjects", "id", text(taught, "subject_id")), "name"), "teacherAssignmentId", sectionSubject));
        }
        return obj("status", true, "teachersData", assignments);
    }

    /** The exam's name from the exams collection. */
    private String examName(JsonObject exam) {
        return text(store.first("exams", "id", text(exam, "exam_id")), "name");
    }

    /**
     * The syllabus of a class (grade, section and subject names) for the signed-in teacher, exam
     * by exam with its concepts, from the school's curriculum for that standard and subject.
     */
    private Object curriculumSyllabus(Request request) {
        String school = schoolId(request);
        JsonObject standard = store.first("standards", "school_id", school, "name", request.p("grade"));
        JsonObject section = store.first("sections", "standard_id", text(standard, "id"), "name", request.p("section"));
        JsonObject subject = store.first("subjects", "school_id", school, "name", request.p("subject"));
        if (section == null || subject == null) return new Reply(404, fail("No such class or subject"));
        if (store.first("subject_teachers", "teacher_id", text(request.user, "id"), "section_id", text(section, "id"), "subject_id", text(subject, "id")) == null) {
            return new Reply(403, fail("Not your class"));
        }
        JsonObject curriculum = store.first("curriculum", "school_id", school, "standard_id", text(standard, "id"), "subject_id", text(subject, "id"));
        Object[] names = {"subjectId", text(subject, "id"), "standard", text(standard, "name"), "section", text(section, "name"), "subject", text(subject, "name")};
        List<JsonObject> syllabus = new ArrayList<>();
        JsonArray allConcepts = new JsonArray();
        for (JsonElement element : curriculum == null ? new JsonArray() : curriculum.getAsJsonArray("exams")) {
            JsonObject exam = element.getAsJsonObject();
            List<JsonObject> concepts = new ArrayList<>();
            for (JsonElement item : exam.getAsJsonArray("concepts")) {
                JsonObject concept = item.getAsJsonObject();
                JsonObject shown = obj("bookType", text(concept, "book_type"), "conceptId", Integer.parseInt(text(concept, "id")),
                        "conceptLabel", "Chapter " + text(concept, "number"), "name", text(concept, "name"), "number", text(concept, "number"),
                        "resources", "", "weightage", text(concept, "weightage"), "documentResponses", new JsonArray(),
                        "plannedWorkResponses", CurriculumWorkRoutes.plannedWork(store, concept, text(section, "id"), names),
                        "sessionResponses", CurriculumWorkRoutes.sessions(store, text(concept, "id"), text(section, "id"), names));
                allConcepts.add(concept);
                obj(names).entrySet().forEach(entry -> shown.add(entry.getKey(), entry.getValue()));
                concepts.add(shown);
            }
            JsonObject row = obj(names);
            row.addProperty("examName", examName(exam));
            row.addProperty("examType", text(exam, "exam_type"));
            row.addProperty("examDate", text(exam, "exam_date"));
            row.addProperty("required", true);
            row.add("conceptResponses", Store.array(concepts));
            row.add("documentResponses", new JsonArray());
            syllabus.add(row);
        }
        JsonObject sectionSubject = obj(names);
        sectionSubject.add("answerKeys", CurriculumWorkRoutes.bookPages(store, allConcepts, true, names));
        sectionSubject.add("productPages", CurriculumWorkRoutes.bookPages(store, allConcepts, false, names));
        sectionSubject.add("syllabusResponses", Store.array(syllabus));
        return obj("teacherAssignments", List.of(obj("Grade", text(standard, "name"), "Section", text(section, "name"),
                "Subject", text(subject, "name"), "sectionSubjectResponse", sectionSubject)));
    }

    /**
     * Revision and assessment material of a section and subject (sectionSubjectId, as numbered in
     * teachersData): the planning papers and, per exam, the answer key and teacher's copy.
     */
    private Object reviseAndAssess(Request request) {
        String id = request.p("sectionSubjectId");
        JsonObject section = id.length() > 2 ? store.first("sections", "id", id.substring(0, id.length() - 2), "school_id", schoolId(request)) : null;
        String subjectId = id.length() > 2 ? String.valueOf(Integer.parseInt(id.substring(id.length() - 2))) : "";
        if (section == null || store.first("subject_teachers", "teacher_id", text(request.user, "id"), "section_id", text(section, "id"), "subject_id", subjectId) == null) {
            return new Reply(404, fail("No such section subject"));
        }
        JsonObject curriculum = store.first("curriculum", "school_id", schoolId(request), "standard_id", text(section, "standard_id"), "subject_id", subjectId);
        List<JsonObject> exams = new ArrayList<>();
        for (JsonElement element : curriculum == null ? new JsonArray() : curriculum.getAsJsonArray("exams")) {
            JsonObject exam = element.getAsJsonObject();
            JsonArray date = new JsonArray();
            for (String part : text(exam, "exam_date").split("-")) date.add(Integer.parseInt(part));
            exams.add(obj("examName", examName(exam), "examinationType", text(exam, "exam_type"), "examDate", date,
                    "answerKeyPdfUrl", text(exam, "answer_key_url"), "prsTeacherCopy", text(exam, "teacher_copy_url"),
                    "classPerformancePdfUrl", text(exam, "class_performance_url"), "studentPRSDistribuition", ""));
        }
        return obj("message", "", "reviseAndAssessSectionSubjectResponse", obj("assessmentPlanningData",
                obj("blueprintUrl", text(curriculum, "blueprint_url"), "syllabusUrl", text(curriculum, "syllabus_url")), "reviseAndAssessExamsList", exams));
    }

    /** Class observations: a teacher's own, or all of the school's for the school's heads. */
    private Object observations(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject observation : store.where("observations", "school_id", schoolId(request))) {
            if (isTeacher(request.user) && !text(observation, "teacher_id").equals(text(request.user, "id"))) continue;
            list.add(obj("teacher_name", text(store.first("teachers", "id", text(observation, "teacher_id")), "name"),
                    "given_by", text(observation, "given_by"), "on_date", isoTime(text(observation, "on_date")),
                    "total_rating_recieved", text(observation, "rating"), "out_of", text(observation, "out_of"), "view_url", text(observation, "view_url")));
        }
        String form = isTeacher(request.user) ? "" : text(store.first("schools", "id", schoolId(request)), "observation_form_url");
        return obj("status", "true", "new_form", form, "observations_list", list);
    }

    /**
     * The teacher's punchings day by day for the month of "date" (dd-MM-yyyy; this month when not sent), up to today;
     * when the signed-in account is a staff member (staff, driver, guard...), "id" is a staff record's and their own punchings are shown.
     */
    private Object teacherAttendances(Request request) {
        boolean staff = store.first("staffs", "user_id", text(request.user, "user_id")) != null;
        JsonObject teacher = staff ? store.first("staffs", "id", request.p("id"), "school_id", schoolId(request)) : teacher(request, request.p("id"));
        if (teacher == null) return new Reply(404, fail(staff ? "No such staff" : "No such teacher"));
        LocalDate month = (request.p("date").isEmpty() ? LocalDate.now() : LocalDate.parse(isoDate(request.p("date"), request.p("date")))).withDayOfMonth(1);
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate day = month; day.getMonth() == month.getMonth() && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
            JsonObject punching = store.first("punchings", "date", day.toString(), "user_type", staff ? "staff" : "teacher", "user_id", text(teacher, "user_id"));
            boolean holiday = day.getDayOfWeek() == DayOfWeek.SUNDAY
                    || store.first("holidays", "school_id", text(teacher, "school_id"), "holiday_date", day.toString()) != null;
            String in = punching == null ? "NA" : text(punching, "in_time");
            String out = punching == null || text(punching, "out_time").isEmpty() ? "NA" : text(punching, "out_time");
            days.add(obj("date", day.toString(), "in_time", in, "out_time", out, "in_time_f", in, "out_time_f", out, "holiday", holiday,
                    "in_source", text(punching, "in_source"), "out_source", text(punching, "out_source")));
        }
        return obj("status", "true", "att_details", days);
    }

    /**
     * The signed-in account's school as the geo-fenced punch reads it: its position, its range in
     * metres and its phone numbers.
     */
    private Object schoolAddress(Request request) {
        JsonObject school = store.first("schools", "id", schoolId(request));
        JsonObject detail = obj("schoolId", Integer.parseInt(text(school, "id")), "schoolName", text(school, "name"),
                "address", text(school, "address_line_1") + ", " + text(school, "address_line_2"), "city", text(school, "city"),
                "state", text(school, "state"), "postal_code", Integer.parseInt(text(school, "pincode")), "email", text(school, "email_id"),
                "lat", Double.parseDouble(text(school, "latitude")), "lng", Double.parseDouble(text(school, "longitude")),
                "range", Integer.parseInt(text(school, "range")), "mobile_no", Long.parseLong(text(school, "mobile_no")), "landline_no", text(school, "landline_no_1"));
        return ok("", "schoolDetail", detail);
    }

    /** Today's punch of the teacher or staff member "user_id": the in time, or the out time once in. */
    private Object punch(Request request) {
        boolean teacher = store.first("teachers", "user_id", request.p("user_id"), "school_id", schoolId(request)) != null;
        if (!teacher && store.first("staffs", "user_id", request.p("user_id"), "school_id", schoolId(request)) == null) {
            return new Reply(404, fail("No such teacher or staff"));
        }
        LocalDateTime now = LocalDateTime.now();
        String time = now.format(DateTimeFormatter.ofPattern("HH:mm"));
        String type = teacher ? "teacher" : "staff";
        JsonObject punching = store.first("punchings", "date", now.toLocalDate().toString(), "user_type", type, "user_id", request.p("user_id"));
        if (punching == null) {
            store.insert("punchings", obj("school_id", schoolId(request), "date", now.toLocalDate().toString(), "user_type", type,
                    "user_id", request.p("user_id"), "in_time", time, "out_time", "", "in_source", "GEO", "out_source", "", "late", false, "remark", ""));
        } else {
            punching.addProperty("out_time", time);
            punching.addProperty("out_source", "GEO");
        }
        return ok("Attendance marked");
    }

    /** The school's leave types: those for staff under leave_types, those for students under leave_types_student. */
    private Object leaveTypes(Request request) {
        String school = request.p("school_id").isEmpty() ? schoolId(request) : request.p("school_id");
        List<JsonObject> staff = new ArrayList<>(), students = new ArrayList<>();
        for (JsonObject type : store.where("leave_types", "school_id", school)) {
            JsonObject shown = obj("leave_type_id", text(type, "id"), "title", text(type, "title"));
            (text(type, "for").equals("student") ? students : staff).add(shown);
        }
        return ok("", "leave_types", staff, "leave_types_student", students);
    }

    /** Saves a leave applied for by a teacher or staff member (for themselves) or a parent (role student, for the child "id"). */
    private Object applyLeave(Request request) {
        JsonObject type = store.first("leave_types", "id", request.p("leave_type_id"));
        if (type == null || request.p("start_date").isEmpty() || request.p("end_date").isEmpty()) return new Reply(422, fail("Leave type and dates are needed"));
        String role = request.p("role").toLowerCase(Locale.ROOT);
        JsonObject person = store.first(role.equals("student") ? "students" : role.equals("teacher") ? "teachers" : "staffs", "id", request.p("id"));
        if (person == null || !text(person, "school_id").equals(schoolId(request))) return new Reply(404, fail("No such " + role));
        store.insert("leaves", obj("school_id", text(person, "school_id"), "role", role, "person_id", text(person, "id"), "user_id", text(request.user, "user_id"),
                "leave_type_id", text(type, "id"), "start_date", request.p("start_date"), "end_date", request.p("end_date"), "reason", request.p("reason"),
                "is_start_half_day", request.p("is_start_half_day").equals("true"), "is_end_half_day", request.p("is_end_half_day").equals("true"),
                "leave_day_count", request.p("leave_day_count"), "status", "Applied", "notes", ""));
        return ok("Leave applied successfully");
    }

    private JsonObject leaveRow(JsonObject leave) {
        return obj("leave_id", text(leave, "id"), "user_id", text(leave, "user_id"), "leave_type_id", text(leave, "leave_type_id"),
                "leave_type", text(store.first("leave_types", "id", text(leave, "leave_type_id")), "title"), "reason", text(leave, "reason"),
                "start_date", text(leave, "start_date"), "end_date", text(leave, "end_date"), "leave_day_count", text(leave, "leave_day_count"),
                "is_start_half_day", truthy(leave, "is_start_half_day"), "is_end_half_day", truthy(leave, "is_end_half_day"),
                "notes", text(leave, "notes"), "current_status", text(leave, "status"));
    }

    /** The leaves applied for the person "id" of "role" (teacher, staff, or student for a parent's child). */
    private Object leaves(Request request) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject leave : store.where("leaves", "role", request.p("role").toLowerCase(Locale.ROOT), "person_id", request.p("id"), "school_id", schoolId(request))) {
            list.add(leaveRow(leave));
        }
        return ok("", "leaves", list);
    }

    /**
     * The leaves waiting on the signed-in account: for a teacher, those of the students of the
     * sections they lead; for the school's heads, every student's, teacher's and staff member's.
     */
    private Object appliedLeaves(Request request) {
        List<String> led = new ArrayList<>();
        for (JsonObject section : store.where("sections", "class_teacher_id", text(request.user, "id"))) led.add(text(section, "id"));
        Map<String, List<JsonObject>> byRole = new LinkedHashMap<>();
        for (String role : new String[]{"student", "teacher", "staff"}) byRole.put(role, new ArrayList<>());
        for (JsonObject leave : store.where("leaves", "school_id", schoolId(request))) {
            String role = text(leave, "role");
            JsonObject person = store.first(role.equals("student") ? "students" : role.equals("teacher") ? "teachers" : "staffs", "id", text(leave, "person_id"));
            if (isTeacher(request.user) && !(role.equals("student") && led.contains(text(person, "section_id")))) continue;
            JsonObject row = leaveRow(leave);
            row.addProperty("name", text(person, "name"));
            if (role.equals("student")) {
                JsonObject section = store.first("sections", "id", text(person, "section_id"));
                row.addProperty("class", text(store.first("standards", "id", text(section, "standard_id")), "name"));
                row.addProperty("section", text(section, "name"));
                row.addProperty("student_id", text(person, "id"));
                row.addProperty("contact_no", text(store.first("parents", "id", text(person, "parent_id")), "contact_no"));
            } else {
                row.addProperty("teacher_id", text(person, "id"));
                row.addProperty("contact_no", text(person, "contact_no"));
            }
            row.addProperty("start_date_shift", truthy(leave, "is_start_half_day") ? "Half Day" : "Full Day");
            row.addProperty("end_date_shift", truthy(leave, "is_end_half_day") ? "Half Day" : "Full Day");
            byRole.get(byRole.containsKey(role) ? role : "staff").add(row);
        }
        return ok("", "leaves", obj("student_leaves", byRole.get("student"), "teacher_leaves", byRole.get("teacher"), "staff_leaves", byRole.get("staff")));
    }

    /** Sets a leave's status (as sent, e.g. Approved or Rejected) and notes. */
    private Object approveLeave(Request request) {
        JsonObject leave = store.first("leaves", "id", request.p("leave_id"), "school_id", schoolId(request));
        if (leave == null) return new Reply(404, fail("No such leave"));
        leave.addProperty("status", request.p("status"));
        leave.addProperty("notes", request.p("notes"));
        leave.addProperty("approved_by", text(request.user, "name"));
        return ok("Leave " + request.p("status").toLowerCase(Locale.ROOT));
    }

    /**
     * The teacher's week: for each school day, every period of the school's bell with the class and
     * subject the teacher takes then, or marked free.
     */
    private Object timeTable(Request request) {
        JsonObject params = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        JsonObject teacher = teacher(request, text(params, "teacher_id").isEmpty() ? request.p("teacher_id") : text(params, "teacher_id"));
        if (teacher == null) return new Reply(404, fail("No such teacher"));
        List<JsonObject> days = new ArrayList<>();
        for (DayOfWeek weekday = DayOfWeek.MONDAY; weekday != DayOfWeek.SUNDAY; weekday = weekday.plus(1)) {
            String day = weekday.getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            List<JsonObject> periods = new ArrayList<>();
            for (JsonObject bell : store.where("periods", "school_id", text(teacher, "school_id"))) {
                JsonObject slot = store.first("timetable", "day", day, "period_no", text(bell, "period_no"), "teacher_id", text(teacher, "id"));
                JsonObject section = store.first("sections", "id", text(slot, "section_id"));
                periods.add(obj("period_no", Integer.parseInt(text(bell, "period_no")), "name", text(bell, "name"), "start_at", text(bell, "start_at"),
                        "end_at", text(bell, "end_at"), "is_free", slot == null, "substitute", false, "teacher_name", text(teacher, "name"),
                        "standard", text(store.first("standards", "id", text(section, "standard_id")), "name"), "section", text(section, "name"),
                        "subject", slot == null ? "Free" : text(store.first("subjects", "id", text(slot, "subject_id")), "name")));
            }
            days.add(obj("name", day, "periods", periods));
        }
        return obj("status", true, "message", "", "period_details", obj("days", days, "substitutions", new ArrayList<JsonObject>()));
    }

    /**
     * Substitutions from start_date to end_date (dd-MM-yyyy): the periods the teacher takes for an
     * absent colleague, or for the principal (user_type principal) how many each teacher took.
     */
    private Object substitutions(Request request) {
        JsonObject params = request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
        String start = text(params, "start_date"), end = text(params, "end_date");
        String from = isoDate(start, start), to = isoDate(end, end);
        boolean principal = text(params, "user_type").equalsIgnoreCase("principal");
        List<JsonObject> periods = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject substitution : store.where("substitutions", "school_id", schoolId(request))) {
            String date = text(substitution, "date");
            if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
            counts.merge(text(substitution, "teacher_id"), 1, Integer::sum);
            if (principal || !text(substitution, "teacher_id").equals(text(params, "teacher_id"))) continue;
            JsonObject bell = store.first("periods", "school_id", schoolId(request), "period_no", text(substitution, "period_no"));
            JsonObject section = store.first("sections", "id", text(substitution, "section_id"));
            LocalDate day = LocalDate.parse(date);
            periods.add(obj("date", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "week_day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "period_no", Integer.parseInt(text(substitution, "period_no")), "name", text(bell, "name"), "start_at", text(bell, "start_at"),
                    "end_at", text(bell, "end_at"), "is_free", false, "substitute", true,
                    "teacher_name", text(store.first("teachers", "id", text(substitution, "absent_teacher_id")), "name"),
                    "standard", text(store.first("standards", "id", text(section, "standard_id")), "name"), "section", text(section, "name"),
                    "subject", text(store.first("subjects", "id", text(substitution, "subject_id")), "name")));
        }
        List<JsonObject> countList = new ArrayList<>();
        if (principal) {
            counts.forEach((teacher, count) -> countList.add(obj("id", Integer.parseInt(teacher), "name",
                    text(store.first("teachers", "id", teacher), "name"), "count", count)));
        }
        return obj("status", true, "message", "", "period_details", obj("substitutions", periods),
                "substitutions_count", obj("substitutions_list", countList));
    }

    /**
     * The library host's dashboard for a borrower (userId: a teacher's or student's user id, role
     * teacher or student) of the school: books issued to them now, those returned, and the books
     * for the class std.
     */
    private Object library(Request request) {
        String school = request.p("schoolId");
        List<JsonObject> issued = new ArrayList<>(), returned = new ArrayList<>(), books = new ArrayList<>();
        for (JsonObject issue : store.where("library_issues", "school_id", school, "borrower_user_id", request.p("userId"), "borrower_type", request.p("role"))) {
            JsonObject book = store.first("library_books", "id", text(issue, "book_id"));
            JsonObject row = obj("_id", text(issue, "id"), "id", text(issue, "id"), "bookId", text(book, "id"), "bookTitle", text(book, "title"),
                    "bookIsbn", text(book, "isbn"), "asscessionNumber", text(book, "accession_number"), "volume", "1", "borrowerId", text(issue, "borrower_user_id"),
                    "borrowerName", text(issue, "borrower_name"), "borrowerType", text(issue, "borrower_type"), "borrowerUniqueId", text(issue, "borrower_user_id"),
                    "condition", text(issue, "condition"), "dateOfIssue", text(issue, "date_of_issue"), "dueDate", text(issue, "due_date"),
                    "issuedByName", text(issue, "issued_by"), "libraryId", text(book, "library_id"), "libraryName", text(book, "library_name"),
                    "schoolId", school, "std", text(issue, "std"), "section", text(issue, "section"), "status", text(issue, "status"),
                    "createdAt", text(issue, "date_of_issue"), "updatedAt", text(issue, "date_of_issue"), "_v", 0, "__v", 0);
            if (text(issue, "actual_return_date").isEmpty()) {
                issued.add(row);
            } else {
                row.addProperty("actualReturnDate", text(issue, "actual_return_date"));
                row.addProperty("returnCondition", text(issue, "return_condition"));
                row.addProperty("fine", text(issue, "fine"));
                row.addProperty("fineStatus", text(issue, "fine_status"));
                row.addProperty("fineRemark", text(issue, "fine_remark"));
                returned.add(row);
            }
        }
        for (JsonObject book : store.where("library_books", "school_id", school)) {
            if (request.p("std").isEmpty() || !text(book, "std").equals(request.p("std"))) continue;
            int out = store.where("library_issues", "book_id", text(book, "id"), "actual_return_date", "").size();
            int copies = Integer.parseInt(text(book, "copies"));
            books.add(obj("_id", text(book, "id"), "title", text(book, "title"), "subTitle", "", "authors", book.get("authors"), "coAuthor", new JsonArray(),
                    "isbn", text(book, "isbn"), "asscessionNumber", text(book, "accession_number"), "asscessionNumberUnique", text(book, "accession_number"),
                    "language", text(book, "language"), "subject", text(book, "subject"), "stdName", text(book, "std"), "category", text(book, "category"),
                    "bookType", "Book", "contentType", "Print", "copies", copies, "libraryId", text(book, "library_id"), "libraryName", text(book, "library_name"),
                    "schoolId", school, "status", "active", "availableBook", List.of(obj("_id", text(book, "library_id"), "libraryId", text(book, "library_id"),
                            "libraryName", text(book, "library_name"), "booksAvailable", copies - out, "totalCopies", copies))));
        }
        return obj("status", true, "message", "", "issue", issued, "return", returned, "book", books);
    }

    /**
     * The school's albums by category, the latest three also under "recent"; an album meant for
     * some sections only is shown for those sections (or their students), and to staff.
     */
    private Object albums(Request request) {
        String section = request.p("sectionId");
        if (section.isEmpty() && !request.p("studentId").isEmpty()) section = text(store.first("students", "id", request.p("studentId")), "section_id");
        boolean parent = text(request.user, "role").equalsIgnoreCase("parent");
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        for (String category : new String[]{"recent", "events", "celebration", "competitions", "exhibitions", "function", "ptms", "sports", "miscellaneous"}) {
            byCategory.put(category, new ArrayList<>());
        }
        List<JsonObject> albums = new ArrayList<>(store.where("albums", "school_id", request.p("id")));
        albums.sort((a, b) -> text(b, "created_on").compareTo(text(a, "created_on")));
        for (JsonObject album : albums) {
            List<String> visibleTo = texts(album, "section_ids");
            if (!visibleTo.isEmpty() && (parent || !section.isEmpty()) && !visibleTo.contains(section)) continue;
            JsonObject shown = obj("id", text(album, "id"), "name", text(album, "name"), "description", text(album, "description"),
                    "image_count", String.valueOf(album.has("pictures") ? album.getAsJsonArray("pictures").size() : 0),
                    "cover_image", text(album, "cover_image"), "thumbnail", text(album, "thumbnail"), "created_on", text(album, "created_on"));
            if (byCategory.get("recent").size() < 3) byCategory.get("recent").add(shown);
            byCategory.getOrDefault(text(album, "category"), byCategory.get("miscellaneous")).add(shown);
        }
        JsonObject grouped = new JsonObject();
        byCategory.forEach((category, list) -> grouped.add(category, Store.array(list)));
        return obj("status", "true", "message", "", "albums", grouped);
    }

    /**
     * The school's bus routes: a child's own (studentId, their user id) under "studentRoutes", the
     * routes of the bus a conductor or driver (their user ids) is on, or all of them for staff.
     */
    private Object busRoutes(Request request) {
        List<JsonObject> routes = new ArrayList<>(), studentRoutes = new ArrayList<>();
        JsonObject student = null;
        if (!request.p("studentId").isEmpty()) {
            student = store.first("students", "user_id", request.p("studentId"), "school_id", schoolId(request));
            boolean parent = text(request.user, "role").equalsIgnoreCase("parent");
            if (student == null || parent && !text(student, "parent_id").equals(text(request.user, "id"))) {
                return new Reply(404, obj("status", false, "message", "No such student"));
            }
        }
        String crew = request.p("conductorId").isEmpty() ? request.p("driverId") : request.p("conductorId");
        JsonObject member = crew.isEmpty() ? null : store.first("users", "user_id", crew, "school_id", schoolId(request));
        if (!crew.isEmpty() && member == null) return new Reply(404, obj("status", false, "message", "No such staff member"));
        for (JsonObject route : store.where("bus_routes", "school_id", schoolId(request))) {
            JsonObject vehicle = store.first("vehicles", "id", text(route, "vehicle_id"));
            if (member != null && !text(vehicle, request.p("conductorId").isEmpty() ? "driver_id" : "conductor_id").equals(text(member, "id"))) continue;
            boolean onRoute = false;
            for (JsonElement stop : route.getAsJsonArray("stops")) onRoute |= student != null && Store.has(stop.getAsJsonObject(), "student_ids", text(student, "id"));
            if (student != null) {
                if (onRoute) studentRoutes.add(busRoute(route, vehicle));
            } else {
                routes.add(busRoute(route, vehicle));
            }
        }
        return obj("status", true, "data", routes, "studentRoutes", studentRoutes);
    }

    private JsonObject busRoute(JsonObject route, JsonObject vehicle) {
        JsonArray stops = new JsonArray();
        for (JsonElement stop : route.getAsJsonArray("stops")) stops.add(busStop(route, stop.getAsJsonObject()));
        JsonObject answer = obj("_id", text(route, "id"), "name", text(route, "name"), "routeShift", text(route, "shift"),
                "isActive", truthy(route, "is_active"), "isDeleted", false, "schoolId", text(route, "school_id"), "stoppage", stops,
                "previousVehicleDetails", new JsonArray(), "createdAt", text(route, "created_at"), "updatedAt", text(route, "updated_at"), "__v", 0);
        if (vehicle == null) return answer;
        JsonObject driver = store.first("users", "id", text(vehicle, "driver_id"));
        JsonObject conductor = store.first("staffs", "id", text(vehicle, "conductor_id"));
        answer.add("vehicle", obj("_id", text(vehicle, "id"), "schoolId", text(vehicle, "school_id"), "registrationNumber", text(vehicle, "vehicle_reg_no"),
                "modelNumber", text(vehicle, "vehicle_model"), "gpsDeviceId", text(vehicle, "gps_device_id"),
                "driver", text(driver, "user_id"), "driverName", text(vehicle, "driver_name"), "driverNumber", text(vehicle, "driver_contact_no"),
                "conductor", text(conductor, "user_id"), "conductorName", text(conductor, "name"), "conductorNumber", text(conductor, "contact_no"),
                "status", "active", "isDeleted", false, "previousDriverConductorDetails", new JsonArray(), "vehicleDetails", new JsonArray(), "__v", 0));
        return answer;
    }

    private JsonObject busStop(JsonObject route, JsonObject stop) {
        JsonObject school = store.first("schools", "id", text(route, "school_id"));
        return obj("_id", text(stop, "id"), "name", text(stop, "name"), "order", stop.get("order"), "amount", stop.get("amount"),
                "location", obj("lat", text(stop, "lat"), "lng", text(stop, "lng")), "schoolId", text(route, "school_id"), "isDeleted", false,
                "address", obj("area", text(stop, "area"), "street", text(stop, "name"), "city", text(school, "city"), "pinCode", ""),
                "createdAt", text(route, "created_at"), "updatedAt", text(route, "updated_at"), "__v", 0);
    }

    /**
     * The last GPS fix of the bus with this GPS device, with the stops of the route (routeId), or
     * the stop of the child (studentId, their user id) on a route of that bus.
     */
    private Object busLocation(Request request) {
        JsonObject vehicle = store.first("vehicles", "gps_device_id", request.p("gpsId"), "school_id", schoolId(request));
        if (vehicle == null) return new Reply(404, obj("status", "false", "message", "No vehicle with this GPS device"));
        JsonObject data = new JsonObject();
        JsonObject gps = vehicle.getAsJsonObject("gps");
        if (gps != null) {
            data.add("gps", obj("cordinate", strings(List.of(text(gps, "lat"), text(gps, "lng"))), "ignition", text(gps, "ignition"),
                    "motion_state", text(gps, "motion_state"), "motion_status", text(gps, "motion_state"), "speed", gps.get("speed").getAsInt()));
        }
        JsonObject student = request.p("studentId").isEmpty() ? null : store.first("students", "user_id", request.p("studentId"), "school_id", schoolId(request));
        for (JsonObject route : store.where("bus_routes", "vehicle_id", text(vehicle, "id"))) {
            if (student == null && !text(route, "id").equals(request.p("routeId"))) continue;
            JsonArray stops = new JsonArray(), details = new JsonArray();
            JsonObject studentStop = null;
            for (JsonElement element : route.getAsJsonArray("stops")) {
                JsonObject stop = element.getAsJsonObject();
                stops.add(busStop(route, stop));
                details.add(obj("_id", text(stop, "id"), "name", text(stop, "name"), "order", stop.get("order"), "location", obj("lat", text(stop, "lat"), "lng", text(stop, "lng"))));
                if (student != null && Store.has(stop, "student_ids", text(student, "id"))) studentStop = busStop(route, stop);
            }
            if (student != null && studentStop == null) continue;
            data.add("stoppage", stops);
            data.add("stopDetails", obj("stoppage", details));
            if (studentStop != null) data.add("studentStop", studentStop);
            break;
        }
        return obj("status", "true", "data", data);
    }

    /** The bus (of the first route with a stop for the student) the parent's child rides. */
    private Object transportDetails(Request request) {
        JsonObject student = store.first("students", "id", request.p("id"), "school_id", schoolId(request));
        boolean parent = text(request.user, "role").equalsIgnoreCase("parent");
        if (student == null || parent && !text(student, "parent_id").equals(text(request.user, "id"))) return new Reply(404, fail("No such student"));
        for (JsonObject route : store.where("bus_routes", "school_id", text(student, "school_id"))) {
            for (JsonElement stop : route.getAsJsonArray("stops")) {
                if (!Store.has(stop.getAsJsonObject(), "student_ids", text(student, "id"))) continue;
                JsonObject vehicle = store.first("vehicles", "id", text(route, "vehicle_id"));
                return ok("", "transport_info", obj("gps_device_id", text(vehicle, "gps_device_id"), "driver_name", text(vehicle, "driver_name"),
                        "driver_contact_no", text(vehicle, "driver_contact_no"), "vehicle_reg_no", text(vehicle, "vehicle_reg_no")));
            }
        }
        return fail("Transport facility is not availed by " + text(student, "name"));
    }

    /** The last GPS fix the bus's device (device_id) reported, as the tracking service's event list. */
    private Object busEvents(Request request) {
        JsonObject vehicle = store.first("vehicles", "gps_device_id", request.p("device_id"), "school_id", schoolId(request));
        if (vehicle == null) return new Reply(404, fail("No vehicle with this GPS device"));
        JsonObject gps = vehicle.getAsJsonObject("gps");
        JsonArray events = new JsonArray();
        if (gps != null) {
            events.add(obj("Device", text(vehicle, "gps_device_id"), "Index", 0, "Timestamp", text(gps, "at"),
                    "GPSPoint", text(gps, "lat") + "," + text(gps, "lng"), "GPSPoint_lat", text(gps, "lat"), "GPSPoint_lon", text(gps, "lng"),
                    "Speed", text(gps, "speed"), "Speed_units", "km/h", "StatusCode_desc", text(gps, "motion_state"), "Address", ""));
        }
        return obj("Account", text(vehicle, "school_id"), "Account_desc", text(store.first("schools", "id", text(vehicle, "school_id")), "name"),
                "TimeZone", "Asia/Kolkata", "DeviceList", List.of(obj("Device", text(vehicle, "gps_device_id"),
                        "Device_desc", text(vehicle, "vehicle_reg_no"), "EventData", events)));
    }

    private static JsonObject body(Request request) {
        return request.json != null && request.json.isJsonObject() ? request.json.getAsJsonObject() : new JsonObject();
    }

    /** The question paper of the signed-in account's school; a teacher's own only. */
    private JsonObject paper(Request request, String id) {
        JsonObject paper = store.first("question_papers", "id", id, "school_id", schoolId(request));
        return paper == null || isTeacher(request.user) && !text(paper, "teacher_id").equals(text(request.user, "id")) ? null : paper;
    }

    /** The subjective tests the teacher set, newest first. */
    private Object teacherPapers(Request request) {
        JsonObject teacher = teacher(request, text(body(request), "teacherId"));
        if (teacher == null || isTeacher(request.user) && !text(teacher, "id").equals(text(request.user, "id"))) {
            return new Reply(404, obj("status", false, "message", "No such teacher"));
        }
        List<JsonObject> papers = new ArrayList<>(store.where("question_papers", "teacher_id", text(teacher, "id"), "option_type", "subjective"));
        papers.sort((a, b) -> text(b, "startDate").compareTo(text(a, "startDate")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject paper : papers) {
            List<String> sections = new ArrayList<>();
            for (String id : texts(paper, "section_ids")) sections.add(text(store.first("sections", "id", id), "name"));
            rows.add(obj("_id", text(paper, "id"), "testName", text(paper, "testName"), "subject", text(paper, "subject"),
                    "std", text(store.first("standards", "id", text(paper, "standard_id")), "name"), "sections", strings(sections),
                    "examDate", text(paper, "startDate")));
        }
        return obj("status", true, "message", rows.isEmpty() ? "No test found" : "", "result", rows);
    }

    /** Every student of the paper's sections with their answer (submission time, marks), by section and roll number. */
    private Object paperAnswers(Request request) {
        JsonObject paper = paper(request, text(body(request), "questionPaperId"));
        if (paper == null) return new Reply(404, obj("status", false, "message", "No such question paper"));
        String standard = text(store.first("standards", "id", text(paper, "standard_id")), "name");
        List<JsonObject> rows = new ArrayList<>();
        for (String sectionId : texts(paper, "section_ids")) {
            List<JsonObject> students = new ArrayList<>(store.where("students", "section_id", sectionId));
            students.sort((a, b) -> Integer.compare(Integer.parseInt(text(a, "roll_no")), Integer.parseInt(text(b, "roll_no"))));
            for (JsonObject student : students) {
                JsonObject answer = store.first("assessment_submissions", "question_paper_id", text(paper, "id"), "student_id", text(student, "id"));
                rows.add(obj("studentId", text(student, "id"), "studentName", text(student, "name"), "rollNo", text(student, "roll_no"),
                        "std", standard, "section", text(store.first("sections", "id", sectionId), "name"),
                        "marksObtained", text(answer, "marks_obtained"), "maxMarks", text(paper, "maxMarks"), "createdAt", text(answer, "submitted_at"),
                        "comment", text(answer, "comment"), "subjectiveSolImage", answer == null ? new JsonArray() : answer.get("subjectiveSolImage")));
            }
        }
        return obj("status", true, "message", rows.isEmpty() ? "No student found" : "", "result", rows);
    }

    /** Saves the teacher's marks, remark and checked answer images on a student's submitted answer. */
    private Object checkAnswer(Request request) {
        JsonObject body = body(request);
        JsonObject paper = paper(request, text(body, "questionPaperId"));
        JsonObject answer = paper == null ? null : store.first("assessment_submissions", "question_paper_id", text(paper, "id"), "student_id", text(body, "studentId"));
        if (answer == null) return new Reply(404, fail("No submitted answer for this student"));
        String marks = text(body, "marksObtained").trim();
        try {
            double given = Double.parseDouble(marks);
            if (given < 0 || !text(paper, "maxMarks").isEmpty() && given > Double.parseDouble(text(paper, "maxMarks"))) {
                return new Reply(422, fail("Marks must be between 0 and " + text(paper, "maxMarks")));
            }
        } catch (NumberFormatException e) {
            return new Reply(422, fail("Please enter the marks"));
        }
        answer.addProperty("marks_obtained", marks);
        answer.addProperty("comment", text(body, "comment"));
        answer.add("checkedSubjSolImage", body.has("checkedSubjSolImage") && body.get("checkedSubjSolImage").isJsonArray() ? body.get("checkedSubjSolImage") : new JsonArray());
        answer.addProperty("checked", true);
        answer.addProperty("checked_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return ok("Assessment checked");
    }
}
