/*
 * Runs the gate's escort check-in as a chain of server calls through ChildEscortRepository, each
 * observed with watch. A ten-digit number search lists the families; the adapter then calls back
 * to pick a relation, request an OTP, check it, tick wards and submit. Fields shared across these
 * callbacks decide what may happen next: relation goes with the OTP request, verifiedMobile is the
 * number the OTP went to, verifiedParentId is set only after a successful OTP check, and
 * selectedWardIds must not be empty at check-in. A successful check-in closes the screen.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ChildEscortModel;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Parent;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Wards;

import app.api.UiUtils;
import app.binding.OtpVerifyBinding2;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import visitor.ParentAdapter;
import visitor.WardAdapter;
import wi.ChildEscortRepository;

/**
 * The gate's "child escort": the guard enters the mobile number a parent gives, picks the family
 * member taking the child, sends that person an OTP and checks it, ticks the children leaving and
 * the purpose, and checks the visit in.
 */
public class ChildEscortActivity extends AppCompatActivity implements ParentAdapter.ParentActionListener,
        WardAdapter.WardSelectListener, ChildEscortRepository.MessageListener {

    private final ChildEscortRepository repository = new ChildEscortRepository();
    private EditText mobileInput;
    private TextView errorText;
    private ProgressBar progressBar;
    private RecyclerView parentList;
    private String schoolId, authHeader;
    /**
     * Filled from the visit configuration reply; this same list object is handed to each
     * ParentAdapter created in showParents.
     */
    private final List<String> purposes = new ArrayList<>();
    private final List<String> selectedWardIds = new ArrayList<>();
    /**
     * Relation sent with the OTP request; it stays "father" until a relation is clicked in the
     * list, and it is kept across searches.
     */
    private String relation = "father";
    /**
     * Parent id whose OTP was confirmed; null means nothing is verified, and submitForm only
     * checks in the parent whose id matches.
     */
    private String verifiedParentId;
    /**
     * Number the last OTP was requested for; the dialog OTP check and the check-in both reuse it.
     */
    private String verifiedMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_escort);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        SessionPrefs session = new SessionPrefs(this);
        Map<String, String> user = session.getUserDetails();
        schoolId = user.get("school_id");
        // Header built once in the "Token token=" form; every repository call below takes it.
        authHeader = "Token token=" + user.get("auth_token");

        ((TextView) findViewById(R.id.visitor_entry_schoolname)).setText(session.getSchoolName());
        mobileInput = findViewById(R.id.ed_mobile);
        errorText = findViewById(R.id.tv_errorMessage);
        progressBar = findViewById(R.id.progressBar);
        parentList = findViewById(R.id.rv_childEscortChild);
        parentList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.visitor_entry_back).setOnClickListener(v -> onBackPressed());
        Button verifyButton = findViewById(R.id.verifyNumber);
        verifyButton.setOnClickListener(v -> findParents());

        // Purposes are fetched as soon as the screen opens; a null reply or list leaves purposes
        // empty instead of failing.
        watch(repository.fetchPurposes(this, authHeader, schoolId), purposeRealtion -> {
            purposes.clear();
            if (purposeRealtion != null && purposeRealtion.getPurposeList() != null) {
                purposes.addAll(purposeRealtion.getPurposeList());
            }
        });
    }

    private void findParents() {
        String mobile = mobileInput.getText().toString().trim();
        // Only the ends are trimmed, so a number typed as five digits, a space and five digits (11
        // characters) is rejected.
        if (mobile.length() != 10) {
            errorText.setText("Please enter a valid mobile number");
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        errorText.setVisibility(View.GONE);
        UiUtils.hideKeyboard(this);
        progressBar.setVisibility(View.VISIBLE);
        // A new search drops any earlier verification and ward selection, so a check-in can't mix
        // children or approval from an earlier number.
        verifiedParentId = null;
        selectedWardIds.clear();
        watch(repository.fetchChildEscort(this, authHeader, schoolId, mobile), this::showParents);
    }

    private void showParents(ChildEscortModel model) {
        // The repository first publishes a "false" placeholder, then the server's reply.
        if (model == null || !"true".equalsIgnoreCase(model.getStatus())) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // A true reply with no parents shows the server's message, or a default when it is blank,
        // and clears the previous list.
        if (model.getParents() == null || model.getParents().isEmpty()) {
            errorText.setText(SchoolUtils.isBlank(model.getMessage()) ? "No parent found for this number" : model.getMessage());
            errorText.setVisibility(View.VISIBLE);
            parentList.setAdapter(null);
            return;
        }
        parentList.setAdapter(new ParentAdapter(this, model, "parent", purposes));
    }

    @Override
    public void onRelationClicked(Parent parent, String relation) {
        // Only the relation string is stored, so the last relation clicked in any row is the one
        // sent with the next OTP request.
        this.relation = relation;
    }

    /**
     * A number was picked: an OTP is sent to it for the chosen relation.
     */
    @Override
    public void verifyMobile(String mobile, String type, String parentId, boolean isSignedByParent, boolean isWardPresent) {
        if (SchoolUtils.isBlank(mobile)) {
            showMessage(this, "No mobile number for this relation");
            return;
        }
        // Asking for a new OTP drops any earlier verification, so the new code must be checked
        // before submitting.
        verifiedParentId = null;
        verifiedMobile = mobile;
        // Only a true reply is announced here; any other reply shows nothing from this observer.
        watch(repository.approveEntry(this, authHeader, mobile, relation, parentId), response -> {
            if (response != null && "true".equalsIgnoreCase(response.getStatus())) {
                showMessage(this, "OTP sent to " + mobile);
            }
        });
    }

    /**
     * The OTP typed into the row is checked against the number it was sent to.
     */
    @Override
    public void sendOtp(String mobile, String otp, String parentId, boolean isSignedByParent, boolean isWardPresent) {
        // The OTP is checked against the mobile the row passes in; a true reply marks this parent
        // verified, otherwise the server's message is shown when it isn't blank.
        watch(repository.updateEntryStatus(this, authHeader, mobile, otp, parentId), response -> {
            if (response != null && "true".equalsIgnoreCase(response.getStatus())) {
                verifiedParentId = parentId;
                showMessage(this, "Verified");
            } else if (response != null && !SchoolUtils.isBlank(response.getMessage())) {
                showMessage(this, response.getMessage());
            }
        });
    }

    /**
     * Another escort (not a parent) is verified through the dialog's OTP, then checked in.
     */
    @Override
    public void verifyOtp(OtpVerifyBinding2 dialogBinding, String parentId, AlertDialog dialog, String purpose) {
        // Nothing is sent until the OTP view reports a complete code, which is then checked
        // against verifiedMobile, the number from the last verifyMobile call.
        dialogBinding.otpView.setOtpCompletionListener(otp -> {
            dialogBinding.progressBar.setVisibility(View.VISIBLE);
            watch(repository.updateEntryStatus(this, authHeader, verifiedMobile, otp, parentId), response -> {
                if (response != null && "true".equalsIgnoreCase(response.getStatus())) {
                    dialogBinding.progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                    verifiedParentId = parentId;
                    // On success the visit is checked in straight away with type "other", using
                    // the text of the dialog's phone field as the name.
                    checkIn(parentId, "other", dialogBinding.phoneEditText.getText().toString().trim(), purpose);
                }
            });
        });
    }

    @Override
    public void onWardChecked(Wards ward, Boolean wardChecked) {
        // Adding skips an id already present and unchecking removes it, so ticking one child twice
        // still sends it only once.
        if (wardChecked) {
            if (!selectedWardIds.contains(ward.getId())) {
                selectedWardIds.add(ward.getId());
            }
        } else {
            selectedWardIds.remove(ward.getId());
        }
    }

    /**
     * escorts holds the names of the family members taking the children.
     */
    @Override
    public void submitForm(Parent parent, String escorts, String purpose) {
        // The check-in is refused unless this very parent's OTP was confirmed; a verification done
        // for another row does not count.
        if (!parent.getParentId().equals(verifiedParentId)) {
            showMessage(this, "Please verify the OTP first");
            return;
        }
        checkIn(parent.getParentId(), relation, escorts, purpose);
    }

    private void checkIn(String parentId, String parentType, String name, String purpose) {
        // Both check-in routes, the parent form and the dialog, stop here when no child is ticked.
        if (selectedWardIds.isEmpty()) {
            showMessage(this, "Please select the children");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Ward ids go as one comma-joined string, so ids 12 and 15 become "12,15"; verifiedMobile
        // is sent as the visitor's mobile.
        watch(repository.checkInVisitor(this, authHeader, parentId, parentType, TextUtils.join(",", selectedWardIds), purpose,
                name, verifiedMobile, null, null), this::onCheckedIn);
    }

    private void onCheckedIn(DefaultResponseModel response) {
        // The repository seeds a "false" model before the reply arrives.
        if (response == null || !"true".equalsIgnoreCase(response.getStatus())) {
            // A non-true reply without a message keeps the progress bar and shows nothing; one
            // with a message hides the bar and shows it.
            if (response != null && !SchoolUtils.isBlank(response.getMessage())) {
                progressBar.setVisibility(View.GONE);
                showMessage(this, response.getMessage());
            }
            return;
        }
        progressBar.setVisibility(View.GONE);
        showMessage(this, SchoolUtils.isBlank(response.getMessage()) ? "Checked in" : response.getMessage());
        // The screen closes right after the toast, ending the flow.
        finish();
    }

    @Override
    public void showMessage(Context context, String msg) {
        // Hiding the bar here means every message shown through this listener also ends the
        // loading state.
        progressBar.setVisibility(View.GONE);
        UiUtils.showToast(context, msg);
    }

    /**
     * The repository hands back the same LiveData on every call, so the previous observer is
     * dropped before the new one is added.
     */
    private <T> void watch(LiveData<T> data, Observer<T> observer) {
        data.removeObservers(this);
        // Observing with this activity as owner delivers values only while it is started and
        // removes the observer when it is destroyed.
        data.observe(this, observer);
    }
}
