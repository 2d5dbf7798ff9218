/*
 * Fetches the sections a teacher is class teacher of and lists them, with pull-to-refresh to
 * reload. The teacher id and school token come from the launching intent, and loadClasses sends
 * both to the server. On success it installs a fresh adapter. If the list is empty it shows a
 * dialog that leads back. On an error body or a network failure it shows a message. The binding is
 * assigned in onCreate before the first load, and every callback uses it.
 */
package org.lannerel.mitra.revamp.teacher_module.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.binding.RecyclerRefreshBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.UiUtils;

public class EDocClassTeacherClassesActivity extends AppCompatActivity {


    private ApiService apiService;

    private String teacherId = "", schoolToken = "";

    private RecyclerRefreshBinding binding;
    private ClassTeacherClassesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_e_doc_class_teacher_classes);

        /**
         * Show back arrow
         * */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This assignment must come before loadClasses, because the load and its callbacks use
        // swipeRefresh and recyclerView from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_e_doc_class_teacher_classes);

        // get an instance of the api service class
        apiService = ApiClient.getInstance().create(ApiService.class);
        // set the color scheme for the swipe to refresh layout
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // set the recycler view size to be fixed
        binding.recyclerView.setHasFixedSize(true);
        // set the layout manager of the recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // If the intent lacks an extra, getStringExtra returns null and replaces the empty-string
        // default.
        teacherId = getIntent().getStringExtra("teacher_id");
        schoolToken = getIntent().getStringExtra("school_token");

        // The first load starts before the refresh listener is set; the listener only triggers
        // later reloads.
        loadClasses();


        // set a refresh listener for the swipe to refresh layout
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadClasses();
            }
        });
    }

    private void loadClasses() {
        // The spinner is shown for every request, so a pull-to-refresh and the first load look the
        // same.
        binding.swipeRefresh.setRefreshing(true);

        // The header is built as "Token token=" plus the school token, so a token of abc gives
        // "Token token=abc". Retrofit's enqueue delivers callbacks on the main thread on Android,
        // so views can be touched in them.
        apiService.getClassTeacherClasses("Token token=" + schoolToken, teacherId).enqueue(new Callback<TeacherClassesResponse2>() {
            @Override
            public void onResponse(@NonNull Call<TeacherClassesResponse2> call, @NonNull Response<TeacherClassesResponse2> response) {
                // stop refreshing
                binding.swipeRefresh.setRefreshing(false);
                // check if a response body was received
                if (response.body() != null) {
                    // check if response status is true
                    if (Boolean.parseBoolean(response.body().getStatus())) {
                        // check if classes are present
                        if (response.body().getClasses() != null && response.body().getClasses().size() != 0) {

                            // Each successful load builds a new adapter over the new list,
                            // replacing the previous one instead of updating it.
                            adapter = new ClassTeacherClassesAdapter(EDocClassTeacherClassesActivity.this, schoolToken, response.body().getClasses());
                            binding.recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        } else if (!isFinishing()) {
                            // Guarded by isFinishing so the dialog isn't shown on an activity that
                            // is closing. Showing it then could fail because the window is going
                            // away.
                            AlertDialog.Builder builder = new AlertDialog.Builder(EDocClassTeacherClassesActivity.this);
                            builder.setMessage("Sorry !! Only class teachers are authorised to upload marksheet");
                            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Pressing ok leaves this screen, because without sections
                                    // there is nothing to choose.
                                    onBackPressed();
                                }
                            });

                            builder.create();
                            builder.show();
                        }
                    }
                } else {
                    // A null body means the call got a response but no parsed body, such as an
                    // unsuccessful status. In that case Retrofit normally supplies an error body
                    // for UiUtils to read.
                    if (response.errorBody() != null) {
                        // if the response is unsuccessful, parse error message
                        UiUtils.parseErrorMessage(EDocClassTeacherClassesActivity.this, response.errorBody());
                    } else {
                        // show general error message
                        UiUtils.showToast(EDocClassTeacherClassesActivity.this, "Something went wrong"

                        );
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TeacherClassesResponse2> call, @NonNull Throwable t) {
                // Called when no response was obtained, such as a network error or a failure while
                // processing the response. The spinner must still be cleared here.
                binding.swipeRefresh.setRefreshing(false);
                UiUtils.showToast(EDocClassTeacherClassesActivity.this, "Please check your internet connection");
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // get the id of the selected option
        int itemId = item.getItemId();
        // check if the back button on the action bar was pressed
        if (itemId == android.R.id.home) {
            onBackPressed();
            // Returning true marks the up-arrow tap as handled so the superclass does not process
            // it too.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
