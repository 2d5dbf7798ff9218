/*
 * Lists the exams of one section and passes them to a SelectExamAdapter along with the section id,
 * token, activity_type, standard name and the whole response. onCreate reads the extras and binds
 * views in initViews, then calls loadExams, and a pull-to-refresh runs loadExams again through
 * onRefresh. A non-blank standard name is added to the action-bar title.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

import app.teacher.adapters.SelectExamAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.ExamsListResponse;
import app.util.SchoolUtils;

public class SelectExams extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;
    private SelectExamAdapter adapter;
    private ArrayList<ExamsListResponse.ExamBaseModel> exams;
    private String schoolToken;
    private String sectionId;
    private String activityType;
    private SwipeRefreshLayout swipeLayout;
    private String standardName;
    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exams);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadExams();
    }

    private void initViews(){
        try {
            activityType=getIntent().getStringExtra("activity_type");
            sectionId=getIntent().getStringExtra("section_id");
            schoolToken=getIntent().getStringExtra("school_token");
            standardName=getIntent().getStringExtra("standard_name");

        }catch (Exception e){
            e.printStackTrace();
            // Only sectionId is reset on failure; the other extras keep whatever had been read
            // before the exception.
            sectionId="";
        }

        api = ApiClient.getClient().create(ApiService.class);
        swipeLayout=findViewById(R.id.select_exam_swipe_layout);
        swipeLayout.setOnRefreshListener(SelectExams.this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        recyclerView=findViewById(R.id.select_exam_recyelerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Example: standard name "5A" gives the title "Select exam 5A"; a blank name keeps the
        // default title.
        if (!SchoolUtils.isBlank(standardName)){
            ActionBar actionBar=getSupportActionBar();
            Objects.requireNonNull(actionBar).setTitle("Select exam "+standardName);
        }
    }

    private void loadExams(){
        swipeLayout.setRefreshing(true);
        // Each load sends the token as "Token token=" plus the extra, together with the section
        // id.
        api.getExamsList("Token token="+schoolToken, sectionId).enqueue(new Callback<ExamsListResponse>() {
            @Override
            public void onResponse(Call<ExamsListResponse> call, Response<ExamsListResponse> response) {
                swipeLayout.setRefreshing(false);
                // A missing body or exam list keeps the adapter already shown and only shows a
                // toast.
                if (response.body()!=null&&response.body().getExam_list()!=null){
                    exams=response.body().getExam_list();
                    // The whole response goes to the adapter as well as its exam list.
                    adapter=new SelectExamAdapter(exams,SelectExams.this,sectionId,schoolToken,
                            activityType,standardName,response.body());
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast("Oops! No data");
                }

            }

            @Override
            public void onFailure(Call<ExamsListResponse> call, Throwable t) {
                t.printStackTrace();
                // The spinner is stopped on failure so another pull is possible.
                swipeLayout.setRefreshing(false);
                showToast("Please check your internet connection");
            }
        });
    }

    private void showToast(String message){
        Toast.makeText(SelectExams.this,message,Toast.LENGTH_LONG).show();

    }

    @Override
    public void onRefresh() {
        loadExams();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
