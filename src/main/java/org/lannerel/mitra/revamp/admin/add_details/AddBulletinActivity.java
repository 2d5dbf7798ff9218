/*
 * A form that posts a bulletin, or in edit mode (intent action "edit") posts changes to the
 * bulletin passed as JSON, with its id. The selectable sections come from a Retrofit class-details
 * call and are kept in three lists that share an index: names, ids and ticked flags. visibleTo
 * holds the comma-joined ids of the ticked sections. It starts from the edited bulletin, sets the
 * first ticks when the sections arrive, and is rewritten whenever the ticks are confirmed. Saving
 * goes through a Volley form POST whose reply decides whether the screen closes or reopens empty.
 */
package org.lannerel.mitra.revamp.admin.add_details;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.SectionBaseModels;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;

import app.api.UiUtils;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Posts a school bulletin (title, body, link, sticky flag and the sections that see it), or edits
 * the one passed as "bulletin" JSON when the action is "edit". "Save another" reopens the form.
 */
public class AddBulletinActivity extends AppCompatActivity {

    private EditText titleInput, bodyInput, linkInput;
    private CompoundButton stickySwitch;
    private Button standardButton;
    private ProgressDialog progressDialog;
    private String schoolId, schoolToken, bulletinId;
    private boolean editMode;
    /**
     * sectionNames, sectionIds and sectionChecked line up by index and are rebuilt together on
     * each section load.
     */
    private final List<String> sectionNames = new ArrayList<>();
    private final List<String> sectionIds = new ArrayList<>();
    /**
     * Stays empty until sections load, so updateStandardButton and the picker find nothing to show
     * before then.
     */
    private boolean[] sectionChecked = new boolean[0];
    /**
     * Empty means no section was picked, and it is sent as is in the visible_to param.
     */
    private String visibleTo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bulletin);
        schoolId = getIntent().getStringExtra("school_id");
        schoolToken = getIntent().getStringExtra("school_token");
        // The action is compared ignoring case, so "EDIT" also opens edit mode.
        editMode = "edit".equalsIgnoreCase(getIntent().getAction());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(editMode ? "Edit Bulletin" : "Add Bulletin");
        }
        titleInput = findViewById(R.id.ed_tittle);
        bodyInput = findViewById(R.id.ed_body);
        linkInput = findViewById(R.id.ed_link);
        stickySwitch = findViewById(R.id.sticky);
        standardButton = findViewById(R.id.standard);
        progressDialog = UiUtils.createLoadingDialog(this);
        if (editMode) {
            // This must run before loadSections replies, because the reply reads visibleTo to set
            // which sections start ticked.
            fillFromBulletin(getIntent().getStringExtra("bulletin"));
            findViewById(R.id.saveAnother).setVisibility(View.GONE);
        }
        standardButton.setOnClickListener(v -> showSectionPicker());
        findViewById(R.id.save).setOnClickListener(v -> submit(R.id.save));
        findViewById(R.id.saveAnother).setOnClickListener(v -> submit(R.id.saveAnother));
        loadSections();
    }

    /**
     * Reads the bulletin by its JSON keys, so only the fields of the list row are needed.
     */
    private void fillFromBulletin(String json) {
        // With no JSON the fields stay empty and bulletinId stays null, yet an edit still goes to
        // the edit URL.
        if (SchoolUtils.isBlank(json)) {
            return;
        }
        try {
            JSONObject bulletin = new JSONObject(json);
            // Missing keys come back from optString as "", so a partial row still fills the form.
            bulletinId = bulletin.optString("id");
            titleInput.setText(bulletin.optString("title"));
            bodyInput.setText(bulletin.optString("body"));
            linkInput.setText(bulletin.optString("link"));
            // A missing or non-boolean sticky value leaves the switch off.
            stickySwitch.setChecked(bulletin.optBoolean("sticky", false));
            visibleTo = bulletin.optString("visible_to");
        } catch (JSONException e) {
            // Malformed JSON is only logged, and any fields set before the bad value keep their
            // text.
            e.printStackTrace();
        }
    }

    private void loadSections() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getAllClassDetails("Token token=" + schoolToken, schoolId, null).enqueue(new Callback<StudentsStandarsResponse>() {
            @Override
            public void onResponse(Call<StudentsStandarsResponse> call, retrofit2.Response<StudentsStandarsResponse> response) {
                // An empty reply leaves the earlier lists in place and shows no message.
                if (response.body() == null || response.body().getStandards() == null) {
                    return;
                }
                // Clearing first stops a repeated load from adding the sections twice.
                sectionNames.clear();
                sectionIds.clear();
                for (StudentListBaseModel standard : response.body().getStandards()) {
                    if (standard.getSectionsArray() == null) {
                        continue;
                    }
                    for (SectionBaseModels section : standard.getSectionsArray()) {
                        // The label is class name, a dash, then section name, for example "5-A".
                        sectionNames.add(standard.getClassName() + "-" + section.getSection_name());
                        sectionIds.add(section.getId());
                    }
                }
                // A fresh array starts all false and matches the new id list in size.
                sectionChecked = new boolean[sectionIds.size()];
                // An edited bulletin starts with the sections it was visible to.
                List<String> shown = SchoolUtils.isBlank(visibleTo) ? new ArrayList<>() : Arrays.asList(visibleTo.split(","));
                for (int i = 0; i < sectionIds.size(); i++) {
                    // The match is on whole id strings: visibleTo "12,15" ticks exactly the
                    // sections whose ids are "12" and "15".
                    sectionChecked[i] = shown.contains(sectionIds.get(i));
                }
                // This rewrites visibleTo from the ticks, so ids of the edited bulletin that are
                // not in the loaded list are dropped from what is sent.
                updateStandardButton();
            }

            @Override
            public void onFailure(Call<StudentsStandarsResponse> call, Throwable t) {
                UiUtils.showToast(AddBulletinActivity.this, "Please check your internet connection");
            }
        });
    }

    private void showSectionPicker() {
        // Until the sections load, tapping the button does nothing.
        if (sectionNames.isEmpty()) {
            return;
        }
        // Ticks go straight into sectionChecked as they change, while visibleTo and the button
        // label follow only when OK is pressed.
        new AlertDialog.Builder(this)
                .setTitle("Visible to")
                .setMultiChoiceItems(sectionNames.toArray(new CharSequence[0]), sectionChecked, (dialog, which, isChecked) -> sectionChecked[which] = isChecked)
                .setPositiveButton(R.string.ok, (dialog, which) -> updateStandardButton())
                .show();
    }

    private void updateStandardButton() {
        List<String> picked = new ArrayList<>();
        List<String> pickedIds = new ArrayList<>();
        for (int i = 0; i < sectionChecked.length; i++) {
            if (sectionChecked[i]) {
                picked.add(sectionNames.get(i));
                pickedIds.add(sectionIds.get(i));
            }
        }
        // Ticked ids "12" and "15" give "12,15".
        visibleTo = TextUtils.join(",", pickedIds);
        // With no section picked the bulletin goes to the whole school.
        standardButton.setText(picked.isEmpty() ? "All classes" : TextUtils.join(", ", picked));
    }

    private void submit(int actionId) {
        String title = titleInput.getText().toString().trim();
        String body = bodyInput.getText().toString().trim();
        if (SchoolUtils.isBlank(title)) {
            titleInput.setError("Please enter the title");
            return;
        }
        if (SchoolUtils.isBlank(body)) {
            bodyInput.setError("Please enter the description");
            return;
        }
        // The dialog stays up until onSubmitted or onSubmitFailed dismisses it.
        progressDialog.show();
        // Edit mode posts to the edit endpoint and adds the bulletin id; otherwise the add
        // endpoint is used.
        String url = editMode ? "https://api.campus-portal.example/v3/schools/edit_bulletin" : "https://api.campus-portal.example/v3/schools/add_bulletin";
        // Volley calls getParams when it builds the body, so link, sticky and visibleTo are read
        // then. Title and body are the trimmed values checked above.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> onSubmitted(response, actionId), this::onSubmitFailed) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                if (editMode) {
                    // Only an edit sends the id.
                    params.put("id", UiUtils.nullSafe(bulletinId));
                }
                params.put("school_id", schoolId);
                params.put("title", title);
                params.put("body", body);
                params.put("link", linkInput.getText().toString().trim());
                params.put("sticky", String.valueOf(stickySwitch.isChecked()));
                params.put("visible_to", visibleTo);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        // Each submit creates a new request queue for its single request.
        Volley.newRequestQueue(this).add(request);
    }

    private void onSubmitted(String response, int actionId) {
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            UiUtils.showToast(this, jsonObject.optString("message"));
            // A missing status counts as false, which leaves the form open with the server message
            // shown.
            if (jsonObject.optBoolean("status", false)) {
                finish();
                // Save-another restarts with this same intent, keeping the school extras. That
                // button is hidden in edit mode, so the new form is always an add.
                if (actionId == R.id.saveAnother) {
                    startActivity(getIntent());
                }
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged; the dialog is already gone and the screen
            // stays open.
            e.printStackTrace();
        }
    }

    private void onSubmitFailed(VolleyError error) {
        progressDialog.dismiss();
        UiUtils.showNetworkError(this, error);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back.
        onBackPressed();
        return true;
    }
}
