/*
 * Wraps the network calls for revision, assessment, subject, syllabus and session-completion data,
 * plus a homework upload, behind one class. Five of the methods build a fresh ApiService from the
 * caller's base URL, store it in fmsService and call it with a "Bearer " prefixed token.
 * submitTokenRequest instead uses the service built once in the constructor, with a "Token token="
 * header. Each method takes a Kotlin Continuation and returns Object, which is the compiled form
 * of a suspend function: the result is either the Retrofit Response or the coroutine suspension
 * marker.
 */
package app.network.cydabex;

import kotlin.coroutines.Continuation;

import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;
import org.lannerel.mitra.revamp.cydabex.models.DefaultCKReponse;
import org.lannerel.mitra.revamp.cydabex.models.ReviseAndAssesmentResponse;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import app.api.ApiService;

import retrofit2.Response;

public final class CydaBexRepository {
    /**
     * Built once by createV3; only submitTokenRequest reads it.
     */
    private final ApiService tokenApi;
    private final ApiService primaryApi;
    // Rebuilt on every call for the base URL passed in by the caller.
    private ApiService fmsService;

    public CydaBexRepository() {
        this.primaryApi = ApiService.factory.createV4();
        this.tokenApi = ApiService.factory.createV3();
    }

    public final Object getReviseAndAssessment(String token, String customURL, String username, String password, Continuation<? super Response<ReviseAndAssesmentResponse>> continuation) {
        // The service is recreated before each request, so every call goes to the customURL it was
        // given rather than to the URL of an earlier call.
        fmsService = ApiService.factory.create(customURL);
        // The raw token gets the Bearer scheme here, so callers pass it without any prefix.
        return fmsService.getRevisionsAndAssessments("Bearer " + token, username, password, continuation);
    }

    public final Object getCkTeacherSubjects(String token, String customURL, String username, String password, String classKey, String sectionKey, Continuation<? super Response<CkTeacherSubjectsResponse>> continuation) {
        fmsService = ApiService.factory.create(customURL);
        return fmsService.getCkTeacherSubjects("Bearer " + token, password, username, sectionKey, continuation);
    }

    public final Object getSubjectSyllabus(String token, String customURL, String username, String password, String classKey, String sectionKey, String subjectKey, String taskType, Continuation<? super Response<SubjectSyllabusResponse>> continuation) {
        fmsService = ApiService.factory.create(customURL);
        return fmsService.getSubjectSyllabus("Bearer " + token, classKey, sectionKey, subjectKey, password, continuation);
    }

    public final Object getCkDefaultResponse(String token, String customURL, String username, String password, String classKey, String sectionKey, Continuation<? super Response<DefaultCKReponse>> continuation) {
        fmsService = ApiService.factory.create(customURL);
        return fmsService.updateSessionByDate("Bearer " + token, username, password, classKey, sectionKey, sectionKey, continuation);
    }

    public final Object updateCkDefaultResponse(String token, String customURL, String username, String password, String classKey, String sectionKey, Continuation<? super Response<DefaultCKReponse>> continuation) {
        fmsService = ApiService.factory.create(customURL);
        return fmsService.completeWork("Bearer " + token, username, password, classKey, sectionKey, password, continuation);
    }

    /**
     * Unlike the other methods, this one takes no custom URL and sends the request through
     * tokenApi. The token goes in the "Token token=<value>" form, and every other argument is
     * forwarded unchanged and in the same order.
     */
    public final Object submitTokenRequest(String token, String Id,
                                     String teacherId, String sessionKey,
                                     String sessionName, String sessionDescription,
                                     Boolean isPublished, String ownUserKey,
                                     String media, String type, boolean assignToAll,
                                     String teacherComment, Continuation<? super Response<DefaultResponseModel>> continuation) {

        return tokenApi.uploadHomework("Token token=" + token,
                Id, teacherId, sessionKey,
                sessionName, sessionDescription,
                isPublished, ownUserKey,
                media, type, assignToAll,
                teacherComment, continuation);
    }


}
