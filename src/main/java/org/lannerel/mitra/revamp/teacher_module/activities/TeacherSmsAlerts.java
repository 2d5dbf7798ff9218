/*
 * Fetches the teacher's alerts once and then switches the shown list locally, with no further
 * request. onCreate binds the views and reads the teacher id and token from the intent in
 * initViews, then starts loadAlerts. Its callback replaces whichever of the three lists the answer
 * carries and then shows the all-messages list. The toolbar's filter item opens showFilterDialog,
 * which swaps the adapter to one of the stored lists and sets the title to match.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.SmsAlertTeacherResponse;
import org.lannerel.mitra.revamp.teacher_module.models.SmsBaseModel;

import app.api.UiUtils;
import app.teacher.adapters.SmsAdapter;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The alerts a teacher sent (SMS or app notification), fetched once and filtered locally into
 * all, individual or group messages, as the parent's alert screen does.
 */
public class TeacherSmsAlerts extends AppCompatActivity {

    /**
     * The three lists start empty, so a filter chosen before the answer arrives, or after a failed
     * request, shows the empty layout rather than reaching a null list.
     */
    private ArrayList<SmsBaseModel> allMessages = new ArrayList<>();
    private ArrayList<SmsBaseModel> individualMessages = new ArrayList<>();
    private ArrayList<SmsBaseModel> groupMessages = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView filterTitle;
    private CardView progressCard;
    /**
     * Both are read once from the launching intent, and the token is always sent with the "Token
     * token=" prefix.
     */
    private String teacherId, schoolToken;

    private void initViews() {
        teacherId = getIntent().getStringExtra("teacher_id");
        schoolToken = getIntent().getStringExtra("school_token");

        Toolbar toolbar = findViewById(R.id.smsAlertToolbar);
        toolbar.inflateMenu(R.menu.filter_menu);
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_filter) {
                showFilterDialog();
                return true;
            }
            // Any other menu item is left to the toolbar's default handling.
            return false;
        });
        toolbar.setNavigationOnClickListener(v -> finish());
        filterTitle = findViewById(R.id.sms_alert_parent_filter_title);
        progressCard = findViewById(R.id.progressCardView);
        emptyLayout = findViewById(R.id.linearLayout);
        recyclerView = findViewById(R.id.rv_smsAlert);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The labels double as the filter title.
     */
    private void showFilterDialog() {
        final CharSequence[] items = {"All Messages", "Individual Messages", "Group Messages"};
        new AlertDialog.Builder(this)
                .setTitle("Select Action")
                .setItems(items, (dialog, item) -> {
                    // The dialog passes the index of the tapped label: 1 gives individual
                    // messages, 2 gives group messages, and 0 or anything else gives all messages.
                    // For example, tapping the third label passes 2, so the group list is shown
                    // and the title reads "Group Messages".
                    if (item == 1) {
                        showMessages(individualMessages);
                    } else if (item == 2) {
                        showMessages(groupMessages);
                    } else {
                        showMessages(allMessages);
                    }
                    filterTitle.setText(items[item]);
                })
                .show();
    }

    private void showMessages(ArrayList<SmsBaseModel> messages) {
        // A fresh adapter is built on every switch and takes the chosen list as it stands.
        recyclerView.setAdapter(new SmsAdapter(messages, this));
        // The empty layout is hidden with INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        emptyLayout.setVisibility(messages.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void loadAlerts() {
        progressCard.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getTeacherAlerts("Token token=" + schoolToken, teacherId).enqueue(new Callback<SmsAlertTeacherResponse>() {
            @Override
            public void onResponse(Call<SmsAlertTeacherResponse> call, Response<SmsAlertTeacherResponse> response) {
                progressCard.setVisibility(View.GONE);
                // The body is null for a non-success answer, which then falls through to the
                // error-body branch.
                SmsAlertTeacherResponse body = response.body();
                if (body != null && body.getAlerts() != null) {
                    // Each list is replaced only when the answer carries it, so a missing key
                    // keeps the earlier, initially empty, list.
                    if (body.getAlerts().getAllMessages() != null) {
                        allMessages = body.getAlerts().getAllMessages();
                    }
                    if (body.getAlerts().getIndividual() != null) {
                        individualMessages = body.getAlerts().getIndividual();
                    }
                    if (body.getAlerts().getGroup() != null) {
                        groupMessages = body.getAlerts().getGroup();
                    }
                } else if (response.errorBody() != null) {
                    UiUtils.showErrorMessage(TeacherSmsAlerts.this, response.errorBody());
                }
                // This runs for every answer, including error answers, so the list or the empty
                // layout always replaces the progress card.
                showMessages(allMessages);
            }

            @Override
            public void onFailure(Call<SmsAlertTeacherResponse> call, Throwable t) {
                progressCard.setVisibility(View.GONE);
                // After a failure the lists are unchanged, which means they are empty on the first
                // load, so the empty layout shows under the toast.
                showMessages(allMessages);
                UiUtils.showToast(TeacherSmsAlerts.this, "Please check your internet connection");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_alert);
        initViews();
        loadAlerts();
    }
}
