/*
 * Shows an expense history list for a driver, fetched through SchoolBusViewModel and rendered by
 * ExpenseHistoryAdapter. onCreate reads the driver id from the launching Intent and the tokens and
 * role from SessionPrefs, registers the LiveData observers, then starts the requests. Results come
 * back through those observers, which swap the list adapter and toggle the binding's loading,
 * empty and error flags. For the "School Principal" and "Director" roles a session list is also
 * loaded, and picking a session from the dialog refetches the history for that session.
 */
package org.lannerel.mitra.revamp.driver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.Collection;
import java.util.List;

import app.binding.BillHistoryBinding;
import app.transport.viewmodel.SchoolBusViewModel;
import app.util.SessionPrefs;

import org.lannerel.mitra.revamp.driver.models.ExpenseHistoryResponse;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;

import expense.ExpenseHistoryAdapter;

public final class BillHistoryPage extends AppCompatActivity {

    private BillHistoryBinding binding;
    private SchoolBusViewModel viewModel;
    private SessionPrefs sessionManager;

    private List<String> sessionList;

    private String driverId;
    private String schoolId;
    private String fmsToken;
    private String token;
    private String role;

    private ExpenseHistoryAdapter expenseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BillHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = ViewModelProviders.of(this).get(SchoolBusViewModel.class);

        // initSessionState must run before any fetch, since the requests read token, fmsToken and
        // driverId from fields it sets.
        initSessionState();
        bindListeners();

        // Both named roles take the same path. For any other role the sessions are never
        // requested, so sessionList stays null and the action button opens nothing.
        if ("School Principal".equals(role)) {
            fetchExamSessions();
            fetchBillHistory("");
        } else if ("Director".equals(role)) {
            fetchExamSessions();
            fetchBillHistory("");
        } else {
            fetchBillHistory("");
        }
    }

    private void initSessionState() {

        sessionManager = new SessionPrefs(this);

        Intent i = getIntent();

        // A missing extra leaves driverId null, and that null is passed on to the expense request.
        if (i != null) {

            if (i.hasExtra("school_id"))
                schoolId = getIntent().getStringExtra("school_id");

            if (i.hasExtra("driver_id"))
                driverId = getIntent().getStringExtra("driver_id");

        }

        fmsToken = sessionManager.getFmsToken();
        token = sessionManager.getToken();
        role = sessionManager.getUserRole();

        binding.includeToolbar.labelText.setText("Expense History");
    }

    private void bindListeners() {

        binding.actionButton.setOnClickListener(v -> showSessionPicker());

        // Only a successful reply with a non-null session list stores the list and enables the
        // action button; a null response or list leaves the earlier state untouched.
        viewModel.getExamSessionsLiveData().observe(this, result -> {
            if (result != null) {
                switch (result.getStatus()) {
                    case SUCCESS:
                            ExamSessionModel response = (ExamSessionModel) result.getData();
                            if (response != null) {
                                List<String> sessions = response.getSessions();

                                if (sessions != null) {
                                    sessionList = sessions;
                                    binding.actionButton.setEnabled(true);
                                    binding.setEmpty(true);

                                }
                            }
                        break;

                    case ERROR:
                        binding.setEmpty(false);
                        Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    default:
                        break;
                }
            }
        });

        // the toolbar title doubles as the back control
        binding.includeToolbar.labelText.setOnClickListener(v -> onBackPressed());

        viewModel.getExpenseHistoryLiveData().observe(this, result -> {
            if (result != null) {
                switch (result.getStatus()) {
                    case SUCCESS:
                            ExpenseHistoryResponse response = (ExpenseHistoryResponse) result.getData();
                            Collection<ExpenseHistoryResponse.BillHistory> list = response != null ? response.getBillHistory() : null;

                            // A non-empty list gets a fresh adapter on each result, while a null
                            // or empty list clears the adapter and sets the loading flag to true.
                            if (list != null && !list.isEmpty()) {
                                expenseAdapter = new ExpenseHistoryAdapter(response.getBillHistory());
                                binding.listRecycler.setAdapter(expenseAdapter);
                                binding.setLoading(false);
                            } else {
                                binding.listRecycler.setAdapter(null);
                                binding.setLoading(true);
                            }

                        break;

                    case ERROR:
                        Toast.makeText(this, result.getMessage(), Toast.LENGTH_LONG).show();
                        break;

                    default:
                        break;
                }
            }

            // Runs after every emission, including a null result, and clears the error flag that
            // each fetch method sets to true before its request; results from the session observer
            // do not clear it.
            binding.setError(false);
        });
    }

    // endpoints

    private void fetchExamSessions() {

        binding.setError(true);
        viewModel.fetchExamSessions(token);
    }

    private void fetchBillHistory(String session) {
        binding.setError(true);
        // Sends a fixed base URL together with fmsToken, driverId and the session. onCreate passes
        // an empty session before any choice is made.
        viewModel.fetchExpenseHistory("https://transport.campus-portal.example/", fmsToken, driverId, session);
    }

    // views

    private void showSessionPicker() {
        // The dialog opens only once sessions have loaded, so tapping the button earlier does
        // nothing.
        if (sessionList != null && !sessionList.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Session");

            builder.setAdapter(
                    new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sessionList),
                    (di, i) -> {
                        // Index i lines up with sessionList because the dialog adapter is built
                        // from the same list; for example, choosing the second row fetches
                        // sessionList.get(1).
                        String selectedItem = sessionList.get(i);

                        binding.captionText.setText("Session " + selectedItem);
                        binding.captionText.setVisibility(View.VISIBLE);

                        fetchBillHistory(selectedItem);
                    }
            );

            Dialog dialog = builder.create();
            dialog.show();
        }
    }
}
