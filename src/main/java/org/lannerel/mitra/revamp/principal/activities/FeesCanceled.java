/*
 * Lists the cancelled fee receipts of one school for a chosen session. onCreate reads the school
 * id and token from the intent, then starts the session-list call that enables the session picker
 * and the report call that fills the RecyclerView. Picking a session or pulling to refresh reruns
 * the report call with the current session, and the count card shows the server's
 * cancelled-receipt count rather than the list size.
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
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCanceledResponse;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCanceledResponse.FeeCancelledData.FeeCancelledBaseModel;

import app.school.adapters.FeeCanceledAdapter;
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

public class FeesCanceled extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
	private TextView countText;
	private RecyclerView recyclerView;
	private FeeCanceledAdapter adapter;
	private ImageView emptyImage;
	private TextView emptyText;
	private SwipeRefreshLayout swipeRefreshLayout;
	private String schoolToken,schoolId;
	private ArrayList<FeeCancelledBaseModel>cancelledList = new ArrayList<>();
	private ApiService apiService;
	private  List<String>sessions;
	private Button sessionButton;
	private TextView sessionText;
	/**
	 * Empty until a session is picked, so the first report request carries an empty session
	 * string.
	 */
	private String selectedSession ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fees_canceled);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(Html.fromHtml("<b>"+"Cancelled Fee"+"</b>"));
		initViews();
		loadSessions();
		setupClickListeners();
		loadCancelled();

	}

	/**
	 * Reads only the first entry of fee_cancelled for both the count and the rows. On a false
	 * status or a null body the previous adapter stays, the empty view follows its size and the
	 * count text keeps its last value.
	 */
	private void loadCancelled() {
		swipeRefreshLayout.setRefreshing(true);
		apiService.getCancelledFeeReport("Token token="+schoolToken,schoolId,selectedSession).enqueue(new Callback<FeeCanceledResponse>() {
			@Override
			public void onResponse(Call<FeeCanceledResponse> call, Response<FeeCanceledResponse> response) {
				swipeRefreshLayout.setRefreshing(false);
				if (response.body() != null && response.body().getStatus().equalsIgnoreCase("true")){
				// An empty server count leaves the previous text in place.
				if (!SchoolUtils.isEmpty(response.body().getFee_cancelled().get(0).getCount_of_cancelled_receipts())){
					countText.setText(response.body().getFee_cancelled().get(0).getCount_of_cancelled_receipts());
				}
					setEmptyVisible(false);
				adapter = new FeeCanceledAdapter(FeesCanceled.this,
						response.body().getFee_cancelled().get(0).getCancellations());
				recyclerView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}else {
				updateEmptyState();
				}
		}

			@Override
			public void onFailure(Call<FeeCanceledResponse> call, Throwable t) {
				t.printStackTrace();
				updateEmptyState();
				swipeRefreshLayout.setRefreshing(false);
				showToast("Something went wrong, please check the internet connection");
			}
		});
	}

	/**
	 * Replaces the initial empty sessions list only when the server returns at least one session;
	 * an error body, a null body or a failed call disables the picker instead, with a message for
	 * the first and last.
	 */
	private void loadSessions() {
		apiService.getExamSession("Token token="+schoolToken).enqueue(new Callback<ExamSessionModel>() {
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
					UiUtils.showError(FeesCanceled.this, response.errorBody());
				} else {
					sessionButton.setEnabled(false);
				}
			}

			@Override
			public void onFailure(Call<ExamSessionModel> call, Throwable t) {
				sessionButton.setEnabled(false);
				UiUtils.showMessage(FeesCanceled.this, "Please check your internet connection");
			}
		});
	}

	/**
	 * No adapter yet, as after a first failed load, counts as empty.
	 */
	private void updateEmptyState() {
		if (adapter != null) {
			setEmptyVisible(adapter.getItemCount() == 0);
		} else {
			setEmptyVisible(true);
		}
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	private void setupClickListeners() {

		sessionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While the button is disabled, a click shows only the refresh hint instead of the
				// dialog.
				if (sessionButton.isEnabled()) {
					if (sessions != null && sessions.size() > 0) {
						showSessionDialog();
					}
				} else {
					UiUtils.showMessage(FeesCanceled.this, "Refresh screen to enabled");
				}
			}
		});
	}

	/**
	 * Builds a list dialog over sessions; tapping an item stores it as selectedSession, dismisses
	 * the dialog and reloads the report. The current rows stay visible until the new load replaces
	 * them.
	 */
	private void showSessionDialog() {
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			SimpleListBinding stringListBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_alert_ui, null, false);

			AlertListAdapter alertListAdapter = new AlertListAdapter();
			stringListBinding.list.setHasFixedSize(true);
			stringListBinding.list.setAdapter(alertListAdapter);
			builder.setView(stringListBinding.getRoot());
			AlertDialog alertDialog = builder.create();

			alertListAdapter.setItems(sessions);

			alertListAdapter.setListener(new AlertActionListener() {
				@Override
				public void onDialogAction(AlertDialog dialog, String item, int position) {
					sessionText.setText("Session "+item);
					sessionText.setVisibility(View.VISIBLE);
					selectedSession = item;
					dialog.dismiss();
					loadCancelled();
				}
			}, alertDialog);
			alertListAdapter.notifyDataSetChanged();
			alertDialog.show();
		}
	}

	private void initViews() {
		// Missing extras come back as null, not through the catch; the catch sets both ids to
		// empty strings.
		try {
			schoolId = getIntent().getStringExtra("school_id");
			schoolToken = getIntent().getStringExtra("school_token");
		} catch (Exception e) {
			schoolId = "";
			schoolToken = "";
		}

		countText = findViewById(R.id.fee_cancelled_card_value);
		emptyImage = findViewById(R.id.fee_cancelled_empty_image);
		emptyText = findViewById(R.id.fee_cancelled_empty_text);
		apiService = ApiClient.getClient().create(ApiService.class);
		recyclerView = findViewById(R.id.fee_cancelled_recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		swipeRefreshLayout = findViewById(R.id.fee_cancelled_swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_blue_dark);

		sessionText = findViewById(R.id.tvSession);
		sessionButton = findViewById(R.id.selectSession);
		sessions = new ArrayList<>();
	}

	private void setEmptyVisible(boolean isEmpty) {
		emptyImage.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
		emptyText.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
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

	@Override
	public void onRefresh() {
		// Reloads with the current selectedSession; the session list itself is not fetched again.
		loadCancelled();
	}
}
