/*
 * Shows a teacher's attendance screen: bindViews reads the teacher id, the auth token and, when
 * there is no teacher id, a stored section id from SessionPrefs. Volley GETs fetch the teacher's
 * classes. Several classes show a class list, while a single class loads its attendance register,
 * whose students fill a StudentAttendanceAdapter with saved or default labels. The marked button
 * sends the shared static absent list as JSON, with section, token and identifier, to the absent
 * confirmation activity. The all-present and no-data buttons confirm in a dialog, then post the
 * section and two flags through the Retrofit ApiService. Loads repeat on resume and on swipe
 * refresh.
 */
package attendance.ui;

import remote.api.ApiClient;
import remote.api.ApiService;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.AbsentStudentConfirmActivity;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudentConfirmModel;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceClass;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AttendanceStudent;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.StudentIsAbsent;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.attendance.ClassAdapter;
import app.attendance.StudentAttendanceAdapter;

import app.api.UiUtils;

import app.util.SessionPrefs;

import labels.DefaultLabels;

import retrofit2.Call;

public class MarkAttendanceFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout allPresentLayout;
    private Button allPresentButton, noDataButton;
    private TextView classNameText;
    private Button markedButton;
    private RelativeLayout contentLayout;
    private SwipeRefreshLayout refreshLayout;
    private ApiService attendanceService;
    /**
     * Overwritten in bindViews with the session value, which may be null; a null id skips every
     * class load and lets bindViews read the stored section id instead.
     */
    private String teacherId = "";
    /**
     * Section whose register is shown; set from the session only when there is no teacher id, or
     * from the single class of a class response, and required by the all-present and no-data
     * buttons.
     */
    private String sectionId;
    /**
     * Taken only from the single class of a class response; it stays null when the section came
     * from the session, and is passed to the student adapter and the confirmation activity.
     */
    private String uniqueIdentifier;
    private String authToken;
    /**
     * Flags sent by submitAttendance; both are false until showConfirmDialog sets them to opposite
     * values just before each submit.
     */
    private Boolean isAllPresent = false, isNotAllPresent = false;
    private ClassAdapter classAdapter;
    private StudentAttendanceAdapter studentAdapter;
    /**
     * Static, so shared by every instance of this fragment; this class replaces both lists with
     * new empty ones on each class response and reads absentStudents when the marked button is
     * tapped.
     */
    public static List<StudentIsAbsent> absentStudents;
    public static List<StudentIsAbsent> attendanceStudents;
    private List<AbsentStudentConfirmModel> absentConfirmModels;
    private SessionPrefs session;

    public MarkAttendanceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.student_mark_attendance, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, under the same conditions as onViewCreated.
        if(teacherId != null) {
            loadTeacherClasses(teacherId);
        }
        if(sectionId != null){
            loadAttendanceRegister(sectionId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first: it fills teacherId, authToken and sectionId from the session
        // and binds the views that every later step uses.
        bindViews(view);
        setClickListeners();


        if(teacherId != null) {
            loadTeacherClasses(teacherId);
        }

        if(sectionId != null){
            loadAttendanceRegister(sectionId);
        }
        markedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list on each tap, so rows from an earlier tap are not carried over;
                // nothing is launched while absentStudents is still null.
                absentConfirmModels = new ArrayList<>();
                if (absentStudents != null){
                    Log.e("isAbsent>>>>", absentStudents.toString());
                    for (int i = 0; i < absentStudents.size(); i++) {
                        // Rows are numbered from 1 as strings, so absent students A and B become
                        // rows "1" and "2", each with its name and shuffle text.
                        AbsentStudentConfirmModel absentStudentConfirmModel = new AbsentStudentConfirmModel("" + (i + 1), absentStudents.get(i).getStudentName(), absentStudents.get(i).getShuffleText());
                        absentConfirmModels.add(absentStudentConfirmModel);
                    }

                    Gson gson = new Gson();
                    // Type tokens keep the generic element types, so Gson serialises each list
                    // against its declared element class.
                    Type listType = new com.google.gson.reflect.TypeToken<List<AbsentStudentConfirmModel>>() {}.getType();
                    Type absentType = new com.google.gson.reflect.TypeToken<List<StudentIsAbsent>>() {}.getType();
                    String confirmAbsent = gson.toJson(absentConfirmModels, listType);
                    String absentStudentsJSON = gson.toJson(absentStudents, absentType);

                    // With no absent students the confirmation activity is still opened, but
                    // without the two JSON extras; request code 10001 tags both launches.
                    if (absentConfirmModels.size() > 0) {
                        Intent confirmAbsentIntent = new Intent(getContext(), AbsentStudentConfirmActivity.class);
                        confirmAbsentIntent.putExtra("is_absent", absentStudentsJSON);
                        confirmAbsentIntent.putExtra("confirmAbsent", confirmAbsent);
                        confirmAbsentIntent.putExtra("section_id", sectionId);
                        confirmAbsentIntent.putExtra("school_token", authToken);
                        confirmAbsentIntent.putExtra("uniqueIdentity", uniqueIdentifier);
                        confirmAbsentIntent.putExtra("Tag", "singleClass");

                        startActivityForResult(confirmAbsentIntent, 10001);
                    } else {
                        Intent confirmAbsentIntent = new Intent(getContext(), AbsentStudentConfirmActivity.class);
                        confirmAbsentIntent.putExtra("section_id", sectionId);
                        confirmAbsentIntent.putExtra("school_token", authToken);
                        confirmAbsentIntent.putExtra("uniqueIdentity", uniqueIdentifier);
                        confirmAbsentIntent.putExtra("Tag", "singleClass");

                        startActivityForResult(confirmAbsentIntent, 10001);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void bindViews(View view) {
        allPresentLayout = view.findViewById(R.id.mark_att_list_all_present);
        allPresentButton = view.findViewById(R.id.mark_att_list_all_present_btn);
        noDataButton = view.findViewById(R.id.mark_att_list_no_data_btn);
        // The Retrofit service is created here and used only by submitAttendance.
        attendanceService = ApiClient.getClient().create(ApiService.class);
        session = new SessionPrefs(requireActivity());
        teacherId = session.getTeacherId();
        Map user = session.getUserDetails();
        // getUserDetails returns a raw Map, so the token is cast to String; it is later prefixed
        // with "Token token=" in every request.
        authToken = (String) user.get("auth_token");
        // The stored section is read only when there is no teacher id; a teacher's section comes
        // from the class response instead.
        if (teacherId == null) {
            sectionId = session.getSectionId();
        }

        markedButton = view.findViewById(R.id.bt_marked);
        classNameText = view.findViewById(R.id.tv_class);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.rv_attendanceMarked);
        contentLayout = view.findViewById(R.id.Linear_Layout);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Tells the RecyclerView that its own size does not depend on adapter content; both
        // adapters share this vertical list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1000 || resultCode == 10001) {
            loadTeacherClasses(teacherId);
        }
    }

    private void onRefresh() {
        // The spinner stops at once; loadTeacherClasses turns it back on for its request, while a
        // register load on its own leaves it off.
        refreshLayout.setRefreshing(false);
        if(teacherId != null) {
            loadTeacherClasses(teacherId);
        }
        if(sectionId != null){
            loadAttendanceRegister(sectionId);
        }
    }

    private void onAllPresentClick(View v) {
        // Without a section, for example while a teacher with several classes sees the class list,
        // the button does nothing.
        if(sectionId != null) {
            showConfirmDialog("all");
        }
    }

    private void onNoDataClick(View v) {
        if(sectionId != null) {
            showConfirmDialog("nodata");
        }
    }

    private void setClickListeners() {
        allPresentButton.setOnClickListener(this::onAllPresentClick);
        noDataButton.setOnClickListener(this::onNoDataClick);
    }

    private void onClassesResponse(String response){
        try{
            refreshLayout.setRefreshing(false);
            // Both shared lists are emptied before parsing, so any new class response drops the
            // absent marks collected earlier.
            absentStudents = new ArrayList<>();
            attendanceStudents = new ArrayList<>();
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            AttendanceClass attendanceClass  = gson.fromJson(response, AttendanceClass.class);
            // More than one class shows the class list; for example, three classes fill a
            // ClassAdapter and no register is loaded.
            if(attendanceClass.getClasses() != null && attendanceClass.getClasses().size() > 1) {
                refreshLayout.setRefreshing(false);
                contentLayout.setVisibility(View.VISIBLE);
                classAdapter = new ClassAdapter(attendanceClass.getClasses(), getContext(), "StudentMarkAttendance", authToken);
                classAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(classAdapter);
            }else if(attendanceClass.getClasses().size() <= 1){
                sectionId = String.valueOf(attendanceClass.getClasses().get(0).getSectionId());
                uniqueIdentifier = attendanceClass.getClasses().get(0).getUniqIdentifier();
                loadAttendanceRegister(sectionId);
            }else{
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage(getString(R.string.no_class_assigned_currently)).setCancelable(false).setPositiveButton(getString(R.string.ok), this::closeOnOk);
                try {
                    AlertDialog alertMessage = builder1.show();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            // getActivity() is null once the fragment is detached, so the alert is skipped then.
            if(getActivity() != null) {
                UiUtils.showAlert(getString(R.string.no_class_assigned_currently), getActivity());
            }
        }
    }

    /**
     * Runs 3 seconds after the timeout dialog in onAttendanceError; the activity is finished only
     * if the fragment is still attached by then.
     */
    private void dismissDialogAndFinish(androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onAttendanceError(VolleyError apiError){
        try{
            // Spinner and content are reset before the isAdded check, so the views are restored
            // even when no dialog can be shown.
            refreshLayout.setRefreshing(false);
            contentLayout.setVisibility(View.VISIBLE);
            if(!isAdded()){
                return;
            }
            try {
                // For the TimeoutError error type, a message is shown for 3 seconds and then the activity
                // is finished.
                if (apiError instanceof TimeoutError) {
                    if(getActivity() != null) {
                        androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                        _builder.setMessage(getString(R.string.no_class_assigned_currently));
                        _builder.create();
                        androidx.appcompat.app.AlertDialog dialog = _builder.show();
                        new Handler().postDelayed(() -> dismissDialogAndFinish(dialog), 3000);
                    }
                    return;
                } else {
                    // A null networkResponse, as when no server reply arrived, throws here, and
                    // the exception is shown through the inner catch below.
                    int statusCode = apiError.networkResponse.statusCode;
                    switch (statusCode) {
                        // 301, and any status not listed below, shows nothing.
                        case 301:
                            break;
                        case 400:
                        case 401:
                        case 404:
                        case 406:
                            // For 400, 401, 404 and 406 the body is read as JSON and its "message"
                            // field is shown for 2 seconds; a non-JSON body or a missing field
                            // throws JSONException into the inner catch.
                            String json = new String(apiError.networkResponse.data);
                            JSONObject object = new JSONObject(json);
                            androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                            _builder.setMessage("" + object.getString("message"));
                            _builder.create();
                            androidx.appcompat.app.AlertDialog dialog = _builder.show();
                            new Handler().postDelayed(dialog::dismiss, 2000); //2sec
                            break;
                    }
                }
            } catch (Exception e) {
                // Any failure above is shown as its exception text for 2 seconds; the "" + prefix
                // turns a null message into the text "null".
                androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                _builder.setMessage("" + e.getMessage());
                _builder.create();
                androidx.appcompat.app.AlertDialog dialog = _builder.show();
                new Handler().postDelayed(dialog::dismiss, 2000); //2sec
            }
        }catch (Exception e){
            // Failures while showing the dialogs themselves are only logged.
            e.printStackTrace();
        }
    }

    private void onStudentsResponse(String response){
        refreshLayout.setRefreshing(false);
        contentLayout.setVisibility(View.VISIBLE);
        // Text size 1 plus INVISIBLE keeps the class name in the layout at almost no height while
        // the register, the marked button and the all-present row are shown.
        classNameText.setTextSize(1);
        classNameText.setVisibility(View.INVISIBLE);
        markedButton.setVisibility(View.VISIBLE);
        allPresentLayout.setVisibility(View.VISIBLE);
        try{
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            AttendanceStudent attendanceStudent  = gson.fromJson(response, AttendanceStudent.class);
            // A null student list leaves the previous adapter in place, while the buttons above
            // are already visible.
            if(attendanceStudent.getStudents() != null) {
                ArrayList<String> studArray = new ArrayList<>();
                SessionPrefs session = new SessionPrefs(getContext());
                List<String> labels = session.getAttendanceLabels();
                // The empty branch keeps the saved labels unchanged; only a null or empty list
                // takes the fallback below.
                if(labels != null && labels.size() > 0){

                }else{
                    // No saved labels, fall back to the default ones
                    DefaultLabels defaultLabels = new DefaultLabels(getContext());
                    labels = defaultLabels.getLabels();
                }
                Log.d("Labels>>>>", "onResponse: "+labels.toString());
                // The adapter receives the chosen labels and uniqueIdentifier, which is null when
                // the section came from the session rather than from a class response.
                studentAdapter = new StudentAttendanceAdapter(attendanceStudent.getStudents(), getContext(), "studentAttendanceFragment", uniqueIdentifier, labels);
                studentAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(studentAdapter);
            }
        }catch(Exception e){
            // Parse failures show the exception text in a dialog with no button and no timed
            // dismissal; a failure to show that dialog is only logged.
            try{
                androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                _builder.setMessage(e.getMessage());
                _builder.create();
                androidx.appcompat.app.AlertDialog dialog = _builder.show();
            }catch (Exception exception){
                exception.printStackTrace();
            }

        }
    }

    private void loadTeacherClasses(String teacherID) {
        // The content stays hidden until a response or an error shows it again; after a
        // single-class response it stays hidden until the register arrives.
        refreshLayout.setRefreshing(true);
        contentLayout.setVisibility(View.GONE);
        // Method 0 is Volley's GET; Volley delivers the response to onClassesResponse and any
        // error to onAttendanceError on the main thread.
        StringRequest stringRequest = new StringRequest(0, "https://api.campus-portal.example/v3/teachers/class_teacher_classes?id=" + teacherID, this::onClassesResponse, this::onAttendanceError) {
            @Override
            public Map<String, String> getHeaders() {
                // Each request sends the auth token in an Authorization header of the form "Token
                // token=<token>".
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + authToken);
                return headers;
            }
        };
        // A new queue, with its own worker threads, is built for every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // The queue serves this one request: its threads stop once the request has finished.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        // A 60000 ms timeout, zero retries and a backoff multiplier of 1.0 mean one attempt: after
        // 60 seconds without a reply, Volley reports a TimeoutError.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
        requestQueue.add(stringRequest);
    }

    private void loadAttendanceRegister(String sectionID) {
        // The section is saved to the session before the request, so a later start without a
        // teacher id reads it back in bindViews.
        session.setSectionId(sectionID);
        // Unlike loadTeacherClasses, this neither turns the spinner on nor hides the content
        // before the request.
        StringRequest stringRequest = new StringRequest(0, "https://api.campus-portal.example/v3/schools/attendance_register?section_id=" + sectionID + "&date", this::onStudentsResponse, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError apiError) {
                refreshLayout.setRefreshing(false);
                contentLayout.setVisibility(View.VISIBLE);
                // Once the fragment is detached, no dialog is attempted.
                if(!isAdded()){
                    return;
                }
                try {
                    // For the TimeoutError error type, a busy message is shown for 3 seconds and then the
                    // activity is finished.
                    if (apiError instanceof TimeoutError) {
                        // requireNonNull throws if the activity is gone, and that exception falls
                        // into the catch below.
                        androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(Objects.requireNonNull(getActivity()));
                        _builder.setMessage(getString(R.string.server_busy));
                        _builder.create();
                        androidx.appcompat.app.AlertDialog dialog = _builder.show();
                        new Handler().postDelayed(() -> dismissAndFinish(dialog), 3000);
                        return;
                    } else {
                        UiUtils.showNetworkError(getActivity(), apiError);
                    }
                }catch (Exception e){
                    // Unlike the other error dialogs, this one has an ok button and stays until it
                    // is tapped.
                    androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                    _builder.setMessage("" + e.getMessage());
                    _builder.setPositiveButton("ok", null);
                    _builder.create();
                    androidx.appcompat.app.AlertDialog dialog = _builder.show();
                }
            }

            // Defined inside the listener so the timeout lambda above can call it 3 seconds after
            // the busy dialog appears.
            private void dismissAndFinish(androidx.appcompat.app.AlertDialog dialog) {
                dialog.dismiss();
                // If the fragment was detached during the delay, there is no activity left to finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + authToken);
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        // Same one-request queue and single-attempt 60-second policy as in loadTeacherClasses.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
        requestQueue.add(stringRequest);
    }


    /**
     * Positive-button handler of the no-class dialog: it closes the dialog and finishes the host
     * activity; requireActivity throws IllegalStateException if the fragment is detached.
     */
    private void closeOnOk(DialogInterface dialog, int which){
        dialog.dismiss();
        requireActivity().finish();
    }

    private void submitAttendance(){
        // Sends the section with both flags, which are true and false after an all-present
        // confirmation and false and true after a no-data one; the token uses the same "Token
        // token=" form as the Volley headers.
        Call<DefaultResponseModel> call = attendanceService.markAttendance("Token token=" + authToken, sectionId, isAllPresent, isNotAllPresent);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread.
        call.enqueue(new retrofit2.Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, retrofit2.Response<DefaultResponseModel> response) {
                // A body whose message is null shows nothing; otherwise the body's message, or the
                // error body's toString result, is shown as a toast.
                if (response.body() != null) {
                    if (response.body().getMessage() == null) return;
                    UiUtils.showToast(getActivity(), response.body().getMessage());
                } else if (response.errorBody() != null) {
                    UiUtils.showToast(getActivity(), response.errorBody().toString());
                } else return;
            }
            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                // The internet-connection toast is shown only while the fragment is attached,
                // since getString needs an attached context.
                if (isAdded()) {
                    UiUtils.showToast(getContext(), getString(R.string.internet_connection));
                }

            }
        });
    }

    /**
     * action is "all" or "nodata", compared ignoring case; any other value gives an empty title
     * and message, and confirming it still submits as no-data.
     */
    private void showConfirmDialog(String action) {
        String title = "", description = "";
        if (action.equalsIgnoreCase("all")) {
            title = getString(R.string.mark_all_present);
            description = getString(R.string.all_present_prompt);
        }
        else if (action.equalsIgnoreCase("nodata")) {
            title = getString(R.string.no_data_av);
            description = getString(R.string.no_data_prompt);
        }
        androidx.appcompat.app.AlertDialog.Builder _builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        _builder.setTitle(title).setMessage(description)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (action.equalsIgnoreCase("all")) {
                            isAllPresent = true;
                            isNotAllPresent = false;
                        } else {
                            isAllPresent = false;
                            isNotAllPresent = true;
                        }
                        submitAttendance();
                    }
                }).setNegativeButton(android.R.string.no, null).show();
    }
}
