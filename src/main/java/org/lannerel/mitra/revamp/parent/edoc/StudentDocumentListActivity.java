/*
 * Lists one student's report cards. onCreate binds the layout, initViews reads the token, id and
 * name and wires the toolbar and pull-to-refresh, and loadDocuments fetches the student's
 * documents into a StudentDocumentAdapter. The adapter calls back onReportCardClick, which opens a
 * card in RevampWebViewActivity, and onReportCardDownload, which saves it through FileDownloader.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;

import app.api.UiUtils;
import app.binding.StudentDocumentListBinding;
import app.edoc.StudentDocumentAdapter;
import app.util.SchoolUtils;

import download.FileDownloader;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One student's report cards: a card opens in the viewer, its download button saves it.
 */
public class StudentDocumentListActivity extends AppCompatActivity implements StudentDocumentAdapter.ReportCardListener {

    private StudentDocumentListBinding binding;
    /**
     * The token forms the Authorization header, the id picks the student, and the name sets the
     * title and the download folder.
     */
    private String schoolToken, studentId, studentName;

    private void initViews() {
        schoolToken = getIntent().getStringExtra("school_token");
        studentId = getIntent().getStringExtra("student_id");
        studentName = getIntent().getStringExtra("student_name");

        binding.toolbar.labelText.setText(SchoolUtils.isBlank(studentName) ? "Documents" : studentName);
        binding.toolbar.leftIcon.setOnClickListener(v -> onBackPressed());
        binding.toolbar.leftIcon.setVisibility(View.VISIBLE);
        // The search input is hidden because this list has no filter.
        binding.searchInput.setVisibility(View.GONE);
        binding.documentList.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(this::loadDocuments);
    }

    private void loadDocuments() {
        // Each callback clears both the binding's flag and the refresh layout's spinner.
        binding.setIsRefreshing(true);
        // A new ApiService is created on each load and used only for this call.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getStudentDocuments("Token token=" + schoolToken, studentId).enqueue(new Callback<StudentDocument>() {
            @Override
            public void onResponse(Call<StudentDocument> call, Response<StudentDocument> response) {
                binding.setIsRefreshing(false);
                binding.refreshLayout.setRefreshing(false);
                StudentDocument document = response.body();
                // A missing body, a missing documents object, a null report card list or an empty
                // one all lead to the empty label.
                if (document != null && document.getDocuments() != null && document.getDocuments().getReportCards() != null
                        && !document.getDocuments().getReportCards().isEmpty()) {
                    StudentDocumentAdapter adapter = new StudentDocumentAdapter(StudentDocumentListActivity.this);
                    adapter.setReportCards(document.getDocuments().getReportCards());
                    binding.documentList.setAdapter(adapter);
                    binding.emptyLabel.setVisibility(View.GONE);
                } else {
                    // Detaching the adapter clears cards left from an earlier load.
                    binding.documentList.setAdapter(null);
                    binding.emptyLabel.setVisibility(View.VISIBLE);
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(StudentDocumentListActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentDocument> call, Throwable t) {
                binding.setIsRefreshing(false);
                binding.refreshLayout.setRefreshing(false);
                binding.emptyLabel.setVisibility(View.VISIBLE);
                UiUtils.showToast(StudentDocumentListActivity.this, "Please check your internet connection");
            }
        });
    }

    /**
     * A PDF opens through the document viewer, an image as a picture.
     */
    @Override
    public void onReportCardClick(StudentDocument.ReportCard reportCard) {
        if (reportCard == null || SchoolUtils.isBlank(reportCard.getUrl())) {
            return;
        }
        // Decided only by how the url ends, in any case: ".../card.PDF" counts as a PDF,
        // ".../card.jpg" as an image, and a url with a query after ".pdf" as an image.
        boolean isPdf = reportCard.getUrl().toLowerCase().endsWith(".pdf");
        // A PDF url is wrapped in an external web viewer's embed address so the web screen can
        // render it; is_image tells that screen to show the other urls as pictures.
        startActivity(new Intent(this, RevampWebViewActivity.class)
                .putExtra("link", isPdf ? "https://drive.google.com/viewerng/viewer?embedded=true&url=" + reportCard.getUrl() : reportCard.getUrl())
                .putExtra("documentName", reportCard.getName())
                .putExtra("is_image", !isPdf));
    }

    @Override
    public void onReportCardDownload(StudentDocument.ReportCard reportCard) {
        if (reportCard == null || SchoolUtils.isBlank(reportCard.getUrl())) {
            return;
        }
        String url = reportCard.getUrl();
        // The file name is the text after the last slash, so ".../docs/rc_7.pdf" gives "rc_7.pdf";
        // a url with no slash is used whole.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        UiUtils.showToast(this, "Downloading " + reportCard.getName());
        // Saved under a fixed app folder in a subfolder named after the student, or after the id
        // when the name is blank.
        new FileDownloader(this, fileName, "/example_academy/" + (SchoolUtils.isBlank(studentName) ? studentId : studentName)).download(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_document_list);
        initViews();
        loadDocuments();
    }
}
