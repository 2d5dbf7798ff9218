/*
 * Shows one school's fee collection month by month, with the total for a session. onCreate starts
 * two independent requests. loadSessions fills the list that the session dialog offers, and
 * loadCollection asks for the collection while selectedSession is still empty. Picking a session
 * in the dialog stores it and reloads; pull to refresh reloads with whatever session is stored.
 * Both requests send the intent's school token in the "Token token=" header form.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.exam.model.ExamSessionModel;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCollectionResponse;

import app.adapter2.AlertListAdapter;
import app.api.UiUtils;
import app.binding.SimpleListBinding;
import app.dialog.AlertActionListener;
import app.school.adapters.FeeCollectionAdapter;
import app.util.SchoolUtils;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fee collected per month for the chosen session, with the session's total. An empty session is
 * sent until the user picks one.
 */
public class FeesCollection extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
	private TextView totalText, emptyText, sessionText;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private Button sessionButton;
	private ApiService apiService;
	private String schoolToken, schoolId;
	/**
	 * Replaced as a whole by the server's list; it stays empty until the sessions load, and while
	 * it is empty the dialog cannot open.
	 */
	private List<String> sessions = new ArrayList<>();
	/**
	 * An empty string, not null, is sent as the session until one is chosen.
	 */
	private String selectedSession = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fees_collection);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(Html.fromHtml("<b>" + "Fee Collection" + "</b>"));
		}
		schoolId = getIntent().getStringExtra("school_id");
		schoolToken = getIntent().getStringExtra("school_token");
		apiService = ApiClient.getClient().create(ApiService.class);
		totalText = findViewById(R.id.fees_collection_total);
		emptyText = findViewById(R.id.fees_collection_empty_text);
		sessionText = findViewById(R.id.fees_collection_session);
		sessionButton = findViewById(R.id.fees_collection_select_session);
		recyclerView = findViewById(R.id.fees_collection_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		swipeRefreshLayout = findViewById(R.id.fees_collection_swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		sessionButton.setOnClickListener(v -> {
			// Taps are ignored while no sessions are loaded.
			if (!sessions.isEmpty()) {
				showSessionDialog();
			}
		});
		loadSessions();
		loadCollection();
	}

	private void loadCollection() {
		// The spinner is started here because loadCollection is also called outside a pull
		// gesture, from onCreate and from the dialog.
		swipeRefreshLayout.setRefreshing(true);
		apiService.getFeeCollection("Token token=" + schoolToken, schoolId, selectedSession).enqueue(new Callback<FeeCollectionResponse>() {
			@Override
			public void onResponse(Call<FeeCollectionResponse> call, Response<FeeCollectionResponse> response) {
				swipeRefreshLayout.setRefreshing(false);
				// An empty month list counts as no data, just like a missing body.
				if (response.body() != null && response.body().getFeelist() != null && !response.body().getFeelist().isEmpty()) {
					ArrayList<FeeCollectionResponse.FeeCollectionBase> months = response.body().getFeelist();
					// The total is the sum of the monthly amounts; amounts that are not numbers
					// count as nothing.
					float total = 0;
					for (FeeCollectionResponse.FeeCollectionBase month : months) {
						try {
							// Example: months of "1200.5" and "800" give 2000.5; a month whose
							// amount does not parse adds 0, and the other months still count.
							total += Float.parseFloat(UiUtils.emptyIfBlank(month.getTotal_amount()));
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					totalText.setText(SchoolUtils.formatAmount(total));
					emptyText.setVisibility(View.GONE);
					recyclerView.setAdapter(new FeeCollectionAdapter(FeesCollection.this, months));
				} else {
					// Clears the old total and rows, so that figures from an earlier session are
					// not shown under the newly chosen one.
					totalText.setText("");
					emptyText.setVisibility(View.VISIBLE);
					recyclerView.setAdapter(null);
					if (response.errorBody() != null) {
						UiUtils.showError(FeesCollection.this, response.errorBody());
					}
				}
			}

			@Override
			public void onFailure(Call<FeeCollectionResponse> call, Throwable t) {
				swipeRefreshLayout.setRefreshing(false);
				// The rows and total from the last load are left in place; only the empty message
				// is shown.
				emptyText.setVisibility(View.VISIBLE);
				UiUtils.showToast(FeesCollection.this, "Something went wrong, please check the internet connection");
			}
		});
	}

	private void loadSessions() {
		apiService.getExamSession("Token token=" + schoolToken).enqueue(new Callback<ExamSessionModel>() {
			@Override
			public void onResponse(Call<ExamSessionModel> call, Response<ExamSessionModel> response) {
				if (response.body() != null && response.body().getSessions() != null) {
					// The returned list is kept as it is and handed to the dialog; a null list
					// leaves the previous one.
					sessions = response.body().getSessions();
				} else if (response.errorBody() != null) {
					UiUtils.showError(FeesCollection.this, response.errorBody());
				}
				// Enabled only when at least one session is known; this also runs after an error
				// response.
				sessionButton.setEnabled(!sessions.isEmpty());
			}

			@Override
			public void onFailure(Call<ExamSessionModel> call, Throwable t) {
				sessionButton.setEnabled(false);
				UiUtils.showMessage(FeesCollection.this, "Please check your internet connection");
			}
		});
	}

	private void showSessionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		SimpleListBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.recycler_alert_ui, null, false);
		AlertListAdapter alertListAdapter = new AlertListAdapter();
		listBinding.list.setHasFixedSize(true);
		listBinding.list.setAdapter(alertListAdapter);
		builder.setView(listBinding.getRoot());
		AlertDialog alertDialog = builder.create();
		alertListAdapter.setItems(sessions);
		// The listener is given the dialog it must dismiss, so the dialog is created before the
		// listener is set.
		alertListAdapter.setListener(new AlertActionListener() {
			@Override
			public void onDialogAction(AlertDialog dialog, String item, int position) {
				// A pick shows the session's label, stores the session for later refreshes, closes
				// the dialog and reloads.
				sessionText.setText("Session " + item);
				sessionText.setVisibility(View.VISIBLE);
				selectedSession = item;
				dialog.dismiss();
				loadCollection();
			}
		}, alertDialog);
		alertListAdapter.notifyDataSetChanged();
		alertDialog.show();
	}

	@Override
	public void onRefresh() {
		loadCollection();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled in onCreate acts as back.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
