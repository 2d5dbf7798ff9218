/*
 * Shows one teacher's profile, fetched through Retrofit's ApiService using a teacher id and school
 * token from the launching intent. onCreate runs initViews, which creates the session, reads the
 * extras and user role and binds the views, then loadProfile, then setupToolbar; loadProfile needs
 * the service and views that initViews sets up. The asynchronous callback fills each text view
 * only when its field is present, shows call and message buttons only to users whose role is not
 * teacher, and reveals the content only on a full success. onDestroy releases the context held by
 * the session.
 */
package org.lannerel.mitra.revamp.parent.my_teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherProfileResponse;

import app.school.adapters.TeacherAchievementAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * Shows profile of a Teacher
 */
public class TeacherProfileActivity extends AppCompatActivity {

    /**
     * Becomes true only when the session role equals "teacher", ignoring case; it hides the call
     * and message buttons.
     */
    private Boolean isTeacherUser=false;
    private String schoolToken,teacherId;

    /**
     * View related variable
     */
    private TeacherAchievementAdapter achievementAdapter;
    private ApiService apiService;

    private ProgressBar loader;
    private NestedScrollView contentLayout;

    private TextView nameText,
            joiningDateText,
            qualificationText,
            emailText,
            phoneText,
            remarksText,
            familyDetailsText,
            addressText,
            bloodGroupText,achievementsEmptyText;

    private CircleImageView profilePic;
    private ImageButton callButton,messageButton;

    //Recyclerview for achivements list
    private RecyclerView achivementsList;
    private Toolbar toolbar;
    private SessionPrefs session;

    /**
     * Treats null, an empty string and the literal text "null" in any case as absent; "NULL"
     * counts as missing, but " " does not.
     */
    private boolean isMissing(String input) {
        return input == null || input.isEmpty() || input.equalsIgnoreCase("null");
    }


    private void loadProfile() {
        loader.setVisibility(View.VISIBLE);

        // The token goes in a header value of the form "Token token=<token>".
        Call<TeacherProfileResponse> teacherProfileCall =  apiService.getTeacherProfile("Token token=" + schoolToken, teacherId );
        teacherProfileCall.enqueue(new Callback<TeacherProfileResponse>() {
            @Override
            public void onResponse(Call<TeacherProfileResponse> call, Response<TeacherProfileResponse> response) {
                // Hidden as soon as any HTTP response arrives, including error codes.
                loader.setVisibility(View.INVISIBLE);
                // Retrofit gives a null body for non-2xx responses or an empty body, which leads
                // to the toast below.
                TeacherProfileResponse teacherProfileResponse = response.body();
                if (teacherProfileResponse != null){
                    String status = teacherProfileResponse.getStatus();
                    // Status is compared as text; any value other than "true" leaves the content
                    // hidden and shows no message.
                    if (status.equalsIgnoreCase("true")){
                        if (teacherProfileResponse.getTeacherBaseModel() != null){
                            final TeacherBaseModel teacher = teacherProfileResponse.getTeacherBaseModel();
                            nameText.setText(teacher.getName());
                            if (!isMissing(teacher.getJoining_date())) {
                                // Keeps the part before the first "T", so a timestamp shows only
                                // its date part; a value without "T" is shown whole.
                                String[] date = teacher.getJoining_date().split("T");
                                joiningDateText.setText(date[0]);
                            }
                            if (!isMissing(teacher.getQualification())) {
                                qualificationText.setText(teacher.getQualification());
                            }

                            if (!isMissing(teacher.getBlood_group())) {
                                bloodGroupText.setText(teacher.getBlood_group());
                            }

                            if (!isMissing(teacher.getCorrespondence_address())) {
                                addressText.setText(teacher.getCorrespondence_address());
                            }

                            // Shows the guardian name alone, or "name(relation)" when a relation
                            // is present; for guardian "A" and relation "father" the text is
                            // "A(father)". A relation without a guardian name is not shown.
                            if (!isMissing(teacher.getGuardian_name())) {
                                familyDetailsText.setText(teacher.getGuardian_name());
                                if (!isMissing(teacher.getRelation())) {
                                    familyDetailsText.setText(teacher.getGuardian_name() + "(" + teacher.getRelation() + ")");
                                }
                            }

                            if (!isMissing(teacher.getPhone_number())) {
                                phoneText.setText(teacher.getPhone_number());
                                // The listeners capture the final teacher, so a tap uses the phone
                                // number from this response.
                                if (!isTeacherUser) {
                                    callButton.setVisibility(View.VISIBLE);
                                    messageButton.setVisibility(View.VISIBLE);
                                    callButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SchoolUtils.dialNumber(teacher.getPhone_number(), TeacherProfileActivity.this);
                                        }
                                    });

                                    messageButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SchoolUtils.openWhatsApp(teacher.getPhone_number(), TeacherProfileActivity.this);
                                        }
                                    });
                                }
                            }

                            if (!isMissing(teacher.getRemarks())) {
                                remarksText.setText(teacher.getRemarks());
                            }

                            if (!isMissing(teacher.getProfile_pic())) {
                                // Picasso loads the image asynchronously, shows the placeholder
                                // while loading and again on failure, and resizes it to 300×300 px
                                // before setting it.
                                Picasso.get()
                                        .load(teacher.getProfile_pic())
                                        .placeholder(R.drawable.teacher_placeholder)
                                        .error(R.drawable.teacher_placeholder)
                                        .resize(300, 300)
                                        .into(profilePic);
                            }

                            if (!isMissing(teacher.getAchivements())) {
                                ArrayList<String> listItems = new ArrayList<>();
                                // Splits on commas and strips one space from items that start with
                                // whitespace, so "Award, Medal" becomes "Award" and "Medal". split
                                // drops trailing empty pieces, but an empty piece between two
                                // commas is kept as an empty item.
                                String[] list = teacher.getAchivements().split(",");
                                for (String s : list) {
                                    boolean isWhitespace = !s.isEmpty() && Character.isWhitespace(s.charAt(0));
                                    if (isWhitespace) {
                                        s = s.replaceFirst(" ", "");
                                    }
                                    listItems.add(s);
                                }
                                achievementAdapter = new TeacherAchievementAdapter(listItems, TeacherProfileActivity.this);
                                achivementsList.setAdapter(achievementAdapter);
                                achievementAdapter.notifyDataSetChanged();
                                // The "not available" text stays visible unless at least one
                                // achievement item was built.
                                achievementsEmptyText.setVisibility(View.GONE);
                            }

                            // Reached only when the body is present, the status is "true" and the
                            // teacher is present; every other path keeps the content hidden.
                            contentLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }else{
                    showToast("Ooops! Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<TeacherProfileResponse> call, Throwable t) {
                // Called for network failures and for responses that cannot be converted; the
                // loader is hidden here too.
                t.printStackTrace();
                showToast("Please check your internet connection");
                loader.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Signature matches View.OnClickListener so that setupToolbar can pass it as a method
     * reference.
     */
    private void onBackClicked(View v){
        onBackPressed(); //go back to previous screen
    }

    private void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void setupToolbar(){
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * This method init the variables and view
     */
    private void initViews() {
        // Created before anything that can throw, so onDestroy always has a session to release.
        session = new SessionPrefs(this);

        try {
            teacherId = getIntent().getStringExtra("teacher_id");
            schoolToken = getIntent().getStringExtra("school_token");

            // requireNonNull throws when the stored role is missing; the catch then leaves
            // isTeacherUser false, so the buttons stay available.
            String userType = session.getUserDetails().get("user_role");

            Objects.requireNonNull(userType);

            if(userType.equalsIgnoreCase("teacher")){
                isTeacherUser = true;
            }

        }catch(Exception e){
            // A failure here keeps the earlier assignments, so the teacher id and token can still
            // be set while the role check is skipped.
            e.printStackTrace();
        }


        loader = (ProgressBar) findViewById(R.id.teacher_profile_loader);
        contentLayout = (NestedScrollView) findViewById(R.id.teacher_profile_content_layout);
        toolbar = (Toolbar) findViewById(R.id.teacher_profile_revamp_profile_toolbar);
        // Must be created before loadProfile, which uses it straight away in onCreate.
        apiService = ApiClient.getInstance().create(ApiService.class);

        nameText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_name);
        joiningDateText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_joiningdate);
        achievementsEmptyText =(TextView) findViewById(R.id.teacher_profile_revamp_profile_achivement_na);
        qualificationText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_qualification);
        emailText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_email);
        phoneText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_phone);
        remarksText =(TextView) findViewById(R.id.teacher_profile_revamp_profile_remarks);
        familyDetailsText =(TextView) findViewById(R.id.teacher_profile_revamp_profile_family_details);
        addressText =(TextView) findViewById(R.id.teacher_profile_revamp_profile_address);
        bloodGroupText = (TextView) findViewById(R.id.teacher_profile_revamp_profile_blood_group);
        profilePic = (CircleImageView) findViewById(R.id.teacher_profile_revamp_profile_pic);
        callButton = (ImageButton) findViewById(R.id.teacher_profile_revamp_profile_call_btn);
        messageButton = (ImageButton) findViewById(R.id.teacher_profile_revamp_profile_message_btn);
        achivementsList=findViewById(R.id.teacher_profile_revamp_profile_achievment_recylerview);

        // The layout manager is set here; the adapter is attached only when achievements arrive.
        achivementsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_profile);
        initViews();
        loadProfile();
        // Must come after initViews, which binds the toolbar it configures.
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (session != null) {
            // Releases the context the session was given in initViews.
            session.releaseContext();
        }

    }

}
