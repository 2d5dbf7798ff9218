/*
 * Shows teacher observations for a school token. The list arrives from an ObservationViewModel
 * through a LiveData observer, is shown in a RecyclerView, and is filtered locally by teacher name
 * as the search text changes. The full result is kept so that clearing the search restores it.
 * Tapping an item or the create button opens LiveClassWebview with a page URL and the token.
 */
package org.lannerel.mitra.revamp.observation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.observation.ObservationAdapter;

import fg.ObservationViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.lannerel.mitra.revamp.observation.models.ObservationListResponse;
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview;

import app.api.Resource;

import app.binding.ObservationListBinding;

import app.util.SessionPrefs;

public final class ObservationListActivity extends AppCompatActivity implements ObservationAdapter.ObservationClickListener {
    private ObservationViewModel viewModel;

    private ObservationListBinding binding;

    /**
     * Full list from the last non-empty success; filtering reads it and never changes it.
     */
    private List<ObservationListResponse.Observations> dataset;

    private String token;

    private String role;

    /**
     * Set only from a non-empty newForm in a successful response and never cleared, so a later
     * response without one keeps the earlier URL.
     */
    private String createUrl;

    /**
     * A new instance is created on each non-empty success, which drops any filter shown in the old
     * one.
     */
    private ObservationAdapter adapter;

    /**
     * Empty means no adapter is attached or the adapter has zero items; the result goes to the
     * binding's isEmpty variable.
     */
    private final void updateEmptyState() {
        boolean isEmpty;
        if (binding.recyclerView.getAdapter() != null) {
            RecyclerView.Adapter recyclerAdapter = binding.recyclerView.getAdapter();
            Integer itemCount = null;
            if (recyclerAdapter != null) {
                itemCount = recyclerAdapter.getItemCount();
            }
            isEmpty = itemCount.intValue() <= 0;
        } else {
            isEmpty = true;
        }
        binding.setIsEmpty(isEmpty);
    }

    /**
     * The result arrives asynchronously in onObservationsResult, which clears the loading flag.
     */
    private final void fetchObservations() {
        binding.setIsLoading(true);
        viewModel.loadObservations(token);
    }

    private final void setupHeader() {
        binding.header.labelText.setText(getString(org.laxmi.school.R.string.teacher_observations));
        this.viewModel = ViewModelProviders.of(this).get(ObservationViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("school_token")) {
                String stringExtra = intent.getStringExtra("school_token");
                if (stringExtra == null) stringExtra = "";
                this.token = stringExtra;
            }
            if (intent.hasExtra("role")) {
                String stringExtra = intent.getStringExtra("role");
                if (stringExtra == null) stringExtra = "";
                this.role = stringExtra;
            }
        }
        // A present extra with a null value becomes "", so only a missing role extra reaches the
        // session lookup.
        if (this.role == null) {
            this.role = new SessionPrefs(this).getUserRole();
        }
        // Teachers can only view observations, not create them.
        if ("Teacher".equalsIgnoreCase(this.role)) {
            binding.createButton.setVisibility(View.GONE);
            binding.createLabel.setVisibility(View.GONE);
        }
    }

    private final void setupListeners() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on each change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first non-empty load there is nothing to filter, so typing is
                // consumed and ignored.
                if (adapter == null || dataset == null) {
                    return true;
                }
                // Empty text restores the full list; otherwise matches are kept in dataset order,
                // e.g. "ra" keeps "Rahul" and "Meera".
                if (newText == null || newText.length() == 0) {
                    adapter.setObservations(dataset);
                } else {
                    ArrayList<ObservationListResponse.Observations> filtered = new ArrayList<>();
                    for (ObservationListResponse.Observations observation : dataset) {
                        if (containsIgnoreCase(observation.getTeacherName(), newText)) {
                            filtered.add(observation);
                        }
                    }
                    adapter.setObservations(filtered);
                }
                return true;
            }
        });
        binding.header.labelText.setOnClickListener(view -> onBackClick(this, view));
        binding.createButton.setOnClickListener(view -> onCreateClick(this, view));
    }

    // Case-insensitive substring search.
    private static boolean containsIgnoreCase(String text, String part) {
        // Tries each start from 0 to text.length() - part.length(). For "Anita Rao" and "rao" that
        // is starts 0 to 6, matching at 6. A part longer than the text gives a negative bound, so
        // the loop is skipped and the result is false.
        for (int start = 0; start <= text.length() - part.length(); start++) {
            if (text.regionMatches(true, start, part, 0, part.length())) {
                return true;
            }
        }
        return false;
    }

    private static final void onBackClick(ObservationListActivity activity, View it) {
        activity.onBackPressed();
    }

    private static final void onCreateClick(ObservationListActivity activity, View it) {
        // With no create URL from a successful response, a notice is shown instead of opening the
        // web view.
        if (activity.createUrl != null) {
            Intent intent = new Intent(activity, LiveClassWebview.class);
            Intent action = intent.putExtra("live_class_url", activity.createUrl).setAction("live_class");
            activity.startActivity(action.putExtra("school_token", activity.token));
        } else {
            Toast.makeText(activity,
                    activity.getString(org.laxmi.school.R.string.this_feature_is_not_available_right_now_please_try_again_later),
                    Toast.LENGTH_LONG).show();
        }
    }

    private final void observeViewModel() {
        viewModel.getObservationsResponse().observe(this, resource -> onObservationsResult(this, resource));
    }

    /**
     * Only SUCCESS and ERROR change the content. Any non-null resource, whatever its status,
     * clears the loading flag, and a null one leaves it set.
     */
    private static final void onObservationsResult(ObservationListActivity activity, Resource resource) {
        if (resource != null) {
            switch (resource.getStatus()) {
                case SUCCESS: {
                    ObservationListResponse response = (ObservationListResponse) resource.getData();
                    if (response != null) {
                        Collection<ObservationListResponse.Observations> observationsList = response.getObservationsList();
                        // An empty or missing list detaches the adapter so updateEmptyState
                        // reports empty.
                        if (observationsList != null && !observationsList.isEmpty()) {
                            activity.dataset = response.getObservationsList();
                            activity.adapter = new ObservationAdapter(response.getObservationsList(), activity);
                            RecyclerView recyclerView = activity.binding.recyclerView;
                            recyclerView.setAdapter(activity.adapter);
                        } else {
                            activity.binding.recyclerView.setAdapter(null);
                            activity.updateEmptyState();
                        }
                        CharSequence newForm = response.getNewForm();
                        if (newForm != null && newForm.length() != 0) {
                            activity.createUrl = response.getNewForm();
                        }
                    }
                    activity.updateEmptyState();
                    break;
                }
                case ERROR:
                    Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            activity.binding.setIsLoading(false);
        }
    }

    @Override
    public void onObservationClick(ObservationListResponse.Observations observationItem) {
        Intent intent = new Intent(this, LiveClassWebview.class)
                .putExtra("live_class_url", observationItem.getViewUrl()).setAction("live_class");
        startActivity(intent.putExtra("school_token", this.token));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObservationListBinding inflate = ObservationListBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // setupHeader creates the view model and reads the token, which observeViewModel and
        // fetchObservations need, so it must come first.
        setupHeader();
        setupListeners();
        observeViewModel();
        fetchObservations();
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, so the list is requested again on the first resume
        // and on every later return to this screen.
        super.onResume();
        if (this.viewModel != null && this.binding != null) {
            fetchObservations();
        }
    }
}
