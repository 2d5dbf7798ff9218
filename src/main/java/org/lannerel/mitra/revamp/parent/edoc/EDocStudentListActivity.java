/*
 * Lists one section's students for their documents. onCreate binds the layout, initViews reads the
 * intent extras and wires the header, search box and pull-to-refresh, and loadStudents fetches the
 * students into a StudentListAdapter. The adapter calls back into onItemAction and
 * onDocumentsClick. A "Marksheet" action stores the student in uploadFor and opens the system file
 * picker. onActivityResult then passes the chosen Uri to uploadReportCard, which copies it to the
 * cache, posts it and reloads the list. Both network calls and the spinner use the binding and
 * apiService that initViews sets up, so initViews must run before any load.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;

import app.api.UiUtils;
import app.binding.StudentSearchBaseBinding;
import app.edoc.StudentListAdapter;
import app.util.SchoolUtils;

import remote.api.ApiClient;
import remote.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students of one section (section_id) with their documents, searchable by name. A student's
 * class line uploads a report card (a PDF or an image) for them; the status line opens their
 * documents.
 */
public class EDocStudentListActivity extends AppCompatActivity implements StudentListAdapter.StudentActionListener {

    /**
     * Request code that ties the picker's result back to this screen in onActivityResult; results
     * carrying any other code are ignored.
     */
    private static final int PICK_DOCUMENT = 301;

    private StudentSearchBaseBinding binding;
    private StudentListAdapter adapter;
    private ApiService apiService;
    /**
     * schoolToken becomes the "Token token=<token>" Authorization header of every call; sectionId
     * picks which students load; standardName is only used for the title.
     */
    private String schoolToken, sectionId, standardName;
    /**
     * The student the picker was opened for, read when the result comes back; it stays null until
     * the first "Marksheet" action, and onActivityResult skips the upload while it is null.
     */
    private StudentBaseModel uploadFor;

    /**
     * Returns false at the first permission not granted and true when all are granted; a null
     * context, a null array or an empty array also give true, because the check loop never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initViews() {
        schoolToken = getIntent().getStringExtra("school_token");
        sectionId = getIntent().getStringExtra("section_id");
        standardName = getIntent().getStringExtra("standard_name");
        // Created here, before onCreate's first load and any refresh use it.
        apiService = ApiClient.getClient().create(ApiService.class);

        // A blank or missing standard name falls back to a generic title.
        binding.header.labelText.setText(SchoolUtils.isBlank(standardName) ? "E-Doc" : standardName);
        binding.header.leftIcon.setOnClickListener(v -> onBackPressed());
        binding.header.leftIcon.setVisibility(View.VISIBLE);
        binding.studentList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reruns the same load, which builds a new adapter.
        binding.refreshLayout.setOnRefreshListener(this::loadStudents);
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter stays null until the first non-empty answer, so text typed earlier
                // filters nothing; the query is trimmed, so " ab " filters as "ab".
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadStudents() {
        // The spinner stays on until either callback turns it off.
        binding.refreshLayout.setRefreshing(true);
        apiService.getStudentsWithDocument("Token token=" + schoolToken, sectionId).enqueue(new Callback<StudentsListResponse>() {
            @Override
            public void onResponse(Call<StudentsListResponse> call, Response<StudentsListResponse> response) {
                binding.refreshLayout.setRefreshing(false);
                // No body, a null list and an empty list all lead to the empty state instead of an
                // adapter with no rows.
                if (response.body() != null && response.body().getStudentsList() != null && !response.body().getStudentsList().isEmpty()) {
                    // A fresh adapter on each successful load replaces the rows of the previous
                    // one.
                    adapter = new StudentListAdapter(EDocStudentListActivity.this);
                    adapter.setStudents(response.body().getStudentsList());
                    binding.studentList.setAdapter(adapter);
                    binding.emptyText.setVisibility(View.GONE);
                } else {
                    // Detaching the adapter clears rows left from an earlier load before the empty
                    // text shows.
                    binding.studentList.setAdapter(null);
                    binding.emptyText.setVisibility(View.VISIBLE);
                    // Only a non-2xx answer carries an error body; a successful answer with no
                    // students just shows the empty text.
                    if (response.errorBody() != null) {
                        UiUtils.showErrorMessage(EDocStudentListActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentsListResponse> call, Throwable t) {
                // A network failure leaves the current adapter in place and only shows the empty
                // text and a toast.
                binding.refreshLayout.setRefreshing(false);
                binding.emptyText.setVisibility(View.VISIBLE);
                UiUtils.showToast(EDocStudentListActivity.this, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onItemAction(View v, StudentBaseModel student, String action, int position) {
        // Only the "Marksheet" action, in any letter case, starts an upload; other actions do
        // nothing here.
        if ("Marksheet".equalsIgnoreCase(action)) {
            // Stored before the picker opens because the result arrives later, in
            // onActivityResult, with no reference to the student.
            uploadFor = student;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
            startActivityForResult(Intent.createChooser(intent, "Select report card"), PICK_DOCUMENT);
        }
    }

    @Override
    public void onDocumentsClick(Context context, StudentBaseModel studentBaseModel) {
        // Starts from the context the adapter passed and forwards the token so the document screen
        // can authenticate its own call.
        context.startActivity(new Intent(context, StudentDocumentListActivity.class)
                .putExtra("school_token", schoolToken)
                .putExtra("student_id", studentBaseModel.getId())
                .putExtra("student_name", studentBaseModel.getName()));
    }

    /**
     * Sends the picked file as the student's report card, then reloads the list.
     */
    private void uploadReportCard(Uri uri) {
        // The resolver's type decides both the cached file's extension and the upload part's media
        // type.
        String type = getContentResolver().getType(uri);
        // Only an exact "application/pdf" gets ".pdf"; any other type, for example image/png, is
        // named ".jpg" while the part still carries the real type.
        String extension = "application/pdf".equals(type) ? ".pdf" : ".jpg";
        // One file per student id in the cache directory, so a PDF for id 42 becomes
        // report_card_42.pdf and a later upload for the same student overwrites it.
        File file = new File(getCacheDir(), "report_card_" + uploadFor.getId() + extension);
        // The content Uri is copied into a real file because the request body is built from a
        // File; try-with-resources closes both streams even when the copy throws.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KiB chunks until read returns -1; the null check keeps a missing stream
            // from throwing.
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any read or write error stops here, before the spinner starts or any request is
            // made.
            e.printStackTrace();
            UiUtils.showToast(this, "Could not read the file");
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
        binding.refreshLayout.setRefreshing(true);
        // The student id and the document kind travel as text/plain form parts next to the file
        // part.
        apiService.updateDocuments("Token token=" + schoolToken, RequestBody.create(uploadFor.getId(), text),
                RequestBody.create("report_card", text), part).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                binding.refreshLayout.setRefreshing(false);
                // Any parsed body counts as success; a blank message falls back to "Uploaded", and
                // the reload makes the new document appear.
                if (response.body() != null) {
                    UiUtils.showToast(EDocStudentListActivity.this, SchoolUtils.isBlank(response.body().getMessage()) ? "Uploaded" : response.body().getMessage());
                    loadStudents();
                } else if (response.errorBody() != null) {
                    UiUtils.showErrorMessage(EDocStudentListActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                binding.refreshLayout.setRefreshing(false);
                UiUtils.showToast(EDocStudentListActivity.this, "Please check your internet connection");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All checks must hold: this request code, a confirmed pick, a returned Uri and a
        // remembered student; a cancelled pick does nothing.
        if (requestCode == PICK_DOCUMENT && resultCode == RESULT_OK && data != null && data.getData() != null && uploadFor != null) {
            uploadReportCard(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews touches any of its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_e_doc_student_list);
        initViews();
        loadStudents();
    }
}
