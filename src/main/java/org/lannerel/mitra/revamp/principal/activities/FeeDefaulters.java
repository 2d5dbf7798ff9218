/*
 * Shows the fee defaulters of one school for a chosen session, with optional narrowing by standard
 * and then by section. onCreate reads the intent extras, then starts three independent Retrofit
 * calls: exam sessions feed the session picker, the defaulter report fills the RecyclerView, and,
 * when no activity type was passed, the class list enables the standard and section filters.
 * Picking a session clears the list and reloads it from the server, while picking a standard or
 * section filters the last loaded list in memory and swaps in a new adapter. After each load or
 * filter, updateCount rewrites the count card from the adapter's item count.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeDefaulterResponse;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeDefaulterResponse.FeeDefaulterData.FeeDefaulterBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.SectionBaseModels;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsStandarsResponse;

import app.school.adapters.FeeDefaulterAdapter;
import app.adapter2.AlertListAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import app.binding.SimpleListBinding;
import app.dialog.AlertActionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.UiUtils;
import app.util.SchoolUtils;

public class FeeDefaulters extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
	private TextView countText;
	private RecyclerView recyclerView;
	private FeeDefaulterAdapter adapter;
	private ImageView emptyImage;
	private TextView emptyText;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * activityType and sectionId stay null unless the intent carries non-empty values; together
	 * they switch loadDefaulters to the section-scoped teacher request.
	 */
	private String schoolToken,schoolId,activityType,sectionId;
	private ApiService apiService;
	private  List<String> sessions;
	private Button sessionButton,classButton,sectionButton;
	private TextView sessionText;
	private LinearLayout filterLayout;
	/**
	 * Empty until a session is picked, so the first load sends an empty session string to the
	 * server.
	 */
	private String selectedSession ="";
	/**
	 * Filled by loadStandards; loadSections looks up the picked class name here to build
	 * sectionNames.
	 */
	private ArrayList<StudentListBaseModel>standards = new ArrayList<>();
	private ArrayList<String> classNames,sectionNames;
	/**
	 * Result of the last standard filter and the base that filterBySection narrows; it is pointed
	 * at the full list on each school-wide load and on a session change.
	 */
	private ArrayList<FeeDefaulterBaseModel>filteredDefaulters;
	/**
	 * Full list from the last successful load; filterByStandard always starts from it, so a new
	 * standard pick is not narrowed by the previous one.
	 */
	private ArrayList<FeeDefaulterBaseModel> defaulters = new ArrayList<>();

	/**
	 * INVISIBLE rather than GONE keeps the space of the empty image and text in the layout.
	 */
	private void setEmptyVisible(boolean isEmpty) {
		emptyImage.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
		emptyText.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
	}

	private void filterBySection(String section, String hint) {
		ArrayList<FeeDefaulterBaseModel> filtered = new ArrayList<>();
		// Filters the list left by the last standard pick, not the full list, so a section narrows
		// within the chosen standard. If no standard was picked since the last load,
		// filteredDefaulters holds the full loaded list.
		for (FeeDefaulterBaseModel defaulter:filteredDefaulters){
			// A defaulter with a null section is skipped, as filterByStandard does.
			if (defaulter.getSection() != null && defaulter.getSection().equalsIgnoreCase(section)){
				filtered.add(defaulter);
			}
		}
		adapter = new FeeDefaulterAdapter(this,filtered);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		updateCount();
	}

	/**
	 * Rebuilds filteredDefaulters from the full list, matching case-insensitively on the standard
	 * or, with the "Section" hint, on the section. An empty pick, a null field on a defaulter or
	 * an unknown hint gives no match, so for example an empty standard string yields an empty
	 * list.
	 */
	private void filterByStandard(String standard, String hint) {
		filteredDefaulters =  new ArrayList<>();

		for (FeeDefaulterBaseModel defaulter : defaulters) {
			boolean matches = false;


			switch (hint) {
				case "Standard":
					if (!SchoolUtils.isEmpty(standard) && defaulter.getStandard()!= null) {
						matches = defaulter.getStandard().equalsIgnoreCase(standard);
					}
					break;

				case "Section":

					if (!SchoolUtils.isEmpty(standard) && defaulter.getSection() != null) {
						matches = defaulter.getSection().equalsIgnoreCase(standard);
					}
					break;

			}


			if (matches) {
				filteredDefaulters.add(defaulter);
			}
		}
		// A fresh adapter is set rather than updating the old one, so updateCount reads the
		// filtered size.
		adapter = new FeeDefaulterAdapter(this,filteredDefaulters);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		updateCount();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fee_defaulters);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(Html.fromHtml("<b>"+"Fee Defaulters"+"</b>"));
		initViews();
		loadSessions();
		setupClickListeners();
		loadDefaulters();
		// Standards, and with them the class and section filters, are only requested when no
		// activity type came in the intent.
		if (SchoolUtils.isEmpty(activityType)){
			loadStandards();
		}

	}

	/**
	 * Enables the class and section buttons and shows the filter row only when at least one
	 * standard comes back. A body with a null standard list, or an error response, ends in the
	 * connection toast; an empty list returns without one.
	 */
	private void loadStandards() {

		apiService.getAllClassDetails("Token token="+schoolToken,schoolId,false).enqueue(new Callback<StudentsStandarsResponse>() {
			@Override
			public void onResponse(Call<StudentsStandarsResponse> call, Response<StudentsStandarsResponse> response) {
				if (response.body() != null) {
					if (response.body().getStandards() != null) {
						if (response.body().getStandards().size() > 0) {
							setEmptyVisible(false);
							standards = response.body().getStandards();

							classNames = new ArrayList<>();

							for (StudentListBaseModel model : standards) {
								classNames.add(model.getClassName());
							}
							classButton.setEnabled(true);
							sectionButton.setEnabled(true);
							filterLayout.setVisibility(View.VISIBLE);
						}
						// Returning here skips the toast below for any non-null standard list,
						// whether it was empty or not.
						return;
					}
				} else if (response.errorBody() != null) {
					UiUtils.handleError(FeeDefaulters.this, response.errorBody());
				}
               showToast(getResources().getString(R.string.internet_connection));
			}

			@Override
			public void onFailure(Call<StudentsStandarsResponse> call, Throwable t) {
				showToast(getResources().getString(R.string.internet_connection));
			}
		});

	}


	/**
	 * Sends the section-scoped request only when activityType equals teacher_fee_defaulters in any
	 * case and a section id came in; otherwise the school-wide request goes out with an empty
	 * section. Both branches read the first entry of fee_cancelled for the count and the rows, and
	 * both stop the refresh spinner first.
	 */
	private void loadDefaulters() {
		swipeRefreshLayout.setRefreshing(true);
		if (!SchoolUtils.isEmpty(activityType) &&
				!SchoolUtils.isEmpty(sectionId) && activityType.equalsIgnoreCase("teacher_fee_defaulters")) {
			apiService.getFeeDefaulter("Token token=" + schoolToken, schoolId, selectedSession, sectionId).enqueue(new Callback<FeeDefaulterResponse>() {
				@Override
				public void onResponse(Call<FeeDefaulterResponse> call, Response<FeeDefaulterResponse> response) {
					swipeRefreshLayout.setRefreshing(false);

					if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")) {
						setEmptyVisible(false);
						if (!SchoolUtils.isEmpty(response.body().getFee_cancelled().get(0).getNo_of_defaulters())) {
							// The server's count is shown first, but updateCount below sets the
							// text again from the adapter's item count.
							countText.setText(response.body().getFee_cancelled().get(0).getNo_of_defaulters());
						}
						// Unlike the school-wide branch, filteredDefaulters is not pointed at the
						// new list here.
						defaulters = response.body().getFee_cancelled().get(0).getDefaulters();

						adapter = new FeeDefaulterAdapter(FeeDefaulters.this, defaulters);
						recyclerView.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					} else {

						// On a false status or a null body, the adapter from the previous load
						// (empty after a session change) is kept, and the empty view reflects it.
						updateEmptyState();
					}
					updateCount();
				}

				@Override
				public void onFailure(Call<FeeDefaulterResponse> call, Throwable t) {
					t.printStackTrace();
					updateEmptyState();
					swipeRefreshLayout.setRefreshing(false);
					showToast("Something went wrong, please check the internet connection");
					updateCount();
				}
			});
		}else {
			apiService.getFeeDefaulter("Token token=" + schoolToken, schoolId, selectedSession,"").enqueue(new Callback<FeeDefaulterResponse>() {
				@Override
				public void onResponse(Call<FeeDefaulterResponse> call, Response<FeeDefaulterResponse> response) {
					swipeRefreshLayout.setRefreshing(false);

					if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")) {
						setEmptyVisible(false);
						if (!SchoolUtils.isEmpty(response.body().getFee_cancelled().get(0).getNo_of_defaulters())) {
							countText.setText(response.body().getFee_cancelled().get(0).getNo_of_defaulters());
						}
						defaulters = response.body().getFee_cancelled().get(0).getDefaulters();
						// Makes the full list the base of the section filter, so a section pick
						// without a prior standard pick searches every defaulter.
						filteredDefaulters = defaulters;

						adapter = new FeeDefaulterAdapter(FeeDefaulters.this, defaulters);
						recyclerView.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					} else {

						updateEmptyState();
					}
					updateCount();
				}

				@Override
				public void onFailure(Call<FeeDefaulterResponse> call, Throwable t) {
					t.printStackTrace();
					updateEmptyState();
					swipeRefreshLayout.setRefreshing(false);
					showToast("Something went wrong, please check the internet connection");
					updateCount();
				}
			});
		}
	}

	private void initViews() {
		// Missing extras come back as null, not through the catch; the catch sets both ids to
		// empty strings.
		try {
			schoolId = getIntent().getStringExtra("school_id");
			schoolToken = getIntent().getStringExtra("school_token");
			if (!SchoolUtils.isEmpty(getIntent().getStringExtra("activity_type"))){
				activityType = getIntent().getStringExtra("activity_type");
			}

			if (!SchoolUtils.isEmpty(getIntent().getStringExtra("section_id"))){
				sectionId = getIntent().getStringExtra("section_id");
			}
		} catch (Exception e) {
			schoolId = "";
			schoolToken = "";
		}

		countText = findViewById(R.id.fee_defaulter_card_value);
		filterLayout = findViewById(R.id.filter_layout);
		apiService = ApiClient.getClient().create(ApiService.class);
		emptyImage = findViewById(R.id.fee_defaulter_empty_image);
		emptyText = findViewById(R.id.fee_defaulter_empty_text);
		swipeRefreshLayout = findViewById(R.id.fee_defaulter_swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_blue_dark);
		recyclerView = findViewById(R.id.fee_defaulter_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		sessionText = findViewById(R.id.tvSession);
		sessionButton = findViewById(R.id.selectSession);
		classButton = findViewById(R.id.select_class_filter);
		sectionButton = findViewById(R.id.select_section_filter);
		// Starts empty so the session click finds no items until loadSessions replaces the list.
		sessions = new ArrayList<>();
	}

	/**
	 * Enables the session button only when the server returns at least one session; an error body,
	 * a null body or a failed call disables it, with a message for the first and last.
	 */
	private void loadSessions() {
		apiService.getExamSession("Token token=" + schoolToken).enqueue(new Callback<ExamSessionModel>() {
			@Override
			public void onResponse(Call<ExamSessionModel> call, Response<ExamSessionModel> response) {
				if (response.body() != null) {
					if (response.body().getSessions() != null) {
						if (response.body().getSessions().size() > 0) {
							sessions.clear();
							sessions = response.body().getSessions();
							sessionButton.setEnabled(true);
						}
					}
				} else if (response.errorBody() != null) {
					sessionButton.setEnabled(false);
					UiUtils.showError(FeeDefaulters.this, response.errorBody());
				} else {
					sessionButton.setEnabled(false);
				}
			}

			@Override
			public void onFailure(Call<ExamSessionModel> call, Throwable t) {
				sessionButton.setEnabled(false);
				UiUtils.showMessage(FeeDefaulters.this, "Please check your internet connection");
			}
		});
	}

	/**
	 * With no adapter yet, as after a first failed load, the empty view is shown; otherwise it
	 * follows the current adapter's size.
	 */
	private void updateEmptyState() {
		if (adapter != null) {
			setEmptyVisible(adapter.getItemCount() == 0);
		} else {
			setEmptyVisible(true);
		}
	}

	private void setupClickListeners() {

		sessionButton.setOnClickListener(view -> onSessionClick(view));
		classButton.setOnClickListener(view -> onStandardClick(view));
		sectionButton.setOnClickListener(view -> onSectionClick(view));
	}

	/**
	 * loadSessions disables the button on failure, and while it is disabled a click shows only the
	 * refresh hint instead of the dialog.
	 */
	private void onSessionClick(View view) {
		if (sessionButton.isEnabled()) {
			if (sessions != null && sessions.size() > 0) {
				showSelectionDialog(sessions, "Session");
			}
		} else {
			UiUtils.showMessage(this, "Refresh screen to enabled");
		}
	}

	private void onStandardClick(View view){
		if (classButton.isEnabled()) {
			if (classNames != null && classNames.size() > 0) {
				showSelectionDialog(classNames, "Standard");
			}
		} else {
			UiUtils.showMessage(this, "Refresh screen to enabled");
		}
	}
	private void onSectionClick(View view){
		if (sectionButton.isEnabled()) {
			if (sectionNames != null && sectionNames.size() > 0) {
				showSelectionDialog(sectionNames, "Section");
			}
		} else {
			UiUtils.showMessage(this, "Refresh screen to enabled");
		}
	}

	/**
	 * Clears both lists and installs an empty adapter before reloading, so a failed reload shows
	 * the empty state rather than the previous session's rows. The filter labels are reset because
	 * the old standard or section pick no longer applies.
	 */
	private void onSessionSelected(AlertDialog dialog, String item, int position) {
		sessionText.setText("Session " + item);
		sessionText.setVisibility(View.VISIBLE);
		selectedSession = item;
		dialog.dismiss();
		defaulters = new ArrayList<>();
		filteredDefaulters = defaulters;
		adapter = new FeeDefaulterAdapter(this, defaulters);
		recyclerView.setAdapter(adapter);
		classButton.setText("Select Standard");
		sectionButton.setText("Select Section");
		loadDefaulters();
	}

	/**
	 * Filters first, then rebuilds sectionNames for the picked class, so the section dialog offers
	 * only that class's sections.
	 */
	private void onStandardSelected(AlertDialog dialog, String item, int position) {
		classButton.setText(item);
		dialog.dismiss();
		filterByStandard(item,"Standard");
		loadSections(item);
	}

	private void onSectionSelected(AlertDialog dialog, String item, int position) {
		sectionButton.setText(item);
        dialog.dismiss();
		filterBySection(item,"Section");
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Builds a list dialog over the given items and routes the tapped item to the handler for
	 * type; the adapter receives the dialog so the handler can dismiss it. Nothing is shown once
	 * the activity is finishing.
	 */
	private void showSelectionDialog(List<String> items, String type) {
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			SimpleListBinding stringListBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_alert_ui, null, false);

			AlertListAdapter alertListAdapter = new AlertListAdapter();
			stringListBinding.list.setHasFixedSize(true);
			stringListBinding.list.setAdapter(alertListAdapter);
			builder.setView(stringListBinding.getRoot());
			AlertDialog alertDialog = builder.create();

			alertListAdapter.setItems(items); 

			AlertActionListener listener; 
			switch (type) {
				case "Session":
					listener = (dialog, item, position) -> {
						onSessionSelected(dialog, item, position);
					};
					alertListAdapter.setListener(listener, alertDialog);
					break;

				case "Standard":
					// The section label is reset as soon as the standard dialog opens, before any
					// standard is picked.
					sectionButton.setText("Select Section");
					listener = (dialog, item, position) -> {
						onStandardSelected(dialog, item, position);
					};
					alertListAdapter.setListener(listener, alertDialog);
					break;
				case "Section":
					listener = (dialog, item, position) -> {
						onSectionSelected(dialog, item, position);
					};
					alertListAdapter.setListener(listener, alertDialog);
					break;
			}
			alertListAdapter.notifyDataSetChanged();
			alertDialog.show();
		}
	}

	/**
	 * Takes the sections of the first standard whose class name equals className, ignoring case;
	 * with no match sectionNames stays empty and a section click does nothing.
	 */
	private void loadSections(String className) {
		sectionNames =  new ArrayList<>();
		ArrayList<SectionBaseModels>sections = new ArrayList<>();
		for (StudentListBaseModel model:standards){
			if (model.getClassName().equalsIgnoreCase(className)){
				sections = model.getSectionsArray();
				break;
			}
		}

		for (SectionBaseModels sectionBaseModels:sections){
			sectionNames.add(sectionBaseModels.getSection_name());
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shows the current adapter's item count, which after a filter is the filtered size; it does
	 * nothing before any adapter is set.
	 */
	void updateCount() {
		if (recyclerView != null && recyclerView.getAdapter() != null) {
			int count = recyclerView.getAdapter().getItemCount();
			countText.setText(String.valueOf(count));
		}
	}

	/**
	 * Resets the filter labels and reloads for the current session; the lists are replaced only if
	 * the load succeeds.
	 */
	@Override
	public void onRefresh() {
		classButton.setText("Select Standard");
		sectionButton.setText("Select Section");
		loadDefaulters();
	}
}
