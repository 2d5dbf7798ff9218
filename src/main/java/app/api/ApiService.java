/*
 * Declares the Retrofit contract for the app's backend and the factory that turns it into a
 * working service. ApiFactory builds an OkHttpClient with 120-second connect and read timeouts and
 * a logging interceptor set to NONE. It wraps that client in a Retrofit with a Gson converter and
 * creates an ApiService bound to one base URL: a fixed v3 or v4 base, or one the caller passes.
 * Each endpoint's relative path is appended to that base, so the same method reaches a different
 * address depending on which factory method built the service. Callers reach the factory through
 * the interface constant factory.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceClass;
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherInfoResponse;
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;
import org.lannerel.mitra.revamp.cydabex.models.DefaultCKReponse;
import org.lannerel.mitra.revamp.cydabex.models.ReviseAndAssesmentResponse;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.driver.models.BillUploadResponse;
import org.lannerel.mitra.revamp.driver.models.ExpenseHistoryResponse;
import org.lannerel.mitra.revamp.driver.models.ExpenseTypeResponse;
import org.lannerel.mitra.revamp.geofencing.models.SchoolLocationResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.ChapterListForNameResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.PeriodCheckResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.SingleLessonPlanResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.ViewChapterResponse;
import org.lannerel.mitra.revamp.library_module.models.BookIssuedMainResponse;
import org.lannerel.mitra.revamp.observation.models.ObservationListResponse;
import org.lannerel.mitra.revamp.parent.calendar.model.CalendarModel;
import org.lannerel.mitra.revamp.parent.data.CenturyUrlResponse;
import org.lannerel.mitra.revamp.parent.data.ELDashBannerResponse;
import org.lannerel.mitra.revamp.parent.data.EdumaxVideoResponse;
import org.lannerel.mitra.revamp.parent.data.ElDashboardBaseModel;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;
import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse;
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.DirectionResults;
import org.lannerel.mitra.revamp.parent.student_profile.model.StudentProfileModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse;
import org.lannerel.mitra.revamp.rewards.data.RewardListResponse;
import org.lannerel.mitra.revamp.teacher_module.models.AttendanceLabelsResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherAttendanceResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse;
import org.lannerel.mitra.revamp.timetable.models.SubstitutionParams;
import org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse;
import org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse;
import org.lannerel.mitra.revamp.timetable.models.TimeTableParams;
import org.lannerel.mitra.revamp.transport.models.BusAttendanceParams;
import org.lannerel.mitra.revamp.transport.models.BusAttendanceStudentReponse;
import org.lannerel.mitra.revamp.transport.models.BusGpsResponse;
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse;
import org.lannerel.mitra.revamp.transport.models.MarkedAttendanceReponse;
import org.lannerel.mitra.revamp.transport.models.RouteListResponse;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the app's backend calls. Every method takes a trailing Continuation and
 * returns Object, which is the Java shape of a Kotlin suspend function; callers must invoke these
 * from a coroutine and receive the Response when it resumes.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, and ApiFactory's constructor is
     * private, so this constant is how callers get the single factory instance.
     */
    ApiFactory factory = ApiFactory.INSTANCE;

    @FormUrlEncoded
    @POST("users_dash/punch_attendance")
    Object punchAttendance(@Header("Authorization") String authorization, @Field("user_id") String userId, @Field("lat") Double lat, @Field("lng") Double lng, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * A PATCH with a form-encoded body; the reward is picked by sourceId and couponId together,
     * and both travel as form fields rather than in the path.
     */
    @FormUrlEncoded
    @PATCH("userRewards/scratch")
    Object scratchReward(@Header("Authorization") String authorization, @Field("sourceId") String sourceId, @Field("couponId") String couponId, Continuation<? super Response<DefaultResponseModel>> continuation);

    @GET("lessons/list")
    Object getLessonPlanList(@Header("Authorization") String authorization, @Query("teacher_id") String teacherId, @Query("section_id") String sectionId, @Query("subject_id") String subjectId, Continuation<? super Response<LessonPlanListResponse>> continuation);

    /**
     * The lesson's id goes out under the generic query name id.
     */
    @GET("lessons/show")
    Object getSingleLessonPlan(@Header("Authorization") String authorization, @Query("id") String lessonId, Continuation<? super Response<SingleLessonPlanResponse>> continuation);

    /**
     * The school id is sent under the query name id, the same name other endpoints use for lesson,
     * section or teacher ids.
     */
    @GET("schools/teachers")
    Object getTeachers(@Header("Authorization") String authorization, @Query("id") String schoolId, Continuation<? super Response<TeacherListResponse>> continuation);

    /**
     * Each text value must already be wrapped in a RequestBody by the caller. billImage has no
     * part name, so it must carry its own form name and file name. Retrofit skips a null part, so
     * an expense can be sent without a bill image or the fuel fields.
     */
    @Multipart
    @POST("transport_new/updateDriverExpense")
    Object updateDriverExpense(@Header("Authorization") String authorization, @Part("title") RequestBody title, @Part("billType") RequestBody billType, @Part("amount") RequestBody amount, @Part("description") RequestBody description, @Part("driverSourceId") RequestBody driverSourceId, @Part("driverName") RequestBody driverName, @Part("vehicle") RequestBody vehicle, @Part MultipartBody.Part billImage, @Part("fuelType") RequestBody fuelType, @Part("fuelQuantity") RequestBody fuelQuantity, Continuation<? super Response<BillUploadResponse>> continuation);

    /**
     * Query names here are camelCase, unlike the snake_case of most lesson and student endpoints;
     * each name must match what its endpoint reads.
     */
    @GET("transport_new/getVehicleAndStopLocation")
    Object getVehicleAndStopLocation(@Header("Authorization") String authorization, @Query("routeId") String routeId, @Query("gpsId") String gpsId, @Query("studentId") String studentId, Continuation<? super Response<BusGpsResponse>> continuation);

    /**
     * A POST with no body: the name and both dates go into the URL query string and are
     * URL-encoded there. The date strings pass through unchanged, so the caller must supply the
     * format the server reads.
     */
    @POST("chapters/create")
    Object createChapter(@Header("Authorization") String authorization, @Query("teacher_id") String teacherId, @Query("section_id") String sectionId, @Query("subject_id") String subjectId, @Query("name") String name, @Query("start_date") String startDate, @Query("end_date") String endDate, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * The key is a query parameter, so it appears in the request URL itself.
     */
    @GET("users_dash/get_video_url")
    Object getVideoUrl(@Header("Authorization") String authorization, @Query("key") String key, Continuation<? super Response<EdumaxVideoResponse>> continuation);

    /**
     * The student's id is sent under the query name id.
     */
    @GET("students/profile")
    Object getStudentProfile(@Header("Authorization") String authorization, @Query("id") String studentId, Continuation<? super Response<StudentProfileModel>> continuation);

    /**
     * Sixteen RequestBody text parts plus two file parts, media1 and media2, which Retrofit skips
     * when null. Parts go out in parameter order, so period_name, classwork_text and homework_text
     * follow the media.
     */
    @Multipart
    @POST("lessons/create")
    Object createLessonPlan(@Header("Authorization") String authorization, @Part("teacher_id") RequestBody teacherId, @Part("section_id") RequestBody sectionId, @Part("subject_id") RequestBody subjectId, @Part("title") RequestBody title, @Part("chapter_id") RequestBody chapterId, @Part("description") RequestBody description, @Part("completion_days") RequestBody completionDays, @Part("audio_link1") RequestBody audioLink1, @Part("audio_link2") RequestBody audioLink2, @Part("audio_link3") RequestBody audioLink3, @Part("video_link1") RequestBody videoLink1, @Part("video_link2") RequestBody videoLink2, @Part("video_link3") RequestBody videoLink3, @Part MultipartBody.Part media1, @Part MultipartBody.Part media2, @Part("period_name") RequestBody periodName, @Part("classwork_text") RequestBody classworkText, @Part("homework_text") RequestBody homeworkText, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * is_approved is written as "true" or "false". A null flag or a null remarks value is dropped
     * from the query, and any remarks text travels URL-encoded in the URL.
     */
    @POST("lessons/approve_reject_plans")
    Object approveRejectLessonPlan(@Header("Authorization") String authorization, @Query("id") String lessonId, @Query("is_approved") Boolean isApproved, @Query("remarks") String remarks, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Shares ElDashboardBaseModel with getHomeModules and getCenturyModules, so all three
     * responses are parsed into the same model.
     */
    @GET("users_dash/my_school_modules")
    Object getMySchoolModules(@Header("Authorization") String authorization, @Query("student_id") String studentId, Continuation<? super Response<ElDashboardBaseModel>> continuation);

    /**
     * Reuses TeacherAttendanceResponse, the model getTeacherAttendances returns, for an id and a
     * single date.
     */
    @GET("students/biometric_attendances")
    Object getBiometricAttendances(@Header("Authorization") String authorization, @Query("id") String id, @Query("date") String date, Continuation<? super Response<TeacherAttendanceResponse>> continuation);

    /**
     * The student id is the only filter besides the token; a null id is left out of the query.
     */
    @GET("notifications/list")
    Object getNotifications(@Header("Authorization") String authorization, @Query("student_id") String studentId, Continuation<? super Response<BellNotificationResponse>> continuation);

    /**
     * Same response model as getMySchoolModules; only the path differs.
     */
    @GET("users_dash/home_modules")
    Object getHomeModules(@Header("Authorization") String authorization, @Query("student_id") String studentId, Continuation<? super Response<ElDashboardBaseModel>> continuation);

    /**
     * Any of the three ids may be null and is then omitted from the query.
     */
    @GET("schools/calendar")
    Object getSchoolCalendar(@Header("Authorization") String authorization, @Query("id") String id, @Query("sectionId") String sectionId, @Query("studentId") String studentId, Continuation<? super Response<CalendarModel>> continuation);

    /**
     * Sends no query parameters, so the Authorization token is the only input.
     */
    @GET("students/exam_sessions")
    Object getExamSessions(@Header("Authorization") String authorization, Continuation<? super Response<ExamSessionModel>> continuation);

    /**
     * A null id is left out of the query, so a caller can pass only the id it has, for example
     * just a driverId.
     */
    @GET("transport_new/listRoute")
    Object getRouteList(@Header("Authorization") String authorization, @Query("studentId") String studentId, @Query("conductorId") String conductorId, @Query("driverId") String driverId, Continuation<? super Response<RouteListResponse>> continuation);

    /**
     * isClasswork is a boxed Boolean and is omitted when null. isSectionIdMissing is a primitive
     * boolean, so it is always sent, as "true" or "false".
     */
    @FormUrlEncoded
    @POST("teachers/upload_homework")
    Object uploadHomework(@Header("Authorization") String authorization, @Field("teacher_id") String teacherId, @Field("subject_text") String subjectText, @Field("uploaded_by") String uploadedBy, @Field("uploaded_by_id") String uploadedById, @Field("link") String link, @Field("isClasswork") Boolean isClasswork, @Field("standard_name") String standardName, @Field("section_name") String sectionName, @Field("subject_name") String subjectName, @Field("is_section_id_missing") boolean isSectionIdMissing, @Field("school_id") String schoolId, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Calls lessons/edit, but its response is parsed as PeriodCheckResponse.
     */
    @GET("lessons/edit")
    Object getPeriodCheck(@Header("Authorization") String authorization, @Query("id") String id, Continuation<? super Response<PeriodCheckResponse>> continuation);

    /**
     * A DELETE with no body; both the lesson id and the attachment id go in the query string.
     */
    @DELETE("lessons/delete_attachment")
    Object deleteAttachment(@Header("Authorization") String authorization, @Query("id") String lessonId, @Query("attachment_id") String attachmentId, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * The same isClasswork flag as uploadHomework, sent here as a query value and dropped when
     * null.
     */
    @GET("teachers/classes")
    Object getTeacherSubjectClasses(@Header("Authorization") String authorization, @Query("id") String teacherId, @Query("isClasswork") Boolean isClasswork, Continuation<? super Response<TeacherSubjectClassesResponse>> continuation);

    /**
     * The relative path app/v1/... is appended to whatever base URL the service was built with. It
     * therefore lands at a different address on a v3 or v4 service than on one from
     * create(baseUrl).
     */
    @FormUrlEncoded
    @POST("app/v1/schoolAcademicYears/teachersData")
    Object getCkTeacherSubjects(@Header("Authorization") String authorization, @Field("schoolCode") String schoolCode, @Field("teacherId") String teacherId, @Field("schoolAcademicYear") String schoolAcademicYear, Continuation<? super Response<CkTeacherSubjectsResponse>> continuation);

    /**
     * category and module_name are passed through as given; any null among the three values is
     * omitted.
     */
    @GET("users_dash/century_modules_url")
    Object getCenturyModuleUrl(@Header("Authorization") String authorization, @Query("student_id") String studentId, @Query("category") String category, @Query("module_name") String moduleName, Continuation<? super Response<CenturyUrlResponse>> continuation);

    /**
     * One of three methods that post to lessons/update. This one and markLessonPlanComplete send
     * only query parameters and no body, while updateLessonPlan sends a multipart form.
     */
    @POST("lessons/update")
    Object updateLessonPlanStartDate(@Header("Authorization") String authorization, @Query("id") String lessonId, @Query("start_date") String startDate, @Query("audio_link1") String audioLink1, @Query("audio_link2") String audioLink2, @Query("audio_link3") String audioLink3, @Query("video_link1") String videoLink1, @Query("video_link2") String videoLink2, @Query("video_link3") String videoLink3, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * The last path segment is literal text, not a {placeholder}, so the id is sent only in the
     * sectionSubjectId form field.
     */
    @FormUrlEncoded
    @POST("app/v1/reviseandassess/sectionSubject/sectionSubjectId")
    Object getRevisionsAndAssessments(@Header("Authorization") String authorization, @Field("teacherId") String teacherId, @Field("sectionSubjectId") String sectionSubjectId, Continuation<? super Response<ReviseAndAssesmentResponse>> continuation);

    /**
     * A DELETE with the lesson id as its only query value.
     */
    @DELETE("lessons/destroy")
    Object deleteLessonPlan(@Header("Authorization") String authorization, @Query("id") String lessonId, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Route and shift are both plain query strings, passed through unchanged.
     */
    @GET("transport_new/studentListForConductor")
    Object getStudentListForBusAttendance(@Header("Authorization") String authorization, @Query("routeId") String routeId, @Query("routeShift") String routeShift, Continuation<? super Response<BusAttendanceStudentReponse>> continuation);

    /**
     * The teacher id goes under the query name id; the date is sent exactly as the caller formats
     * it.
     */
    @GET("teachers/attendances")
    Object getTeacherAttendances(@Header("Authorization") String authorization, @Query("id") String classTeacherId, @Query("date") String date, Continuation<? super Response<TeacherAttendanceResponse>> continuation);

    /**
     * No parameters besides the token; the body is parsed as TeacherProfileResponse.
     */
    @GET("users_dash/profile")
    Object getProfile(@Header("Authorization") String authorization, Continuation<? super Response<TeacherProfileResponse>> continuation);

    /**
     * Takes the same six media-link query values as updateLessonPlanStartDate, along with remarks
     * and mark_complete. mark_complete is a String, so the caller chooses its exact text.
     */
    @POST("lessons/update")
    Object markLessonPlanComplete(@Header("Authorization") String authorization, @Query("id") String lessonId, @Query("remarks") String remarks, @Query("mark_complete") String markComplete, @Query("audio_link1") String audioLink1, @Query("audio_link2") String audioLink2, @Query("audio_link3") String audioLink3, @Query("video_link1") String videoLink1, @Query("video_link2") String videoLink2, @Query("video_link3") String videoLink3, Continuation<? super Response<DefaultResponseModel>> continuation);

    @POST("timetables/show")
    Object getTimeTable(@Header("Authorization") String authorization, @Body TimeTableParams timeTableParams, Continuation<? super Response<TimeTableMainResponse>> continuation);

    /**
     * The section id is sent under the generic query name id.
     */
    @GET("schools/attendance_labels")
    Object getAttendanceLabels(@Header("Authorization") String authorization, @Query("id") String sectionId, Continuation<? super Response<AttendanceLabelsResponse>> continuation);

    /**
     * Only the token identifies the teacher; no query values are sent.
     */
    @GET("users_dash/ck_teacher_info")
    Object getCkTeacherInfo(@Header("Authorization") String authorization, Continuation<? super Response<CkTeacherInfoResponse>> continuation);

    /**
     * Uses snake_case route_id and user_id, while the transport_new endpoints use camelCase.
     */
    @GET("vehicles/attendance_register")
    Object getBusAttendanceRegister(@Header("Authorization") String authorization, @Query("route_id") String routeId, @Query("user_id") String userId, @Query("vehicle_id") String vehicleId, @Query("shift") String shift, Continuation<? super Response<MarkedAttendanceReponse>> continuation);

    /**
     * Same response model as getMySchoolModules and getHomeModules.
     */
    @GET("users_dash/century_modules")
    Object getCenturyModules(@Header("Authorization") String authorization, @Query("student_id") String studentId, Continuation<? super Response<ElDashboardBaseModel>> continuation);

    /**
     * The chapter id is sent under chapter_id rather than the generic id.
     */
    @GET("chapters/show")
    Object viewChapter(@Header("Authorization") String authorization, @Query("chapter_id") String chapterId, Continuation<? super Response<ViewChapterResponse>> continuation);

    /**
     * sessionPath fills the {sessionPath} segment, and Retrofit percent-encodes it, so a value
     * containing '/' stays one segment. sessionId is sent separately as a form field. The response
     * is DefaultCKReponse rather than DefaultResponseModel.
     */
    @FormUrlEncoded
    @POST("app/v1/session/{sessionPath}/update/byDate")
    Object updateSessionByDate(@Header("Authorization") String authorization, @Field("startedOn") String startedOn, @Field("completedOn") String completedOn, @Field("teacherId") String teacherId, @Field("sessionId") String sessionId, @Path("sessionPath") String sessionPath, Continuation<? super Response<DefaultCKReponse>> continuation);

    /**
     * BusAttendanceParams goes out as a JSON body serialized by Gson.
     */
    @POST("vehicles/mark_attendance")
    Object markBusAttendance(@Header("Authorization") String authorization, @Body BusAttendanceParams params, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * A POST with seven query values and no body; any value left null is dropped from the URL.
     */
    @POST("users_dash/tracking")
    Object trackUser(@Header("Authorization") String authorization, @Query("title") String title, @Query("platform") String platform, @Query("userId") String userId, @Query("studentId") String studentId, @Query("action") String action, @Query("feature") String feature, @Query("location") String location, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Like getTimeTable, the request parameters are a JSON body that Gson builds from
     * SubstitutionParams.
     */
    @POST("timetables/substitutions")
    Object getSubstitutions(@Header("Authorization") String authorization, @Body SubstitutionParams substitutionParams, Continuation<? super Response<SubstitutionsMainResponse>> continuation);

    /**
     * driverSourceId is the same field name updateDriverExpense posts; session is passed through
     * as given.
     */
    @GET("transport_new/getDriverExpense")
    Object getDriverExpenseHistory(@Header("Authorization") String authorization, @Query("driverSourceId") String driverSourceId, @Query("session") String session, Continuation<? super Response<ExpenseHistoryResponse>> continuation);

    /**
     * The response is parsed as AttendanceClass rather than a *Response model.
     */
    @GET("teachers/class_teacher_classes")
    Object getClassTeacherClasses(@Header("Authorization") String authorization, @Query("id") String classTeacherId, Continuation<? super Response<AttendanceClass>> continuation);

    /**
     * Takes the same three filters as getLessonPlanList; a null filter is omitted.
     */
    @GET("chapters/list")
    Object getChapterList(@Header("Authorization") String authorization, @Query("teacher_id") String teacherId, @Query("section_id") String sectionId, @Query("subject_id") String subjectId, Continuation<? super Response<ChapterListForNameResponse>> continuation);

    /**
     * The role is sent as text along with the user and school ids, and all three go in the URL.
     */
    @GET("vehicles/get_fms_token")
    Object getFmsToken(@Header("Authorization") String authorization, @Query("user_id") String userId, @Query("school_id") String schoolId, @Query("role") String role, Continuation<? super Response<FmsTokenResponse>> continuation);

    /**
     * Shares images/upload_stu_img with uploadHomeworkImage; this form sends only student_id and
     * one media part.
     */
    @Multipart
    @POST("images/upload_stu_img")
    Object uploadStudentImage(@Header("Authorization") String authorization, @Part("student_id") RequestBody studentId, @Part MultipartBody.Part media, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Grade, section and subject go out as plain form text beside the teacher id.
     */
    @FormUrlEncoded
    @POST("app/v1/schoolAcademicYears/teacherDetails")
    Object getSubjectSyllabus(@Header("Authorization") String authorization, @Field("grade") String grade, @Field("section") String section, @Field("subject") String subject, @Field("teacherId") String teacherId, Continuation<? super Response<SubjectSyllabusResponse>> continuation);

    /**
     * A null student id is omitted from the query.
     */
    @GET("users_dash/banner")
    Object getDashboardBanner(@Header("Authorization") String authorization, @Query("student_id") String studentId, Continuation<? super Response<ELDashBannerResponse>> continuation);

    /**
     * The same endpoint as uploadStudentImage, with homework_id and teacher_id parts added; those
     * extra parts are what set the two uploads apart on the wire.
     */
    @Multipart
    @POST("images/upload_stu_img")
    Object uploadHomeworkImage(@Header("Authorization") String authorization, @Part("student_id") RequestBody studentId, @Part("homework_id") RequestBody homeworkId, @Part("teacher_id") RequestBody teacherId, @Part MultipartBody.Part media, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * The multipart variant of lessons/update. media1 and media2 are skipped when null, so a
     * text-only edit needs no attachments.
     */
    @Multipart
    @POST("lessons/update")
    Object updateLessonPlan(@Header("Authorization") String authorization, @Part("id") RequestBody lessonId, @Part("title") RequestBody title, @Part("description") RequestBody description, @Part("audio_link1") RequestBody audioLink1, @Part("audio_link2") RequestBody audioLink2, @Part("audio_link3") RequestBody audioLink3, @Part("video_link1") RequestBody videoLink1, @Part("video_link2") RequestBody videoLink2, @Part("video_link3") RequestBody videoLink3, @Part MultipartBody.Part media1, @Part MultipartBody.Part media2, @Part("classwork_text") RequestBody classworkText, @Part("homework_text") RequestBody homeworkText, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Has no Authorization header, so the request goes out without a token, to getExpenseType
     * under the service's base URL.
     */
    @GET("getExpenseType")
    Object getExpenseTypes(Continuation<? super Response<ExpenseTypeResponse>> continuation);

    /**
     * A POST with no body. A null s3_key value is dropped from the query, so fewer than four keys
     * can be sent.
     */
    @POST("students/upload_homework_res")
    Object uploadCompletedHomework(@Header("Authorization") String authorization, @Query("homework_id") String homeworkId, @Query("student_id") String studentId, @Query("teacher_note") String teacherNote, @Query("teacher_id") String teacherId, @Query("s3_key1") String s3Key1, @Query("s3_key2") String s3Key2, @Query("s3_key3") String s3Key3, @Query("s3_key4") String s3Key4, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * Only the token is sent; the body is parsed as SchoolLocationResponse.
     */
    @GET("schools/get_school_address")
    Object getSchoolLocation(@Header("Authorization") String authorization, Continuation<? super Response<SchoolLocationResponse>> continuation);

    /**
     * The {workTypes} path segment and the workType form field are separate parameters, so the
     * caller supplies both. assignedWorkIds is a single String, so several ids must already be
     * joined into one string.
     */
    @FormUrlEncoded
    @POST("app/v1/forTapp/completeWork/{workTypes}")
    Object completeWork(@Header("Authorization") String authorization, @Field("teacherId") String teacherId, @Field("workType") String workType, @Field("phoneNumber") String phoneNumber, @Field("assignedWorkIds") String assignedWorkIds, @Path("workTypes") String workTypes, Continuation<? super Response<DefaultCKReponse>> continuation);

    /**
     * Sends no Authorization header; the request carries only the schoolId, userId, role and std
     * query values.
     */
    @GET("appDashboard")
    Object getLibraryDashboard(@Query("schoolId") String schoolId, @Query("userId") String userId, @Query("role") String role, @Query("std") String std, Continuation<? super Response<BookIssuedMainResponse>> continuation);

    /**
     * Directions lookup that carries its key as a query parameter, in the URL, which header
     * redaction does not cover.
     */
    @GET("maps/api/directions/json")
    Object getRouteDirections(@Query("origin") String origin, @Query("destination") String destination, @Query("key") String key, Continuation<? super Response<DirectionResults>> continuation);

    /**
     * Uses the same sourceId name that scratchReward sends as a form field, here as a query value.
     */
    @GET("userRewards/rewardsList")
    Object getRewardList(@Header("Authorization") String authorization, @Query("sourceId") String sourceId, Continuation<? super Response<RewardListResponse>> continuation);

    /**
     * Only the token is sent; the body is parsed as ObservationListResponse.
     */
    @GET("schools/observations_list")
    Object getObservationList(@Header("Authorization") String authorization, Continuation<? super Response<ObservationListResponse>> continuation);

    /**
     * Up to three photo parts, skipped by Retrofit when null, so one or two photos can be sent.
     * The id travels as a RequestBody text part.
     */
    @Multipart
    @POST("students/edit_photo_s3")
    Object editStudentPhotos(@Header("Authorization") String authorization, @Part("id") RequestBody id, @Part MultipartBody.Part media1, @Part MultipartBody.Part media2, @Part MultipartBody.Part media3, Continuation<? super Response<DefaultResponseModel>> continuation);

    /**
     * A class nested in an interface is implicitly public and static. With final and the private
     * constructor, INSTANCE is its only instance.
     */
    final class ApiFactory {
        static final ApiFactory INSTANCE = new ApiFactory();

        private ApiFactory() {}

        /**
         * Builds a fresh OkHttpClient and Retrofit on every call, so each returned service has its
         * own client and connection pool.
         */
        public final ApiService createV4() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The two timeouts below are counted in seconds; the write timeout is not set and
            // keeps OkHttp's default.
            TimeUnit unit = TimeUnit.SECONDS;
            // NONE: no request or response, body or URL, is written to the device log.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
            // Keep the auth token out of the logs.
            logging.redactHeader("Authorization");
            // A stalled server can hold a suspended call for up to 120 seconds to connect, and up
            // to 120 seconds for each read, before the call fails with an exception.
            OkHttpClient client = builder.readTimeout(120L, unit).connectTimeout(120L, unit).addInterceptor(logging).build();
            // Gson parses every response body into the declared model and writes every @Body
            // parameter as JSON. Endpoint paths have no leading slash, so they are appended to the
            // v4 base path.
            return new Retrofit.Builder().baseUrl("https://api-v1.service.example/v4/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client).build().create(ApiService.class);
        }

        /**
         * Delegates to retrofit(baseUrl), so its client settings match createV3 and createV4.
         */
        public final ApiService create(String baseUrl) {
            return retrofit(baseUrl).create(ApiService.class);
        }

        /**
         * The Retrofit that create(baseUrl) makes its service from; remote.api.ApiClient builds on
         * it too.
         */
        public final Retrofit retrofit(String baseUrl) {
            // A new client on every call, as in createV4; nothing is cached between calls with the
            // same baseUrl.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
            // Keep the auth token out of the logs.
            logging.redactHeader("Authorization");
            OkHttpClient client = builder.readTimeout(120L, unit).connectTimeout(120L, unit).addInterceptor(logging).build();
            // Retrofit throws IllegalArgumentException for a malformed baseUrl or one whose path
            // does not end in '/'. A relative endpoint path is then appended: a base ending in
            // /api/ plus lessons/list gives /api/lessons/list.
            return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client).build();
        }

        /**
         * Identical to createV4 except for the base path, so the caller picks the server version
         * by picking the factory method.
         */
        public final ApiService createV3() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
            // Keep the auth token out of the logs.
            logging.redactHeader("Authorization");
            OkHttpClient client = builder.readTimeout(120L, unit).connectTimeout(120L, unit).addInterceptor(logging).build();
            // Endpoint paths resolve under the v3 base path here, so lessons/list becomes
            // v3/lessons/list.
            return new Retrofit.Builder().baseUrl("https://api-v1.service.example/v3/").addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client).build().create(ApiService.class);
        }
    }
}
