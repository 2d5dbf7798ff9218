/*
 * Lists the school's exam classes and hands them to a SelectClassAdapter together with the token
 * and the activity_type extra. onCreate binds views and reads the extras in initViews, then calls
 * loadClasses, and a pull-to-refresh runs loadClasses again through onRefresh. A successful
 * response replaces the class list and builds a new adapter; an empty or failed response keeps the
 * old list and shows a toast.
 */
package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.teacher.adapters.SelectClassAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.AllMarksClassResponse;
import org.lannerel.mitra.revamp.teacher_module.models.ClassSectionBaseModel;

public class SelectClass extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;
    private SelectClassAdapter adapter;
    /**
     * Starts empty and is replaced as a whole by each successful response, never merged.
     */
    private ArrayList<ClassSectionBaseModel> classes=new ArrayList<>();
    private String schoolToken;
    private SwipeRefreshLayout swipeLayout;
    private String activityType;
    private ApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadClasses();
    }

    private void initViews(){
        api = ApiClient.getClient().create(ApiService.class);
        swipeLayout=findViewById(R.id.select_class_swipe_layout);
        // This activity handles the pull, so a refresh goes to onRefresh and then loadClasses.
        swipeLayout.setOnRefreshListener(SelectClass.this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // The extras are read after the refresh setup; if reading throws, the fields keep their
        // default null.
        try {
            schoolToken=getIntent().getStringExtra("school_token");
            activityType=getIntent().getStringExtra("activity_type");
        }catch (Exception e){
            e.printStackTrace();
        }
        recyclerView=findViewById(R.id.select_class_recycler_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void loadClasses(){
        swipeLayout.setRefreshing(true);
        // The token is sent as the header value "Token token=" followed by the extra.
        api.getExamClasses("Token token="+schoolToken).enqueue(new Callback<AllMarksClassResponse>() {
            @Override
            public void onResponse(Call<AllMarksClassResponse> call, Response<AllMarksClassResponse> response) {
                swipeLayout.setRefreshing(false);
                // Both the body and its class list must be present; otherwise the adapter already
                // shown stays in place.
                if (response.body()!=null&&response.body().getClasses()!=null){
                    classes=response.body().getClasses();
                    // activity_type is passed through unchanged for the adapter to use.
                    adapter=new SelectClassAdapter(classes,SelectClass.this,schoolToken,activityType);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast("Oops! No data");
                }
            }

            @Override
            public void onFailure(Call<AllMarksClassResponse> call, Throwable t) {
                t.printStackTrace();
                // The spinner is stopped on failure too, so the user can pull again.
                swipeLayout.setRefreshing(false);
                showToast("Please check your internet connection");
            }
        });
    }

    private void showToast(String message){
        Toast.makeText(SelectClass.this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        loadClasses();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives here as android.R.id.home and acts like the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
