/*
 * Shows one feedback item and its comment thread, and lets the user add comments by typing or by
 * speech. On create it reads the feedback id, body, school token, role and notification flag from
 * the intent, builds the comments URL from the id, and fetches the thread with a Volley GET. Gson
 * parses the response into a FeedbackCommit whose comments fill the RecyclerView. Submitting posts
 * the comment as form fields with the session token and, once the server reports success, reloads
 * the thread. Back navigation from a notification opens the dashboard matching the role.
 */
package org.lannerel.mitra.revamp.parent.feedback;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feedback.CommentAdapter;

import app.binding.FeedbackCommitBinding;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.feedback.model.Comment;
import org.lannerel.mitra.revamp.parent.feedback.model.FeedbackCommit;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;

import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

public class FeedbackCommitActivity extends AppCompatActivity {


    private CommentAdapter commentAdapter = null;

    private FeedbackCommitBinding binding;

    /**
     * Null until initViews assigns them with findViewById; every listener below relies on them.
     */
    private EditText commentInput;
    private Button submitButton;
    private RecyclerView commentList;
    private SwipeRefreshLayout swipeRefresh;

    private String schoolToken;
    private String feedbackBody = null;
    private String feedbackId = null;

    /**
     * Last parsed thread, replaced on each successful load.
     */
    private FeedbackCommit feedback = null;
    private SessionPrefs session;
    // notification
    private Boolean fromNotification = false;
    private String commentsUrl, role;


    /**
     * Records the last language picked in the dialog, hi-IN or en-US.
     */
    private String languageTag = "en-US";



    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires; results arrive in onSpeechActivityResult.
     */
    private final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onSpeechActivityResult
    );

    /**
     * Shows the refresh spinner, GETs the thread from the given URL and hides the spinner in both
     * the success and error paths. On success it replaces the adapter with a new CommentAdapter
     * over the parsed comments. A null parse result or a null comments list leaves the current
     * list on screen.
     */
    private void loadComments(String feedbackCommentUrl) {

        swipeRefresh.setRefreshing(true);
        Request<String> stringRequest = new StringRequest(Request.Method.GET, feedbackCommentUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                swipeRefresh.setRefreshing(false);
                try {
                    Gson gson = new GsonBuilder().create();
                    feedback = gson.fromJson(response, FeedbackCommit.class);
                    if(feedback != null){
                        if(feedback.getComments() != null){
                            List<Comment> comments = feedback.getComments();
                            // Reverses the server's list in place before display, so comments A,
                            // B, C appear as C, B, A.
                            Collections.reverse(comments);
                            commentAdapter = new CommentAdapter(FeedbackCommitActivity.this, comments);
                            commentList.setAdapter(commentAdapter);
                        }
                    }
                } catch (Exception mEx) {
                    // A parse or adapter error shows the exception message in a dialog that closes
                    // itself after 2000 ms.
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                    builder.setMessage(mEx.getMessage());

                    builder.create();
                    final AlertDialog dialog = builder.show();
                    // new Handler() binds to the calling thread's looper; Volley delivers
                    // callbacks on the main thread, so the dismiss runs there too.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }

                    }, 2000);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                swipeRefresh.setRefreshing(false);
                try {
                    // Only 400, 401, 404 and 406 show the server's message field; other status
                    // codes just stop the spinner. With no HTTP response at all, such as on a
                    // timeout, networkResponse is null. The resulting NullPointerException lands
                    // in the catch, which shows its message instead.
                    switch (error.networkResponse.statusCode) {
                        case 400:
                        case 401:
                        case 404:
                        case 406:
                            // new String(byte[]) decodes with the platform default charset. The
                            // body must be a JSON object with a message key, or the parse throws
                            // into the catch.
                            String respString = new String(error.networkResponse.data);
                            JSONObject errorJson = new JSONObject(respString);

                            AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                            builder.setMessage(errorJson.getString("message") + "");

                            builder.create();
                            final AlertDialog dialog = builder.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }

                            }, 2000);


                            break;
                    }
                } catch (Exception e) {
                    // The nested try keeps a failure while showing this fallback dialog from
                    // escaping the callback; such a failure is only printed.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                        builder.setMessage(e.getMessage() + "");

                        builder.create();
                        final AlertDialog dialog = builder.show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                            }

                        }, 2000);

                    } catch (Exception mEx) {
                        mEx.printStackTrace();
                    }
                }

            }
        });

        // A new request queue is created on every call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 30000 ms timeout, zero retries and backoff multiplier 1, so the request is tried once
        // and fails after a 30 second timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        requestQueue.add(stringRequest);
    }

    /**
     * POSTs the comment text for feedbackId as userId. getParams below supplies these values as
     * form fields, and getHeaders adds the session auth token.
     */
    private void postComment(String feedbackId, String body, String userId) {
        swipeRefresh.setRefreshing(true);
        Request<String> stringRequest = new StringRequest(Request.Method.POST, "https://api-v1.parentportal.example/v3/schools/post_comments",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        swipeRefresh.setRefreshing(false);
                        try{
                            String respString=response;
                            JSONObject jsonObject = new JSONObject(respString);
                            // Both status and message are required; a missing key throws into the
                            // catch. A false status shows nothing beyond stopping the spinner.
                            boolean status = jsonObject.getBoolean("status");
                            String message = jsonObject.getString("message");
                            if(status){
                                final AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                                builder.setMessage( message);
                                builder.create();
                                final AlertDialog dialog = builder.show();
                                // The confirmation stays up for 2000 ms, then closes and the
                                // thread reloads so the new comment appears. The spinner is
                                // switched on here and again inside loadComments.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        dialog.dismiss();
                                        swipeRefresh.setRefreshing(true);
                                        loadComments(commentsUrl);
                                    }
                                }, 2000);
                            }

                        }catch (Exception e){
                            AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                            builder.setMessage(e.getMessage());

                            builder.create();
                            final AlertDialog dialog = builder.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }
                            }, 2000);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                swipeRefresh.setRefreshing(false);
                try {
                    // Same status handling as in loadComments, but the fallback dialog below has
                    // no inner try around it.
                    switch (error.networkResponse.statusCode) {
                        case 400:
                        case 401:
                        case 404:
                        case 406:
                            String respString = new String(error.networkResponse.data);
                            JSONObject errorJson = new JSONObject(respString);

                            AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                            builder.setMessage(errorJson.getString("message") + "");

                            builder.create();
                            final AlertDialog dialog = builder.show();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }

                            }, 2000);

                            break;
                    }
                } catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackCommitActivity.this);
                    builder.setMessage(e.getMessage() + "");

                    builder.create();
                    final AlertDialog dialog = builder.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                        }

                    }, 2000);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("feedback_id", feedbackId);
                params.put("body", body);
                params.put("user_id", userId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // The header value has the form "Token token=" followed by the session's auth
                // token.
                params.put("Authorization", "Token token=" + session.getAuthToken());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        requestQueue.add(stringRequest);
    }



    /**
     * Unpacks the ActivityResult so onSpeechResult receives the code and the data separately.
     */
    private void onSpeechActivityResult(ActivityResult result) {
        onSpeechResult(result.getResultCode(),result.getData());
    }


    /**
     * Appends the top recognition result to feedbackInput after a space. With "Please call" typed
     * and "tomorrow" heard, the field becomes "Please call tomorrow", while a null or blank field
     * becomes " tomorrow" with a leading space. A cancelled result or one without data changes
     * nothing.
     */
    private void onSpeechResult(int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String existingText = "";

            if (binding.feedbackInput.getText() == null || SchoolUtils.isBlank(binding.feedbackInput.getText().toString()))
                existingText = "";
            else existingText = binding.feedbackInput.getText().toString();

            binding.feedbackInput.setText(existingText + " " + result.get(0));
        }

    }


    /**
     * Both dialog handlers ignore the dialog and the button index. Each one records its tag and
     * starts recognition in that language through the shared launcher.
     */
    private void chooseHindi(DialogInterface dialog, int which)
    {
        languageTag = "hi-IN";
        SchoolUtils.startSpeechRecognition(speechLauncher,this,"hi-IN");
    }

    private void chooseEnglish(DialogInterface dialog, int which)
    {
        languageTag = "en-US";
        SchoolUtils.startSpeechRecognition(speechLauncher,this,"en-US");
    }


    private void onSpeakClick(View v)
    {
        showLanguageDialog();
    }



    private void onToolbarBack(View v)
    {
        onBackPressed();
    }

    private void reloadComments()
    {
        loadComments(commentsUrl);
    }

    /**
     * Trims the text and ignores input that is empty or only whitespace. The field is cleared as
     * soon as the post starts, not after it succeeds.
     */
    private void onSubmitClick(View v)
    {

        String comment = commentInput.getText().toString().trim();

        if (!comment.isEmpty()) {
            commentInput.setText("");
            // The author id comes from the session's stored user details, not from the intent.
            postComment(feedbackId, comment, session.getUserDetails().get("user_id"));
        }


    }

    /**
     * Must run after initViews, which assigns swipeRefresh and submitButton. Pulling to refresh
     * reloads from commentsUrl.
     */
    private void setListeners()
    {
        binding.attachmentIcon.setOnClickListener(this::onSpeakClick);

        swipeRefresh.setOnRefreshListener(this::reloadComments);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void initViews()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.feedbackCommit);
        commentInput = (EditText) findViewById(R.id.ed_feedbackComment);
        TextView feedbackBodyView = (TextView) findViewById(R.id.feedbackBody);

        commentList = (RecyclerView) findViewById(R.id.rv_feedbackCommit);
        submitButton = findViewById(R.id.submitComment );
        swipeRefresh = findViewById(R.id.feedbackComment_swipe);
        toolbar.setNavigationOnClickListener(this::onToolbarBack);

        // Tells RecyclerView that adapter changes do not alter its own size, which lets it skip
        // some layout passes.
        commentList.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        commentList.setLayoutManager(layoutManager);

        session = new SessionPrefs(this);

        // Each value has a fallback key: feedbackBody then object_body, and feedbackId then
        // event_id. The token falls back to an empty string. An exception is only printed, leaving
        // any field not yet assigned at its default.
        try {
            fromNotification = getIntent().getBooleanExtra("NF_KEY", false);
            role = getIntent().getStringExtra("object_role");
            feedbackBody = getIntent().getStringExtra("feedbackBody")!=null ?  getIntent().getStringExtra("feedbackBody") : getIntent().getStringExtra("object_body");
            feedbackId = getIntent().getStringExtra("feedbackId")!=null ? getIntent().getStringExtra("feedbackId") : getIntent().getStringExtra("event_id");
            schoolToken = getIntent().getStringExtra("school_token") != null ? getIntent().getStringExtra("school_token") : "";
        } catch (Exception m_Ex) {
            m_Ex.printStackTrace();
        }

        // commentsUrl stays null when no feedback id arrived. The id is appended to the query
        // string as is, without URL encoding.
        if (feedbackId != null) {
            commentsUrl =  "https://api-v1.parentportal.example/v3/schools/feedback_comments?feedback_id=" + feedbackId;
        }

        feedbackBodyView.setText(feedbackBody);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    }


    /**
     * The positive button picks Hindi (hi-IN) and the negative button picks English (en-US);
     * dismissing the dialog starts nothing.
     */
    public void showLanguageDialog() {

        new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.please_choose_language))
                .setPositiveButton("हिन्दी", this::chooseHindi)
                .setNegativeButton("English", this::chooseEnglish)
                .show();

    }

    /**
     * Back behaviour changes only for a notification launch that carries a role. PARENT or
     * PRINCIPAL, matched in any case, opens that dashboard with ids from the session and then
     * finishes this screen. Any other non-null role returns without doing anything, so the back
     * press is consumed. In every other case the default back handling applies.
     */
    @Override
    public void onBackPressed() {
        if (fromNotification) {

            if (role != null) {
                Intent intent;
                if (role.equalsIgnoreCase("PARENT")) {
                    intent = new Intent(this, ElParentDashboard.class);
                    intent.putExtra("school_name",session.getSchoolName());
                    intent.putExtra("school_id", session.getUserDetails().get("school_id"));
                    intent.putExtra("parent_id", session.getUserDetails().get("user_id"));
                    intent.putExtra("student_id", session.getStudentId());
                    intent.putExtra("user_id", session.getUserDetails().get("user_id"));

                } else if (role.equalsIgnoreCase("PRINCIPAL")) {
                    intent = new Intent(this, ElPrincipalDashboard.class);
                    intent.putExtra("school_id", session.getUserDetails().get("school_id"));
                } else {
                    return;
                }

                // Both dashboards get the session's auth_token as school_token, not the token this
                // screen received.
                intent.putExtra("school_token", session.getUserDetails().get("auth_token"));
                startActivity(intent);
                finish();
            } else super.onBackPressed();
        } else super.onBackPressed();
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // initViews must follow setContentView because it looks views up with findViewById.
       // loadComments must follow initViews, which assigns swipeRefresh and commentsUrl.
       binding = FeedbackCommitBinding.inflateBinding(getLayoutInflater());

       setContentView(binding.getRoot());

          initViews();

        loadComments(commentsUrl);

        setListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // session is created in initViews, so this check covers a destroy that happens before
        // initViews has run.
        if (null != session)
            session.releaseContext();

    }
}
