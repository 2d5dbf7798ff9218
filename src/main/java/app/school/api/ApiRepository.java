/*
 * Forwards app requests to several HTTP backends through ApiService, one method per remote call,
 * and returns whatever the matching ApiService method returns. Two services built in the
 * constructor handle most calls; those calls turn the raw session token into a credential of the
 * form "Token token=" + token. The other calls first build a new service from a base URL, either a
 * fixed one or one the caller passes (fmsVendor, libraryBaseUrl, busBaseUrl), store it in a field,
 * and pass their tokens unchanged. Each method has the Kotlin suspend-function shape: a trailing
 * Continuation and an Object result that is either the Response or the coroutine-suspended marker.
 */
package app.school.api;

import app.api.ApiService;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceClass;
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherInfoResponse;
import org.lannerel.mitra.revamp.driver.models.BillUploadResponse;
import org.lannerel.mitra.revamp.driver.models.ExpenseHistoryResponse;
import org.lannerel.mitra.revamp.driver.models.ExpenseTypeResponse;
import org.lannerel.mitra.revamp.geofencing.models.SchoolLocationResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.ChapterListForNameResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanParams;
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanStringParams;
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

/**
 * Its only setup is in the constructor, which builds both shared services. Every method after that
 * is a single delegation, so one instance can be reused for any number of calls.
 */
public final class ApiRepository {

    /**
     * Built once by createV4 and never reassigned. It handles timetable, lesson-plan, chapter,
     * calendar, dashboard, usage-tracking and location-punch calls.
     */
    private final ApiService primaryApi;

    /**
     * Built once by createV3 and never reassigned. It handles attendance labels and registers,
     * exam sessions, notifications, profiles, teacher lists, the FMS token and image uploads.
     */
    private final ApiService secondaryApi;

    // Services below are rebuilt against their own base URL on every call
    private ApiService retrofitObservations;
    /**
     * Holds the service last built from a transport base URL, either fmsVendor or busBaseUrl. Its
     * host can therefore change from one call to the next, and each method sets it immediately
     * before using it.
     */
    private ApiService retrofitFms;
    /**
     * Rebuilt on each lesson-plan write, status, start-record or completion call, always from the
     * same fixed base URL.
     */
    private ApiService retrofitErps;
    /**
     * Built from the libraryBaseUrl the caller passes to getBooksIssued.
     */
    private ApiService retrofitLibrary;
    /**
     * Rebuilt from one fixed base URL before every rewards list or scratch request.
     */
    private ApiService retrofitRewards;

    /**
     * Both services come from the single shared ApiService.factory. A failure in either create
     * call stops construction, so no instance exists with only one service.
     */
    public ApiRepository() {
        ApiService.ApiFactory companion = ApiService.factory;
        this.primaryApi = companion.createV4();
        this.secondaryApi = companion.createV3();
    }

    /**
     * The credential is built the same way for every shared-service call: a token of "abc" becomes
     * "Token token=abc". Passing the already prefixed value would repeat the prefix.
     */
    public Object getTimeTable(String token, TimeTableParams params, Continuation<? super Response<TimeTableMainResponse>> continuation) {
        return primaryApi.getTimeTable("Token token=" + token, params, continuation);
    }

    /**
     * Substitution lookups use the same primary service and credential format as the timetable
     * call above it.
     */
    public Object getSubstitutions(String token, SubstitutionParams params, Continuation<? super Response<SubstitutionsMainResponse>> continuation) {
        return primaryApi.getSubstitutions("Token token=" + token, params, continuation);
    }

    /**
     * Sends attendanceId unchanged to the secondary service, which returns the labels as
     * AttendanceLabelsResponse.
     */
    public Object getAttendanceLabels(String token, String attendanceId, Continuation<? super Response<AttendanceLabelsResponse>> continuation) {
        return secondaryApi.getAttendanceLabels("Token token=" + token, attendanceId, continuation);
    }

    /**
     * The id, the present flag and remarks go to the primary service's approveRejectLessonPlan
     * call in that order, and its DefaultResponseModel reply is returned unchanged.
     */
    public Object markAttendance(String token, String id, boolean present, String remarks, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return primaryApi.approveRejectLessonPlan("Token token=" + token, id, present, remarks, continuation);
    }

    /**
     * The studentId selects which student's home modules the primary service returns. The result
     * type, ElDashboardBaseModel, is shared with getCenturyModules and getParentDashboard.
     */
    public Object getDashboardDetails(String token, String studentId, Continuation<? super Response<ElDashboardBaseModel>> continuation) {
        return primaryApi.getHomeModules("Token token=" + token, studentId, continuation);
    }

    /**
     * Needs only the credential. No student or session id goes into the request.
     */
    public Object getExamSessions(String token, Continuation<? super Response<ExamSessionModel>> continuation) {
        return secondaryApi.getExamSessions("Token token=" + token, continuation);
    }

    /**
     * bellId is forwarded unchanged next to the credential to the secondary service's
     * notifications call.
     */
    public Object getNotifications(String token, String bellId, Continuation<? super Response<BellNotificationResponse>> continuation) {
        return secondaryApi.getNotifications("Token token=" + token, bellId, continuation);
    }

    /**
     * All eight values are forwarded unchanged as strings, including the start, end and completion
     * times and the seen and unseen values. Any formatting of those times must be done by the
     * caller.
     */
    public Object trackUsage(String token, String screenId,
                             String studentId, String startedAt, String endedAt, String seen, String unseen, String completedAt,
                             Continuation<? super Response<DefaultResponseModel>> continuation) {
        return primaryApi.trackUser("Token token=" + token, screenId, studentId, startedAt, endedAt, seen, unseen, completedAt, continuation);
    }

    /**
     * The secondary service returns the profile for studentId as a StudentProfileModel.
     */
    public Object getStudentProfile(String token, String studentId, Continuation<? super Response<StudentProfileModel>> continuation) {
        return secondaryApi.getStudentProfile("Token token=" + token, studentId, continuation);
    }

    /**
     * Returns the same TeacherAttendanceResponse type as getTeacherAttendance, but looks records
     * up by class through getTeacherAttendances rather than by date.
     */
    public Object getTeacherAttendanceRecords(String token, String teacherId, String classId,
                                              Continuation<? super Response<TeacherAttendanceResponse>> continuation) {
        return secondaryApi.getTeacherAttendances("Token token=" + token, teacherId, classId, continuation);
    }

    /**
     * fmsVendor serves as the base URL for a new transport service. The token goes out without the
     * "Token token=" prefix, so the caller must pass it in whatever form that host accepts.
     */
    public Object getBusAttendanceStudents(String token, String fmsVendor, String busId,
                                           String routeId,
                                           Continuation<? super Response<BusAttendanceStudentReponse>> continuation) {
        retrofitFms = ApiService.factory.create(fmsVendor);
        return retrofitFms.getStudentListForBusAttendance(token, busId, routeId, continuation);
    }

    /**
     * Like the bus attendance lookup, this builds the transport service from fmsVendor and sends
     * the token raw. Bus, route and stop ids narrow the route list.
     */
    public Object getRouteList(String token, String fmsVendor, String busId, String routeId, String stopId, Continuation<? super Response<RouteListResponse>> continuation) {
        retrofitFms = ApiService.factory.create(fmsVendor);
        return retrofitFms.getRouteList(token, busId, routeId, stopId, continuation);
    }

    /**
     * Unlike the transport reads above it, marking goes through the secondary service with the
     * prefixed credential, and the whole params object is passed as one argument.
     */
    public Object markBusAttendance(String token, BusAttendanceParams params,
                                    Continuation<? super Response<DefaultResponseModel>> continuation) {
        return secondaryApi.markBusAttendance("Token token=" + token, params, continuation);
    }

    /**
     * The two dates bound the calendar range. They are forwarded as strings, so their format is
     * whatever the caller supplies.
     */
    public Object getCalendar(String token, String studentId, String date1, String date2,
                              Continuation<? super Response<CalendarModel>> continuation) {
        return primaryApi.getSchoolCalendar("Token token=" + token, studentId, date1, date2, continuation);
    }

    /**
     * Takes an ERP token and a school code in addition to the session credential; the overload
     * below fills both of those slots with null.
     */
    public Object getFmsToken(String token,
                              String erpToken,
                              String schoolCode,
                              String currentDate,
                              Continuation<? super Response<FmsTokenResponse>> continuation) {
        return secondaryApi.getFmsToken("Token token=" + token, erpToken, schoolCode, currentDate, continuation);
    }

    /**
     * The FMS token of the signed-in user; the token identifies the user, so school and role are
     * left out of the request.
     */
    public Object getFmsToken(String token, String userId, Continuation<? super Response<FmsTokenResponse>> continuation) {
        // The two trailing nulls stand in the school code and current-date positions of the full
        // call above, so the request carries only the credential and userId.
        return secondaryApi.getFmsToken("Token token=" + token, userId, null, null, continuation);
    }

    /**
     * fmsToken is sent unchanged, with no prefix, to the service built from fmsVendor. It returns
     * vehicle and stop positions for the chosen vehicle on the given board and school.
     */
    public Object getBusGps(String fmsToken, String fmsVendor, String schoolCode, String boardId, String selectedVehicleId,
                            Continuation<? super Response<BusGpsResponse>> continuation) {
        retrofitFms = ApiService.factory.create(fmsVendor);
        return retrofitFms.getVehicleAndStopLocation(fmsToken, schoolCode, boardId, selectedVehicleId, continuation);
    }

    /**
     * Goes through the primary service and returns the same ElDashboardBaseModel shape as the home
     * and school dashboards.
     */
    public Object getCenturyModules(String token, String studentId, Continuation<? super Response<ElDashboardBaseModel>> continuation) {
        return primaryApi.getCenturyModules("Token token=" + token, studentId, continuation);
    }

    /**
     * The subject, class and chapter ids are forwarded as strings. The reply carries the module
     * address in a CenturyUrlResponse.
     */
    public Object getCenturyModuleUrl(String token,
                                      String subject,
                                      String clazz,
                                      String chapterId,
                                      Continuation<? super Response<CenturyUrlResponse>> continuation) {
        return primaryApi.getCenturyModuleUrl("Token token=" + token, subject, clazz, chapterId, continuation);
    }

    /**
     * Calls getMySchoolModules. Callers get the same dashboard model type as the other two
     * dashboard methods.
     */
    public Object getParentDashboard(String token,
                                     String studentId,
                                     Continuation<? super Response<ElDashboardBaseModel>> continuation) {
        return primaryApi.getMySchoolModules("Token token=" + token, studentId, continuation);
    }

    /**
     * Both values go out raw: userId first, then token, with no "Token token=" prefix. The service
     * is rebuilt from the fixed rewards base URL on every call.
     */
    public Object getRewardsList(String userId, String token, Continuation<? super Response<RewardListResponse>> continuation) {
        retrofitRewards = ApiService.factory.create("https://reward.edu-portal.example/");
        return retrofitRewards.getRewardList(userId, token, continuation);
    }

    /**
     * Uses the same freshly built rewards service as the list call. schoolId, authToken and
     * couponId are passed to scratchReward in that order.
     */
    public Object submitReward(String schoolId, String authToken, String couponId, Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitRewards = ApiService.factory.create("https://reward.edu-portal.example/");
        return retrofitRewards.scratchReward(schoolId, authToken, couponId, continuation);
    }

    /**
     * Forwards studentId to getVideoUrl on the primary service and returns the video response.
     */
    public Object getVideos(String token, String studentId, Continuation<? super Response<EdumaxVideoResponse>> continuation) {
        return primaryApi.getVideoUrl("Token token=" + token, studentId, continuation);
    }

    /**
     * libraryBaseUrl comes from the caller, so each call can reach a different library host. The
     * token and isApp string are sent unchanged.
     */
    public Object getBooksIssued(String token,
                                 String studentId,
                                 String sessionId,
                                 String libraryBaseUrl,
                                 String isApp, Continuation<? super Response<BookIssuedMainResponse>> continuation) {
        retrofitLibrary = ApiService.factory.create(libraryBaseUrl);
        return retrofitLibrary.getLibraryDashboard(token, studentId, sessionId, isApp, continuation);
    }

    /**
     * The banner request carries the credential and product string to the primary service's
     * getDashboardBanner call.
     */
    public Object getDashboardBanner(String token, String product, String schoolCode, Continuation<? super Response<ELDashBannerResponse>> continuation) {
        return primaryApi.getDashboardBanner("Token token=" + token, product, continuation);
    }

    /**
     * The six status and time strings are forwarded in parameter order to the primary service's
     * createChapter call.
     */
    public Object submitForm(String token, String delivered, String received, String read, String approved, String attendanceResponse, String startTime, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return primaryApi.createChapter("Token token=" + token, delivered, received, read, approved, attendanceResponse, startTime, continuation);
    }

    /**
     * Rebuilds the observation service from a fixed versioned base URL on each call, yet still
     * sends the prefixed credential, unlike the other rebuilt services.
     */
    public Object getObservations(String token, Continuation<? super Response<ObservationListResponse>> continuation) {
        retrofitObservations = ApiService.factory.create("https://api-v1.edu-portal.example/v3/");
        return retrofitObservations.getObservationList("Token token=" + token, continuation);
    }

    /**
     * Two credentials travel together here: the prefixed session token and userToken, which is
     * passed unchanged alongside the ids, timeTaken, isApp and attendanceResponse.
     */
    public Object submitRequest(String token, String deliveredId,
                                String receivedId,
                                String readId,
                                String approvedId,
                                String timeTaken,
                                String userToken,
                                String isApp,
                                String attendanceResponse, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return secondaryApi.uploadCompletedHomework("Token token=" + token, receivedId, deliveredId, readId, approvedId, timeTaken, userToken, isApp, attendanceResponse, continuation);
    }

    /**
     * schoolId scopes the teacher list returned by the secondary service.
     */
    public Object getTeachers(String token, String schoolId, Continuation<? super Response<TeacherListResponse>> continuation) {
        return secondaryApi.getTeachers("Token token=" + token, schoolId, continuation);
    }

    /**
     * The primary service's getProfile call is given only the credential, so the profile returned
     * is the one that credential belongs to.
     */
    public Object getTeacherProfile(String token, String schoolCode, Continuation<? super Response<TeacherProfileResponse>> continuation) {
        return primaryApi.getProfile("Token token=" + token, continuation);
    }

    /**
     * Reads biometric attendance for one teacher on one date. date is a string passed through
     * without parsing.
     */
    public Object getTeacherAttendance(String token, String teacherId,
                                       String date,
                                       Continuation<? super Response<TeacherAttendanceResponse>> continuation) {
        return secondaryApi.getBiometricAttendances("Token token=" + token, teacherId, date, continuation);
    }

    /**
     * Sends just the credential to getCkTeacherInfo and returns its CkTeacherInfoResponse.
     */
    public Object getTeacherInfo(String token, Continuation<? super Response<CkTeacherInfoResponse>> continuation) {
        return primaryApi.getCkTeacherInfo("Token token=" + token, continuation);
    }

    /**
     * Returns the classes for teacherId, from getClassTeacherClasses, as an AttendanceClass.
     */
    public Object getAttendanceClass(String token, String teacherId, Continuation<? super Response<AttendanceClass>> continuation) {
        return secondaryApi.getClassTeacherClasses("Token token=" + token, teacherId, continuation);
    }

    /**
     * firstCycle is the only boolean this method forwards, and it is passed unchanged to
     * getTeacherSubjectClasses.
     */
    public Object getTeacherSubjectClasses(String token,
                                           String teacherId,
                                           boolean firstCycle,
                                           Continuation<? super Response<TeacherSubjectClassesResponse>> continuation) {
        return secondaryApi.getTeacherSubjectClasses("Token token=" + token, teacherId, firstCycle, continuation);
    }

    /**
     * Takes only the teacher, section and subject ids from params. A null params sends null for
     * all three rather than throwing.
     */
    public Object getLessonPlanList(String token, CreateLessonPlanStringParams params, Continuation<? super Response<LessonPlanListResponse>> continuation) {
        return primaryApi.getLessonPlanList("Token token=" + token, params != null ? params.getTeacherId() : null, params != null ? params.getSectionId() : null, params != null ? params.getSubjectId() : null, continuation);
    }

    /**
     * Spreads the params object into nineteen separate arguments in a fixed order, from teacherId
     * to homework. A null lesson_plan turns every one of them into null, so the request is still
     * sent.
     */
    public Object createLessonPlan(String token, CreateLessonPlanParams lesson_plan, Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitErps = ApiService.factory.create("https://erps.edu-portal.example/v4/");
        return retrofitErps.createLessonPlan("Token token=" + token, lesson_plan != null ? lesson_plan.getTeacherId() : null, lesson_plan != null ? lesson_plan.getSectionId() : null, lesson_plan != null ? lesson_plan.getSubjectId() : null, lesson_plan != null ? lesson_plan.getTitle() : null, lesson_plan != null ? lesson_plan.getChapterId() : null, lesson_plan != null ? lesson_plan.getDescription() : null, lesson_plan != null ? lesson_plan.getCompletionDays() : null, lesson_plan != null ? lesson_plan.getAudioLink1() : null, lesson_plan != null ? lesson_plan.getAudioLink2() : null, lesson_plan != null ? lesson_plan.getAudioLink3() : null, lesson_plan != null ? lesson_plan.getVideoLink1() : null, lesson_plan != null ? lesson_plan.getVideoLink2() : null, lesson_plan != null ? lesson_plan.getVideoLink3() : null, lesson_plan != null ? lesson_plan.getAttachment1() : null, lesson_plan != null ? lesson_plan.getAttachment2() : null, lesson_plan != null ? lesson_plan.getPeriod_name() : null, lesson_plan != null ? lesson_plan.getClasswork() : null, lesson_plan != null ? lesson_plan.getHomework() : null, continuation);
    }

    /**
     * Sends fourteen fields, led by the plan id, to the ERP service. The teacher, section,
     * subject, chapter, completion-day and period values are not part of an update.
     */
    public Object updateLessonPlan(String token, CreateLessonPlanParams lesson_plan, Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitErps = ApiService.factory.create("https://erps.edu-portal.example/v4/");
        return retrofitErps.updateLessonPlan("Token token=" + token, lesson_plan != null ? lesson_plan.getId() : null, lesson_plan != null ? lesson_plan.getTitle() : null, lesson_plan != null ? lesson_plan.getDescription() : null, lesson_plan != null ? lesson_plan.getAudioLink1() : null, lesson_plan != null ? lesson_plan.getAudioLink2() : null, lesson_plan != null ? lesson_plan.getAudioLink3() : null, lesson_plan != null ? lesson_plan.getVideoLink1() : null, lesson_plan != null ? lesson_plan.getVideoLink2() : null, lesson_plan != null ? lesson_plan.getVideoLink3() : null, lesson_plan != null ? lesson_plan.getAttachment1() : null, lesson_plan != null ? lesson_plan.getAttachment2() : null, lesson_plan != null ? lesson_plan.getClasswork() : null, lesson_plan != null ? lesson_plan.getHomework() : null, continuation);
    }

    /**
     * lessonStatus and lessonId go to the ERP service's deleteAttachment call in that order, on a
     * service rebuilt from the fixed ERP base URL.
     */
    public Object submitStatus(String token, String lessonStatus, String lessonId,
                               Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitErps = ApiService.factory.create("https://erps.edu-portal.example/v4/");
        return retrofitErps.deleteAttachment("Token token=" + token, lessonStatus, lessonId, continuation);
    }

    public Object getSchoolLocation(String token, Continuation<? super Response<SchoolLocationResponse>> continuation) {
        // The credential alone identifies whose school location the secondary service returns.
        return secondaryApi.getSchoolLocation("Token token=" + token, continuation);
    }

    /**
     * latitude and longitude are boxed Doubles, so a missing fix can be passed as null instead of
     * a made-up 0.0.
     */
    public Object submitLocation(String token, String id, Double latitude, Double longitude, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return primaryApi.punchAttendance("Token token=" + token, id, latitude, longitude, continuation);
    }

    /**
     * Sends the id to deleteLessonPlan on the primary service, whose DefaultResponseModel is
     * returned.
     */
    public Object submitById(String token, String id, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return primaryApi.deleteLessonPlan("Token token=" + token, id, continuation);
    }

    /**
     * Fetches one lesson plan by id through the primary service, in contrast to getLessonPlanList,
     * which filters by teacher, section and subject.
     */
    public Object getLessonPlan(String token, String id, Continuation<? super Response<SingleLessonPlanResponse>> continuation) {
        return primaryApi.getSingleLessonPlan("Token token=" + token, id, continuation);
    }

    /**
     * The id is forwarded to viewChapter. The reply is a ViewChapterResponse.
     */
    public Object getChapter(String token, String id, Continuation<? super Response<ViewChapterResponse>> continuation) {
        return primaryApi.viewChapter("Token token=" + token, id, continuation);
    }

    /**
     * The arguments go to getChapterList in the order subject, sectionId, teacherId, the same
     * order as this method's parameters.
     */
    public Object getChapterList(String token,
                                 String subject,
                                 String sectionId,
                                 String teacherId,
                                 Continuation<? super Response<ChapterListForNameResponse>> continuation) {
        return primaryApi.getChapterList("Token token=" + token, subject, sectionId, teacherId, continuation);
    }

    /**
     * type is the only filter forwarded to getPeriodCheck.
     */
    public Object checkPeriod(String token, String type, Continuation<? super Response<PeriodCheckResponse>> continuation) {
        return primaryApi.getPeriodCheck("Token token=" + token, type, continuation);
    }

    /**
     * userToken, not a parameter named token, becomes the prefixed credential. The nine session
     * and profile strings follow it in parameter order.
     */
    public Object submitRecord(String userToken, String session_id, String session_no, String session_period, String session_topic, String start_time, String profile_name, String profile_image, String timestamp,
                               Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitErps = ApiService.factory.create("https://erps.edu-portal.example/v4/");
        return retrofitErps.updateLessonPlanStartDate("Token token=" + userToken, session_id, session_no, session_period, session_topic, start_time, profile_name, profile_image, timestamp, continuation);
    }

    /**
     * session_id joins bus, route and shift to select one register from the secondary service.
     */
    public Object getMarkedAttendance(String userToken, String busId,
                                      String routeId, String shift, String session_id,
                                      Continuation<? super Response<MarkedAttendanceReponse>> continuation) {
        return secondaryApi.getBusAttendanceRegister("Token token=" + userToken, busId, routeId, shift, session_id, continuation);
    }

    /**
     * Between adminName and schoolCode the ERP call gets a literal "true", so that slot is fixed
     * for every completion sent through this method.
     */
    public Object submitErpsForm(String authToken, String adminId,
                                 String adminName,
                                 String schoolCode,
                                 String classId,
                                 String sectionId,
                                 String studentId,
                                 String classworkUrl,
                                 String homeworkUrl,
                                 Continuation<? super Response<DefaultResponseModel>> continuation) {
        retrofitErps = ApiService.factory.create("https://erps.edu-portal.example/v4/");
        return retrofitErps.markLessonPlanComplete("Token token=" + authToken, adminId, adminName, "true", schoolCode, classId, sectionId, studentId, classworkUrl, homeworkUrl, continuation);
    }

    /**
     * Needs no token: only busBaseUrl is used, to build the transport service that lists expense
     * types.
     */
    public Object getExpenseTypes(String busBaseUrl, Continuation<? super Response<ExpenseTypeResponse>> continuation) {
        retrofitFms = ApiService.factory.create(busBaseUrl);
        return retrofitFms.getExpenseTypes(continuation);
    }

    /**
     * Only vendorToken is a plain string; every other field is already a multipart RequestBody,
     * and billImage is the file part. The caller must build those bodies, and this method forwards
     * them in order.
     */
    public Object uploadBill(String busBaseUrl, String vendorToken,
                             RequestBody vendorId,
                             RequestBody erpToken,
                             RequestBody erpAdminId,
                             RequestBody expenseTypeId,
                             RequestBody transactionDate,
                             RequestBody amount,
                             RequestBody remarks,
                             MultipartBody.Part billImage,
                             RequestBody vehicleId,
                             RequestBody vehicleNo, Continuation<? super Response<BillUploadResponse>> continuation) {
        retrofitFms = ApiService.factory.create(busBaseUrl);
        return retrofitFms.updateDriverExpense(vendorToken, vendorId, erpToken, erpAdminId, expenseTypeId, transactionDate, amount, remarks, billImage,
                vehicleId, vehicleNo, continuation);
    }

    /**
     * The route lookup uses a service built from busBaseUrl and sends gpsToken raw, followed by
     * vehicleId and adminId.
     */
    public Object getDirections(String gpsToken, String vehicleId, String adminId, String busBaseUrl, Continuation<? super Response<DirectionResults>> continuation) {
        retrofitFms = ApiService.factory.create(busBaseUrl);
        return retrofitFms.getRouteDirections(gpsToken, vehicleId, adminId, continuation);
    }

    /**
     * authToken and gpsToken are both sent unprefixed, followed by locationName, to the service
     * built from busBaseUrl.
     */
    public Object getExpenseHistory(String busBaseUrl,
                                    String authToken,
                                    String gpsToken,
                                    String locationName,
                                    Continuation<? super Response<ExpenseHistoryResponse>> continuation) {
        retrofitFms = ApiService.factory.create(busBaseUrl);
        return retrofitFms.getDriverExpenseHistory(authToken, gpsToken, locationName, continuation);
    }

    /**
     * studentId arrives as a multipart RequestBody, not a String, because it travels in the same
     * multipart request as the image part.
     */
    public Object uploadImage(String token,
                              RequestBody studentId,
                              MultipartBody.Part image,
                              Continuation<? super Response<DefaultResponseModel>> continuation) {
        return secondaryApi.uploadStudentImage("Token token=" + token, studentId, image, continuation);
    }

    /**
     * The three RequestBody values and the image part are forwarded, in that order, to the
     * secondary service's uploadHomeworkImage call.
     */
    public Object uploadExpenseDocument(String token,
                                        RequestBody token1,
                                        RequestBody token2,
                                        RequestBody token3,
                                        MultipartBody.Part imageafter,
                                        Continuation<? super Response<DefaultResponseModel>> continuation) {
        return secondaryApi.uploadHomeworkImage("Token token=" + token, token1, token2, token3, imageafter, continuation);
    }

    /**
     * Sends up to three image parts with studentId to editStudentPhotos. The parts go out
     * unchanged in the order first, second, third.
     */
    public Object uploadExpenseFiles(String token, RequestBody studentId, MultipartBody.Part firstImage, MultipartBody.Part secondImage, MultipartBody.Part thirdImage, Continuation<? super Response<DefaultResponseModel>> continuation) {
        return secondaryApi.editStudentPhotos("Token token=" + token, studentId, firstImage, secondImage, thirdImage, continuation);
    }
}
