/*
 * Wraps two Retrofit ApiService clients, one for visitor and escort endpoints and one for student
 * list and document endpoints, and exposes each request as a method that returns a long-lived
 * MutableLiveData field. Every method enqueues an asynchronous call and returns its LiveData at
 * once. Most first set an interim value, either a status "false" model or null, so observers see a
 * defined value before the reply; the callback then replaces it with the response body or a
 * fallback. Methods that cast the Context to an activity store it in the shared view field, so
 * user messages go to whichever activity called last; the student methods use toasts instead. The
 * LiveData objects are reused across calls, so replies land in arrival order and a slow earlier
 * reply can overwrite a newer one.
 */
package wi;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.api.UiUtils;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortHistoryActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ChildEscortModel;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Purpose_Realtion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildEscortRepository {

    /**
     * Sink for user-facing messages; the code assigns ChildEscortActivity and
     * ChildEscortHistoryActivity instances to a field of this type, so both must implement it.
     */
    public interface MessageListener {
        void showMessage(Context context, String msg);
    }

    /**
     * Holds the activity from the most recent call that casts its Context. Callbacks read this
     * field when they fire, not when they are enqueued, so a reply to an earlier call is shown by
     * whichever activity was stored last. It stays null until such a method has run.
     */
    private MessageListener view;

    /**
     * Visitor and escort endpoints go through getClient, student endpoints through
     * getStudentClient; both clients are built when the repository is constructed.
     */
    private ApiService childEscortApi = ApiClient.getClient().create(ApiService.class);
    private ApiService studentApi = ApiClient.getStudentClient().create(ApiService.class);
    /**
     * One LiveData per operation, created once and returned by every call of its method, so an
     * observer attached after one call keeps receiving the results of later calls. feedbackStatus
     * is shared by fetchParentVerification and uploadDocument, so their results arrive on one
     * stream.
     */
    private MutableLiveData<ChildEscortModel> childEscortData = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> entryStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> checkOutStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> approvalStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> photoUploadStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> checkInStatus = new MutableLiveData<>();
    private MutableLiveData<Purpose_Realtion> purposeList = new MutableLiveData<>();
    private MutableLiveData<ParentVisitHistory> parentVisitHistory = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> removeStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> pendingStatus = new MutableLiveData<>();
    private MutableLiveData<DefaultResponseModel> feedbackStatus = new MutableLiveData<>();
    private MutableLiveData<StudentsListResponse> studentsList = new MutableLiveData<>();
    private MutableLiveData<StudentDocument> studentDocument = new MutableLiveData<>();
    /**
     * Counts successful check-in replies over this repository's lifetime, used only for the log
     * line in checkInVisitor, and is never reset.
     */
    int checkInCount = 0;


    /**
     * Requests an OTP for the visitor through requestOtpParent and reports the outcome on
     * checkOutStatus. The Context must be a ChildEscortActivity, or the cast below throws
     * ClassCastException before any request goes out.
     */
    public MutableLiveData<DefaultResponseModel> checkOutVisitor(Context mContext, String visitorId, String user_id, String remarks, String phone) {
        view = (ChildEscortActivity) mContext;

        // Interim status "false" with no message, set synchronously so observers stop seeing the
        // previous call's result. On a network failure it stays in place, because onFailure only
        // shows a message.
        checkOutStatus.setValue(buildErrorResponse(mContext, null));

        childEscortApi.requestOtpParent(visitorId, user_id, remarks, phone).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                // Three outcomes: a parsed body is passed through as is; an error body, as
                // Retrofit gives for a non-2xx reply, becomes a status "false" model carrying the
                // parsed error text; no body at all republishes the bare status "false" model and
                // tells the user.
                if (response.body() != null)
                    checkOutStatus.setValue(response.body());
                else if (response.errorBody() != null)
                    checkOutStatus.setValue(buildErrorResponse(mContext, response.errorBody()));
                else {
                    checkOutStatus.setValue(buildErrorResponse(mContext, null));
                    view.showMessage(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });

        // Returned before the call completes, so callers should observe it rather than read its
        // value right away.
        return checkOutStatus;
    }

    // Failed response, carrying the parsed error message when an error body is given
    private DefaultResponseModel buildErrorResponse(Context mContext, ResponseBody body) {
        DefaultResponseModel response = new DefaultResponseModel();
        response.setStatus("false");
        // With a null body the message is left unset, so callers that pass null get a status-only
        // failure.
        if (body != null)
            response.setMessage(UiUtils.parseError(mContext, body));
        return response;
    }

    /**
     * Posts a check-in as a multipart request in which each text field becomes a text/plain part
     * and the two photo parts go through unchanged. The Context must be a ChildEscortActivity.
     */
    public MutableLiveData<DefaultResponseModel> checkInVisitor(Context mContext, String visitorId,
                                                    String user_id, String comment, String assignedTo,
                                                    String inPhone, String status, String totalVisitor,
                                                    MultipartBody.Part visitorPhotoPart,
                                                    MultipartBody.Part visitorIdPhotoPart) {

        view = (ChildEscortActivity) mContext;

        checkInStatus.setValue(buildErrorResponse(mContext, null));
        // Arguments are positional against parentCheckin, so the order user_id, comment,
        // assignedTo, inPhone, status, totalVisitor and then the two photo parts must match that
        // declaration.
        childEscortApi.parentCheckin(visitorId,
                        UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(user_id)),
                        UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(comment)),
                        UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(assignedTo)),
                        UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(inPhone)),
                UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(status)),
                UiUtils.toRequestBody("text/plain", UiUtils.nullSafe(totalVisitor)), visitorPhotoPart, visitorIdPhotoPart)
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                        // Only a non-null body counts as a check-in: after two successful replies
                        // the log shows 2, while error or empty replies leave the counter
                        // unchanged.
                        if (response.body() != null) {
                            checkInCount++;
                            Log.e("visitorCheckIn>>>>", String.valueOf(checkInCount));
                            checkInStatus.setValue(response.body());
                        }
                        else if (response.errorBody() != null)
                            checkInStatus.setValue(buildErrorResponse(mContext, response.errorBody()));
                        else {
                            view.showMessage(mContext, "Something went wrong");
                            checkInStatus.setValue(buildErrorResponse(mContext, null));
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        view.showMessage(mContext, "Please check your internet connection");

                    }
                });

        return checkInStatus;
    }

    /**
     * Sends deleteDocument for the student on the student client and publishes the reply on
     * feedbackStatus. No interim value is set first, so observers keep the previous value until
     * the reply arrives. The Context serves only for toasts and error parsing, so any Context
     * works.
     */
    public MutableLiveData<DefaultResponseModel> fetchParentVerification(Context mContext, String studentId, String user_id) {

        // Fallback with status "false" and no message, published on every failure path of this
        // call.
        DefaultResponseModel response = new DefaultResponseModel();
        response.setStatus("false");

        studentApi.deleteDocument(studentId, user_id).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response1) {
                if (response1.body() != null)
                    feedbackStatus.setValue(response1.body());
                else if (response1.errorBody() != null) {
                    feedbackStatus.setValue(response);
                    // The return value of parseError is discarded, so the published fallback
                    // carries no message.
                    UiUtils.parseError(mContext, response1.errorBody());
                } else {
                    feedbackStatus.setValue(response);
                    UiUtils.showToast(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                feedbackStatus.setValue(response);
                UiUtils.showToast(mContext, "Please check your internet connection");
            }
        });
        return feedbackStatus;
    }

    /**
     * Fetches the student's documents onto studentDocument. Every failure path publishes the
     * freshly built empty StudentDocument below, so once the callback runs observers receive a
     * non-null value.
     */
    public MutableLiveData<StudentDocument> fetchStudentDocument(Context mContext, String studentId, String user_id) {

        StudentDocument response1 = new StudentDocument();
        studentApi.getStudentDocuments(studentId, user_id).enqueue(new Callback<StudentDocument>() {
            @Override
            public void onResponse(Call<StudentDocument> call, Response<StudentDocument> response) {
                if (response.body() != null)
                    studentDocument.setValue(response.body());
                else if (response.errorBody() != null) {
                    studentDocument.setValue(response1);
                    UiUtils.parseError(mContext, response.errorBody());
                } else {
                    studentDocument.setValue(response1);
                    UiUtils.showToast(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<StudentDocument> call, Throwable t) {
                studentDocument.setValue(response1);
                UiUtils.showToast(mContext, "Please check your internet connection");
            }
        });

        return studentDocument;
    }

    /**
     * Loads students on the student client, with baseUrl passed as the first argument of
     * getStudentsWithDocument. Success and fallback both carry status "true", and the fallback has
     * a null list, so observers must tell failure apart by the list rather than by the status.
     */
    public MutableLiveData<StudentsListResponse> fetchStudentsList(Context mContext, String baseUrl, String user_id) {
        StudentsListResponse response = new StudentsListResponse();
        response.setStatus("true");
        response.setStudentsList(null);
        studentApi.getStudentsWithDocument(baseUrl, user_id).enqueue(new Callback<StudentsListResponse>() {
            @Override
            public void onResponse(Call<StudentsListResponse> call, Response<StudentsListResponse> response1) {
                if (response1.body() != null) {
                    // Forces status "true" onto the reply, overriding whatever the server sent,
                    // which keeps the status identical on every path.
                    response1.body().setStatus("true");
                    studentsList.setValue(response1.body());
                }
                else if (response1.errorBody() != null) {
                    studentsList.setValue(response);
                    UiUtils.parseError(mContext, response1.errorBody());
                } else {
                    studentsList.setValue(response);
                    UiUtils.showToast(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<StudentsListResponse> call, Throwable t) {
                studentsList.setValue(response);
                UiUtils.showToast(mContext, "Please check your internet connection");
            }

        });

        return studentsList;
    }

    /**
     * Loads escort entries for a type and lastRequestDate; the Context must be a
     * ChildEscortActivity.
     */
    public MutableLiveData<ChildEscortModel> fetchChildEscort(Context mContext, String type, String lastRequestDate, String user_id) {

        view = (ChildEscortActivity) mContext;

        // Published before the request. The error branches below only show a message and never
        // replace it, so after a failed request observers still hold this status "false" model.
        ChildEscortModel childEscortModel = new ChildEscortModel();
        childEscortModel.setStatus("false");
        childEscortData.setValue(childEscortModel);

        childEscortApi.escortChild(type, lastRequestDate, user_id).enqueue(new Callback<ChildEscortModel>() {
            @Override
            public void onResponse(Call<ChildEscortModel> call, Response<ChildEscortModel> response) {

                if (response.body() != null) {
                    childEscortData.setValue(response.body());
                } else if (response.errorBody() != null)
                    view.showMessage(mContext, UiUtils.parseError(mContext, response.errorBody()));
                else
                    view.showMessage(mContext, "Something went wrong");
            }

            @Override
            public void onFailure(Call<ChildEscortModel> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });

        return childEscortData;
    }

    /**
     * Loads purposes with no interim value and no user message: a missing body or a failure leaves
     * purposeList at its previous value, and failures reach only the log. The cast still requires
     * a ChildEscortActivity, though the callbacks never use view.
     */
    public MutableLiveData<Purpose_Realtion> fetchPurposes(Context mContext, String branch_id, String user_id) {
        view = (ChildEscortActivity) mContext;
        childEscortApi.getPurposeList(branch_id, user_id).enqueue(new Callback<Purpose_Realtion>() {
            @Override
            public void onResponse(Call<Purpose_Realtion> call, Response<Purpose_Realtion> response) {

                if (response.body() != null) {
                    purposeList.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<Purpose_Realtion> call, Throwable t) {
                Log.e("purposeApiFailure>>>>", String.valueOf(t.getMessage()));
            }
        });

        return purposeList;
    }

    /**
     * Loads one parent's visit history; the Context must be a ChildEscortHistoryActivity.
     */
    public MutableLiveData<ParentVisitHistory> fetchParentVisitHistory(Context mContext, String parentId, String user_id) {

        view = (ChildEscortHistoryActivity) mContext;
        // Null means no data yet, so observers must handle null. It also stays null after
        // error-body and network failures, because those branches only show a message.
        parentVisitHistory.setValue(null);

        childEscortApi.getParentVisitHistory(parentId, user_id).enqueue(new Callback<ParentVisitHistory>() {
            @Override
            public void onResponse(Call<ParentVisitHistory> call, Response<ParentVisitHistory> response) {
                if (response.body() != null) {
                    parentVisitHistory.setValue(response.body());
                } else if (response.errorBody() != null)
                    view.showMessage(mContext, buildErrorResponse(mContext, response.errorBody()).getMessage());
                else {
                    parentVisitHistory.setValue(null);
                    view.showMessage(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ParentVisitHistory> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });

        return parentVisitHistory;
    }

    /**
     * Calls the same requestOtpParent endpoint with the same arguments as checkOutVisitor but
     * reports on approvalStatus, so the two flows are observed separately while following the same
     * three-way outcome.
     */
    public MutableLiveData<DefaultResponseModel> approveEntry(Context mContext, String visitorId, String user_id, String remarks, String phone) {

        view = (ChildEscortActivity) mContext;

        approvalStatus.setValue(buildErrorResponse(mContext, null));
        childEscortApi.requestOtpParent(visitorId, user_id, remarks, phone).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                if (response.body() != null)
                    approvalStatus.setValue(response.body());
                else if (response.errorBody() != null)
                    approvalStatus.setValue(buildErrorResponse(mContext, response.errorBody()));
                else {
                    approvalStatus.setValue(buildErrorResponse(mContext, null));
                    view.showMessage(mContext, "Something went wrong");
                }

            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });

        return approvalStatus;
    }

    /**
     * Sends parentCheckout for the parent id and reports on removeStatus; the Context must be a
     * ChildEscortHistoryActivity.
     */
    public MutableLiveData<DefaultResponseModel> removeChildEscort(Context mContext, String parentId, String user_id) {

        view = (ChildEscortHistoryActivity) mContext;

        // Reset to null before the request. Unlike the status "false" interim values elsewhere,
        // error-body and network failures leave it null and only show a message.
        removeStatus.setValue(null);

        childEscortApi.parentCheckout(parentId, user_id).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null)
                    removeStatus.setValue(response.body());
                else if (response.errorBody() != null)
                    view.showMessage(mContext, UiUtils.parseError(mContext, response.errorBody()));
                else {
                    removeStatus.setValue(null);
                    view.showMessage(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });
        return removeStatus;
    }

    /**
     * Submits action and remarks for the visitor through verifyOtpParent and reports on
     * entryStatus, with the same status "false" interim value and three-way outcome as
     * checkOutVisitor.
     */
    public MutableLiveData<DefaultResponseModel> updateEntryStatus(Context mContext,
                                                       String visitorId,
                                                       String user_id,
                                                       String action,
                                                       String remarks) {
        view = (ChildEscortActivity) mContext;
        entryStatus.setValue(buildErrorResponse(mContext, null));
        childEscortApi.verifyOtpParent(visitorId, user_id, action, remarks)
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        if (response.body() != null) {
                            entryStatus.setValue(response.body());
                        } else if (response.errorBody() != null) {
                            entryStatus.setValue(buildErrorResponse(mContext, response.errorBody()));
                        } else {
                            entryStatus.setValue(buildErrorResponse(mContext, null));
                            view.showMessage(mContext, "Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        view.showMessage(mContext, "Please check your internet connection");
                    }
                });
        return entryStatus;
    }

    /**
     * Uploads a visitor photo and an ID photo for the given id; the Context must be a
     * ChildEscortActivity.
     */
    public MutableLiveData<DefaultResponseModel> uploadVisitorPhoto(Context mContext, String id,
                                                        RequestBody photo,
                                                        RequestBody idProof,
                                                        MultipartBody.Part visitorPhoto,
                                                        MultipartBody.Part visitorIdPhoto)
    {
        view = (ChildEscortActivity) mContext;

        // Null interim value. An error body becomes a status "false" model with the parsed
        // message, an empty reply republishes null, and a network failure leaves null in place.
        photoUploadStatus.setValue(null);

        // updateIdCard takes the two file parts before the two RequestBody values, the reverse of
        // this method's parameter order.
        childEscortApi.updateIdCard(id, visitorPhoto, visitorIdPhoto, photo, idProof).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                if (response.body() != null)
                    photoUploadStatus.setValue(response.body());
                else if (response.errorBody() != null)
                    photoUploadStatus.setValue(buildErrorResponse(mContext, response.errorBody()));
                else {
                    photoUploadStatus.setValue(null);
                    view.showMessage(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                view.showMessage(mContext, "Please check your internet connection");
            }
        });

        return photoUploadStatus;
    }

    /**
     * Uploads one document for the student as multipart, with user_id and documentName as
     * text/plain parts, and reports on feedbackStatus, which it shares with
     * fetchParentVerification. The student_id parameter comes before the Context.
     */
    public MutableLiveData<DefaultResponseModel> uploadDocument(String student_id, Context mContext, String user_id,
            MultipartBody.Part document, String documentName) {

        DefaultResponseModel response = new DefaultResponseModel();
        response.setStatus("false");

        // Reset to null before the request. A body whose message is null is not published, so in
        // that case observers keep this null rather than seeing a success.
        feedbackStatus.setValue(null);

        studentApi.updateDocuments(student_id, UiUtils.toRequestBody("text/plain", user_id), UiUtils.toRequestBody("text/plain", documentName), document).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response1) {
                if (response1.body() != null) {
                    if (response1.body().getMessage() != null)
                        feedbackStatus.setValue(response1.body());
                } else if (response1.errorBody() != null) {
                    feedbackStatus.setValue(response);
                    // Uses handleError rather than the parseError used elsewhere; the published
                    // fallback still carries only status "false".
                    UiUtils.handleError(mContext, response1.errorBody());
                } else {
                    feedbackStatus.setValue(response);
                    UiUtils.showToast(mContext, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                feedbackStatus.setValue(response);
                UiUtils.showToast(mContext, "Please check your internet connection");
            }
        });
        return feedbackStatus;
    }
}
