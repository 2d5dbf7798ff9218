/*
 * Screen that fetches one student's documents from the portal API and shows them as a three-tile
 * grid: Certificate, Report Card and Misc, each with a count. initViews, run from onCreate, binds
 * the views, reads the ids and token from the launching Intent and starts loadDocuments. The
 * Volley response is parsed into the tile list and into one flat certificates list whose entries
 * carry their category label. Both lists go to DocumentGridAdapter. When the reply is null, holds
 * no documents, fails to parse, or the request errors, showDefaultDocuments shows the same three
 * tiles with count "0".
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.model.CertificateModel;
import org.lannerel.mitra.revamp.parent.edoc.model.DocumentModel;

import app.api.UiUtils;
import app.edoc.DocumentGridAdapter;

public class EDocActivity extends AppCompatActivity {

    private GridView gridView;
    private DocumentGridAdapter documentAdapter;
    private List<CertificateModel> certificates;
    private String fallbackId = "499637";
    private Toolbar toolbar;
    private CardView progressCard;

    private LinearLayout emptyLayout;

    /**
     * Replaced by the Intent extras in initViews; getStringExtra returns null for a missing key,
     * so these may end up null.
     */
    private String schoolId = "", studentId = "", schoolToken = "", parentId = "", userId = "";

    private void initViews(){
        gridView = (GridView)findViewById(R.id.eDocGridView);
        progressCard = (CardView)findViewById(R.id.progressCardView);
        toolbar = (Toolbar)findViewById(R.id.eDocToolbar);
        emptyLayout = (LinearLayout)findViewById(R.id.linearLayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The exception guard also covers loadDocuments, so a failure while building or queueing
        // the request is only logged and the screen stays without a grid.
        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            loadDocuments(studentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs asynchronously; results arrive on the main thread through the listeners below, which
     * touch views, so the views must be bound before this call.
     */
    private void loadDocuments(final String studentId) {
        progressCard.setVisibility(View.VISIBLE);
        Request<String> documentRequest = new StringRequest(Request.Method.GET, "https://api-v1.edu-portal.example/v3/students/documents?id=" + studentId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        progressCard.setVisibility(View.GONE);
                        try {
                            if (s != null) {
                                JSONObject jStudent = new JSONObject(s);
                                JSONObject jDocuments = jStudent.getJSONObject("documents");
                                List<DocumentModel> list = new ArrayList<>();
                                // Always builds the tiles in the fixed order Certificate, Report
                                // Card, Misc, with counts taken as strings from top-level keys,
                                // not from the lengths of the arrays.
                                for (int i = 0; i < 3; i++) {
                                    if (i == 0) {
                                        list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_certificate_ic), "Certificate", jStudent.getString("certificates_count")));
                                    } else if (i == 1) {
                                        list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_report_card_ic), "Report Card", jStudent.getString("report_cards_count")));
                                    } else {
                                        list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_misc_ic), "Misc", jStudent.getString("others_count")));
                                    }
                                }

                                // getJSONArray throws when a key is missing, which sends the whole
                                // response to the catch below and to the zero-count tiles.
                                JSONArray jArrayCertificates = jDocuments.getJSONArray("certificates");
                                JSONArray jArrayReportCards = jDocuments.getJSONArray("report_cards");
                                JSONArray jArrayOthers = jDocuments.getJSONArray("others");
                                // Created fresh on each response, so this field stays null if
                                // parsing fails before this line.
                                certificates = new ArrayList<>();
                                for (int i = 0; i < jArrayCertificates.length(); i++) {
                                    // Each entry also gets its category label and the size of its
                                    // own array; with two certificates, both entries carry "2".
                                    CertificateModel certificate = new CertificateModel(
                                            jArrayCertificates.getJSONObject(i).getString("name"),
                                            jArrayCertificates.getJSONObject(i).getString("url"),
                                            jArrayCertificates.getJSONObject(i).getString("type"),
                                            jArrayCertificates.getJSONObject(i).getString("uploaded_on"),"Certificate",String.valueOf(jArrayCertificates.length()));
                                    certificates.add(certificate);
                                }

                                for (int i = 0; i < jArrayReportCards.length(); i++) {
                                    CertificateModel certificate = new CertificateModel(
                                            jArrayReportCards.getJSONObject(i).getString("name"),
                                            jArrayReportCards.getJSONObject(i).getString("url"),
                                            jArrayReportCards.getJSONObject(i).getString("type"),
                                            jArrayReportCards.getJSONObject(i).getString("uploaded_on"),"Report Card",String.valueOf(jArrayReportCards.length()));
                                    certificates.add(certificate);
                                }

                                for (int i = 0; i < jArrayOthers.length(); i++) {
                                    CertificateModel certificate = new CertificateModel(
                                            jArrayOthers.getJSONObject(i).getString("name"),
                                            jArrayOthers.getJSONObject(i).getString("url"),
                                            jArrayOthers.getJSONObject(i).getString("type"),
                                            jArrayOthers.getJSONObject(i).getString("uploaded_on"),"Misc",String.valueOf(jArrayOthers.length()));
                                    certificates.add(certificate);
                                }

                                // Nonzero top-level counts are discarded here when all three
                                // arrays are empty; the tiles then show "0".
                                if(certificates.size()>0) {
                                    documentAdapter = new DocumentGridAdapter(EDocActivity.this, list, certificates);
                                    gridView.setAdapter(documentAdapter);
                                } else {
                                    showDefaultDocuments();
                                }
                            } else{
                                showDefaultDocuments();
                            }
                        } catch (Exception e) {
                            showDefaultDocuments();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The progress card is hidden before the error dialog so the two do not overlap.
                progressCard.setVisibility(View.GONE);
                UiUtils.showNetworkError(EDocActivity.this, volleyError);
                showDefaultDocuments();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        // A new queue is created on every call rather than shared.
        RequestQueue rQueue = Volley.newRequestQueue(EDocActivity.this);
        // 30 second timeout, 0 retries and a backoff multiplier of 1, so one slow reply leads
        // straight to the error listener.
        documentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        rQueue.add(documentRequest);
    }

    /**
     * Counts are fixed at "0" here; certificates is passed as is, which is null when the response
     * failed before the list was created, or the empty list built by the parser.
     */
    private void showDefaultDocuments(){
        List<DocumentModel> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_certificate_ic), "Certificate", "0"));
            } else if (i == 1) {
                list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_report_card_ic), "Report Card", "0"));
            } else {
                list.add(new DocumentModel(getResources().getDrawable(R.drawable.edoc_misc_ic), "Misc", "0"));
            }
        }
        documentAdapter = new DocumentGridAdapter(EDocActivity.this, list, certificates);
        gridView.setAdapter(documentAdapter);
        // The progress card is hidden again because this method is also reached from the catch
        // path.
        progressCard.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since its findViewById calls return null
        // otherwise.
        setContentView(R.layout.activity_edoc);
        initViews();
    }
}
