package org.lannerel.mitra.revamp.teacher_module.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.binding.ProgressListBinding;

import app.api.UiUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.school.adapters.StudentListAdapter2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentsListResponse;

/**
 * Lists the students of one section. The token, the section id and the activity type come from
 * intent extras. A Retrofit call to getStudents, with a "Token token=" authorization value,
 * replaces the StudentListAdapter2 with one built from each non-null student list. An empty
 * adapter is installed before any request, so the empty-state check always has an adapter to
 * count. Students are fetched in initialize and again in every onResume, so a first launch sends
 * two requests.
 */
public final class ClassTeacherActivity extends AppCompatActivity {

    public ApiService apiInterface;
    public StudentListAdapter2 studentListAdapter;
    private String token = "";
    private String sectionId = "";         //section_id
    private ProgressListBinding binding;
    private String activityType = "";

    // refresh empty state using adapter item count
    private void updateEmptyState() {

        getStudentListAdapter ( );
        // The adapter is never null here, because initialize installs an empty one before the
        // first fetch.
        binding.setIsEmpty ( getStudentListAdapter ( ).getItemCount ( ) == 0 );
    }

    private void fetchStudents() {

        // With no token or no section id, the method returns before setting the loading flag, so
        // the current list and flags are left as they are.
        if ((token == null || token.length ( ) == 0 ) || (sectionId == null || sectionId.length ( ) == 0 )) {
            return;
        }

        binding.setIsLoading ( true );
        Call<StudentsListResponse> apiCall = getApiInterface ( ).getStudents (
                "Token token=" + token, sectionId
        );

        apiCall.enqueue (new Callback<StudentsListResponse> ( ) {
            @Override
            public void onResponse(Call <StudentsListResponse> call,
                            Response <StudentsListResponse> response) {
                binding.setIsLoading ( false );
                // A null body leaves the current adapter in place, and the empty flag is then
                // recomputed from it.
                if (response.body ( ) != null) {
                    if (response.body ( ).getStudentsList ( ) != null) {

                        // set adapter
                        setStudentListAdapter ( new StudentListAdapter2 (
                                ClassTeacherActivity.this,
                                response.body ( ).getStudentsList ( ),
                                getActivityType ( ),
                                false
                        ) );

                        // Each successful response builds a fresh adapter instead of updating the
                        // previous one.
                        binding.studentList.setAdapter ( getStudentListAdapter() );
                        // The empty-state flag is recomputed from the new adapter.
                        getStudentListAdapter().notifyDataSetChanged ( );
                        updateEmptyState ( );
                    } else {
                        updateEmptyState ( );
                    }
                } else {

                    if (response.errorBody ( ) != null) {
                        UiUtils.showToast ( ClassTeacherActivity.this,"Something went wrong" );
                    }
                    updateEmptyState ( );
                    UiUtils.showToast ( ClassTeacherActivity.this,"Something went wrong" );
                }
            }

            @Override
            public void onFailure(Call <StudentsListResponse> call,
                            Throwable t) {
                // On a network failure the loading flag is cleared, and the list keeps whatever
                // adapter it already had.
                binding.setIsLoading ( false );
                updateEmptyState ( );

                t.printStackTrace ( );
                UiUtils.showToast ( ClassTeacherActivity.this,"Something went wrong" );
            }
        } );
    }

    private void initialize() {

        // Each ternary guards against a null intent before an extra is read.
        activityType = String.valueOf ( getIntent ( ) != null ? getIntent ( ).getStringExtra ( "activity_type" ) : null );
        token = String.valueOf ( getIntent ( ) != null ? getIntent ( ).getStringExtra ( "school_token" ) : null );
        sectionId = String.valueOf ( getIntent ( ) != null ? getIntent ( ).getStringExtra ( "section_id" ) : null );
        setApiInterface ( ApiClient.getRetrofit ( ).create ( ApiService.class ) );
        setStudentListAdapter ( new StudentListAdapter2 (
                this,
                new ArrayList <> ( ),
                getActivityType ( ),
                false
        ) );
        fetchStudents ( );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        // The binding must exist before initialize runs, because the fetch callbacks write to it.
        binding = DataBindingUtil.setContentView ( this,R.layout.class_teacher_activity );
        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull ( getSupportActionBar ( ) ).setDisplayHomeAsUpEnabled ( true );
        initialize ( );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId ( ) == android.R.id.home) {
            onBackPressed ( );
            return true;
        }
        return super.onOptionsItemSelected ( item );
    }

    @Override
    protected void onResume() {
        super.onResume ( );
        // Fetches again on every resume so the list reflects changes made on other screens; on
        // first launch this follows the fetch already made in initialize.
        fetchStudents ( );
    }

    public final String getActivityType() {
        return this.activityType;
    }

    public final ApiService getApiInterface() {
        return this.apiInterface;
    }

    public final StudentListAdapter2 getStudentListAdapter() {
        return this.studentListAdapter;
    }

    public final void setApiInterface(ApiService apiService) {
        this.apiInterface = apiService;
    }

    public final void setStudentListAdapter(StudentListAdapter2 studentListAdapter2) {
        this.studentListAdapter = studentListAdapter2;
    }
}
