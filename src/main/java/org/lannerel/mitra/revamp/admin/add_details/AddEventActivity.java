/*
 * Lets a school user create or edit a calendar event with a title, an optional description, start
 * and end dates chosen in dialogs, and the class sections allowed to see it. onCreate binds the
 * layout and reads the school id, token and action type from the launching intent. When editing,
 * it fills the form from a JSON event, then wires the click handlers and loads the school's
 * standards with a GET. The date pickers keep year-first strings in startDate and endDate while
 * the fields show day-first text, and the section screen's result becomes visibleTo. onClick
 * validates the form, then posts through a Volley request built here for add, or through
 * ApiRequest with the shared apiCallback for edit.
 */
package org.lannerel.mitra.revamp.admin.add_details;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.model.Standard;
import org.lannerel.mitra.revamp.admin.add_details.model.StandardBaseModel;

import app.binding.FormBinding;
import app.api.UiUtils;
import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import app.school.ApiCallback;
import app.school.ApiRequest;
import app.school.TeacherParamsBuilder;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.util.SchoolUtils;

public class AddEventActivity extends AppCompatActivity {

    private AppCompatEditText titleEditText;
    private AppCompatEditText descriptionEditText;
    private AppCompatEditText startDateEditText;
    private AppCompatEditText endDateEditText;
    private AppCompatButton saveAnotherButton;
    private AppCompatButton saveButton;
    private ProgressDialog progressDialog;
    private String schoolId;
    private String schoolToken;
    private String actionType;
    private FormBinding binding;
    /**
     * Copied from the loaded event in edit mode. onClick forces it true only for a submit without
     * an end date and puts the picked value back afterwards.
     */
    private boolean allDay = false;
    /**
     * This flag and startDateValid are recomputed on every onClick, so neither keeps a result from
     * an earlier tap.
     */
    private boolean titleValid = false;
    private boolean startDateValid = false;
    /**
     * Year-first string sent to the server. It stays null until a date is picked or loaded, and
     * onClick treats null as a missing start date.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Filled by parseStandards. Until then it is null, and openSectionPicker does nothing.
     */
    private List<StandardBaseModel> standardList;
    /**
     * Parallel to standardList: entry i holds the name of standard i, and standardChecked[i]
     * starts false.
     */
    private String[] standardNames;
    private boolean[] standardChecked;
    /**
     * The sections returned by SelectSections, passed back to it on the next open so it can show
     * the earlier choice.
     */
    private ArrayList<String> sectionList;
    /**
     * Empty until an edited event supplies its id, which submitEditEvent sends as the event to
     * change.
     */
    private String calendarId = "";
    /**
     * Null until sections are chosen. In that case the add request leaves out visible_to and the
     * edit request sends an empty string.
     */
    private StringBuilder visibleTo = null;
    /**
     * Created in initViews before any request can be made, and used only by submitEditEvent.
     */
    private ApiCallback apiCallback = null;

    /**
     * Turns the class-details response into Standard with Gson. When standards are present, it
     * replaces standardList and rebuilds both parallel arrays at its size. A response without
     * standards leaves the previous values in place, and parse errors are only logged.
     */
    private void parseStandards(String response) {
        try {
            Log.e("response>>>>", response);
            Standard standard = new GsonBuilder().create().fromJson(response, Standard.class);
            if (standard.getStandards() != null) {
                standardList = new ArrayList<>();
                standardList = standard.getStandards();
                standardNames = new String[standardList.size()];
                standardChecked = new boolean[standardList.size()];
                for (int i = 0; i < standardList.size(); i++) {
                    standardNames[i] = standardList.get(i).getName();
                    standardChecked[i] = false;
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    private void showRequestError(VolleyError error) {
        UiUtils.showNetworkError(this, error);
    }

    /**
     * Opens SelectSections only once standards have loaded and the list is not empty, so taps
     * before the GET succeeds are ignored. The result returns under request code 3010 to
     * onActivityResult.
     */
    private void openSectionPicker(View v) {

        if (standardList != null && standardList.size() > 0) {
            Intent intent = new Intent(this, SelectSections.class);
            intent.putExtra("standard_list", (Serializable) standardList);
            if (sectionList != null && sectionList.size() > 0) {
                intent.putStringArrayListExtra("section_list", sectionList);
            }
            startActivityForResult(intent, 3010);
        }
    }

    /**
     * Shows a date dialog and, on pick, writes day-first text into the start field and a
     * year-first string into startDate.
     */
    private void showStartDatePicker(View view) {

        final Calendar calendar = Calendar.getInstance();
        final Date date = Calendar.getInstance().getTime();
        final SimpleDateFormat formatdate = new SimpleDateFormat("dd");
        final String currentdate = formatdate.format(date);

        android.app.DatePickerDialog.OnDateSetListener datePickerDialog = new android.app.DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The dialog's month is zero-based, so month 2 becomes 3 and is padded to "03",
                // while month 11 becomes "12" with no padding.
                int month_number = (month + 1);
                String month_num = "";

                if (month_number < 10) {
                    month_num = "0";
                }

                startDateEditText.setText(dayOfMonth + "-" + month_num + month_number + "-" + year);

                startDate = year + "-" + month_num + month_number + "-" + dayOfMonth;

                startDateEditText.setTextColor(getResources().getColor(R.color.black));

            }
        };

        // The dialog opens on today each time, because calendar is a fresh instance per call, not
        // on the date chosen before.
        new android.app.DatePickerDialog(this, datePickerDialog,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Mirrors showStartDatePicker but writes the end field and endDate, which stays null until
     * picked or loaded.
     */
    private void showEndDatePicker(View view) {

        final Calendar calendar = Calendar.getInstance();
        final Date date = Calendar.getInstance().getTime();
        final SimpleDateFormat formatdate = new SimpleDateFormat("dd");
        final String currentdate = formatdate.format(date);

        DatePickerDialog.OnDateSetListener datePickerDialog = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                int month_number = (month + 1);
                String month_num = "";

                if (month_number < 10) {
                    month_num = "0";
                }

                endDateEditText.setText(dayOfMonth + "-" + month_num + month_number + "-" + year);

                endDate = year + "-" + month_num + month_number + "-" + dayOfMonth;

                endDateEditText.setTextColor(getResources().getColor(R.color.black));

            }
        };

        new DatePickerDialog(this, datePickerDialog,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Must run after initViews has looked up the date fields. The toolbar label also acts as a
     * back button.
     */
    private void setClickListeners() {

        binding.sectionSelector.setOnClickListener(this::openSectionPicker);
        startDateEditText.setOnClickListener(this::showStartDatePicker);
        endDateEditText.setOnClickListener(this::showEndDatePicker);
        binding.toolbarLayout.labelText.setOnClickListener(this::onBackClick);
    }

    /**
     * Copies a stored event into the form for editing. For a timed event, duration holds the start
     * and an optional end. For an all-day event only the start is read. An empty duration list
     * makes get(0) throw, and initViews catches that by blanking the id, token and action type.
     */
    private void populateEvent(org.lannerel.mitra.revamp.parent.calendar.model.Calendar event) {

        if (!SchoolUtils.isBlank(String.valueOf(event.getId()))) {
            calendarId = String.valueOf(event.getId());
        }

        if (!SchoolUtils.isBlank(event.getTitle())) {
            titleEditText.setText(event.getTitle());
        }

        if (!SchoolUtils.isBlank(event.getDescription())) {
            descriptionEditText.setText(event.getDescription());
        }

        if (event.getAllDay() == false) {

            if (!SchoolUtils.isBlank(event.getDuration().get(0))) {
                // In edit mode the fields show the dates in dd-MM-yyyy form, as the pickers do, and
                // a date that is not re-picked is sent year first, as a picked one is. Index 0 of
                // duration is the start.
                startDate = UiUtils.formatDate(event.getDuration().get(0), "yyyy-MM-dd");
                startDateEditText.setText(UiUtils.formatDate(event.getDuration().get(0), "dd-MM-yyyy"));
            }

            // The end entry is optional and is read only when a second element exists.
            if (event.getDuration().size() > 1 && !SchoolUtils.isBlank(event.getDuration().get(1))) {
                endDate = UiUtils.formatDate(event.getDuration().get(1), "yyyy-MM-dd");
                endDateEditText.setText(UiUtils.formatDate(event.getDuration().get(1), "dd-MM-yyyy"));
            }

        } else {

            if (!SchoolUtils.isBlank(event.getDuration().get(0))) {
                startDate = UiUtils.formatDate(event.getDuration().get(0), "yyyy-MM-dd");
                startDateEditText.setText(UiUtils.formatDate(event.getDuration().get(0), "dd-MM-yyyy"));
            }
        }

        allDay = event.getAllDay();
    }

    /**
     * Looks up the views and reads the intent extras. initApiCallback runs first so the callback
     * exists before an edit can be submitted.
     */
    private void initViews() {

        binding.toolbarLayout.labelText.setText(getString(R.string.add_event));

        titleEditText = findViewById(R.id.ed_tittle);
        descriptionEditText = findViewById(R.id.ed_message);
        startDateEditText = findViewById(R.id.ev_startDate);
        endDateEditText = findViewById(R.id.ev_endDate);
        saveAnotherButton = findViewById(R.id.saveAnother);
        saveButton = findViewById(R.id.save);

        initApiCallback();

        try {

            progressDialog = UiUtils.createLoadingDialog(this);

            // A missing action_type makes equalsIgnoreCase throw. The catch below then blanks all
            // three extras, so onClick later matches neither add nor edit and submits nothing.
            Intent i = getIntent();
            schoolId = i.getStringExtra("school_id");
            schoolToken = i.getStringExtra("school_token");
            actionType = i.getStringExtra("action_type");

            // Save-another is handled only on the add path in submitNewEvent, so it is hidden when
            // editing.
            if (actionType.equalsIgnoreCase("edit")) {

                saveAnotherButton.setVisibility(View.GONE);
                String eventData = i.getStringExtra("event");
                org.lannerel.mitra.revamp.parent.calendar.model.Calendar event = new GsonBuilder().create()
                        .fromJson(eventData, org.lannerel.mitra.revamp.parent.calendar.model.Calendar.class);
                // Gson returns null when the event extra is absent, and the form then stays empty.
                if (event != null) {
                    populateEvent(event);
                }
            }

        } catch (Exception e) {
            Log.e("exception", e.toString());
            schoolId = "";
            schoolToken = "";
            actionType = "";
        }
    }

    /**
     * Posts a new event as form fields with the school token in the header. actionId is the tapped
     * button's id. On a true status, save closes the screen, while saveAnother closes it and
     * restarts it with the same intent, giving an empty add form with the same extras. A false
     * status only dismisses the progress dialog, and a body that is not JSON is printed and
     * ignored.
     */
    private void submitNewEvent(final String schoolId, final String schoolToken, int actionId, String title, String desc,
                                String startsAt, String endsAt, boolean allDay) {

        progressDialog.show();

        String url = "https://api.eventhub.example/v4/schools/add_event";

        // 1 = POST
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        UiUtils.showToast(AddEventActivity.this, jsonObject.getString("message"));

                        // the clicked button decides whether the form is reopened
                        switch (actionId) {

                            case R.id.save:
                                finish();
                                break;

                            case R.id.saveAnother:
                                finish();
                                startActivity(getIntent());
                                break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                UiUtils.showNetworkError(AddEventActivity.this, error);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // all_day is sent as the text true or false. visible_to is added only after
                // sections have been chosen.
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("starts_at", startsAt);
                params.put("all_day", String.valueOf(allDay));
                params.put("ends_at", endsAt);
                params.put("description", desc);
                params.put("school_id", schoolId);

                if (visibleTo != null) {
                    params.put("visible_to", visibleTo.toString());
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Each call creates its own queue. The default retry policy keeps Volley's standard
        // timeout and retry count.
        RequestQueue queue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy());
        queue.add(request);
    }

    /**
     * Runs once from onCreate. A success goes to parseStandards and an error to showRequestError.
     * schoolId may be empty here if the intent could not be read.
     */
    private void loadClassDetails(final String schoolId) {

        String url = "https://api.eventhub.example/v3/schools/all_class_details?id=" + schoolId;
        // 0 = GET
        Request<String> request = new StringRequest(Request.Method.GET, url, this::parseStandards, this::showRequestError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(this);
        // 30-second timeout, zero retries and a backoff multiplier of 1, so a slow server fails
        // once instead of repeating the GET.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        queue.add(request);
    }

    /**
     * Reads the title and description fresh from the fields and the dates, allDay and calendarId
     * from the fields of this class. onClick calls it while its end-date substitution is still in
     * effect, so an event with no end date goes out with the start date as its end and all day set
     * to true.
     */
    private void submitEditEvent() {

        progressDialog.show();

        String url = "https://api.eventhub.example/v4/schools/edit_event";

        Map<String, String> params = TeacherParamsBuilder.eventParams(String.valueOf(calendarId), schoolId,
                titleEditText.getText().toString().trim(), startDate, allDay, endDate, descriptionEditText.getText().toString().trim(),
                (visibleTo != null) ? visibleTo.toString() : "");

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token token=" + schoolToken);
        headers.put("Content-Type", "application/x-www-form-urlencoded");

        // The reply reaches apiCallback.onResponse with method "POST", which is the only case that
        // callback acts on.
        new ApiRequest(apiCallback, this).requestWithParams("POST", url, headers, params);
    }

    /**
     * Builds the callback used by ApiRequest. Errors dismiss the progress dialog and show the
     * network error. Responses are handled only for an edit POST.
     */
    private void initApiCallback() {

        apiCallback = new ApiCallback() {

            private void dismissAndFinish(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError(String method, VolleyError error) {
                progressDialog.dismiss();
                UiUtils.showNetworkError(AddEventActivity.this, error);
            }

            @Override
            public void onResponse(String method, String response) {

                progressDialog.dismiss();

                if (actionType.equalsIgnoreCase("edit") && method.equalsIgnoreCase("POST")) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean status = jsonObject.getBoolean("status");

                        // On success, a dialog shows the server message and its OK button closes
                        // this screen. A false status shows the message as a toast and keeps the
                        // form open.
                        if (status) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(AddEventActivity.this);
                            builder.setMessage(jsonObject.getString("message"));
                            builder.create();

                            builder.setPositiveButton(R.string.ok, (dialog, id) -> dismissAndFinish(dialog, id));
                            builder.show();

                        } else {
                            UiUtils.showToast(AddEventActivity.this, jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        UiUtils.showToast(AddEventActivity.this, getString(R.string.internet_connection));
                    }
                }
            }
        };
    }

    /**
     * Handles the SelectSections result. A cancelled result changes nothing, and an empty or
     * missing list keeps whatever visibleTo was before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3010) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = data;
                this.sectionList = intent.getStringArrayListExtra("section_list");
                String className = intent.getStringExtra("class_string");
                binding.sectionSelector.setText(className);

                if (sectionList != null && sectionList.size() > 0) {
                    // Builds a bracketed list by appending each section with a comma. Sections a
                    // and b produce "[a,b,]", and a single section x produces "[x,]".
                    this.visibleTo = new StringBuilder();
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (i == 0) {
                            visibleTo.append("[");
                        }
                        visibleTo.append(sectionList.get(i)).append(",");
                        if (i == (sectionList.size() - 1)) {
                            visibleTo.append("]");
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for the tapped save view. Its id is passed to submitNewEvent to choose between closing
     * and reopening. Both checks run before any early exit, so a missing title and a missing start
     * date are reported together.
     */
    public void onClick(View v) {

        if (titleEditText.getText().toString().trim().length() == 0) {
            titleEditText.setError(getString(R.string.required_field));
            titleValid = false;
        } else {
            titleValid = true;
        }

        if (startDate == null) {
            Snackbar.make(v, getString(R.string.start_date_required), Snackbar.LENGTH_SHORT).show();
            startDateValid = false;
        } else {
            startDateValid = true;
        }

        // The picked values are kept so the substitution below lasts only for this submit. A user
        // who then picks an end date is not left with allDay set to true.
        String pickedEndDate = endDate;
        boolean pickedAllDay = allDay;

        // without an end date the event is treated as a single all-day event for this submit
        if (endDate == null) {
            allDay = true;
            endDate = startDate;
        }

        // titleValid and startDateValid are set on every tap in this method, so clearing the title
        // blocks a submit again.
        if (titleValid && startDateValid) {
            // Any other action type, including the empty one set when the intent could not be
            // read, sends nothing.
            if (actionType.equalsIgnoreCase("add")) {
                submitNewEvent(schoolId, schoolToken, v.getId(), titleEditText.getText().toString().trim(),
                        descriptionEditText.getText().toString().trim(), startDate, endDate, allDay);
            } else if (actionType.equalsIgnoreCase("edit")) {
                submitEditEvent();
            }
        }

        endDate = pickedEndDate;
        allDay = pickedAllDay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before initViews, which reads the toolbar through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_event);

        initViews();
        setClickListeners();

        // Runs after initViews so that schoolId and schoolToken have already been read from the
        // intent.
        loadClassDetails(schoolId);
    }
}
