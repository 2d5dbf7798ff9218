/*
 * Lets a teacher either award gems to a student (a template reason, a star rating and an optional
 * comment) or suggest an improvement (free text), and either create a new record or edit an
 * existing one. The intent's action picks create ("SHOW") or edit, and its "activity_type" extra
 * picks gems or improvement. Edit mode rebuilds the existing record from JSON in the
 * "HistoryBaseModel" extra and prefills the form. Template names arrive asynchronously into
 * templateNames, which the template dialog reads. Submitting copies the form into reason2,
 * gemsComment and ratingValue, validates them, sends one Retrofit call and shows a result dialog
 * that closes the screen on success.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.models.GemsImprovHistoryResponse;
import org.lannerel.mitra.revamp.teacher_module.models.Gmes_Template;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.util.SchoolUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GemsAndImprovement extends AppCompatActivity {
    /**
     * Template names from the last successful template load; each response replaces the list
     * rather than adding to it.
     */
    private List<String> gemList = new ArrayList<>();
    /**
     * Free-text comment sent with a gem; only filled when the type is gems.
     */
    private String gemsComment = "";
    private String activityType;
    private String teacherId;
    private String studentId;
    private String schoolToken;
    private String schoolId;
    /**
     * For gems this is the chosen template name, for improvement the typed suggestion; submission
     * needs it non-blank in both cases.
     */
    private String reason2 = "";
    /**
     * Stays null until a template request succeeds, and while null the template dialog does not
     * open.
     */
    private String[] templateNames;
    /**
     * Overwritten from the intent action in initViews: "SHOW" creates a new record, "edit" updates
     * the one in historyModel.
     */
    private String action2 = "SHOW";
    /**
     * Rating as text from String.valueOf(float), e.g. 3 stars gives "3.0".
     */
    private String ratingValue;
    /**
     * Static, so one record is shared by every instance of this screen; it is set in edit mode and
     * read again at submit time for the record's id.
     */
    private static GemsImprovHistoryResponse.HistoryBaseModel historyModel;
    private ProgressBar loader;
    private Button templateButton;
    private TextView shareSuggestionText;
    private RatingBar ratingBar;
    private EditText commentField;
    private Button submitButton;
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gems_and_improvement);
        // Fails fast if the theme gives no action bar, since the up button and the titles set
        // later depend on it.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run first, because setClickListeners attaches to the views it looks up.
        initViews();
        setClickListeners();
    }

    /**
     * For gems the stored count string becomes the star rating, e.g. "4" gives 4.0. The stored
     * reason is copied into reason2 so that an unchanged template still passes validation.
     */
    private void fillEditFields() {
        if (activityType.equalsIgnoreCase("gems")) {
            ratingBar.setRating(Float.parseFloat(historyModel.getGems_count()));
            if (!SchoolUtils.blank(historyModel.getDescription())) {
                commentField.setText(historyModel.getDescription());
            }
            templateButton.setText(historyModel.getReason());
            reason2 = historyModel.getReason();
            shareSuggestionText.setVisibility(View.GONE);
        } else {
            // For improvement the stored suggestion goes back into the comment field, and
            // readInputs later copies that field into reason2.
            commentField.setText(historyModel.getSuggestion());
        }
    }

    private void initViews() {
        String recordJson = "";
        // Any exception while reading extras is only printed; later code still runs with whatever
        // was read.
        try {
            action2 = getIntent().getAction();
            schoolId = getIntent().getStringExtra("school_id");
            activityType = getIntent().getStringExtra("activity_type");
            schoolToken = getIntent().getStringExtra("school_token");
            studentId = getIntent().getStringExtra("student_id");
            teacherId = getIntent().getStringExtra("teacher_id");
            recordJson = getIntent().getStringExtra("HistoryBaseModel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        templateButton = findViewById(R.id.select_template);
        shareSuggestionText = findViewById(R.id.shae_suggestion);
        ratingBar = findViewById(R.id.gems_improve_ratingbar);
        // Whole-star steps, so a user-set rating is a whole number such as 2.0.
        ratingBar.setStepSize(1);
        commentField = findViewById(R.id.gems_improve_comment_et);
        submitButton = findViewById(R.id.gems_improve_submit_btn);
        loader = findViewById(R.id.gems_improve_loader);

        apiService = ApiClient.getClient().create(ApiService.class);

        // Any type other than "improvement" is treated as gems here: the template button is shown
        // and templates start loading.
        if (activityType.equalsIgnoreCase("improvement")) {
            ratingBar.setVisibility(View.GONE);
            Objects.requireNonNull(getSupportActionBar()).setTitle("Suggest Improvement");
            shareSuggestionText.setText(R.string.share_suggestion);

        } else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Gems");
            shareSuggestionText.setText("Award Gems");
            templateButton.setVisibility(View.VISIBLE);
            loadTemplates();
        }

        // In edit mode the form is filled only if the JSON extra parses to a non-null model, so a
        // missing extra leaves a blank form.
        if (action2.equalsIgnoreCase("edit")) {
            final Gson gson = new Gson();
            historyModel = gson.fromJson(recordJson, GemsImprovHistoryResponse.HistoryBaseModel.class);

            loadTemplates();

            if (historyModel != null) {
                Log.e("response>>>>", gson.toJson(historyModel));
                fillEditFields();
            }
        }
    }

    private void setClickListeners() {
        submitButton.setOnClickListener(this::onSubmitClicked);
        templateButton.setOnClickListener(this::showTemplateDialog);
    }

    /**
     * Copies the comment field into reason2 for improvement or into gemsComment for gems. The
     * rating is read in both cases, even when the rating bar is hidden.
     */
    private void readInputs() {
        if (activityType.equalsIgnoreCase("improvement")) {
            reason2 = commentField.getText().toString();
        } else if (activityType.equalsIgnoreCase("gems")) {
            gemsComment = commentField.getText().toString();
        }
        ratingValue = String.valueOf(ratingBar.getRating());
    }

    /**
     * Improvement needs non-empty text. Gems need a chosen template, and then either a comment or
     * at least one star: a template with rating 0 and an empty comment shows select_stars, while a
     * rating of 2 with an empty comment submits.
     */
    private void onSubmitClicked(View view) {
        readInputs();
        if (activityType.equalsIgnoreCase("improvement")) {
            if (!reason2.isEmpty()) {
                submitImprovement();
            } else {
                showToast(getResources().getString(R.string.required_fields));
            }
        } else if (activityType.equalsIgnoreCase("gems")) {
            if (SchoolUtils.blank(reason2)) {
                showToast(getString(R.string.please_select_template));
                return;
            }
            if (gemsComment.isEmpty() && (ratingBar.getRating() <= 0)) {
                showToast(getResources().getString(R.string.select_stars));
                return;
            }
            submitGems();
        }
    }

    /**
     * On success, OK closes this screen. On error it only dismisses the dialog, so the form stays
     * for another try. Nothing is shown if the activity is already finishing.
     */
    private void showResultDialog(boolean isSuccess, String message) {
        String dialogTitle = isSuccess ? "Success" : "Error";

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(dialogTitle).setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (isSuccess) {
                        finish();
                    } else {
                        dialog.cancel();
                    }
                });
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Create calls send the token prefixed with "Token token=" plus the teacher and student ids.
     * Edit calls send the token as received plus the gem id of historyModel.
     */
    private void submitGems() {
        loader.setVisibility(View.VISIBLE);

        Call<DefaultResponseModel> apiCall = null;
        if (action2.equalsIgnoreCase("SHOW")) {
            apiCall = apiService.awardGems("Token token=" + schoolToken, teacherId, studentId, reason2, ratingValue, gemsComment);
        } else if (action2.equalsIgnoreCase("edit")) {
            apiCall = apiService.editGem(schoolToken, historyModel.getGems_id(), reason2, ratingValue, gemsComment);
        }

        apiCall.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                loader.setVisibility(View.INVISIBLE);

                boolean success;
                String message;
                // A null body, which Retrofit gives for a non-2xx reply, is reported like a
                // network failure. Otherwise success means the status string equals "true" in any
                // case.
                if (response.body() != null) {
                    success = response.body().getStatus().equalsIgnoreCase("true");
                    message = response.body().getMessage();
                } else {
                    success = false;
                    message = getResources().getString(R.string.internet_connection);
                }
                showResultDialog(success, message);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                showResultDialog(false, getResources().getString(R.string.internet_connection));
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Follows the same flow as submitGems but sends no rating or comment; reason2 carries the
     * suggestion text.
     */
    private void submitImprovement() {
        loader.setVisibility(View.VISIBLE);
        Call<DefaultResponseModel> apiCall = null;

        if (action2.equalsIgnoreCase("SHOW")) {
            apiCall = apiService.suggestImprovement("Token token=" + schoolToken, teacherId, studentId, reason2);
        } else if (action2.equalsIgnoreCase("edit")) {
            apiCall = apiService.editImprovement(schoolToken, historyModel.getGems_id(), reason2);
        }

        apiCall.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                loader.setVisibility(View.INVISIBLE);

                boolean success;
                String message;
                if (response.body() != null) {
                    success = response.body().getStatus().equalsIgnoreCase("true");
                    message = response.body().getMessage();
                } else {
                    success = false;
                    message = getResources().getString(R.string.internet_connection);
                }
                showResultDialog(success, message);
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                showResultDialog(false, getResources().getString(R.string.internet_connection));
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Clears the old names, then fetches the school's templates. On success templateNames becomes
     * an array copy of the list for the dialog. A failed request leaves templateNames unchanged,
     * so the dialog may stay unavailable.
     */
    private void loadTemplates() {
        Call<Gmes_Template> apiCall = null;
        if (gemList != null) {
            gemList.clear();
        }
        if (action2.equalsIgnoreCase("SHOW")) {
            apiCall = apiService.getGmesList("Token token=" + schoolToken, schoolId);
        } else if (action2.equalsIgnoreCase("edit")) {
            apiCall = apiService.getGmesList(schoolToken, schoolId);
        }

        // The reply arrives later on the main thread, so a tap on the template button before then
        // does nothing.
        apiCall.enqueue(new Callback<Gmes_Template>() {
            @Override
            public void onResponse(Call<Gmes_Template> call, Response<Gmes_Template> response) {
                if (response.body() != null) {
                    gemList = response.body().getGemList();
                    templateNames = new String[gemList.size()];
                    for (int i = 0; i < gemList.size(); i++) {
                        templateNames[i] = gemList.get(i);
                    }
                }
            }

            @Override
            public void onFailure(Call<Gmes_Template> call, Throwable t) {
                // Do nothing here
            }
        });
    }

    /**
     * Returns silently while templates have not arrived or the activity is finishing. A tapped
     * item is passed to onTemplateSelected by its index into templateNames.
     */
    private void showTemplateDialog(View view) {
        if (isFinishing()) {
            return;
        }
        if (templateNames == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_template);
        builder.setItems(templateNames, (dialogInterface, i) -> onTemplateSelected(dialogInterface, i));
        builder.create();
        builder.show();
    }

    /**
     * Choosing "other" (ignoring case) stores it as reason2 like any other template and shows the
     * comment field for the user's own text.
     */
    private void onTemplateSelected(DialogInterface dialogInterface, int i) {
        if (!templateNames[i].equalsIgnoreCase("other")) {
            reason2 = templateNames[i];
            templateButton.setText(reason2);
        } else {
            reason2 = templateNames[i];
            templateButton.setText(reason2);
            commentField.setVisibility(View.VISIBLE);
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
