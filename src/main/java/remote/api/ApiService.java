/*
 * Declares the HTTP endpoints the app calls on its school backend, covering sign-in and
 * registration, attendance, homework, exams, leave, fees, assessments, notifications and visitor
 * entry. Retrofit generates the implementation, and each method only builds a Call<T>: nothing is
 * sent until the caller runs execute or enqueue, and the reply is turned into T by the converter
 * configured on the Retrofit instance. Most methods take the Authorization header value as an
 * argument, so the caller passes it on every call. Arguments reach the server as form fields,
 * query strings, multipart parts or a serialized body, depending on each method's annotations.
 */
package remote.api;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lannerel.mitra.revamp.admin.models.HomeworkDatesModel;
import org.lannerel.mitra.revamp.admin.models.HomeworkSubmissionListModel;
import org.lannerel.mitra.revamp.admin.models.MarksReportResponse;
import org.lannerel.mitra.revamp.admin.models.PreviousHomeworkResponse;
import org.lannerel.mitra.revamp.admin.models.SMSBalanceResponse;
import org.lannerel.mitra.revamp.admin.models.SchoolDetailsResponse;
import org.lannerel.mitra.revamp.authentication.models.LicenseResponseModel;
import org.lannerel.mitra.revamp.authentication.models.UsernameLoginResponse;
import org.lannerel.mitra.revamp.director.models.DirectorDashResponse;
import org.lannerel.mitra.revamp.director.models.DirectorSchoolResponse;
import org.lannerel.mitra.revamp.leave.model.GetAppliedLeave;
import org.lannerel.mitra.revamp.parent.assessment.model.AssessmentQuestionPaperModel;
import org.lannerel.mitra.revamp.parent.assessment.model.StartTestModel;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListParams;
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentModel;
import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveAssessmentModel;
import org.lannerel.mitra.revamp.parent.assessment.model.SubmitAssessment;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessmentListModel;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherSubmitAssessmentModel;
import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;
import org.lannerel.mitra.revamp.parent.notification.model.NotificationBellModel;
import org.lannerel.mitra.revamp.parent.pay_fee.model.PaymentRequestBody;
import org.lannerel.mitra.revamp.parent.student_profile.model.StudentProfileModel;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.DownloadResponseModel;
import org.lannerel.mitra.revamp.principal.models.GetShift;
import org.lannerel.mitra.revamp.principal.models.SchoolHolidayResponse;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCanceledResponse;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCollectionResponse;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeDefaulterResponse;
import org.lannerel.mitra.revamp.principal.models.principal_models.AlertResponseModel;
import org.lannerel.mitra.revamp.principal.models.students.SectionAbsentResponse;
import org.lannerel.mitra.revamp.principal.models.students.StudentAbsentStandardsResponse;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherAttendancePrinciModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse;
import org.lannerel.mitra.revamp.principal.models.transport.BusListResponse;
import org.lannerel.mitra.revamp.teacher_module.fragment.TeacherClassesResponse2;
import org.lannerel.mitra.revamp.teacher_module.models.AllMarksClassResponse;
import org.lannerel.mitra.revamp.teacher_module.models.ExamRemarksStudent;
import org.lannerel.mitra.revamp.teacher_module.models.ExamsListResponse;
import org.lannerel.mitra.revamp.teacher_module.models.GemsImprovHistoryResponse;
import org.lannerel.mitra.revamp.teacher_module.models.Gmes_Template;
import org.lannerel.mitra.revamp.teacher_module.models.MarksStudentListResponse;
import org.lannerel.mitra.revamp.teacher_module.models.SmsAlertTeacherResponse;
import org.lannerel.mitra.revamp.teacher_module.models.SubjectListResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherAttendanceResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherClassesResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectResponse;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ChildEscortModel;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Purpose_Realtion;
import org.lannerel.mitra.revamp.visitorentry.models.ConfirmOtpResponse;
import org.lannerel.mitra.revamp.visitorentry.models.VisitorHistoryResponse;
import org.lannerel.mitra.revamp.visitorentry.models.VisitorListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {



    /**
     * Sends an application/x-www-form-urlencoded body with no Authorization header, so it can run
     * before any login. For example, mobileNo "123" and sessionToken "abc" produce the body
     * mobile_no=123&session_token=abc.
     */
    @FormUrlEncoded
    @POST("el_registration/request_otp")
    Call<DefaultResponseModel> requestRegistrationOtp(
            @Field("mobile_no") String mobileNo,
            @Field("session_token") String sessionToken
    );

    /**
     * Pairs with verifyOtp, which posts the same mobile_no and client_app fields plus an otp
     * field.
     */
    @FormUrlEncoded
    @POST("tokens/request_otp")
    Call<DefaultResponseModel> requestLoginOtp(
            @Field("mobile_no") String mobileNo,
            @Field("client_app") String clientApp
    );

    /**
     * Returns UsernameLoginResponse, the same type that loginWithPassword, loginWithToken and
     * getUserInfo return, so one parser handles every sign-in route.
     */
    @FormUrlEncoded
    @POST("tokens/verify_otp")
    Call<UsernameLoginResponse> verifyOtp(
            @Field("mobile_no") String mobileNo,
            @Field("otp") String otp,
            @Field("client_app") String clientApp
    );

    /**
     * user_id and password travel as form fields in the request body, not in the URL. A null
     * argument drops its field from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("tokens/username_login")
    Call<UsernameLoginResponse> loginWithPassword(
            @Field("user_id") String userId,
            @Field("password") String password,
            @Field("client_app") String clientApp
    );

    /**
     * Uses the same tokens/username_login path as loginWithPassword. The two requests differ only
     * in their form fields: this one carries just token.
     */
    @FormUrlEncoded
    @POST("tokens/username_login")
    Call<UsernameLoginResponse> loginWithToken(
            @Field("token") String token
    );

    /**
     * A POST with no body parameter, so Retrofit sends an empty body and puts both ids in the
     * query string. For example, roleId "2" and userId "7" give
     * tokens/get_user_info?role_id=2&user_id=7.
     */
    @POST("tokens/get_user_info")
    Call<UsernameLoginResponse> getUserInfo(
            @Header("Authorization") String authorization,
            @Query("role_id") String roleId,
            @Query("user_id") String userId
    );

    /**
     * Authorization travels as a header, while user_id, token and platform make up the URL-encoded
     * body.
     */
    @FormUrlEncoded
    @POST("tokens/register_push_token")
    Call<DefaultResponseModel> registerPushToken(
            @Header("Authorization") String authorization,
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("platform") String platform
    );

    /**
     * Same path and fields as requestRegistrationOtp, plus for_teacher. The boxed Boolean is sent
     * as true or false. A null value omits the field, which makes the request identical to
     * requestRegistrationOtp.
     */
    @FormUrlEncoded
    @POST("el_registration/request_otp")
    Call<DefaultResponseModel> requestRegistrationOtpWithRole(
            @Field("mobile_no") String mobileNo,
            @Field("session_token") String sessionToken,
            @Field("for_teacher") Boolean forTeacher
    );

    /**
     * One of two field sets posted to el_registration/new_teacher. This one identifies the teacher
     * through auth_token and teacher_id, while registerNewTeacherByName sends teacher_name,
     * mobile_no and otp instead. Neither sends an Authorization header.
     */
    @FormUrlEncoded
    @POST("el_registration/new_teacher")
    Call<DefaultResponseModel> registerNewTeacher(
            @Field("auth_token") String authToken,
            @Field("school_id") String schoolId,
            @Field("standard") String standard,
            @Field("subject") String subject,
            @Field("code") String code,
            @Field("teacher_id") String teacherId,
            @Field("access_token") String accessToken
    );

    /**
     * GET with the code as its only query value and no header. Retrofit URL-encodes the value, so
     * a code containing spaces or ampersands arrives intact.
     */
    @GET("el_registration/get_license_detail")
    Call<LicenseResponseModel> getLicenseDetail(
            @Query("code") String code
    );

    /**
     * The student identifier is sent under the generic key id, not student_id.
     */
    @GET("students/documents")
    Call<StudentDocument> getStudentDocuments(
            @Header("Authorization") String authorization,
            @Query("id") String studentId
    );

    /**
     * Returns the same SubjectListResponse type as getCoScholasticSubjects, and takes the same
     * section_id and exam_id keys; only the path differs.
     */
    @GET("exams/get_exam_subject_list")
    Call<SubjectListResponse> getExamSubjectList(
            @Header("Authorization") String authorization,
            @Query("section_id") String sectionId,
            @Query("exam_id") String examId
    );

    /**
     * Marks for these subjects are written by saveCoScholasticMark, which keys them by subject_id
     * rather than the subject_exam_id that saveExamMark uses.
     */
    @GET("exams/get_co_scholastic_subjects")
    Call<SubjectListResponse> getCoScholasticSubjects(
            @Header("Authorization") String authorization,
            @Query("section_id") String sectionId,
            @Query("exam_id") String examId
    );

    /**
     * All eight form values are Strings, including is_absent and medical_leave, so the caller
     * chooses the exact text sent. A null mark_id omits the field, which differs on the wire from
     * sending an empty string.
     */
    @FormUrlEncoded
    @POST("exams/save_co_scholastic_mark")
    Call<DefaultResponseModel> saveCoScholasticMark(
            @Header("Authorization") String authorization,
            @Field("section_id") String sectionId,
            @Field("exam_id") String examId,
            @Field("subject_id") String subjectId,
            @Field("student_id") String studentId,
            @Field("value") String value,
            @Field("is_absent") String isAbsent,
            @Field("medical_leave") String medicalLeave,
            @Field("mark_id") String markId
    );

    /**
     * Mirrors saveCoScholasticMark field for field, except that subject_exam_id replaces
     * subject_id and the path is exams/save_mark.
     */
    @FormUrlEncoded
    @POST("exams/save_mark")
    Call<DefaultResponseModel> saveExamMark(
            @Header("Authorization") String authorization,
            @Field("section_id") String sectionId,
            @Field("exam_id") String examId,
            @Field("subject_exam_id") String subjectExamId,
            @Field("student_id") String studentId,
            @Field("value") String value,
            @Field("is_absent") String isAbsent,
            @Field("medical_leave") String medicalLeave,
            @Field("mark_id") String markId
    );

    /**
     * Second field set for el_registration/new_teacher. It has no auth_token or teacher_id; it
     * carries the teacher's name, mobile number and an otp value instead.
     */
    @FormUrlEncoded
    @POST("el_registration/new_teacher")
    Call<DefaultResponseModel> registerNewTeacherByName(
            @Field("teacher_name") String teacherName,
            @Field("mobile_no") String mobileNo,
            @Field("school_id") String schoolId,
            @Field("standard") String standard,
            @Field("subject") String subject,
            @Field("code") String code,
            @Field("otp") String otp,
            @Field("access_token") String accessToken
    );

    /**
     * One of three payloads posted to el_registration/new_student. This one carries the parents'
     * names, a mobile number and an otp, and has no auth_token.
     */
    @FormUrlEncoded
    @POST("el_registration/new_student")
    Call<DefaultResponseModel> registerNewStudent(
            @Field("student_name") String studentName,
            @Field("father_name") String fatherName,
            @Field("mobile_no") String mobileNo,
            @Field("mother_name") String motherName,
            @Field("school_id") String schoolId,
            @Field("standard") String standard,
            @Field("code") String code,
            @Field("otp") String otp,
            @Field("access_token") String accessToken
    );

    /**
     * Posts auth_token, parent_id and student_id with no parent names or mobile number.
     * registerNewStudentWithFather adds only father_name to this exact field set.
     */
    @FormUrlEncoded
    @POST("el_registration/new_student")
    Call<DefaultResponseModel> registerNewStudentWithParent(
            @Field("auth_token") String authToken,
            @Field("parent_id") String parentId,
            @Field("student_id") String studentId,
            @Field("student_name") String studentName,
            @Field("school_id") String schoolId,
            @Field("standard") String standard,
            @Field("code") String code,
            @Field("access_token") String accessToken
    );

    /**
     * Same fields as registerNewStudentWithParent plus father_name. A null fatherName makes the
     * body identical to that method's.
     */
    @FormUrlEncoded
    @POST("el_registration/new_student")
    Call<DefaultResponseModel> registerNewStudentWithFather(
            @Field("auth_token") String authToken,
            @Field("parent_id") String parentId,
            @Field("student_id") String studentId,
            @Field("student_name") String studentName,
            @Field("school_id") String schoolId,
            @Field("father_name") String fatherName,
            @Field("standard") String standard,
            @Field("code") String code,
            @Field("access_token") String accessToken
    );

    //for director
    @GET("schools/director_dashboard_stats")
    Call<DirectorDashResponse> getDirectorDashboardStats(@Header("Authorization") String authKey,
                                                         @Query("user_id") String user_id);

    /**
     * Takes the same header and user_id query as getDirectorDashboardStats, declared just above,
     * but targets schools/school_chains and parses into DirectorSchoolResponse.
     */
    @GET("schools/school_chains")
    Call<DirectorSchoolResponse> getSchoolChains(@Header("Authorization") String authKey,
                                                 @Query("user_id") String user_id);

    /**
     * The query key is the generic id, so the meaning of the value is set by the path alone. Check
     * what the caller passes before reusing this argument for another endpoint.
     */
    @GET("schools/teachers")
    Call<TeacherListResponse> getTeachers(@Header("Authorization") String authKey,
                                          @Query("id") String id);

    /**
     * from_date and to_date are plain strings that Retrofit only URL-encodes. The caller must
     * format them in the form the server expects.
     */
    @GET("schools/alerts")
    Call<AlertResponseModel> getSchoolAlerts(@Header("Authorization") String authKey,
                                             @Query("id") String id,
                                             @Query("from_date") String from_date,
                                             @Query("to_date") String to_date);

    /**
     * Sends nothing but the Authorization header, so any scoping of the shifts comes from that
     * value.
     */
    @GET("schools/get_work_shifts")
    Call<GetShift> getWorkShifts(@Header("Authorization") String authKey);

    /**
     * Four query values, any of which can be null to drop its key. For example, id "5", date X,
     * userType null and workShiftId "1" yield ?id=5&date=X&work_shift_id=1.
     */
    @GET("schools/school_biometric_attendance")
    Call<TeacherAttendancePrinciModel> getBiometricAttendance(@Header("Authorization") String authKey,
                                                              @Query("id") String id,
                                                              @Query("date") String date,
                                                              @Query("user_type") String userType,
                                                              @Query("work_shift_id") String workShiftId);

    /**
     * Vehicle list for the value passed under the generic id key, parsed into BusListResponse.
     */
    @GET("schools/vehicles")
    Call<BusListResponse> getVehicles(@Header("Authorization") String authKey,
                                      @Query("id") String id);

    /**
     * Sits under teachers/ rather than schools/, unlike getSchoolAlerts. It takes no date range
     * and parses into SmsAlertTeacherResponse.
     */
    @GET("teachers/alerts")
    Call<SmsAlertTeacherResponse> getTeacherAlerts(@Header("Authorization") String authKey,
                                                   @Query("id") String id);

    /**
     * getStudentsWithDocument returns the same StudentsListResponse type from another path, so the
     * same parsing applies to both lists.
     */
    @GET("schools/get_students")
    Call<StudentsListResponse> getStudents(@Header("Authorization") String authKey,
                                           @Query("id") String id);

    /**
     * Same request shape and response type as getStudents; only the path differs.
     */
    @GET("schools/get_students_with_document")
    Call<StudentsListResponse> getStudentsWithDocument(@Header("Authorization") String authKey,
                                                       @Query("id") String id);

    /**
     * Header-only GET: with no id sent, the classes returned depend on the Authorization value
     * alone.
     */
    @GET("exams/get_exam_classes")
    Call<AllMarksClassResponse> getExamClasses(@Header("Authorization") String authKey);

    // for leaves

    @GET("leaves/list")
    Call<GetAppliedLeave> getAppliedLeaves(@Header("Authorization") String authKey, @Query("id") String id, @Query("role") String role);

    /**
     * Unlike getAppliedLeaves just above, which filters by id and role, this sends only the header
     * and parses into AppliedLeaveModel.
     */
    @GET("leaves/applied_list")
    Call<AppliedLeaveModel> getAppliedLeaveList(@Header("Authorization") String authKey);

    /**
     * Leave types come back in the shared DefaultResponseModel rather than a dedicated model.
     */
    @GET("leaves/get_leave_types")
    Call<DefaultResponseModel> getLeaveTypes(@Header("Authorization") String authKey, @Query("school_id") String schoolId);

    /**
     * Sends user_id, current_password and new_password as form fields in the body, without an
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("tokens/change_password")
    Call<DefaultResponseModel> changePassword(
            @Field("user_id") String userId,
            @Field("current_password") String currentPassword,
            @Field("new_password") String newPassword
    );

    /**
     * Every argument goes in the URL query string, and the POST body stays empty. The half-day
     * flags are primitive booleans, so they are always present: isStartHalf true and isEndHalf
     * false add is_start_half_day=true&is_end_half_day=false. leave_day_count is a String the
     * caller computes; nothing here derives it from the dates.
     */
    @POST("leaves/apply")
    Call<DefaultResponseModel> applyLeave(@Header("Authorization") String authKey, @Query("leave_type_id") String leaveTypeId,
                                          @Query("start_date") String startDate, @Query("end_date") String endDate,
                                          @Query("reason") String reason, @Query("id") String teacherId,
                                          @Query("role") String role, @Query("is_start_half_day") boolean isStartHalf,
                                          @Query("is_end_half_day") boolean isEndHalf, @Query("leave_day_count") String leaveDayCount);
    /**
     * Identifies the leave by leave_id. Start and end dates are not parameters, so only the type,
     * reason, half-day flags and day count can change through this call.
     */
    @POST("leaves/edit")
    Call<DefaultResponseModel> editLeave(@Header("Authorization") String authKey, @Query("leave_id") String leaveId,
                                         @Query("leave_type_id") String leaveTypeId, @Query("reason") String reason,
                                         @Query("is_start_half_day") boolean isStartHalf,
                                         @Query("is_end_half_day") boolean isEndHalf, @Query("leave_day_count") String leaveDayCount);


    /**
     * Deletes with a POST carrying leave_id in the query string, rather than the DELETE verb that
     * clearNotifications uses.
     */
    @POST("leaves/delete")
    Call<DefaultResponseModel> deleteLeave(@Header("Authorization") String authKey, @Query("leave_id") String leaveId);

    /**
     * The decision travels as the free-form status string. A null notes value drops that key from
     * the URL.
     */
    @POST("leaves/approve")
    Call<DefaultResponseModel> approveLeave(@Header("Authorization") String authKey, @Query("leave_id") String leaveId, @Query("notes") String notes,
                                            @Query("status") String status);


    //for fee report
    @GET("schools/fee_collection")
    Call<FeeCollectionResponse> getFeeCollection(@Header("Authorization") String authKey,
                                                 @Query("id") String id, @Query("session") String session);

    /**
     * Uses the same id and session query keys as getFeeCollection, declared above, but parses into
     * FeeCanceledResponse.
     */
    @GET("schools/cancelled_fee_report")
    Call<FeeCanceledResponse> getCancelledFeeReport(@Header("Authorization") String authKey,
                                                    @Query("id") String id, @Query("session") String session);

    /**
     * Adds section_id to the id and session pair. A null sectionId omits it, leaving only id and
     * session in the URL.
     */
    @GET("schools/fee_defaulters_list")
    Call<FeeDefaulterResponse> getFeeDefaulter(@Header("Authorization") String authKey,
                                               @Query("id") String id, @Query("session") String session, @Query("section_id") String sectionId);

    //for teacher
    @GET("schools/teacher_profile")
    Call<TeacherProfileResponse> getTeacherProfile(@Header("Authorization") String authKey,
                                                   @Query("id") String id);

    //for student
    @POST("students/edit")
    @Multipart
    Call<DefaultResponseModel> editStudent(@Header("Authorization") String authKey,
                                           @Part("name") RequestBody name,
                                           @Part("standard_id") RequestBody standard_id,
                                           @Part("section_id") RequestBody section_id,
                                           @Part("roll_no") RequestBody roll_no,
                                           @Part("admission_no") RequestBody admission_no,
                                           @Part("admission_date") RequestBody admission_date,
                                           @Part("gender") RequestBody gender,
                                           @Part("dob") RequestBody dob,
                                           @Part("blood_group") RequestBody blood_group,
                                           @Part("father_name") RequestBody father_name,
                                           @Part("mother_name") RequestBody mother_name,
                                           @Part("contact_no") RequestBody contact_no,
                                           @Part("address") RequestBody address,
                                           @Part MultipartBody.Part student_photo,
                                           @Part MultipartBody.Part father_photo,
                                           @Part MultipartBody.Part mother_photo,
                                           @Part("school_id") RequestBody school_id,
                                           @Part("id") RequestBody id,
                                           @Part("is_student_photo_edited") RequestBody is_student_photo_edited,
                                           @Part("is_father_photo_edited") RequestBody is_father_photo_edited,
                                           @Part("is_mother_photo_edited") RequestBody is_mother_photo_edited
    );

    /**
     * editStudent, declared just above, wraps every text field in a RequestBody part and takes
     * three photo parts plus the is_*_photo_edited flags. Retrofit skips null parts, so a photo
     * that is not sent can simply be null. This call reads the profile back for the id query.
     */
    @GET("students/profile")
    Call<StudentProfileModel> getStudentProfile(@Header("Authorization") String authKey,
                                                @Query("id") String id);

    /**
     * Uses HTTP DELETE with everything in the query string. notif_id and clear_all are both
     * strings, so the caller decides which to set; a null one is left out of the URL.
     */
    @DELETE("notifications/clear")
    Call<DefaultResponseModel> clearNotifications(@Header("Authorization") String authKey,
                                                  @Query("notif_id") String notif_id,
                                                  @Query("clear_all") String clear_all,
                                                  @Query("student_id") String id);

    /**
     * Holiday list for the given id, parsed into SchoolHolidayResponse.
     */
    @GET("schools/holidays")
    Call<SchoolHolidayResponse> getSchoolHolidays(@Header("Authorization") String authKey,
                                                  @Query("id") String id);

    //    for update
    @GET("tokens/app_version")
    Call<DefaultResponseModel> getAppVersion(@Header("Authorization") String authKey);

    //    for teacher
    @GET("teachers/class_teacher_classes")
    Call<TeacherClassesResponse2> getClassTeacherClasses(@Header("Authorization") String authKey,
                                                      @Query("id") String id
    );

    /**
     * Overloads the two-argument getClassTeacherClasses on the same path. That version returns
     * TeacherClassesResponse2; this one adds isClasswork and returns TeacherClassesResponse.
     * Retrofit treats overloads as separate methods, so the argument count picks the model. A null
     * isClasswork omits the key and produces the same URL as the two-argument call, while still
     * parsing into the other type.
     */
    @GET("teachers/class_teacher_classes")
    Call<TeacherClassesResponse> getClassTeacherClasses(@Header("Authorization") String authKey,
                                                     @Query("id") String id,
                                                     @Query("isClasswork") Boolean isClasswork
    );

    /**
     * Filters by section, date and teacher. isClasswork is sent as true or false, and null drops
     * the key.
     */
    @GET("schools/get_homeworks")
    Call<PreviousHomeworkResponse> getPreviousHomework(@Header("Authorization") String authKey,
                                                       @Query("section_id") String section_id,
                                                       @Query("date") String date,
                                                       @Query("teacher_id") String teacher_id,
                                                       @Query("isClasswork") Boolean isClasswork
    );

    /**
     * Takes isClasswork before teacher_id, the reverse of the order in getPreviousHomework, so
     * positional arguments must not be copied between the two. Returns the same HomeworkDatesModel
     * type as getNoAttendanceDates.
     */
    @GET("schools/no_homework_date")
    Call<HomeworkDatesModel> getHomeworkNoTaskDates(@Header("Authorization") String authKey,
                                                    @Query("section_id") String section_id,
                                                    @Query("date") String date,
                                                    @Query("isClasswork") Boolean isClasswork,
                                                    @Query("teacher_id") String teacher_id
    );

    /**
     * Lists submissions for one homework_id. uploadReviewResponse posts a teacher's reply against
     * the same homework_id key.
     */
    @GET("students/get_homework_res")
    Call<HomeworkSubmissionListModel> getHomeworkSubmission(@Header("Authorization") String authKey,
                                                            @Query("homework_id") String homeworkId
    );

    /**
     * Up to three files travel inline as base64 text in form fields, each slot a triple of name,
     * content type and data with the suffixes none, 2 and 3. A 3 MB file becomes about 4 MB of
     * base64 before URL encoding, and the whole body is built in memory. An unused slot can be
     * null, which Retrofit omits. subject_text is a CharSequence sent as its string form.
     */
    @FormUrlEncoded
    @POST("teachers/upload_homework")
    Call<DefaultResponseModel> uploadHomework(@Header("Authorization") String authKey,
                                              @Field("teacher_id") String teacher_id,
                                              @Field("section_id") String section_id,
                                              @Field("subject_text") CharSequence subject_text,
                                              @Field("subject_file_name") String subject_file_name,
                                              @Field("subject_file_name2") String subject_file_name2,
                                              @Field("subject_file_name3") String subject_file_name3,
                                              @Field("subject_id") String subject_id,
                                              @Field("content_type") String content_type,
                                              @Field("content_type2") String content_type2,
                                              @Field("content_type3") String content_type3,
                                              @Field("uploaded_by") String uploaded_by,
                                              @Field("uploaded_by_id") String uploaded_by_id,
                                              @Field("subject_file_base64") String subject_file_base64,
                                              @Field("subject_file_base642") String subject_file_base642,
                                              @Field("subject_file_base643") String subject_file_base643,
                                              @Field("link") String link,
                                              @Field("isClasswork") Boolean isClasswork
    );

    /**
     * Same seventeen form fields as uploadHomework, plus work_id to name the record and the flags
     * file_1_edit to file_3_edit. Each flag is a boxed Boolean sent as true or false, and a null
     * flag is left out of the body.
     */
    @FormUrlEncoded
    @POST("teachers/edit_homework")
    Call<DefaultResponseModel> editHomework(@Header("Authorization") String authKey,
                                            @Field("teacher_id") String teacher_id,
                                            @Field("section_id") String section_id,
                                            @Field("subject_text") CharSequence subject_text,
                                            @Field("subject_file_name") String subject_file_name,
                                            @Field("subject_file_name2") String subject_file_name2,
                                            @Field("subject_file_name3") String subject_file_name3,
                                            @Field("subject_id") String subject_id,
                                            @Field("content_type") String content_type,
                                            @Field("content_type2") String content_type2,
                                            @Field("content_type3") String content_type3,
                                            @Field("uploaded_by") String uploaded_by,
                                            @Field("uploaded_by_id") String uploaded_by_id,
                                            @Field("subject_file_base64") String subject_file_base64,
                                            @Field("subject_file_base642") String subject_file_base642,
                                            @Field("subject_file_base643") String subject_file_base643,
                                            @Field("link") String link,
                                            @Field("isClasswork") Boolean isClasswork,
                                            @Field("file_1_edit") Boolean file_1_edit,
                                            @Field("file_2_edit") Boolean file_2_edit,
                                            @Field("file_3_edit") Boolean file_3_edit,
                                            @Field("work_id") String work_id
    );

    /**
     * Both flags are primitives and always sent. markAttendance(auth, "12", true, false) posts to
     * schools/mark_attendance?section_id=12&all_present=true&no_data=false with an empty body. No
     * per-student data and no date is passed.
     */
    @POST("schools/mark_attendance")
    Call<DefaultResponseModel> markAttendance(@Header("Authorization") String authKey,
                                              @Query("section_id") String section_id,
                                              @Query("all_present") boolean isAllPresent,
                                              @Query("no_data") boolean isNoData);

    /**
     * Takes only section and date, with no isClasswork, unlike getHomeworkNoTaskDates, which
     * shares its response type.
     */
    @GET("schools/no_attendance_date")
    Call<HomeworkDatesModel> getNoAttendanceDates(@Header("Authorization") String authKey,
                                                  @Query("section_id") String section_id,
                                                  @Query("date") String date);

    /**
     * Three methods share live_classes/get_link: this one sends only the header,
     * getLiveClassLinkUrl adds student_id and batchId, and getStudentLiveClassLink adds only
     * student_id. Retrofit omits null queries, so getLiveClassLinkUrl with both values null builds
     * the same request as this one.
     */
    @GET("live_classes/get_link")
    Call<DefaultResponseModel> getLiveClassLinks(@Header("Authorization") String authKey);

    @Multipart
    @POST("students/new")
    Call<DefaultResponseModel> addStudent(
            @Header("Authorization") String authKey,
            @Part("name") RequestBody name,
            @Part("standard_id") RequestBody standard_id,
            @Part("section_id") RequestBody section_id,
            @Part("roll_no") RequestBody roll_no,
            @Part("admission_no") RequestBody admission_no,
            @Part("admission_date") RequestBody admission_date,
            @Part("gender") RequestBody gender,
            @Part("dob") RequestBody dob,
            @Part("blood_group") RequestBody blood_group,
            @Part("father_name") RequestBody father_name,
            @Part("mother_name") RequestBody mother_name,
            @Part("contact_no") RequestBody contact_no,
            @Part("address") RequestBody address,
            @Part MultipartBody.Part student_photo,
            @Part MultipartBody.Part father_photo,
            @Part MultipartBody.Part mother_photo,
            @Part("school_id") RequestBody school_id
    );

    /**
     * One file per call: student_id and document_type as text parts, plus a single unnamed
     * MultipartBody.Part that must carry its own form-data name.
     */
    @Multipart
    @POST("schools/add_document")
    Call<DefaultResponseModel> updateDocuments(
            @Header("Authorization") String authKey,
            @Part("student_id") RequestBody student_id,
            @Part("document_type") RequestBody document_type,
            @Part MultipartBody.Part file
    );

    /**
     * Removes a document by document_id, sent in the query string of a bodiless POST.
     */
    @POST("schools/delete_document")
    Call<DefaultResponseModel> deleteDocument(
            @Header("Authorization") String authKey,
            @Query("document_id") String document_id
    );

    /**
     * Visitor list filtered by school_id, parsed into VisitorListResponse.
     */
    @GET("visitors/get_init_list")
    Call<VisitorListResponse> getVisitorList(@Header("Authorization") String authKey,
                                             @Query("school_id") String schoolId);

    /**
     * all_classes, section_ids and include_teachers are strings that the caller formats.
     * isNotificationOnly is a primitive, so it is always sent as true or false.
     */
    @FormUrlEncoded
    @POST("schools/custom_group_alert")
    Call<DefaultResponseModel> uploadCustomGroupAlert(@Header("Authorization") String authKey,
                                                      @Field("all_classes") String all_classes,
                                                      @Field("section_ids") String section_ids,
                                                      @Field("include_teachers") String include_teachers,
                                                      @Field("msg") String msg,
                                                      @Field("language") String language,
                                                      @Field("is_notification_only") boolean isNotificationOnly
    );


    /**
     * Exam list for one section_id, parsed into ExamsListResponse.
     */
    @GET("exams/get_exam_list")
    Call<ExamsListResponse> getExamsList(@Header("Authorization") String authKey,
                                         @Query("section_id") String sectionId);

    /**
     * Keyed by exam_id alone, unlike the list calls below, which also need section_id.
     */
    @GET("exams/marks_reporting")
    Call<MarksReportResponse> getMarkReporting(@Header("Authorization") String authKey,
                                               @Query("exam_id") String examId);

    /**
     * The Java parameter is named subjectId but is sent as subject_exam_id, matching saveExamMark.
     * getCoScholasticStudentList sends subject_id instead.
     */
    @GET("exams/get_sub_marks_list")
    Call<MarksStudentListResponse> getSubMarksStudentList(@Header("Authorization") String authKey,
                                                          @Query("section_id") String sectionId,
                                                          @Query("exam_id") String examId,
                                                          @Query("subject_exam_id") String subjectId);

    /**
     * Same shape and MarksStudentListResponse type as getSubMarksStudentList, but keyed by
     * subject_id.
     */
    @GET("exams/get_co_scholastic_marks_list")
    Call<MarksStudentListResponse> getCoScholasticStudentList(@Header("Authorization") String authKey,
                                                              @Query("section_id") String sectionId,
                                                              @Query("exam_id") String examId,
                                                              @Query("subject_id") String subjectId);

    /**
     * Lists students with their remarks for one section and exam. saveRemarks writes a single
     * student's remark back.
     */
    @GET("exams/student_list_with_remark")
    Call<ExamRemarksStudent> getRemarksStudentList(@Header("Authorization") String authKey,
                                                   @Query("section_id") String sectionId,
                                                   @Query("exam_id") String examId);

    /**
     * Returns the same TeacherListResponse type as getTeachers, but from schools/staffs. The
     * schoolId argument is sent under the key id.
     */
    @GET("schools/staffs")
    Call<TeacherListResponse> getStaffs(@Header("Authorization") String authKey,
                                        @Query("id") String schoolId);

    /**
     * Sends remark, attendance and result in the query string of a bodiless POST, so a long remark
     * lengthens the URL. attendance and result are free strings whose format is up to the caller.
     */
    @POST("exams/save_remark")
    Call<DefaultResponseModel> saveRemarks(@Header("Authorization") String authKey,
                                           @Query("student_id") String studentId,
                                           @Query("exam_id") String examId,
                                           @Query("remark") String remarks,
                                           @Query("attendance") String attendance,
                                           @Query("result") String result);

    /**
     * Per-standard absence summary for the school id. getAbsentStudentSection narrows the request
     * to one date.
     */
    @GET("schools/absent_students_stats")
    Call<StudentAbsentStandardsResponse> getAbsentStudentStandards(@Header("Authorization") String authKey,
                                                                   @Query("id") String schoolId);

    /**
     * Adds a date to the same id key. A null date drops that key from the URL.
     */
    @GET("schools/absent_students")
    Call<SectionAbsentResponse> getAbsentStudentSection(@Header("Authorization") String authKey,
                                                        @Query("id") String schoolId,
                                                        @Query("date") String date);

    /**
     * A POST with only the header and an empty body, so the school is identified from the
     * Authorization value.
     */
    @POST("schools/identify_user")
    Call<SchoolDetailsResponse> getSchoolDetails(@Header("Authorization") String authKey);

    /**
     * Differs from getClassTeacherClasses only in the path (teachers/classes); both return
     * TeacherClassesResponse.
     */
    @GET("teachers/classes")
    Call<TeacherClassesResponse> getTeacherClasses(@Header("Authorization") String authKey,
                                                            @Query("id") String id,
                                                            @Query("isClasswork") Boolean isClasswork
    );

    /**
     * Both section and teacher travel as query values, and either may be null to omit it.
     */
    @GET("teachers/subjects")
    Call<TeacherSubjectResponse> getTeacherSubjectList(@Header("Authorization") String authKey,
                                                       @Query("id") String id,
                                                       @Query("section_id") String sectionId);

    /**
     * date is passed through as given; nothing here formats it.
     */
    @GET("teachers/attendances")
    Call<TeacherAttendanceResponse> getTeacherAttendances(@Header("Authorization") String authKey,
                                                          @Query("id") String id,
                                                          @Query("date") String date);

    /**
     * markNotificationRead and clearNotifications use the same student_id key when acting on the
     * listed notifications.
     */
    @GET("notifications/list")
    Call<NotificationBellModel> getNotificationList(@Header("Authorization") String authKey,
                                                    @Query("student_id") String studentId);

    /**
     * The suggestion text goes in the URL of a bodiless POST and is URL-encoded, so spaces become
     * %20.
     */
    @POST("teachers/suggest_improvement")
    Call<DefaultResponseModel> suggestImprovement(@Header("Authorization") String authKey,
                                                  @Query("teacher_id") String teacherId,
                                                  @Query("student_id") String student_id,
                                                  @Query("suggestion") String suggestion);

    /**
     * Returns the same GemsImprovHistoryResponse type as getGemsHistory; only the path differs.
     */
    @GET("teachers/improvements_history")
    Call<GemsImprovHistoryResponse> getImprovHistory(@Header("Authorization") String authKey,
                                                     @Query("id") String id);

    /**
     * Only the suggestion text of the improvement named by improvement_id can change through this
     * call.
     */
    @POST("teachers/edit_improvement")
    Call<DefaultResponseModel> editImprovement(@Header("Authorization") String authKey,
                                               @Query("improvement_id") String improvementId,
                                               @Query("suggestion") String suggestion);

    /**
     * Returns Gmes_Template for the value sent under the id key.
     */
    @GET("schools/gem_list")
    Call<Gmes_Template> getGmesList(@Header("Authorization") String authKey,
                                    @Query("id") String id);

    /**
     * gems_count is a String, so the caller converts the number; for example, 3 gems is sent as
     * gems_count=3. All five values go in the URL of a bodiless POST.
     */
    @POST("teachers/award_gems")
    Call<DefaultResponseModel> awardGems(@Header("Authorization") String authKey,
                                         @Query("teacher_id") String teacher_id,
                                         @Query("student_id") String student_id,
                                         @Query("reason") String reason,
                                         @Query("gems_count") String gems_count,
                                         @Query("description") String description);

    /**
     * Award history parsed into GemsImprovHistoryResponse, the same type as getImprovHistory.
     */
    @GET("teachers/award_gems_history")
    Call<GemsImprovHistoryResponse> getGemsHistory(@Header("Authorization") String authKey,
                                                   @Query("id") String id);

    /**
     * numberOfGems is sent under gems_count, the same key that awardGems uses. gem_id picks the
     * award to change.
     */
    @POST("teachers/edit_gems")
    Call<DefaultResponseModel> editGem(@Header("Authorization") String authKey,
                                       @Query("gem_id") String gemId,
                                       @Query("reason") String reason,
                                       @Query("gems_count") String numberOfGems,
                                       @Query("description") String description);

    /**
     * The current, past and expired paper lists share the same four query keys and the same
     * SubjectiveAssessmentModel reply; only the path differs among the three.
     */
    @GET("assessment/fetchQuestionPaperList")
    Call<SubjectiveAssessmentModel> getQuestionPaperList(@Header("Authorization") String authKey,
                                                         @Query("std") String std,
                                                         @Query("section") String section,
                                                         @Query("studentId") String studentId,
                                                         @Query("optionType") String optionType);

    /**
     * Past-paper variant of getQuestionPaperList, with identical parameters.
     */
    @GET("assessment/fetchPastQuestionPaperList")
    Call<SubjectiveAssessmentModel> getPastQuestionPaperList(@Header("Authorization") String authKey,
                                                             @Query("std") String std,
                                                             @Query("section") String section,
                                                             @Query("studentId") String studentId,
                                                             @Query("optionType") String optionType);

    /**
     * Expired-paper variant. Its query keys are identical, including the camel-case studentId and
     * optionType.
     */
    @GET("assessment/fetchExpireQuestionPaperList")
    Call<SubjectiveAssessmentModel> getExpireQuestionPaperList(@Header("Authorization") String authKey,
                                                               @Query("std") String std,
                                                               @Query("section") String section,
                                                               @Query("studentId") String studentId,
                                                               @Query("optionType") String optionType);

    /**
     * Fetches one paper by its id under the key _id, with studentId, std and section sent
     * alongside.
     */
    @GET("assessment/fetchQuestionPaper")
    Call<AssessmentQuestionPaperModel> getQuestionPaperData(@Header("Authorization") String authKey,
                                                            @Query("_id") String qPaperId,
                                                            @Query("studentId") String studentId,
                                                            @Query("std") String std,
                                                            @Query("section") String section);

    /**
     * The converter configured on Retrofit serializes SubmitAssessment into the body. A null
     * argument makes Retrofit throw IllegalArgumentException rather than send an empty body.
     */
    @POST("assessment/submitSubjAssessment")
    Call<DefaultResponseModel> submitAssessment(@Header("Authorization") String authKey,
                                                @Body SubmitAssessment submitAssessment);

    /**
     * Looks up timing by the same _id key that getQuestionPaperData uses, and parses it into
     * StartTestModel.
     */
    @GET("assessment/getQuestionPaperTime")
    Call<StartTestModel> getQuestionPaperStartTime(@Header("Authorization") String authKey,
                                                   @Query("_id") String qPaperId);

    /**
     * A POST whose filter travels as a serialized StudentAssessmentListParams body rather than as
     * query keys.
     */
    @POST("assessment/getSubjectiveStudentsPerformance")
    Call<StudentAssessmentModel> getSubjectiveStudentsPerformance(@Header("Authorization") String authKey,
                                                                  @Body StudentAssessmentListParams studentAssessmentListParams);

    /**
     * The body type is the shown Gson class JsonObject, serialized as it stands.
     */
    @POST("assessment/getSubjectiveTestName")
    Call<TeacherAssessmentListModel> getSubjectiveTestName(@Header("Authorization") String authKey,
                                                           @Body JsonObject jsonObject);

    /**
     * Sends a typed TeacherSubmitAssessmentModel body, whereas getSubjectiveTestName just above
     * takes a raw JsonObject.
     */
    @POST("assessment/checkedSubjAssessment")
    Call<DefaultResponseModel> checkAssessment(@Header("Authorization") String authKey,
                                               @Body TeacherSubmitAssessmentModel model);

    /**
     * Fee-payment link lookup for student_id, parsed into the shared DefaultResponseModel.
     */
    @GET("students/pay_fee_url")
    Call<DefaultResponseModel> getPayFeeUrl(@Header("Authorization") String authKey,
                                            @Query("student_id") String studentId);

    /**
     * Header-only GET whose reply is parsed into ExamSessionModel.
     */
    @GET("students/exam_sessions")
    Call<ExamSessionModel> getExamSession(@Header("Authorization") String authKey);

    /**
     * Adds batchId; see getLiveClassLinks for how the three get_link variants relate.
     */
    @GET("live_classes/get_link")
    Call<DefaultResponseModel> getLiveClassLinkUrl(@Header("Authorization") String authKey,
                                                   @Query("student_id") String studentId,
                                                   @Query("batchId") String batchId);

    /**
     * The student_id-only variant of the get_link call.
     */
    @GET("live_classes/get_link")
    Call<DefaultResponseModel> getStudentLiveClassLink(@Header("Authorization") String authKey,
                                                       @Query("student_id") String studentId);

    @POST("pay/onFeePayement")
    Call<DefaultResponseModel> makePayment(@Body PaymentRequestBody data);


    /**
     * Marks one notification as read, with notif_id and student_id in the query string of a
     * bodiless POST.
     */
    @POST("notifications/mark_read")
    Call<DefaultResponseModel> markNotificationRead(@Header("Authorization") String authKey,
                                                    @Query("notif_id") String notifId,
                                                    @Query("student_id") String student_id);

    /**
     * Carries four file keys; uploadReviewResponseTwoKeys sends the same request with only two. Null
     * keys are omitted from the query.
     */
    @POST("students/upload_homework_res")
    Call<DefaultResponseModel> uploadReviewResponse(@Header("Authorization") String authKey,
                                                    @Query("homework_id") String homeworkId,
                                                    @Query("student_id") String studentId,
                                                    @Query("teacher_note") String teacherNote,
                                                    @Query("teacher_id") String teacherId,
                                                    @Query("s3_key1") String s3key,
                                                    @Query("s3_key2") String s3key2,
                                                    @Query("s3_key3") String s3key3,
                                                    @Query("s3_key4") String s3key4);

    /**
     * Two-key form of uploadReviewResponse on the same path.
     */
    @POST("students/upload_homework_res")
    Call<DefaultResponseModel> uploadReviewResponseTwoKeys(@Header("Authorization") String authKey,
                                                     @Query("homework_id") String homeworkId,
                                                     @Query("student_id") String studentId,
                                                     @Query("teacher_note") String teacherNote,
                                                     @Query("teacher_id") String teacherId,
                                                     @Query("s3_key1") String s3key,
                                                     @Query("s3_key2") String s3key2);

    /**
     * Class details for the school id. isClasswork is boxed, so null omits it.
     */
    @GET("schools/all_class_details")
    Call<StudentsStandarsResponse> getAllClassDetails(@Header("Authorization") String authKey,
                                                      @Query("id") String school_id,
                                                      @Query("isClasswork") Boolean isClasswork);

    /**
     * SMS balance for the school id, sent under the key id.
     */
    @GET("schools/sms_balance")
    Call<SMSBalanceResponse> getSMSBalance(@Header("Authorization") String authKey,
                                           @Query("id") String school_id);

    /**
     * isApproved is a primitive, so every call states approval or rejection explicitly, for
     * example is_approved=false.
     */
    @POST("images/approve_stu_img")
    Call<DefaultResponseModel> approveStudentImage(@Header("Authorization") String authKey,
                                                   @Query("student_id") String studentId,
                                                   @Query("image_id") String imageId,
                                                   @Query("is_approved") boolean isApproved);

    /**
     * Download figures for the school id, sent under the key id and parsed into
     * DownloadResponseModel.
     */
    @GET("schools/app_downloads")
    Call<DownloadResponseModel> getAppDownloads(@Header("Authorization") String authKey,
                                                @Query("id") String schoolId);

//    for add visitor

    @FormUrlEncoded
    @POST("visitors/request_otp")
    Call<DefaultResponseModel> requestVisitorOtp(@Header("Authorization") String authKey,
                                                 @Field("mobile_no") String mobileNo);

    /**
     * Uses the same visitors/request_otp path as requestVisitorOtp above, but sends mobile_no as a
     * query value on a bodiless POST rather than as a form field, and adds parent_type and
     * parent_id.
     */
    @POST("visitors/request_otp")
    Call<DefaultResponseModel> requestOtpParent(@Header("Authorization") String authKey,
                                                @Query("mobile_no") String mobileNo,
                                                @Query("parent_type") String parent_type,
                                                @Query("parent_id") String parent_id);

    /**
     * Visit history for one date and school. visitDate is passed through as given.
     */
    @GET("visitors/visit_history")
    Call<VisitorHistoryResponse> getVisitHistory(@Header("Authorization") String authKey,
                                                 @Query("visit_date") String visitDate,
                                                 @Query("school_id") String schoolId);


    /**
     * visitor_count is a text part, so a count of 2 is sent as the string 2. photo and idPhoto are
     * prebuilt parts that may be null to skip them. The reply type is ConfirmOtpResponse, as for
     * getGuestInfo.
     */
    @Multipart
    @POST("visitors/new_visit")
    Call<ConfirmOtpResponse> addVisitor(@Header("Authorization") String authKey,
                                        @Part("name") RequestBody name,
                                        @Part("mobile_no") RequestBody mobile_no,
                                        @Part("address") RequestBody address,
                                        @Part("meeting_with") RequestBody meeting_with,
                                        @Part("purpose") RequestBody purpose,
                                        @Part("guest_id") RequestBody guest_id,
                                        @Part("visitor_count") RequestBody visitor_count,
                                        @Part MultipartBody.Part photo,
                                        @Part MultipartBody.Part idPhoto);

    /**
     * Two prebuilt image parts travel alongside the parent_type and parent_id text parts. Either
     * image may be null and is then skipped.
     */
    @Multipart
    @POST("visitors/update_photo_id_card")
    Call<DefaultResponseModel> updateIdCard(@Header("Authorization") String authKey,
                                            @Part MultipartBody.Part id_card_front,
                                            @Part MultipartBody.Part id_card_back,
                                            @Part("parent_type") RequestBody parent_type,
                                            @Part("parent_id") RequestBody parent_id);

    /**
     * Filters by date only, with no school id, unlike getVisitHistory.
     */
    @GET("visitors/parent_visit_history")
    Call<ParentVisitHistory> getParentVisitHistory(@Header("Authorization") String authKey,
                                                   @Query("visit_date") String visitDate);

    /**
     * Sends mobile_no, otp and parent_id as form fields, although requestOtpParent sent its values
     * as query parameters.
     */
    @FormUrlEncoded
    @POST("visitors/verify_parent_otp")
    Call<DefaultResponseModel> verifyOtpParent(@Header("Authorization") String authKey,
                                               @Field("mobile_no") String mobileNo,
                                               @Field("otp") String otp,
                                               @Field("parent_id") String parent_id);

    /**
     * Sends mobile_no and otp as query values on a GET and returns ConfirmOtpResponse, the same
     * type that addVisitor returns.
     */
    @GET("visitors/guest_info")
    Call<ConfirmOtpResponse> getGuestInfo(@Header("Authorization") String authKey,
                                          @Query("mobile_no") String mobileNo,
                                          @Query("otp") String otp);

    /**
     * Six text parts plus two optional file parts. Null photo or idPhoto parts are skipped by
     * Retrofit.
     */
    @Multipart
    @POST("visitors/parent_checkin")
    Call<DefaultResponseModel> parentCheckin(@Header("Authorization") String authKey,
                                             @Part("parent_id") RequestBody parentId,
                                             @Part("parent_type") RequestBody parentType,
                                             @Part("ward_id") RequestBody wardId,
                                             @Part("purpose") RequestBody purpose,
                                             @Part("name") RequestBody name,
                                             @Part("mobile_no") RequestBody mobileNo,
                                             @Part MultipartBody.Part photo,
                                             @Part MultipartBody.Part idPhoto);

    /**
     * Ends the visit named by visit_id, sent in the query of a bodiless POST.
     */
    @POST("visitors/parent_checkout")
    Call<DefaultResponseModel> parentCheckout(@Header("Authorization") String authKey,
                                              @Query("visit_id") String visit_id);

    /**
     * Posts school_id and mobile_no as form fields and parses the reply into ChildEscortModel.
     */
    @FormUrlEncoded
    @POST("visitors/escort_child")
    Call<ChildEscortModel> escortChild(@Header("Authorization") String authKey,
                                       @Field("school_id") String school_id,
                                       @Field("mobile_no") String mobile_no);

    /**
     * Visit configuration for school_id, parsed into Purpose_Realtion.
     */
    @GET("visitors/parent_visit_config")
    Call<Purpose_Realtion> getPurposeList(@Header("Authorization") String authKey,
                                          @Query("school_id") String school_id);

    /**
     * Single-file form of uploadHomework: one name, content type and base64 field, and no
     * section_id. It adds a student_ids string in whatever format the caller chooses.
     */
    @FormUrlEncoded
    @POST("teachers/upload_individual_classwork_homework")
    Call<DefaultResponseModel> uploadIndividualClasswork(@Header("Authorization") String authKey,
                                                        @Field("teacher_id") String teacher_id,
                                                        @Field("subject_text") CharSequence subject_text,
                                                        @Field("subject_file_name") String subject_file_name,
                                                        @Field("subject_id") String subject_id,
                                                        @Field("content_type") String content_type,
                                                        @Field("uploaded_by") String uploaded_by,
                                                        @Field("uploaded_by_id") String uploaded_by_id,
                                                        @Field("subject_file_base64") String subject_file_base64,
                                                        @Field("link") String link,
                                                        @Field("isClasswork") Boolean isClasswork,
                                                        @Field("student_ids") String student_ids
    );





}
