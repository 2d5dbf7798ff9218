/*
 * Exposes repository calls to the UI as LiveData: parent verification, student documents, document
 * upload and student lists. Each call passes straight through to one ChildEscortRepository, which
 * is created with the view model and lives as long as it does.
 */
package app.leave.viewmodel;

import okhttp3.MultipartBody;
import wi.ChildEscortRepository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;

public class SchoolViewModel extends AndroidViewModel {

    private ChildEscortRepository repository;
    public SchoolViewModel(Application application) {
        super(application);
        // Each view model builds its own repository here rather than receiving one.
        repository = new ChildEscortRepository();
    }
    /**
     * Every method returns the repository's LiveData unchanged, and callers observe it for the
     * result.
     */
    public LiveData<DefaultResponseModel>
    getDefaultResponse(Context context, String hashKey, final String route) {
        return repository.fetchParentVerification(context, hashKey, route);
    }
    public LiveData<StudentDocument> getStudentDocument(Context context, String studentString, String token) {
        return repository.fetchStudentDocument(context, studentString, token);
    }
    /**
     * The name, multipart part and category are forwarded exactly as given.
     */
    public LiveData<DefaultResponseModel> uploadDocument(String name, Context context, String token, MultipartBody.Part part, String attachment_category) {
        return repository.uploadDocument(name, context, token, part, attachment_category);
    }

    public LiveData<StudentsListResponse> getStudentsList(Context context, String studentString, String api) {
        return repository.fetchStudentsList(context, studentString, api);
    }

}
