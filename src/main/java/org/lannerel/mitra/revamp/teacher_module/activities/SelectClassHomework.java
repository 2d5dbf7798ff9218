/*
 * Lists the classes of one teacher and passes them to a ClassAdapter with the teacher id, token,
 * activity_type, classwork flag and school id. activity_type chooses both the title and the
 * request: edit_student, class_teacher, teacher_fee_defaulters, gems and student_leave ask for the
 * classes where the teacher is class teacher, and any other type asks for all of the teacher's
 * classes. A ProgressBar shows while loading, and a no-data label appears on an empty list, a
 * status other than "true", or a failure. onRestart loads again, so the list is fetched fresh when
 * the user comes back to this screen.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teacher.adapters.ClassAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherClassesResponse;

public class SelectClassHomework extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ClassAdapter adapter;
    private String teacherId;
    private String schoolToken;
    private String activityType;
    private ProgressBar progressBar;
    private ApiService api;
    private TextView noDataView;
    private String schoolId;
    /**
     * Filled from the "classwork" extra, default false, and sent to both requests and to the
     * adapter.
     */
    private Boolean classwork=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class_homework);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();

        loadClasses();
    }

    private void initViews(){
        try {
            activityType = getIntent().getStringExtra("activity_type");
            teacherId = getIntent().getStringExtra("teacher_id");
            schoolToken = getIntent().getStringExtra("school_token");
            schoolId = getIntent().getStringExtra("school_id");
        }catch (Exception e){
            e.printStackTrace();
        }
        noDataView=findViewById(R.id.no_data_tv);
        // Read outside the try, so it is set even when reading the string extras fails.
        classwork=getIntent().getBooleanExtra("classwork",false);
        recyclerView=findViewById(R.id.homework_select_class_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        api=ApiClient.getClient().create(ApiService.class);
        progressBar=findViewById(R.id.homework_select_class_loader);

        // Only edit_student and class_teacher are compared ignoring case here, while loadClasses
        // ignores case for all five. Example: "Gems" switches the request in loadClasses but
        // leaves the title unchanged.
        if (activityType.equalsIgnoreCase("edit_student")||activityType.equalsIgnoreCase("class_teacher")||
                activityType.equals("teacher_fee_defaulters")||activityType.equals("gems")||activityType.equals("student_leave")) {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar).setTitle(getString(R.string.select_class));
        }
    }

    private void loadClasses(){
        progressBar.setVisibility(View.VISIBLE);
        // The default request is built first and replaced when activity_type matches; a Retrofit
        // call does nothing until it is enqueued, so the replaced one is never sent.
        Call<TeacherClassesResponse> call = api.getTeacherClasses("Token token=" + schoolToken,
                teacherId,classwork);
        // activity_type is checked for null here before the comparisons.
        if (activityType != null && (activityType.equalsIgnoreCase("edit_student")||
                    activityType.equalsIgnoreCase("class_teacher")||
                    activityType.equalsIgnoreCase("teacher_fee_defaulters")||
                    activityType.equalsIgnoreCase("gems")||
                    activityType.equalsIgnoreCase("student_leave"))){
            call = api.getClassTeacherClasses("Token token=" + schoolToken,
                    teacherId, classwork);
        }
        call.enqueue(new Callback<TeacherClassesResponse>() {
            @Override
            public void onResponse(Call<TeacherClassesResponse> call, Response<TeacherClassesResponse> response) {
                progressBar.setVisibility(View.INVISIBLE);
                // Status is compared as the text "true" ignoring case, and the class list must
                // hold at least one entry.
                if (response.body() != null&&response.body().getStatus().equalsIgnoreCase("true")&&
                        response.body().getClasses()!=null&&response.body().getClasses().size()>0) {
                    noDataView.setVisibility(View.GONE);
                    adapter = new ClassAdapter(response.body().getClasses(),
                            SelectClassHomework.this, teacherId, schoolToken, activityType, classwork,schoolId);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the no-data label changes here; the recycler view keeps whatever
                    // adapter it already had.
                    noDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TeacherClassesResponse> call, Throwable t) {
                noDataView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                // The message comes from the internet_connection string resource rather than fixed
                // text.
                showToast(getResources().getString(R.string.internet_connection));
            }
        });
    }

    private void showToast(String message) {
        Toast.makeText(SelectClassHomework.this, message, Toast.LENGTH_LONG).show();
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each restart sends a new request and builds a new adapter, so changes made in a later
        // screen are shown after going back.
        loadClasses();
    }
}
