/*
 * Lists today's parent visits at the gate and lets the guard search them and check a visit out.
 * The list is fetched through ChildEscortRepository and observed with watch; the reply sets the
 * layout's loading, empty and search flags and feeds one ParentVisitHistoryAdapter that lives as
 * long as the screen, so filtering and reloading act on the same adapter. A checkout asks for
 * confirmation, calls the server and then reloads today's list. The visitors tab passes this
 * school's id and token to VisitorHistory so it shows the same school.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.VisitorHistory;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;

import app.api.UiUtils;
import app.binding.ParentListBinding;
import app.util.SessionPrefs;
import visitor.ParentVisitHistoryAdapter;
import wi.ChildEscortRepository;

/**
 * Today's parent visits at the gate, searchable by parent, escort or child; tapping a visit checks
 * it out. The visitors tab opens the visitors log.
 */
public class ChildEscortHistoryActivity extends AppCompatActivity implements ChildEscortRepository.MessageListener,
        ParentVisitHistoryAdapter.VisitSelectedListener {

    private final ChildEscortRepository repository = new ChildEscortRepository();
    /**
     * One adapter for the whole screen; reloads replace its data through setVisits instead of
     * creating a new adapter.
     */
    private final ParentVisitHistoryAdapter adapter = new ParentVisitHistoryAdapter();
    private ParentListBinding binding;
    private String authHeader, schoolId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_escort_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Parent Visits");
        }
        Map<String, String> user = new SessionPrefs(this).getUserDetails();
        schoolId = user.get("school_id");
        schoolToken = user.get("auth_token");
        // The raw token is kept as well, because VisitorHistory builds its own header from it.
        authHeader = "Token token=" + schoolToken;

        // firstRecyclerView and firstEditText are the parents' list and its search box;
        // thirdTextView is the visitors tab.
        adapter.setVisitListener(this);
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.firstRecyclerView.setAdapter(adapter);
        binding.firstEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change with the whole current text of the search box.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.thirdTextView.setOnClickListener(v -> startActivity(new Intent(this, VisitorHistory.class)
                .putExtra("school_id", schoolId)
                .putExtra("school_token", schoolToken)));
        loadVisits();
    }

    private void loadVisits() {
        // The date is worked out on each load (day, month, four-digit year), so a reload after
        // midnight fetches the new day.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        binding.setTitle(today);
        // Loading stays on until showVisits gets a non-null reply or showMessage runs.
        binding.setIsLoading(true);
        watch(repository.fetchParentVisitHistory(this, authHeader, today), this::showVisits);
    }

    private void showVisits(ParentVisitHistory history) {
        // null is the repository's "no reply yet" value.
        if (history == null) {
            return;
        }
        binding.setIsLoading(false);
        // A missing or empty visit list counts as empty, and the adapter gets a fresh empty list
        // so earlier visits are cleared.
        boolean empty = history.getVisitList() == null || history.getVisitList().isEmpty();
        // The layout shows its two lists through isEmpty and the search boxes through hasData.
        binding.setIsEmpty(!empty);
        binding.setHasData(!empty);
        adapter.setVisits(empty ? new ArrayList<>() : history.getVisitList());
    }

    @Override
    public void onVisitSelected(String visitId) {
        new AlertDialog.Builder(this)
                .setMessage("Check out this visit?")
                .setPositiveButton(R.string.ok, (dialog, which) -> watch(repository.removeChildEscort(this, authHeader, visitId), response -> {
                    if (response != null) {
                        UiUtils.showToast(this, UiUtils.emptyIfBlank(response.getMessage()));
                        loadVisits();
                    }
                }))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showMessage(Context context, String msg) {
        binding.setIsLoading(false);
        UiUtils.showToast(context, msg);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The repository hands back the same LiveData on every call, so the previous observer is
     * dropped before the new one is added.
     */
    private <T> void watch(LiveData<T> data, Observer<T> observer) {
        data.removeObservers(this);
        data.observe(this, observer);
    }
}
