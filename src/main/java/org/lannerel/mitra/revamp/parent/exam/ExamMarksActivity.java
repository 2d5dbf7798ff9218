/*
 * Shows one exam's marks for a student in a list, with a horizontal bar chart. onCreate starts the
 * refresh spinner, reads the ids and token from the intent and loads the marks over Volley, and a
 * pull-to-refresh repeats that same request; both Volley callbacks stop the spinner. The chart is
 * filled separately from the loaded marks. Back navigation depends on the NF_KEY extra: when it is
 * set, back opens the parent dashboard, rebuilt from stored session data, instead of returning to
 * the previous screen.
 */
package org.lannerel.mitra.revamp.parent.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.exam.model.ExamMarksModel;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.adapter2.ExamMarksAdapter;
import app.api.UiUtils;
import app.util.SessionPrefs;

public class ExamMarksActivity extends AppCompatActivity {

    private RecyclerView marksList;
    private ExamMarksAdapter marksAdapter;
    private LinearLayout emptyLayout;
    private HorizontalBarChart barChart;
    private SessionPrefs sessionManager;

    private String studentId = "";
    private String examId = "";
    private String schoolToken = "";
    private String schoolId = "";

    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Boolean fromNotification = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_marks);


        toolbar    	= (Toolbar) findViewById(R.id.examMarksToolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.examMarks_swipeRefresh);
        marksList   = (RecyclerView) findViewById(R.id.rv_examMarks);
        emptyLayout = (LinearLayout) findViewById(R.id.linearLayout);
        barChart    = (HorizontalBarChart) findViewById(R.id.barchart);

        // Declares that adapter changes never resize the list view itself, which lets RecyclerView
        // skip a full layout pass on updates.
        marksList.setHasFixedSize(true);
        marksList.setLayoutManager(new LinearLayoutManager(ExamMarksActivity.this,RecyclerView.VERTICAL,false));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner shows from the start; the response and error callbacks in loadMarks both
        // turn it off.
        swipeRefreshLayout.setRefreshing(true);
        try{

            // sessionManager is built before fromNotification is read, so onBackPressed only uses
            // it when it exists.
            sessionManager = new SessionPrefs(ExamMarksActivity.this);
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            examId      = getIntent().getStringExtra("marks");
            schoolId = getIntent().getStringExtra("school_id");
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);
        }
        catch (Exception err){
            studentId = " ";
            schoolToken   = " ";
            examId      = " ";
        }

        // The request is asynchronous, so setupBarChart below draws the chart before the marks
        // arrive.
        loadMarks(studentId, examId);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the ids read in onCreate, so a refresh repeats the same query.
                loadMarks(studentId, examId);
            }
        });

        setupBarChart();
    }


    /**
     * GETs the marks for one student and exam with the token in an Authorization header, a 30
     * second timeout and no retry, on a new request queue created for each call.
     */
    private void loadMarks(String student, String exam) {
         Request<String> rq = new StringRequest(
                Request.Method.GET,
                "https://api.portal.example/v3/students/marks?id=" + student + "&exam=" + exam,
                new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
 
                        swipeRefreshLayout.setRefreshing(false);

                        try {
                            // Gson returns null for empty text, which skips the list without
                            // showing the empty view. Any exception, including one from a missing
                            // result object, shows the empty view.
                            ExamMarksModel marksModel = new GsonBuilder().create().fromJson(response, ExamMarksModel.class);

                            if(marksModel != null)
                            {
                                if (marksModel.getResult().getMarks() != null)
                                {
                                    // A new adapter is created on each successful load with at
                                    // least one mark, so a refresh replaces the rows rather than
                                    // adding to them.
                                    if(marksModel.getResult().getMarks().size() > 0)
                                    {
                                        marksAdapter = new ExamMarksAdapter(ExamMarksActivity.this, marksModel,marksModel.getResult().getDisplayType());
                                        marksList.setAdapter(marksAdapter);
                                        marksAdapter.notifyDataSetChanged();
                                    }
                                    else {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        catch (Exception err){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

					}
				},


                new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        emptyLayout.setVisibility(View.VISIBLE);
                        UiUtils.showNetworkError(ExamMarksActivity.this, error);
					}
				}
				) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Token token=" + schoolToken);
                return params;
            }
        };
        RequestQueue queue = Volley.newRequestQueue(ExamMarksActivity.this);
        rq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                30000,
                0,
                1));
        queue.add(rq);
    }

    // Fills the chart with fixed sample values
    private void setupBarChart() {

        // Each BarEntry pairs a value with an x index from 0 to 5, and that index selects the
        // label at the same position in xAxis, so every index needs a matching label.
        ArrayList<BarEntry> valueSet1 = new ArrayList<BarEntry>();
        BarEntry v1e1 = new BarEntry(6.000f, 0);
        valueSet1.add(v1e1);
        BarEntry v1e2 = new BarEntry(10.000f, 1);
        valueSet1.add(v1e2);
        BarEntry v1e3 = new BarEntry(5.000f, 2);
        valueSet1.add(v1e3);
        BarEntry v1e4 = new BarEntry(25.000f, 3);
        valueSet1.add(v1e4);
        BarEntry v1e5 = new BarEntry(4.000f, 4);
        valueSet1.add(v1e5);
        BarEntry v1e6 = new BarEntry(17.000f, 5);
        valueSet1.add(v1e6);


        ArrayList<String> xAxis = new ArrayList<String>();
        xAxis.add("0");
        xAxis.add("20");
        xAxis.add("40");
        xAxis.add("60");
        xAxis.add("80");
        xAxis.add("100");


        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Marks");
        // There are five colours for six bars; the data set picks a colour by index modulo the
        // list size, so the sixth bar reuses the first colour.
        barDataSet1.setColors(new  int[] {ContextCompat.getColor(ExamMarksActivity.this, R.color.blue), ContextCompat.getColor(ExamMarksActivity.this, R.color.green), ContextCompat.getColor(ExamMarksActivity.this, R.color.yellow_back),
                ContextCompat.getColor(ExamMarksActivity.this, R.color.orange), ContextCompat.getColor(ExamMarksActivity.this, R.color.blue_back)});


        BarData data = new BarData(xAxis, barDataSet1);
        barChart.setData(data); // set the data and list of lables into chart
    }

    @Override
    public void onBackPressed(){

        // When opened from a notification, back starts the dashboard. parent_id and user_id both
        // come from the stored user_id and the token from the stored auth_token, while school_id
        // and student_id come from this screen's intent; finish then removes this screen.
        if(fromNotification){
            final Intent intent = new Intent(this, ElParentDashboard.class);
            intent.putExtra("school_name", sessionManager.getSchoolName());
            intent.putExtra("school_id", schoolId);
            intent.putExtra("parent_id", sessionManager.getUserDetails().get("user_id"));
            intent.putExtra("student_id", studentId);
            intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
            intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }

    }
}
