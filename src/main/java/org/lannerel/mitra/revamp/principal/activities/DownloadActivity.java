/*
 * Fetches the school's app-download counts once, when the screen is created, and shows them as
 * four fixed cards in a grid. The school_token and school_id from the intent go straight into the
 * request. The binding's loading flag is raised before the call and lowered in both callbacks. A
 * missing body or counts object shows the empty layout, together with the server's error when
 * there is one.
 */
package org.lannerel.mitra.revamp.principal.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DownloadModel;
import org.lannerel.mitra.revamp.principal.models.DownloadResponseModel;

import app.api.UiUtils;
import app.binding.DownloadsGridBinding;
import app.school.adapters.DownloadListAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * How many teachers, parents, principals and directors of the school have installed the app.
 */
public class DownloadActivity extends AppCompatActivity {

    private DownloadsGridBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download);
        binding.commonHeader.labelText.setText(R.string.app_downloads);
        binding.commonHeader.labelText.setOnClickListener(v -> onBackPressed());
        loadDownloads(getIntent().getStringExtra("school_token"), getIntent().getStringExtra("school_id"));
    }

    private void loadDownloads(String schoolToken, String schoolId) {
        binding.setLoading(true);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getAppDownloads("Token token=" + schoolToken, schoolId).enqueue(new Callback<DownloadResponseModel>() {
            @Override
            public void onResponse(Call<DownloadResponseModel> call, Response<DownloadResponseModel> response) {
                binding.setLoading(false);
                // Only the counts object is checked; each count then goes through
                // UiUtils.emptyIfBlank before display.
                if (response.body() != null && response.body().getAppDownloads() != null) {
                    DownloadResponseModel.AppDownloads counts = response.body().getAppDownloads();
                    ArrayList<DownloadModel> downloads = new ArrayList<>();
                    // The order Teachers, Parents, Principals, Directors is fixed here and is the
                    // order of the grid cells; the labels are plain strings, not resources.
                    downloads.add(new DownloadModel("Teachers", UiUtils.emptyIfBlank(counts.getTeachers()), R.drawable.teachericon));
                    downloads.add(new DownloadModel("Parents", UiUtils.emptyIfBlank(counts.getParents()), R.drawable.el_ic_father));
                    downloads.add(new DownloadModel("Principals", UiUtils.emptyIfBlank(counts.getPrincipals()), R.drawable.el_ic_teacher_avatar));
                    downloads.add(new DownloadModel("Directors", UiUtils.emptyIfBlank(counts.getDirectors()), R.drawable.profileavtar));
                    // The grid adapter is set only on this path, so after any error the grid has
                    // no items.
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.downloadsGrid.setAdapter(new DownloadListAdapter(DownloadActivity.this, downloads));
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    if (response.errorBody() != null) {
                        UiUtils.showError(DownloadActivity.this, response.errorBody());
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadResponseModel> call, Throwable t) {
                binding.setLoading(false);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                // Every transport failure is reported as a connection problem, whatever the
                // throwable.
                UiUtils.showToast(DownloadActivity.this, "Please check your internet connection");
            }
        });
    }
}
