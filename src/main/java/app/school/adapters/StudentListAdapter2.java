/*
 * Binds a list of StudentBaseModel records to student_view_item rows. Two mode strings from the
 * constructor that built the adapter decide what each row shows and does. activityType picks which
 * fields appear, whether a pending profile picture can be approved or rejected, and which screen a
 * row tap opens. A non-null actionType adds a more icon whose dialog offers calling, messaging,
 * picture editing and profile screens. Approval decisions go to ApiService.approveStudentImage
 * with the school token, and the row updates its own labels at once without waiting for the reply.
 */
package app.school.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.AddStudentActivity;
import org.lannerel.mitra.revamp.parent.activities.ElParentDashboard;
import org.lannerel.mitra.revamp.parent.student_profile.ElStudentProfile;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.GemsAndImprovement;
import org.lannerel.mitra.revamp.teacher_module.activities.ProfilePicturesActivity;
import org.lannerel.mitra.revamp.visitorentry.ZoomActivity;

import remote.api.ApiService;
import app.api.UiUtils;
import app.util.SchoolUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields that a constructor leaves unset stay null, and the branches in onBindViewHolder and the
 * dialog handler test for that null. editEnabled starts as true, so a constructor that does not
 * take it allows editing.
 */
public class StudentListAdapter2 extends RecyclerView.Adapter<StudentListAdapter2.StudentViewHolder> {
    private Context context;
    private ArrayList<StudentBaseModel> students;
    /**
     * Compared with "gems", "improvement", "edit_student", "admin_student_list" and "School
     * Principal". Some checks ignore case and others do not, so the exact spelling matters for the
     * last three.
     */
    private String activityType;
    private String schoolId;
    private String teacherId;
    private String schoolToken;
    /**
     * When non-null, every row shows the more icon. The value "class_teacher" in any case changes
     * the dialog's options and blocks the student app view.
     */
    private String actionType;
    /**
     * Gates only the two edit options in the action dialog; when false they show a not-available
     * toast instead of opening a screen.
     */
    private boolean editEnabled = true;
    private ApiService apiService;

    /**
     * Sets every field except teacherId and actionType, so rows built this way never show the more
     * icon and the screens opened by a row tap receive a null teacher_id.
     */
    public StudentListAdapter2(Context mContext, ArrayList<StudentBaseModel> students, String schoolId, String schoolToken, String activityType, ApiService apiService, boolean editEnabled) {
        this.context = mContext;
        this.students = students;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        this.editEnabled = editEnabled;
        this.apiService = apiService;
    }

    /**
     * The only constructor that sets teacherId, which the gems, improvement and edit_student
     * screens receive; actionType stays null, so no more icon, and editEnabled keeps its default
     * true.
     */
    public StudentListAdapter2(Context context, ArrayList<StudentBaseModel> students, String schoolId, String schoolToken, String activityType, String teacherId, ApiService apiService) {
        this.context = context;
        this.students = students;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        this.teacherId = teacherId;
        this.apiService = apiService;
    }

    /**
     * With activityType null, every row shows its contact number when present and row taps do
     * nothing. schoolId, schoolToken and apiService stay null, so the dialog's screens receive
     * null school_id and school_token.
     */
    public StudentListAdapter2(Context context, ArrayList<StudentBaseModel> students, String actionType, boolean editEnabled) {
        this.context = context;
        this.students = students;
        this.actionType = actionType;
        this.editEnabled = editEnabled;
    }

    /**
     * Sets every field except teacherId; note that the list is the first parameter here, unlike
     * the other constructors.
     */
    public StudentListAdapter2(ArrayList<StudentBaseModel> students, String schoolId, String schoolToken, String activityType, String actionType, Context context, ApiService apiService, boolean editEnabled) {
        this.context = context;
        this.students = students;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        this.actionType = actionType;
        this.editEnabled = editEnabled;
        this.apiService = apiService;

    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving the RecyclerView to attach it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.student_view_item,parent,false);
        return new StudentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StudentViewHolder holder, int i) {
        // Each step below only sets text or makes views visible when its data is present; nothing
        // here hides a view again or clears text once set.
        final StudentBaseModel student = this.students.get(i);
        if (!SchoolUtils.isBlank(student.getName())) {
            if (!SchoolUtils.isBlank(student.getAdmission_number())) {
                // With both values present, name and admission number share one TextView on two
                // lines, e.g. name plus admission number 42 gives the name, a line break, then
                // "Admission No. #42". A blank name leaves the layout's text even when an
                // admission number exists.
                holder.nameText.setText(student.getName() + "\nAdmission No. #" + student.getAdmission_number());
            }else{
                holder.nameText.setText(student.getName());
            }
        }

        // The value and its label become visible together, and only when a father's name is
        // present.
        if (!SchoolUtils.isBlank(student.getFathers_name())) {
            holder.fatherNameValue.setText(student.getFathers_name() + "");
            holder.fatherNameValue.setVisibility(View.VISIBLE);
            holder.fatherNameLabel.setVisibility(View.VISIBLE);
        }
        // A null activityType skips all mode-specific display, and the else branch shows the
        // contact number whenever one is present.
        if (activityType != null) {
            // pending profile picture waiting for approval
            if (!activityType.equalsIgnoreCase("gems") &&
                    !activityType.equalsIgnoreCase("improvement")) {
                // The approval panel needs both the pending image id and its URL: the id is what
                // updatePicApproval sends, while the URL is only loaded for display and zoom.
                if (!SchoolUtils.isBlank(student.getS3_image_id()) && !SchoolUtils.isBlank(student.getS3_img_url())) {
                    holder.approvalLayout.setVisibility(View.VISIBLE);
                 // resize(300,0) scales the width to 300 pixels and lets Picasso keep the aspect
                 // ratio for the height; the student icon shows while loading and if loading
                 // fails.
                 Picasso.get().load(student.getS3_img_url())
                         .resize(300,0)
                            .placeholder(R.drawable.el_ic_student)
                            .error(R.drawable.el_ic_student)
                            .into(holder.pendingCircle);
                    holder.approveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request is queued first, then both buttons become invisible so
                            // they cannot be tapped again and the status turns green, without
                            // waiting for the server's answer.
                            updatePicApproval(true,student.getId(),student.getS3_image_id());
                            holder.approveButton.setVisibility(View.INVISIBLE);
                            holder.rejectButton.setVisibility(View.INVISIBLE);
                            holder.approvalStatus.setText(R.string.approve_profile_pic);
                            holder.approvalStatus.setTextColor(context.getResources().getColor(R.color.green));
                        }
                    });
                    holder.rejectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same sequence as approval, but sends false and shows the rejected
                            // status in red.
                            updatePicApproval(false,student.getId(),student.getS3_image_id());
                            holder.approveButton.setVisibility(View.INVISIBLE);
                            holder.rejectButton.setVisibility(View.INVISIBLE);
                            holder.approvalStatus.setText(R.string.rejcted_profile_pic);
                            holder.approvalStatus.setTextColor(context.getResources().getColor(R.color.red));
                        }
                    });

                    holder.pendingCircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the pending image full screen with a shared-element transition
                            // named "image"; the cast requires the adapter's context to be an
                            // Activity.
                            final Intent intent = new Intent(context, ZoomActivity.class);
                            intent.putExtra("Image", student.getS3_img_url());

                            final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    (Activity) context, view, "image");
                            context.startActivity(intent, options.toBundle());
                        }
                    });

                }
            }

            // The roll number shows only in these three modes, compared ignoring case, and only
            // when the student has one.
            if (activityType.equalsIgnoreCase("gems") ||
                    activityType.equalsIgnoreCase("improvement") ||
                    activityType.equalsIgnoreCase("edit_student")) {
                if (!SchoolUtils.isBlank(student.getRoll_no())) {
                    holder.rollNumberValue.setText(student.getRoll_no() + "");
                    holder.rollNumberValue.setVisibility(View.VISIBLE);
                    holder.rollNumberLabel.setVisibility(View.VISIBLE);
                }
            }

            // This check and the one below are case-sensitive, unlike the one above, so
            // "Edit_Student" would show the roll number but still keep the app-download row
            // visible.
            if (activityType.equals("edit_student")) {
                holder.applicationValue.setVisibility(View.GONE);
                holder.applicationLabel.setVisibility(View.GONE);
            }
            // Only these two modes show the phone number among non-null activityType values; any
            // other mode leaves it as the layout has it.
            if (activityType.equals("admin_student_list") || activityType.equals("School Principal")) {
                if (!SchoolUtils.isBlank(student.getContact_no())) {
                    holder.phoneText.setText(student.getContact_no() + "");
                    holder.phoneText.setVisibility(View.VISIBLE);
                }
            }
        }else{

            if (!SchoolUtils.isBlank(student.getContact_no())) {
                holder.phoneText.setText(student.getContact_no() + "");
                holder.phoneText.setVisibility(View.VISIBLE);
            }
        }

        // "Yes" in any case is shown in green; any other non-blank value, such as "No", is shown
        // in red.
        if (!SchoolUtils.isBlank(student.getApp_downloaded())) {
            holder.applicationValue.setText(student.getApp_downloaded());
            if (student.getApp_downloaded().equalsIgnoreCase("Yes")) {
                holder.applicationValue.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                holder.applicationValue.setTextColor(context.getResources().getColor(R.color.red));
            }
        }

        // The profile picture load is conditioned on the app-downloaded value being non-blank, and
        // uses the same 300-pixel width resize and student placeholder as the pending image.
        if (!SchoolUtils.isBlank(student.getApp_downloaded())) {
            Picasso.get().load(student.getProfile_pic())
                    .placeholder(R.drawable.el_ic_student)
                    .error(R.drawable.el_ic_student)
                    .resize(300,0)
                    .into(holder.profileImage);
        }

        // A row without an id gets no tap listener; with one, taps act only in edit_student, gems
        // or improvement mode (any case) and do nothing otherwise.
        if (!SchoolUtils.isBlank(student.getId())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityType != null) {
                        if (activityType.equalsIgnoreCase("edit_student")) {
                            Intent intent = new Intent(context, ProfilePicturesActivity.class);
                            intent.putExtra("studentBaseModel", student);
                            intent.putExtra("student_id", student.getId());
                            // The student's parent token is sent under the school_token key, while
                            // school_id and teacher_id come from the adapter and may be null
                            // depending on the constructor.
                            intent.putExtra("school_token", student.getParent_token());
                            intent.putExtra("parentFolder", student.getParent_s3_folder());
                            intent.putExtra("studentFolder", student.getStudent_s3_folder());
                            intent.putExtra("school_id", schoolId);
                            intent.putExtra("teacher_id", teacherId);
                            intent.putExtra("activity_type", activityType);
                            intent.putExtra("profile_pic", student.getProfile_pic());
                            // The class label is the standard followed by the section in
                            // parentheses, e.g. standard 5 and section B give "5 (B)".
                            intent.putExtra("standard_name", student.getStandard() + " (" + student.getSection() + ")");
                            intent.putExtra("student_name", student.getName());
                            context.startActivity(intent);
                        } else if (activityType.equalsIgnoreCase("gems") || activityType.equalsIgnoreCase("improvement")) {
                            Intent intent = new Intent(context, GemsAndImprovement.class);
                            intent.putExtra("student_id", student.getId());
                            intent.putExtra("school_token", student.getParent_token());
                            intent.putExtra("school_id", schoolId);
                            intent.putExtra("teacher_id", teacherId);
                            intent.putExtra("activity_type", activityType);
                            // Marks the intent with the action SHOW alongside the activity_type
                            // extra that carries the gems or improvement mode.
                            intent.setAction("SHOW");
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }

        // Only the third and fourth constructors set actionType, so only adapters built by them
        // show the more icon.
        if (actionType!=null){
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog receives the student captured for this bind, so it acts on the
                    // row's record at the time it was bound.
                    showActionDialog(student);
                }
            });
        }



    }


    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position it was created for.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions; RecyclerView uses them only when stable ids are enabled, and a
        // row's id changes whenever it moves.
        return i;
    }

    @Override
    public int getItemCount() {
        // The list is read by reference, so its size is whatever the owner's list holds at the
        // time of the call.
        return this.students.size();
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row, so later changes to it
     * show only after another notify call.
     */
    public void setStudents(ArrayList<StudentBaseModel> students) {
        this.students = students;
        this.notifyDataSetChanged();
    }


    /**
     * Looks up every view once when a row is inflated so binding only sets values on the stored
     * references.
     */
    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        TextView fatherNameLabel, fatherNameValue;
        TextView rollNumberLabel, rollNumberValue;
        TextView teacherName;
        TextView nameText, phoneText, applicationLabel, applicationValue,approvalStatus;
        ImageView profileImage, callIcon,pendingCircle, moreIcon;
        Button approveButton, rejectButton;
        ConstraintLayout approvalLayout;


        public StudentViewHolder(final View itemView) {
            super(itemView);
            this.fatherNameLabel = itemView.findViewById(R.id.student_view_item_fathername_text);
            this.approvalStatus = itemView.findViewById(R.id.approval_status_text);
            this.fatherNameValue = itemView.findViewById(R.id.student_view_item_fathername_value);
            this.rollNumberLabel = itemView.findViewById(R.id.student_view_item_rollnumber_text);
            this.rollNumberValue = itemView.findViewById(R.id.student_view_item_rollnumber_value);
            this.teacherName = itemView.findViewById(R.id.student_view_item_teacher_name);
            this.nameText = itemView.findViewById(R.id.student_view_item_name);
            this.phoneText = itemView.findViewById(R.id.student_view_item_phone);
            this.applicationValue = itemView.findViewById(R.id.student_view_item_application_value);
            this.applicationLabel = itemView.findViewById(R.id.student_view_item_application_text);
            this.profileImage = itemView.findViewById(R.id.student_view_item_profile_image);
            this.callIcon = itemView.findViewById(R.id.student_view_item_call_ic);
            this.moreIcon = itemView.findViewById(R.id.student_view_item_more_ic);
            this.approvalLayout = itemView.findViewById(R.id.image_approval_layout);
            this.approveButton = itemView.findViewById(R.id.pic_approve_btn);
            this.rejectButton = itemView.findViewById(R.id.pic_reject_btn);
            this.pendingCircle = itemView.findViewById(R.id.pending_circle_imae);
        }
    }

    /**
     * Builds the authorization header as "Token token=" followed by schoolToken and queues the
     * call with Retrofit's enqueue, so this returns before the server answers. A failure is only
     * printed; the row keeps the status that the click already showed.
     */
    private void updatePicApproval(boolean accept, final String student_id, String image_id) {
        apiService.approveStudentImage("Token token=" + schoolToken,
                student_id,image_id, accept).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {

                if (response.body() != null) {
                    response.body().getStatus();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void showActionDialog(final StudentBaseModel student) {
        final CharSequence[] options;
        // "class_teacher" in any case gets five options ending in View Student Profile; any other
        // actionType gets six, with Edit details and View Student App instead.
        if (actionType!=null && actionType.equalsIgnoreCase("class_teacher")){
            options = new CharSequence[]{ "Call", "Message","Whatsapp Message","Edit Profile Pictures","View Student Profile"};
        }else {
            options = new CharSequence[]{ "Call", "Message","Whatsapp Message","Edit Profile Pictures","Edit details","View Student App"};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Action");
        // The options array goes to the handler so it can match the tapped entry by label; the two
        // lists differ in length and order, so indexes alone would not identify an action.
        builder.setItems(options, (dialog, item) -> onActionSelected(options,student,dialog,item));
        builder.show();

    }

    private void onActionSelected(CharSequence[] options, StudentBaseModel student, DialogInterface dialog, int which) {
        // Every branch matches on the label text, so renaming an option in showActionDialog
        // requires the same change here or the tap does nothing.
        if (options[which].equals("Edit Profile Pictures")){
            if (!editEnabled){
                UiUtils.showToast(context,context.getString(R.string.feature_not_avaialable));
            }else {
                // Standard and section are joined with a hyphen here, e.g. "5-B", and the school
                // token is the adapter's own, whereas the row-tap screen gets the parent token.
                context.startActivity(new Intent(context, ProfilePicturesActivity.class)
                        .putExtra("school_id",schoolId)
                        .putExtra("action_type",actionType)
                        .putExtra("studentBaseModel",student)
                        .putExtra("student_id",student.getId())
                        .putExtra("standard_name",student.getStandard()+"-"+student.getSection())
                        .putExtra("school_token",schoolToken));
            }
        }else if (options[which].equals("Edit details")) {
            // The student form in edit mode: any action_type makes AddStudentActivity edit.
            if (!editEnabled){
                UiUtils.showToast(context,context.getString(R.string.feature_not_avaialable));
            }else {
                // The adapter's actionType is not forwarded; the literal "edit" goes in its place,
                // with the student id and the hyphenated class label.
                context.startActivity(new Intent(context, AddStudentActivity.class)
                        .putExtra("action_type","edit")
                        .putExtra("student_id",student.getId())
                        .putExtra("standard_name",student.getStandard()+"-"+student.getSection())
                        .putExtra("school_token",schoolToken));
            }
        }else if (options[which].equals("Call")) {
            // The three contact branches share one rule: a blank contact number shows a long toast
            // instead of handing the number to SchoolUtils.
            if (!SchoolUtils.isBlank(student.getContact_no())){
                SchoolUtils.dialNumber(student.getContact_no(), context);
            }else{
                Toast.makeText(context,"No number to call",Toast.LENGTH_LONG).show();
            }

        } else if (options[which].equals("Message")) {
            if (!SchoolUtils.isBlank(student.getContact_no())){
                SchoolUtils.sendSms(student.getContact_no(), context);
            }else{
                Toast.makeText(context,"No number to message",Toast.LENGTH_LONG).show();
            }
        } else if (options[which].equals("Whatsapp Message")) {
            if (!SchoolUtils.isBlank(student.getContact_no())){
                SchoolUtils.openWhatsApp(student.getContact_no(), context);
            }else{
                Toast.makeText(context,"No number to message",Toast.LENGTH_LONG).show();
            }
        }else if (options[which].equals("View Student App")) {
            // class_teacher lists lack this option, so this guard only takes effect if the option
            // lists change.
            if (actionType!=null && actionType.equalsIgnoreCase("class_teacher")){
                Toast.makeText(context,"This feature is not available for this role",Toast.LENGTH_LONG).show();
                return;
            }
            // Requires a non-null parent token; the text "false" in any case means no profile and
            // shows a toast instead.
            if (!student.getParent_token().equalsIgnoreCase("false")){
                // Opens the parent dashboard in the School Admin role with is_admin_princi set.
                // The parent token is passed as school_token, parent_id is empty, and
                // standard_name carries the standard without the section.
                Intent intent = new Intent(context, ElParentDashboard.class);
                intent.putExtra("role","School Admin");
                intent.putExtra("student_id", student.getId());
                intent.putExtra("student_userid", student.getUser_id());
                intent.putExtra("student_name", student.getName());
                intent.putExtra("standard_name", student.getStandard());
                intent.putExtra("parent_id", "");
                intent.putExtra("school_token", student.getParent_token());
                intent.putExtra("school_id", schoolId);
                intent.putExtra("is_admin_princi",true);
                context.startActivity(intent);
            }else{
                Toast.makeText(context,"Profile is not available for this student.",Toast.LENGTH_LONG).show();
            }

        }else if (options[which].equals("View Student Profile")) {
            // Same token rule as View Student App, but opens the student profile in the Teacher
            // role and without the is_admin_princi flag.
            if (!student.getParent_token().equalsIgnoreCase("false")){
                Intent intent = new Intent(context, ElStudentProfile.class);
                intent.putExtra("role","Teacher");
                intent.putExtra("student_id", student.getId());
                intent.putExtra("student_userid", student.getUser_id());
                intent.putExtra("student_name", student.getName());
                intent.putExtra("standard_name", student.getStandard());
                intent.putExtra("parent_id", "");
                intent.putExtra("school_token", student.getParent_token());
                intent.putExtra("school_id", schoolId);
                context.startActivity(intent);
            }else{
                Toast.makeText(context,"Profile is not available for this student.",Toast.LENGTH_LONG).show();
            }
        }
    }

}
