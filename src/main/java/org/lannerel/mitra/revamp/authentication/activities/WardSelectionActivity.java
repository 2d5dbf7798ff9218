/*
 * Shows every ward of every user in the stored login response as a grid. When one is chosen, it
 * writes that ward's school and student data into SessionPrefs and opens ElParentDashboard.
 * initViews flattens the users and their wards into WardAdapterModel pairs, so wards held under
 * several user entries all appear. With exactly one ward the dashboard opens at once and this
 * screen finishes; otherwise taps go through onWardSelected. openParentDashboard moves the parent
 * step to 1, saves the session of the ward's owning user, and passes identifiers as intent extras.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.laxmi.school.R;

import app.adapter.WardAdapter;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import org.lannerel.mitra.revamp.authentication.models.UserLoginBaseModel;
import org.lannerel.mitra.revamp.authentication.models.WardAdapterModel;
import org.lannerel.mitra.revamp.authentication.models.WardsBaseModel;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;

public class WardSelectionActivity extends AppCompatActivity {

    private WardAdapter wardAdapter;
    private GridView wardGrid;
    /**
     * Ordered by user, then by ward within each user. Grid positions index straight into this list
     * in onWardSelected.
     */
    private ArrayList<WardAdapterModel> wards = new ArrayList<>();
    private SessionPrefs sessionManager;
    /**
     * Taken from the "is_pay_fees" extra, default false. openParentDashboard forwards it once and
     * then resets it.
     */
    private Boolean isPayFees = false;
    private String edumaxVideo;
    private LinearLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wards_selection);
        initViews();
        setupListeners();
    }

    private void initViews() {

        if (getIntent().hasExtra("is_edumax_video")) {
            edumaxVideo = getIntent().getStringExtra("is_edumax_video");
        }

        emptyLayout = findViewById(R.id.ward_selection_empty_layout);
        isPayFees = getIntent().getBooleanExtra("is_pay_fees", false);
        sessionManager = new SessionPrefs(this);
        // Reset to 0 on entry; openParentDashboard sets it to 1 when a ward is opened.
        sessionManager.setStepParent(0);
        if (sessionManager.getCompleteLoginData() != null && sessionManager.getCompleteLoginData().getUsers() != null) {
            for (UserLoginBaseModel UserLoginBaseModel : sessionManager.getCompleteLoginData().getUsers()) {
                // Null users and users without a ward list add nothing, so the list can end up
                // empty.
                if (UserLoginBaseModel != null && UserLoginBaseModel.getWards() != null) {
                    for (WardsBaseModel WardsBaseModel : UserLoginBaseModel.getWards()) {
                        wards.add(new WardAdapterModel(UserLoginBaseModel, WardsBaseModel));
                    }
                }
            }
        }


        wardGrid = findViewById(R.id.ward_selection_gridview);
        // The adapter wraps the same list instance, so the positions it reports match the indices
        // in wards.
        wardAdapter = new WardAdapter(wards, this);
        try {
            // With a single ward, the grid is skipped and this screen finishes. Unlike a tap, the
            // section is passed without the standard.
            if (wards.size() == 1) {
                sessionManager.saveSchoolInfo(wards.get(0).getWardsBaseModel().getSchool_logo(), wards.get(0).getWardsBaseModel().getSchool_name());
                sessionManager.saveStudentInfo(wards.get(0).getWardsBaseModel().getId(), wards.get(0).getWardsBaseModel().getStandard(), wards.get(0).getWardsBaseModel().getSection(), wards.get(0).getWardsBaseModel().getSection_id());
                if (wards.get(0).getWardsBaseModel().getLogin_params() != null) {
                    sessionManager.setLoginParams(wards.get(0).getWardsBaseModel().getLogin_params());
                }
                // Passes no image view because no grid cell was tapped. The padho, assessment and
                // student user id values below are saved after the launch is requested.
                openParentDashboard(wards.get(0).getUserLoginBaseModel(), wards.get(0).getWardsBaseModel().getId(), wards.get(0).getWardsBaseModel().getSchool_id(), wards.get(0).getWardsBaseModel().getSchool_name(), wards.get(0).getWardsBaseModel().getName(), wards.get(0).getWardsBaseModel().getSection(), wards.get(0).getWardsBaseModel().getSchool_type(), wards.get(0).getWardsBaseModel().getStudent_image(), null);
                if (wards.get(0).getWardsBaseModel().getPadhoDetail() != null)
                    sessionManager.setPadhoDetail(wards.get(0).getWardsBaseModel().getPadhoDetail());
                // Saved only when the redirect flag is set and the link is non-blank; otherwise
                // nothing about the redirect is written here.
                if (wards.get(0).getWardsBaseModel().isRedirect_to_padho() && !SchoolUtils.isBlank(wards.get(0).getWardsBaseModel().getLive_class_link())) {
                    sessionManager.savePadhoRedirect(wards.get(0).getWardsBaseModel().isRedirect_to_padho(), wards.get(0).getWardsBaseModel().getLive_class_link());
                }
                if (wards.get(0).getWardsBaseModel().isAssessment() && !SchoolUtils.isBlank(wards.get(0).getWardsBaseModel().getAssessment_url())) {
                    sessionManager.saveAssessmentRedirect(wards.get(0).getWardsBaseModel().isAssessment(), wards.get(0).getWardsBaseModel().getAssessment_url());
                }
                // A blank ward user id is skipped, leaving the stored student user id unchanged.
                if (!SchoolUtils.isBlank(wards.get(0).getWardsBaseModel().getUser_id()))
                    sessionManager.setStudentUserId(wards.get(0).getWardsBaseModel().getUser_id());
                finish();
            }
        } catch (Exception e) {
            // An exception in the single-ward path is only printed; the grid setup below still
            // runs.
            e.printStackTrace();
        }
        // Runs even after finish() in the single-ward case, so the adapter is always attached.
        wardGrid.setAdapter(wardAdapter);
        wardAdapter.notifyDataSetChanged();
        // With zero wards the empty layout is shown and no dashboard is opened.
        updateEmptyState();
    }

    /**
     * Writes the same session values as the single-ward path, except that the section label
     * includes the standard.
     */
    private void onWardSelected(AdapterView<?> parent, View view, int position, long id) {
        sessionManager.saveSchoolInfo(wards.get(position).getWardsBaseModel().getSchool_logo(), wards.get(position).getWardsBaseModel().getSchool_name());
        sessionManager.saveStudentInfo(wards.get(position).getWardsBaseModel().getId(), wards.get(position).getWardsBaseModel().getStandard(), wards.get(position).getWardsBaseModel().getSection(), wards.get(position).getWardsBaseModel().getSection_id());
        if (wards.get(position).getWardsBaseModel().getLogin_params() != null) {
            sessionManager.setLoginParams(wards.get(position).getWardsBaseModel().getLogin_params());
        }
        CircleImageView imageView = null;
        // Scans the tapped cell's direct children for a CircleImageView; if several match the last
        // one is kept, and if none match it stays null.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
            View nextChild = ((ViewGroup) view).getChildAt(i);
            if (nextChild instanceof CircleImageView) {
                imageView = (CircleImageView) nextChild;
            }
        }
        // The section label is built from standard and section; for example, standard "5" with
        // section "A" gives "5 (A)".
        openParentDashboard(wards.get(position).getUserLoginBaseModel(), wards.get(position).getWardsBaseModel().getId(), wards.get(position).getWardsBaseModel().getSchool_id(), wards.get(position).getWardsBaseModel().getSchool_name(), wards.get(position).getWardsBaseModel().getName(), wards.get(position).getWardsBaseModel().getStandard() + " (" + wards.get(position).getWardsBaseModel().getSection() + ")", wards.get(position).getWardsBaseModel().getSchool_type(), wards.get(position).getWardsBaseModel().getStudent_image(), imageView);
        if (wards.get(position).getWardsBaseModel().getPadhoDetail() != null)
            sessionManager.setPadhoDetail(wards.get(position).getWardsBaseModel().getPadhoDetail());
        if (wards.get(position).getWardsBaseModel().isRedirect_to_padho() && !SchoolUtils.isBlank(wards.get(position).getWardsBaseModel().getLive_class_link())) {
            sessionManager.savePadhoRedirect(wards.get(position).getWardsBaseModel().isRedirect_to_padho(), wards.get(position).getWardsBaseModel().getLive_class_link());
        }
        if (wards.get(position).getWardsBaseModel().isAssessment() && !SchoolUtils.isBlank(wards.get(position).getWardsBaseModel().getAssessment_url())) {
            sessionManager.saveAssessmentRedirect(wards.get(position).getWardsBaseModel().isAssessment(), wards.get(position).getWardsBaseModel().getAssessment_url());
        }
        if (!SchoolUtils.isBlank(wards.get(position).getWardsBaseModel().getUser_id()))
            sessionManager.setStudentUserId(wards.get(position).getWardsBaseModel().getUser_id());
    }

    private void setupListeners() {
        // The lambda passes the grid's position straight through, so position i selects
        // wards.get(i).
        wardGrid.setOnItemClickListener((parent, view, position, id) -> onWardSelected(parent, view, position, id));
    }

    private void openParentDashboard(UserLoginBaseModel UserLoginBaseModel, String student_id, String school_id, String school_name, String student_name, String section_name, String school_type, String student_image, CircleImageView imageView) {

        // Step 1 marks that a specific ward has been chosen, in contrast to the 0 set on entry and
        // at login.
        sessionManager.setStepParent(1);
        sessionManager.setStudentName(student_name);
        // The session uses the ward's school_id, not the user's own school, so the stored school
        // follows the chosen ward.
        sessionManager.saveLoginSession(UserLoginBaseModel.getName(), UserLoginBaseModel.getId(), UserLoginBaseModel.getUser_id(), UserLoginBaseModel.getToken(), UserLoginBaseModel.getRole(), school_id);
        Intent intent = new Intent(WardSelectionActivity.this, ElParentDashboard.class);
        intent.putExtra("is_pay_fees", isPayFees);
        intent.putExtra("is_edumax_video", edumaxVideo);
        intent.putExtra("school_name", school_name);
        intent.putExtra("school_id", school_id);
        intent.putExtra("parent_id", UserLoginBaseModel.getId());
        intent.putExtra("student_id", student_id);
        intent.putExtra("user_id", UserLoginBaseModel.getUser_id());
        intent.putExtra("profile_pic", student_image);
        intent.putExtra("school_token", UserLoginBaseModel.getToken());
        intent.putExtra("student_name", student_name);
        // This key is upper-case, unlike the other extras, and the dashboard must read it under
        // that exact name.
        intent.putExtra("SECTION_NAME", section_name);
        // The reset happens after the extra is put. If the screen starts with true, the first
        // dashboard gets true and any later launch from this screen gets false.
        isPayFees = false;
        startActivity(intent);
    }


    private void setEmptyViewVisible(boolean isEmptyViewVisible) {
        // INVISIBLE hides the layout but keeps its space in the layout.
        emptyLayout.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateEmptyState() {
        // A missing adapter counts as empty, just like an adapter with no wards.
        setEmptyViewVisible(wardAdapter == null || wardAdapter.getCount() == 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that happens before initViews has created the session
        // helper.
        if (sessionManager != null)
            sessionManager.releaseContext();
    }
}
