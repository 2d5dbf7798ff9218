/*
 * Fetches the exam remarks for one section and exam and shows them through a RemarksEntryAdapter.
 * onCreate turns on the up arrow, then initViews reads the extras, binds the views and starts
 * loadRemarks, and setupRefresh ties pull-to-refresh to the same load. setProgressVisible, from
 * the adapter's ProgressListener interface, toggles the swipe spinner and is also what loadRemarks
 * uses.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.teacher.adapters.RemarksEntryAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import app.api.UiUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.ExamRemarksStudent;

public class RemarksEntryActivity extends AppCompatActivity implements RemarksEntryAdapter.ProgressListener {
  private RecyclerView recyclerView;
  private SwipeRefreshLayout swipeLayout;
  private RemarksEntryAdapter adapter;
  private ApiService api;
  private ExamRemarksStudent remarks;
  private String schoolToken;
  private String examId;
  private String sectionId;

  private void initViews() {
    try {
      api = ApiClient.getClient().create(ApiService.class);

      // The ids start with a capital R, as declared in activity_remarks_entry.
      swipeLayout = findViewById(R.id.Remarks_entry_swipe_layout);
      recyclerView = findViewById(R.id.Remarks_entry_recyclerview);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));

      swipeLayout.setColorSchemeResources(R.color.colorPrimary);

      // The token is stored with the "Token token=" prefix already added, and that prefixed string
      // is what both the request and the adapter receive.
      schoolToken = "Token token="+ UiUtils.emptyIfBlank(getIntent().getStringExtra("school_token"));
      sectionId = UiUtils.emptyIfBlank(getIntent().getStringExtra("section_id"));
      examId = UiUtils.emptyIfBlank(getIntent().getStringExtra("exam_id"));

      // The first load starts here, before setupRefresh has registered the pull listener in
      // onCreate.
      loadRemarks(schoolToken, sectionId, examId);
    } catch (Exception e) {
      // On any exception the fields fall back to the raw extras, without the token prefix.
      schoolToken = getIntent().getStringExtra("school_token");
      sectionId = getIntent().getStringExtra("section_id");
      examId = getIntent().getStringExtra("exam_id");
    }
  }

  /**
   * A new adapter is built from the current remarks after each successful load.
   */
  private void setupAdapter() {
    adapter = new RemarksEntryAdapter(this, schoolToken,remarks);
    recyclerView.setAdapter(adapter);
  }

  private void loadRemarks(String schoolToken, String sectionId, String examId) {
    setProgressVisible(true);
    api.getRemarksStudentList(schoolToken,sectionId,examId).enqueue(
        new Callback<ExamRemarksStudent>() {
          @Override
          public void onResponse(Call<ExamRemarksStudent> call, Response<ExamRemarksStudent> response) {
            setProgressVisible(false);
            // A body replaces remarks and rebuilds the list; otherwise any error body is turned
            // into a toast, and with neither nothing is shown.
            if(response.body() != null) {
              remarks = response.body();
              setupAdapter();
            } else if (response.errorBody() != null) {
              UiUtils.showToast(RemarksEntryActivity.this,UiUtils.parseErrorMessage(RemarksEntryActivity.this,response.errorBody()));
            }
          }

          @Override
          public void onFailure(Call<ExamRemarksStudent> call, Throwable t) {
            setProgressVisible(false);
            UiUtils.showToast(RemarksEntryActivity.this,"Please check your internet connection");
          }
        }
    );
  }

  /**
   * A pull reloads with the values stored by initViews, so it sends the same prefixed token as the
   * first load.
   */
  private void setupRefresh() {
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadRemarks(schoolToken,sectionId,examId);
      }
    });
  }

  @Override
  public void setProgressVisible(boolean show) {
    swipeLayout.setRefreshing(show);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_remarks_entry);
    // getSupportActionBar needs the activity theme to supply an action bar; the arrow's clicks
    // come to onOptionsItemSelected as android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    initViews();
    setupRefresh();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
