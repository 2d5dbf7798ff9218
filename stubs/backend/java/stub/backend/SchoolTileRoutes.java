// Stand-in for the backend's endpoints behind the school tiles' screens.
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.obj;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.strings;
import static stub.backend.Store.isoDate;
import static stub.backend.Store.text;
import static stub.backend.Store.truthy;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Backend.Auth;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Request;

/**
 * Stands in for the endpoints the principal's and admin's school tiles' screens call, answered
 * from the data set: the fee reports of a session (collected per month, cancelled receipts,
 * students with dues unpaid), the school's SMS balance, the visitors log of a day, a section's
 * absentees, exams with their subjects, marks entry and the marks report, the parents' feedback,
 * students' documents (listing, uploading) and alerts sent to classes.
 */
final class SchoolTileRoutes {

    private static final List<String> MONTHS = Arrays.asList("April", "May", "June", "July", "August", "September",
            "October", "November", "December", "January", "February", "March");

    private final Store store;

    private SchoolTileRoutes(Store store) {
        this.store = store;
    }

    static void register(Backend backend) {
        SchoolTileRoutes routes = new SchoolTileRoutes(backend.store);
        backend.route("GET", "schools/fee_collection", Auth.ERP, routes::feeCollection);
        backend.route("GET", "schools/cancelled_fee_report", Auth.ERP, routes::cancelledFees);
        backend.route("GET", "schools/fee_defaulters_list", Auth.ERP, routes::feeDefaulters);
        backend.route("GET", "schools/sms_balance", Auth.ERP, routes::smsBalance);
        backend.route("GET", "visitors/visit_history", Auth.ERP, routes::visitHistory);
        backend.route("GET", "schools/absent_students", Auth.ERP, routes::absentStudents);
        backend.route("GET", "exams/get_exam_list", Auth.ERP, routes::examList);
        backend.route("GET", "exams/marks_reporting", Auth.ERP, routes::marksReport);
        backend.route("GET", "exams/get_exam_subject_list", Auth.ERP, routes::examSubjects);
        backend.route("GET", "exams/get_sub_marks_list", Auth.ERP, routes::subjectMarks);
        backend.route("POST", "exams/save_mark", Auth.ERP, routes::saveMark);
        backend.route("GET", "exams/get_co_scholastic_subjects", Auth.ERP, routes::coScholasticSubjects);
        backend.route("GET", "exams/get_co_scholastic_marks_list", Auth.ERP, routes::coScholasticGrades);
        backend.route("POST", "exams/save_co_scholastic_mark", Auth.ERP, routes::saveCoScholasticGrade);
        backend.route("GET", "exams/student_list_with_remark", Auth.ERP, routes::remarks);
        backend.route("POST", "exams/save_remark", Auth.ERP, routes::saveRemark);
        backend.route("GET", "schools/school_feedbacks", Auth.ERP, request -> routes.feedbacks(request, false));
        backend.route("GET", "schools/teacher_feedbacks", Auth.ERP, request -> routes.feedbacks(request, true));
        backend.route("GET", "schools/get_students_with_document", Auth.ERP, routes::studentsWithDocuments);
        backend.route("POST", "schools/add_document", Auth.ERP, routes::addDocument);
        backend.route("POST", "schools/custom_group_alert", Auth.ERP, routes::sendAlert);
        backend.route("POST", "schools/mark_attendance", Auth.ERP, routes::markAttendance);
    }

    /** The session asked for, else the school's current academic year. */
    private String session(Request request) {
        return request.p("session").isEmpty() ? text(store.first("schools", "id", schoolOf(request)), "academic_year") : request.p("session");
    }

    /** The school asked for ("id"), else the signed-in account's school. */
    private static String schoolOf(Request request) {
        return request.p("id").isEmpty() ? text(request.user, "school_id") : request.p("id");
    }

    /** The academic session (April to March, as "2024-25") of a yyyy-MM-dd date. */
    private static String sessionOf(String date) {
        if (date.length() < 10) return "";
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        int start = day.getMonthValue() >= 4 ? day.getYear() : day.getYear() - 1;
        return start + "-" + String.format("%02d", (start + 1) % 100);
    }

    /** A payment's session: the one it was paid for, else the session of its date. */
    static String sessionOf(JsonObject payment) {
        return text(payment, "session").isEmpty() ? sessionOf(text(payment, "paid_on")) : text(payment, "session");
    }

    /** The fee received in the session, month by month (months with nothing received are left out). */
    private Object feeCollection(Request request) {
        String session = session(request);
        Map<String, Double> totals = new LinkedHashMap<>();
        for (String month : MONTHS) totals.put(month, 0.0);
        for (JsonObject payment : store.where("fee_payments", "school_id", request.p("id"))) {
            if (sessionOf(payment).equals(session)) {
                totals.merge(text(payment, "month"), Double.parseDouble(text(payment, "amount")), Double::sum);
            }
        }
        List<JsonObject> months = new ArrayList<>();
        totals.forEach((month, total) -> {
            if (total > 0) months.add(obj("month", month, "total_amount", String.format("%.0f", total)));
        });
        return obj("status", "true", "message", "", "fee_details", months);
    }

    /** The receipts of the session's payments that were cancelled. */
    private Object cancelledFees(Request request) {
        String session = session(request);
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject cancelled : store.where("fee_cancellations", "school_id", request.p("id"))) {
            if (!sessionOf(text(cancelled, "payment_date")).equals(session)) continue;
            JsonObject student = store.first("students", "id", text(cancelled, "student_id"));
            total += Double.parseDouble(text(cancelled, "amount"));
            rows.add(obj("student_name", text(student, "name"), "standard", standardName(student), "section", sectionName(student),
                    "payment_mode", text(cancelled, "payment_mode"), "month_name", text(cancelled, "month"),
                    "cancelled_on", text(cancelled, "cancelled_on"), "amount", text(cancelled, "amount"),
                    "payment_date", text(cancelled, "payment_date"), "login_user", text(cancelled, "cancelled_by"), "remark", text(cancelled, "remark")));
        }
        return obj("status", "true", "message", "", "fee_cancelled", Arrays.asList(obj("total_cancelled_fee", String.format("%.0f", total),
                "count_of_cancelled_receipts", String.valueOf(rows.size()), "last_sync_date", LocalDate.now().toString(), "cancellations", rows)));
    }

    /** The students (of the section asked for, else the school) with dues of the session not paid. */
    private Object feeDefaulters(Request request) {
        String session = session(request);
        Map<String, JsonObject> byStudent = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject due : store.where("fee_dues", "school_id", schoolOf(request), "session", session)) {
            JsonObject student = store.first("students", "id", text(due, "student_id"));
            if (!request.p("section_id").isEmpty() && !text(student, "section_id").equals(request.p("section_id"))) continue;
            boolean paid = false;
            for (JsonObject payment : store.where("fee_payments", "student_id", text(due, "student_id"), "month", text(due, "month"))) {
                paid |= sessionOf(payment).equals(session);
            }
            if (paid) continue;
            double amount = Double.parseDouble(text(due, "amount"));
            total += amount;
            JsonObject row = byStudent.computeIfAbsent(text(student, "id"), id -> obj("id", text(due, "id"), "student_id", id,
                    "student_name", text(student, "name"), "std", standardName(student), "section", sectionName(student),
                    "roll_no", text(student, "roll_no"), "admission_no", text(student, "admission_number"), "school_id", text(student, "school_id"),
                    "pending_fee_amount", "0", "pending_months", "", "created_at", text(due, "due_date"), "updated_at", text(due, "due_date")));
            row.addProperty("pending_fee_amount", String.format("%.0f", Double.parseDouble(text(row, "pending_fee_amount")) + amount));
            row.addProperty("pending_months", text(row, "pending_months").isEmpty() ? text(due, "month") : text(row, "pending_months") + ", " + text(due, "month"));
        }
        return obj("status", "true", "message", "", "fee_defaulters", Arrays.asList(obj("total_pending_fee", String.format("%.0f", total),
                "no_of_defaulters", String.valueOf(byStudent.size()), "last_sync_date", LocalDate.now().toString(),
                "defaulters", new ArrayList<>(byStudent.values()))));
    }

    private String standardName(JsonObject student) {
        return text(store.first("standards", "id", text(student, "standard_id")), "name");
    }

    private String sectionName(JsonObject student) {
        return text(store.first("sections", "id", text(student, "section_id")), "name");
    }

    /** The school's SMS allotment less the SMS its alerts used. */
    private Object smsBalance(Request request) {
        JsonObject account = store.first("sms_accounts", "school_id", request.p("id"));
        int used = 0;
        for (JsonObject alert : store.where("alerts", "school_id", request.p("id"))) {
            if (!text(alert, "sms_count").isEmpty()) used += Integer.parseInt(text(alert, "sms_count"));
        }
        int allotted = account == null ? 0 : Integer.parseInt(text(account, "allotted"));
        int balance = allotted - used;
        return obj("status", "true", "balance", String.valueOf(balance), "sms_used", String.valueOf(used),
                "sms_to_be_alloted", account == null ? "0" : text(account, "to_be_alloted"),
                "sms_bal_color", balance < allotted / 10 ? "#E53935" : "#43A047",
                "msg", balance <= 0 ? "SMS balance exhausted; alerts go as notifications only." : "");
    }

    /** The school's visits on visit_date (dd-MM-yyyy). */
    private Object visitHistory(Request request) {
        String date = isoDate(request.p("visit_date"), LocalDate.now().toString());
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject visit : store.where("visits", "school_id", request.p("school_id"))) {
            if (text(visit, "visited_at").startsWith(date)) visits.add(visit);
        }
        return obj("status", "true", "visit_list", visits);
    }

    /** The students of the section named by "id" marked absent on "date" (dd-MM-yyyy). */
    private Object absentStudents(Request request) {
        String date = isoDate(request.p("date"), LocalDate.now().toString());
        JsonObject section = store.first("sections", "id", request.p("id"), "school_id", text(request.user, "school_id"));
        if (section == null) return new Reply(404, fail("No such section"));
        List<JsonObject> absent = new ArrayList<>();
        for (JsonObject mark : store.where("attendance", "section_id", text(section, "id"), "date", date, "is_absent", "true")) {
            JsonObject student = store.first("students", "id", text(mark, "student_id"));
            JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
            absent.add(obj("id", text(mark, "id"), "student_id", text(student, "id"), "name", text(student, "name"),
                    "parent_name", text(parent, "father_name"), "parent_contact_no", text(parent, "contact_no"),
                    "section", text(section, "name"), "section_id", text(section, "id"), "marked_by", text(mark, "marked_by"),
                    "marked_from", "App", "absent_date", date));
        }
        return obj("status", "true", "message", "", "total_students", String.valueOf(store.where("students", "section_id", text(section, "id")).size()),
                "absent_count", String.valueOf(absent.size()), "absent_students", absent);
    }

    /** The section named by section_id, when of the signed-in account's school; null otherwise. */
    private JsonObject section(Request request) {
        return store.first("sections", "id", request.p("section_id"), "school_id", text(request.user, "school_id"));
    }

    /** The exam's subjects taught in the section (by the signed-in teacher, for a teacher). */
    private List<JsonObject> examSubjects(JsonObject section, String examId, JsonObject user) {
        boolean teacher = text(user, "role").equalsIgnoreCase("teacher");
        List<JsonObject> subjects = new ArrayList<>();
        for (JsonObject subject : store.where("exam_subjects", "exam_id", examId)) {
            if (teacher ? store.first("subject_teachers", "section_id", text(section, "id"), "subject_id", text(subject, "subject_id"), "teacher_id", text(user, "id")) != null
                    : store.first("subject_teachers", "section_id", text(section, "id"), "subject_id", text(subject, "subject_id")) != null) {
                subjects.add(subject);
            }
        }
        return subjects;
    }

    /** Who the section's marks pages name: the signed-in teacher, else the class teacher; and the class as "5 A". */
    private JsonObject classHeader(JsonObject section, JsonObject user) {
        boolean teacher = text(user, "role").equalsIgnoreCase("teacher");
        JsonObject classTeacher = store.first("teachers", "id", text(section, "class_teacher_id"));
        String standard = text(store.first("standards", "id", text(section, "standard_id")), "name");
        return obj("status", "true", "teacher_id", teacher ? text(user, "id") : text(classTeacher, "id"),
                "teacher_name", teacher ? text(user, "name") : text(classTeacher, "name"), "section_id", text(section, "id"),
                "class_display", standard + " " + text(section, "name"));
    }

    /** The exams of the section's standard, with how many of their subjects the section takes. */
    private Object examList(Request request) {
        JsonObject section = section(request);
        if (section == null) return new Reply(404, fail("No such section"));
        List<JsonObject> exams = new ArrayList<>();
        for (JsonObject exam : store.where("exams", "school_id", text(section, "school_id"), "standard_ids", text(section, "standard_id"))) {
            exams.add(obj("exam_id", text(exam, "id"), "exam_name", text(exam, "name") + " (" + text(exam, "session") + ")",
                    "subject_count", String.valueOf(examSubjects(section, text(exam, "id"), request.user).size())));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.add("exam_list", Store.array(exams));
        answer.addProperty("can_enter_remarks", !text(request.user, "role").equalsIgnoreCase("teacher")
                || text(section, "class_teacher_id").equals(text(request.user, "id")));
        return answer;
    }

    /** The student's mark in the exam's subject, or null. */
    private JsonObject mark(String examId, String studentId, String subjectName) {
        return store.first("marks", "exam_id", examId, "student_id", studentId, "subject_name", subjectName);
    }

    /** The exam's subjects for the section, each with how many of its students have a mark. */
    private Object examSubjects(Request request) {
        JsonObject section = section(request);
        if (section == null) return new Reply(404, fail("No such section"));
        List<JsonObject> students = store.where("students", "section_id", text(section, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject subject : examSubjects(section, request.p("exam_id"), request.user)) {
            String name = text(store.first("subjects", "id", text(subject, "subject_id")), "name");
            int entered = 0;
            for (JsonObject student : students) entered += mark(request.p("exam_id"), text(student, "id"), name) != null ? 1 : 0;
            rows.add(obj("subject_id", text(subject, "subject_id"), "subject_exam_id", text(subject, "id"), "subject_name", name,
                    "subject_code", text(subject, "subject_code"), "subject_group", "Scholastic", "description", "",
                    "maximum_marks", text(subject, "maximum_marks"), "passing_marks", text(subject, "passing_marks"), "is_grade", text(subject, "is_grade"),
                    "sequence", text(subject, "sequence"), "start_time", text(subject, "start_time"), "end_time", text(subject, "end_time"),
                    "total_marks", String.valueOf(entered), "total_student", String.valueOf(students.size())));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.addProperty("exam_id", request.p("exam_id"));
        answer.add("subject_list", Store.array(rows));
        return answer;
    }

    /** The section's students with their mark in the exam's subject (subject_exam_id). */
    private Object subjectMarks(Request request) {
        JsonObject section = section(request);
        JsonObject subject = store.first("exam_subjects", "id", request.p("subject_exam_id"), "exam_id", request.p("exam_id"));
        if (section == null || subject == null) return new Reply(404, fail("No such class or subject"));
        String name = text(store.first("subjects", "id", text(subject, "subject_id")), "name");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", text(section, "id"))) {
            JsonObject mark = mark(text(subject, "exam_id"), text(student, "id"), name);
            rows.add(obj("student_id", text(student, "id"), "student_name", text(student, "name"), "roll_no", text(student, "roll_no"),
                    "admission_no", text(student, "admission_number"), "father_name", text(store.first("parents", "id", text(student, "parent_id")), "father_name"),
                    "section_id", text(section, "id"), "standard_id", text(section, "standard_id"), "mark_id", mark == null ? "" : text(mark, "id"),
                    "marks", mark == null ? "" : text(mark, "obtained_mark"), "is_absent", String.valueOf(mark != null && truthy(mark, "is_absent")),
                    "mark_entered", mark != null));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.addProperty("exam_id", text(subject, "exam_id"));
        answer.addProperty("subject_exam_id", text(subject, "id"));
        answer.addProperty("subject_name", name);
        answer.addProperty("subject_code", text(subject, "subject_code"));
        answer.addProperty("maximum_marks", text(subject, "maximum_marks"));
        answer.addProperty("passing_marks", text(subject, "passing_marks"));
        answer.addProperty("is_grade", text(subject, "is_grade"));
        answer.add("student_list", Store.array(rows));
        return answer;
    }

    /** Saves (or corrects) a student's mark in the exam's subject, with its CBSE grade. */
    private Object saveMark(Request request) {
        JsonObject section = section(request);
        JsonObject subject = store.first("exam_subjects", "id", request.p("subject_exam_id"), "exam_id", request.p("exam_id"));
        JsonObject student = store.first("students", "id", request.p("student_id"), "section_id", request.p("section_id"));
        if (section == null || subject == null || student == null) return new Reply(404, fail("No such class, subject or student"));
        // Absence and medical leave come as the value "Ab" or "ML" (or as the flags).
        String leave = request.p("value").equalsIgnoreCase("ML") || request.p("medical_leave").equals("true") ? "ML" : "AB";
        boolean absent = request.p("is_absent").equals("true") || request.p("medical_leave").equals("true")
                || request.p("value").equalsIgnoreCase("Ab") || request.p("value").equalsIgnoreCase("ML");
        double maximum = Double.parseDouble(text(subject, "maximum_marks"));
        double value;
        try {
            value = absent ? 0 : Double.parseDouble(request.p("value"));
        } catch (NumberFormatException e) {
            return new Reply(422, fail("Marks must be a number"));
        }
        if (value < 0 || value > maximum) return new Reply(422, fail("Marks must be between 0 and " + text(subject, "maximum_marks")));
        String name = text(store.first("subjects", "id", text(subject, "subject_id")), "name");
        JsonObject mark = mark(text(subject, "exam_id"), text(student, "id"), name);
        if (mark == null) {
            mark = store.insert("marks", obj("exam_id", text(subject, "exam_id"), "student_id", text(student, "id"), "subject_name", name,
                    "subject_code", text(subject, "subject_code"), "maximum_marks", text(subject, "maximum_marks"), "subject_type", true));
        }
        double percent = value * 100 / maximum;
        String grade = percent > 90 ? "A1" : percent > 80 ? "A2" : percent > 70 ? "B1" : percent > 60 ? "B2" : percent > 50 ? "C1"
                : percent > 40 ? "C2" : percent >= 33 ? "D" : "E";
        mark.addProperty("obtained_mark", absent ? leave : request.p("value"));
        mark.addProperty("grade", absent ? "" : grade);
        mark.addProperty("color_code", percent > 80 ? "43A047" : percent >= 33 ? "FB8C00" : "E53935");
        mark.addProperty("is_absent", absent);
        return obj("status", "success", "message", "Marks saved");
    }

    /** The school's co-scholastic areas, each with how many of the section's students are graded in the exam. */
    private Object coScholasticSubjects(Request request) {
        JsonObject section = section(request);
        if (section == null) return new Reply(404, fail("No such section"));
        List<JsonObject> students = store.where("students", "section_id", text(section, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject area : store.where("co_scholastic_subjects", "school_id", text(section, "school_id"))) {
            int graded = 0;
            for (JsonObject student : students) {
                graded += store.first("co_scholastic_grades", "exam_id", request.p("exam_id"), "student_id", text(student, "id"), "subject_id", text(area, "id")) != null ? 1 : 0;
            }
            rows.add(obj("subject_id", text(area, "id"), "subject_exam_id", "", "subject_name", text(area, "name"), "subject_code", "",
                    "subject_group", "Co-Scholastic", "description", "", "maximum_marks", "", "passing_marks", "", "is_grade", "true",
                    "sequence", text(area, "sequence"), "start_time", "", "end_time", "", "total_marks", String.valueOf(graded),
                    "total_student", String.valueOf(students.size())));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.addProperty("exam_id", request.p("exam_id"));
        answer.add("subject_list", Store.array(rows));
        return answer;
    }

    /** The section's students with their grade in the exam's co-scholastic area (subject_id). */
    private Object coScholasticGrades(Request request) {
        JsonObject section = section(request);
        JsonObject area = store.first("co_scholastic_subjects", "id", request.p("subject_id"), "school_id", text(request.user, "school_id"));
        if (section == null || area == null) return new Reply(404, fail("No such class or area"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", text(section, "id"))) {
            JsonObject grade = store.first("co_scholastic_grades", "exam_id", request.p("exam_id"), "student_id", text(student, "id"), "subject_id", text(area, "id"));
            rows.add(obj("student_id", text(student, "id"), "student_name", text(student, "name"), "roll_no", text(student, "roll_no"),
                    "admission_no", text(student, "admission_number"), "father_name", text(store.first("parents", "id", text(student, "parent_id")), "father_name"),
                    "section_id", text(section, "id"), "standard_id", text(section, "standard_id"), "mark_id", grade == null ? "" : text(grade, "id"),
                    "marks", grade == null ? "" : text(grade, "grade"), "is_absent", "false", "mark_entered", grade != null));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.addProperty("exam_id", request.p("exam_id"));
        answer.addProperty("subject_name", text(area, "name"));
        answer.addProperty("is_grade", "true");
        answer.add("student_list", Store.array(rows));
        return answer;
    }

    /** Saves a student's grade (a letter A to F, as the entry screen's note asks, with + or - or 1 or 2; Ab or ML when away) in a co-scholastic area for the exam. */
    private Object saveCoScholasticGrade(Request request) {
        JsonObject area = store.first("co_scholastic_subjects", "id", request.p("subject_id"), "school_id", text(request.user, "school_id"));
        JsonObject student = store.first("students", "id", request.p("student_id"), "section_id", request.p("section_id"));
        if (area == null || student == null || store.first("exams", "id", request.p("exam_id")) == null) {
            return new Reply(404, fail("No such exam, area or student"));
        }
        String value = request.p("value").trim().toUpperCase();
        if (!value.matches("[A-F][-+12]?|AB|ML")) return new Reply(422, fail("Grade must be a letter from A to F"));
        JsonObject grade = store.first("co_scholastic_grades", "exam_id", request.p("exam_id"), "student_id", text(student, "id"), "subject_id", text(area, "id"));
        if (grade == null) {
            grade = store.insert("co_scholastic_grades", obj("exam_id", request.p("exam_id"), "student_id", text(student, "id"), "subject_id", text(area, "id")));
        }
        grade.addProperty("grade", value);
        return obj("status", "success", "message", "Grade saved");
    }

    /** The section's students with their attendance, result and remark for the exam. */
    private Object remarks(Request request) {
        JsonObject section = section(request);
        if (section == null) return new Reply(404, fail("No such section"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", text(section, "id"))) {
            JsonObject remark = store.first("exam_remarks", "exam_id", request.p("exam_id"), "student_id", text(student, "id"));
            rows.add(obj("student_id", text(student, "id"), "student_name", text(student, "name"), "roll_no", text(student, "roll_no"),
                    "admission_no", text(student, "admission_number"), "father_name", text(store.first("parents", "id", text(student, "parent_id")), "father_name"),
                    "standard_id", text(section, "standard_id"), "section_id", text(section, "id"), "remark_id", text(remark, "id"),
                    "remark", text(remark, "remark"), "attendance", text(remark, "attendance"), "result", text(remark, "result")));
        }
        JsonObject answer = classHeader(section, request.user);
        answer.addProperty("exam_id", request.p("exam_id"));
        answer.add("student_list", Store.array(rows));
        return answer;
    }

    /** Saves a student's remark, attendance and result for the exam. */
    private Object saveRemark(Request request) {
        JsonObject student = store.first("students", "id", request.p("student_id"), "school_id", text(request.user, "school_id"));
        JsonObject exam = store.first("exams", "id", request.p("exam_id"), "school_id", text(request.user, "school_id"));
        if (student == null || exam == null) return new Reply(404, fail("No such exam or student"));
        JsonObject remark = store.first("exam_remarks", "exam_id", text(exam, "id"), "student_id", text(student, "id"));
        if (remark == null) remark = store.insert("exam_remarks", obj("exam_id", text(exam, "id"), "student_id", text(student, "id")));
        remark.addProperty("remark", request.p("remark"));
        remark.addProperty("attendance", request.p("attendance"));
        remark.addProperty("result", request.p("result"));
        return ok("Remarks saved for " + text(student, "name"));
    }

    /** Per subject of the exam: the highest and lowest marks, how many were entered, and who teaches it. */
    private Object marksReport(Request request) {
        JsonObject exam = store.first("exams", "id", request.p("exam_id"), "school_id", text(request.user, "school_id"));
        if (exam == null) return new Reply(404, fail("No such exam"));
        Map<String, List<JsonObject>> bySubject = new LinkedHashMap<>();
        for (JsonObject mark : store.where("marks", "exam_id", text(exam, "id"))) {
            bySubject.computeIfAbsent(text(mark, "subject_name"), name -> new ArrayList<>()).add(mark);
        }
        List<JsonObject> rows = new ArrayList<>();
        bySubject.forEach((name, marks) -> {
            double max = Double.NEGATIVE_INFINITY, min = Double.POSITIVE_INFINITY;
            List<String> teachers = new ArrayList<>();
            JsonObject subject = store.first("subjects", "school_id", text(exam, "school_id"), "name", name);
            for (JsonObject mark : marks) {
                if (truthy(mark, "is_absent")) continue;
                double obtained = Double.parseDouble(text(mark, "obtained_mark"));
                max = Math.max(max, obtained);
                min = Math.min(min, obtained);
                JsonObject student = store.first("students", "id", text(mark, "student_id"));
                JsonObject taught = store.first("subject_teachers", "section_id", text(student, "section_id"), "subject_id", text(subject, "id"));
                String teacher = text(store.first("teachers", "id", text(taught, "teacher_id")), "name");
                if (!teacher.isEmpty() && !teachers.contains(teacher)) teachers.add(teacher);
            }
            rows.add(obj("subject", name, "teacher", String.join(", ", teachers), "max_score", max < min ? "" : String.format("%.0f", max),
                    "min_score", max < min ? "" : String.format("%.0f", min), "marks_count", String.valueOf(marks.size()), "updated_at", ""));
        });
        return obj("status", "true", "message", "", "marks_report", rows);
    }

    /** The feedback the school's parents gave on the school, or on its teachers, newest first. */
    private Object feedbacks(Request request, boolean onTeachers) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject feedback : store.where("feedbacks", "school_id", request.p("id"))) {
            if (text(feedback, "teacher_id").isEmpty() == onTeachers) continue;
            rows.add(ParentTileRoutes.feedbackRow(store, feedback, store.first("students", "id", text(feedback, "student_id")), onTeachers));
        }
        rows.sort((a, b) -> text(b, "created_at").compareTo(text(a, "created_at")));
        return obj("status", "true", "message", "", onTeachers ? "teachers_feedbacks" : "school_feedback", rows);
    }

    /** The section's students with how many documents of each kind they have. */
    private Object studentsWithDocuments(Request request) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : store.where("students", "section_id", request.p("id"), "school_id", text(request.user, "school_id"))) {
            JsonObject parent = store.first("parents", "id", text(student, "parent_id"));
            students.add(obj("id", text(student, "id"), "user_id", text(student, "user_id"), "name", text(student, "name"),
                    "roll_no", text(student, "roll_no"), "admission_number", text(student, "admission_number"), "std", standardName(student),
                    "section", sectionName(student), "photo", text(student, "photo").isEmpty() ? null : text(student, "photo"), "father_name", text(parent, "father_name"),
                    "contact_no", text(parent, "contact_no"),
                    "certificates_count", String.valueOf(store.where("student_documents", "student_id", text(student, "id"), "category", "certificates").size()),
                    "report_cards", String.valueOf(store.where("student_documents", "student_id", text(student, "id"), "category", "report_cards").size()),
                    "others", String.valueOf(store.where("student_documents", "student_id", text(student, "id"), "category", "others").size()),
                    "iSUploaded", store.first("student_documents", "student_id", text(student, "id"), "category", "report_cards") != null));
        }
        return obj("status", "true", "message", "", "students", students);
    }

    /** Files an uploaded document (a report card, certificate or other) under the student's documents. */
    private Object addDocument(Request request) {
        JsonObject student = store.first("students", "id", request.p("student_id"), "school_id", text(request.user, "school_id"));
        if (student == null) return new Reply(404, fail("No such student"));
        byte[] file = request.files.get("file");
        if (file == null) return new Reply(422, fail("Please attach the document"));
        String type = request.p("document_type");
        String category = type.equals("report_card") ? "report_cards" : type.equals("certificate") ? "certificates" : "others";
        String name = request.p("file");
        store.insert("student_documents", obj("student_id", text(student, "id"), "category", category, "name", name,
                "url", "https://media-cdn.example/documents/" + text(student, "id") + "/" + name,
                "type", name.endsWith(".pdf") ? "application/pdf" : "image/jpeg", "size", Math.max(1, file.length / 1024) + " KB",
                "uploaded_on", LocalDate.now().toString()));
        return ok("Document uploaded");
    }

    /**
     * Sends an alert from the school to all classes or the sections named (and the teachers when
     * asked): kept in "alerts" with the SMS it used, one per parent (and teacher) reached, none
     * when it goes as a notification only.
     */
    private Object sendAlert(Request request) {
        String message = request.p("msg").trim();
        if (message.isEmpty()) return new Reply(422, fail("Please enter the message"));
        String schoolId = text(request.user, "school_id");
        boolean all = request.p("all_classes").equals("true");
        boolean teachers = request.p("include_teachers").equals("true");
        List<String> sectionIds = new ArrayList<>();
        for (String id : request.p("section_ids").split(",")) {
            if (store.first("sections", "id", id.trim(), "school_id", schoolId) != null) sectionIds.add(id.trim());
        }
        if (!all && sectionIds.isEmpty() && !teachers) return new Reply(422, fail("Please select the sections"));
        List<String> parents = new ArrayList<>();
        for (JsonObject student : store.where("students", "school_id", schoolId)) {
            if ((all || sectionIds.contains(text(student, "section_id"))) && !parents.contains(text(student, "parent_id"))) parents.add(text(student, "parent_id"));
        }
        int reached = parents.size() + (teachers ? store.where("teachers", "school_id", schoolId).size() : 0);
        boolean notificationOnly = request.p("is_notification_only").equals("true");
        JsonObject alert = obj("school_id", schoolId, "message", message, "teacher_message", teachers ? message : "",
                "send_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "send_to", all ? "All" : sectionIds.isEmpty() ? "Teachers" : "Section", "section_ids", strings(sectionIds),
                "sms_count", String.valueOf(notificationOnly ? 0 : reached), "message_type", "General", "msg_length", String.valueOf(message.length()),
                "is_notification", notificationOnly, "include_teachers", teachers, "sent_by", text(request.user, "name"));
        store.insert("alerts", alert);
        return ok("Alert sent to " + reached + (reached == 1 ? " recipient" : " recipients"));
    }

    /**
     * Marks today's attendance of the section: all present, or no data (all_present / no_data), or
     * from a JSON list of {student_id, is_absent Y/N, shuffle_text (the label)}; the first list of
     * the day marks the students left out present, later lists change only the students named.
     */
    private Object markAttendance(Request request) {
        JsonObject section = section(request);
        if (section == null) return new Reply(404, fail("No such section"));
        String today = LocalDate.now().toString();
        List<JsonObject> marked = store.where("attendance", "section_id", text(section, "id"), "date", today);
        List<JsonObject> students = store.where("students", "section_id", text(section, "id"));
        if (request.json == null || !request.json.isJsonArray()) {
            boolean allPresent = request.p("all_present").equals("true");
            if (!allPresent && !request.p("no_data").equals("true")) return new Reply(422, fail("Nothing to mark"));
            store.all("attendance").removeAll(marked);
            if (!allPresent) {
                store.insert("attendance", obj("school_id", text(section, "school_id"), "section_id", text(section, "id"), "date", today,
                        "no_data", true, "marked_by", text(request.user, "name")));
                return ok("Attendance marked as no data available");
            }
            for (JsonObject student : students) mark(section, student, today, false, "", request);
            return ok("All students marked present");
        }
        if (marked.isEmpty() || marked.stream().anyMatch(record -> truthy(record, "no_data"))) {
            store.all("attendance").removeAll(marked);
            for (JsonObject student : students) mark(section, student, today, false, "", request);
        }
        for (com.google.gson.JsonElement element : request.json.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject student = store.first("students", "id", text(entry, "student_id"), "section_id", text(section, "id"));
            if (student == null) return new Reply(404, fail("No such student in this class"));
            mark(section, student, today, text(entry, "is_absent").equalsIgnoreCase("Y"), text(entry, "shuffle_text"), request);
        }
        return ok("Attendance marked successfully");
    }

    /** Sets the student's attendance record of the day. */
    private void mark(JsonObject section, JsonObject student, String date, boolean absent, String label, Request request) {
        JsonObject record = store.first("attendance", "student_id", text(student, "id"), "date", date);
        if (record == null) {
            record = store.insert("attendance", obj("school_id", text(section, "school_id"), "section_id", text(section, "id"),
                    "student_id", text(student, "id"), "date", date));
        }
        // The label picked ("Present", "Absent", "Leave", "Late") comes with is_absent "Y" whatever it is.
        record.addProperty("is_absent", String.valueOf(absent && !label.equalsIgnoreCase("Late") && !label.equalsIgnoreCase("Present")));
        record.addProperty("label", absent ? (label.isEmpty() ? "Absent" : label) : "Present");
        record.addProperty("marked_by", text(request.user, "name"));
    }
}
