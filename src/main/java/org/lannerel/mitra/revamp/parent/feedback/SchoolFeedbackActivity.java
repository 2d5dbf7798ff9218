/*
 * Shows a student's feedback thread in a vertical list, fetching either school or teacher feedback
 * according to the feedbackType extra. fetchFeedback parses the reply into the model class for
 * that type. Any failure appears as a dialog that closes itself after two seconds. The list is
 * filled in onCreate with fixed entries and handed to FeedbackMessageAdapter along with currentId.
 */
package org.lannerel.mitra.revamp.parent.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackMessageAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.model.FeedBackMessageModel;
import org.lannerel.mitra.revamp.parent.feedback.model.FeedbackModel;
import org.lannerel.mitra.revamp.parent.feedback.model.SchoolFeedbackModel;

public class SchoolFeedbackActivity extends AppCompatActivity {
    private RecyclerView feedbackRecyclerView;
    private FeedbackMessageAdapter feedbackAdapter;
    private List<FeedBackMessageModel> feedbackMessages;
    private CircleImageView userPicture;
    private TextView userName;

    /**
     * Holds the id of the last entry built in onCreate, and that value is passed to the adapter.
     */
    private String currentId;
    private String feedbackType = null;
    private String feedbackUrl = null;
    private String studentId = null;


    /**
     * Sends a GET to url. The success path chooses the model class by feedbackType, and both paths
     * report problems through dialogs that close themselves.
     */
    private void fetchFeedback(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new GsonBuilder().create();
                    // Compared against the same strings onCreate used to pick the URL, so the
                    // parse class matches the endpoint that was called.
                    if (feedbackType.equals("schoolFeedback")) {
                        SchoolFeedbackModel feedbackResponse = gson.fromJson(response, SchoolFeedbackModel.class);
                    } else if (feedbackType.equals("teacherFeedback")) {
                        FeedbackModel feedbackResponse = gson.fromJson(response, FeedbackModel.class);
                    }
                } catch (Exception e) {
                    Log.e("feedbackInfo", "Response success Exception", e);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchoolFeedbackActivity.this);
                    builder.setMessage(e.getMessage());
                    builder.create();
                    // show returns the dialog, so the handler below can dismiss it after 2000 ms.
                    final AlertDialog dlg = builder.show();
                    // A Handler created here posts back to the main thread, where Volley delivers
                    // this callback.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dlg.dismiss();
                        }
                    }, 2000L);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Only statuses 400, 401, 404 and 406 have their JSON message shown; other
                    // codes show nothing. When no reply arrived, networkResponse is absent, so
                    // reading statusCode throws and the catch below shows the exception text.
                    switch (error.networkResponse.statusCode) {
                        case 406:
                        case 404:
                        case 400:
                        case 401:
                            // The error body is parsed as JSON and must contain a message field,
                            // otherwise getString throws into the catch.
                            JSONObject res = new JSONObject(new String(error.networkResponse.data));
                            AlertDialog.Builder builder = new AlertDialog.Builder(SchoolFeedbackActivity.this);
                            builder.setMessage("" + res.getString("message"));
                            builder.create();
                            final AlertDialog dlg = builder.show();
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dlg.dismiss();
                                }
                            }, 2000L);
                            break;
                    }
                } catch (Exception e) {
                    Log.e("feedbackInfo", "Response Error Exception", e);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchoolFeedbackActivity.this);
                    builder.setMessage("" + e.getMessage());
                    builder.create();
                    final AlertDialog dlg = builder.show();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dlg.dismiss();
                        }
                    }, 2000L);
                }


            }
        });

        RequestQueue queue = Volley.newRequestQueue(this);
        // A 30-second timeout with no retries gives one attempt only.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_feedback);
        userPicture = (CircleImageView) findViewById(R.id.userPicture);
        userName = (TextView) findViewById(R.id.userName);
        feedbackRecyclerView = (RecyclerView) findViewById(R.id.rv_schoolFeedback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        feedbackRecyclerView.setLayoutManager(layoutManager);
        feedbackMessages = new ArrayList<>();
        feedbackType = getIntent().getStringExtra("feedbackType");
        studentId = getIntent().getStringExtra("student_id");

        // Requires the feedbackType extra. Any value other than the two below skips the fetch, but
        // the list is still built.
        if (feedbackType.equals("schoolFeedback")) {
            feedbackUrl = "https://api.backend.example/v3/students/view_school_feedback?id=" + studentId;
            fetchFeedback(feedbackUrl);
        } else if (feedbackType.equals("teacherFeedback")) {
            feedbackUrl = "https://api.backend.example/v3/students/view_teachers_feedback?id=" + studentId;
            fetchFeedback(feedbackUrl);
        }
        FeedBackMessageModel feedbackMessageModel;
        // Integer division gives j/2 = 0 for j = 0 and 1, and 1 for j = 2 and 3. Only those four
        // passes add entries, two with id "1" and then two with id "2"; from j = 4 on the model
        // stays null and is skipped, so currentId ends as "2".
        for (int j = 0; j < 20; j++) {
            feedbackMessageModel = null;
            if (j / 2 == 0) {
                currentId = "1";
                feedbackMessageModel = new FeedBackMessageModel(currentId, "" + "Still depending on the kind of games you play and how fussy you are, Somtimes a laptop doesn't have to pretend. On same level, almost any recent notebook", "Jun 30");
            } else if (j / 2 == 1) {
                currentId = "2";
                feedbackMessageModel = new FeedBackMessageModel(currentId, "" + "Still depending on the kind of games you play and how fussy you are, Somtimes a laptop doesn't have to pretend. On same level, almost any recent notebook", "Jun 30");
            }
            if (feedbackMessageModel != null) {
                feedbackMessages.add(feedbackMessageModel);
            }

        }

        // The adapter receives the list together with the final currentId.
        feedbackAdapter = new FeedbackMessageAdapter(SchoolFeedbackActivity.this, feedbackMessages, currentId);
        feedbackRecyclerView.setAdapter(feedbackAdapter);
    }
}
