package org.lannerel.mitra.revamp.admin.MarksAttendance;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudent_;

import app.api.UiUtils;
import app.attendance.AbsentStudentAdapter;

/**
 * Today's absentees of one section. Each row can be switched back to present (with or without an
 * SMS to the parent) through AbsentStudentAdapter.
 */
public class StudentAbsentActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    private String sectionId, schoolToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_absent);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.absent);
        }
        sectionId = getIntent().getStringExtra("section_id");
        schoolToken = getIntent().getStringExtra("school_token");
        recyclerView = findViewById(R.id.student_absent_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.student_absent_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        emptyText = findViewById(R.id.student_absent_empty_text);
        loadAbsentees();
    }

    private void loadAbsentees() {
        refreshLayout.setRefreshing(true);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        StringRequest request = new StringRequest(Request.Method.GET, "https://api.campus-portal.example/v3/schools/absent_students?id=" + sectionId + "&date=" + today,
                this::onAbsentees, this::onError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
        Volley.newRequestQueue(this).add(request);
    }

    private void onAbsentees(String response) {
        refreshLayout.setRefreshing(false);
        List<AbsentStudent_> students = new ArrayList<>();
        try {
            JSONObject body = new JSONObject(response);
            if (body.has("absent_students")) {
                students = new Gson().fromJson(body.getJSONArray("absent_students").toString(), new TypeToken<List<AbsentStudent_>>() { }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        emptyText.setVisibility(students.isEmpty() ? View.VISIBLE : View.GONE);
        int section;
        try {
            section = Integer.parseInt(sectionId);
        } catch (NumberFormatException e) {
            section = 0;
        }
        recyclerView.setAdapter(new AbsentStudentAdapter(this, students, section, null, null));
    }

    private void onError(VolleyError error) {
        refreshLayout.setRefreshing(false);
        emptyText.setVisibility(View.VISIBLE);
        UiUtils.showNetworkError(this, error);
    }

    @Override
    public void onRefresh() {
        loadAbsentees();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
