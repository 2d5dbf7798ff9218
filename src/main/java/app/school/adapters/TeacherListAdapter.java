/*
 * Lists teachers in a RecyclerView and offers per-teacher actions from a dialog. Each bind fills
 * in name, phone, application status, photo, allotted subjects and class teacher from a
 * TeacherBaseModel. Rows are shown or hidden by whether their data exists, and the action button
 * is wired to showActionDialog. The dialog's entries depend on sourceScreen: the teacher list
 * screen adds editing and opening the teacher dashboard, and both start activities that carry a
 * school id and a token. updateTeachers swaps in a new list and rebinds every row.
 */
package app.school.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.laxmi.school.R;
import app.api.UiUtils;
import app.util.SchoolUtils;
import org.lannerel.mitra.revamp.admin.add_details.AddTeacherActivity;
import org.lannerel.mitra.revamp.principal.activities.TeacherList;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.teacher_module.ElTeacherDashboard;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder> {
    private Context context;
    private ArrayList<TeacherBaseModel> teachers;
    /**
     * The token and school id are passed unchanged to the edit screen, and the school id also goes
     * to the teacher dashboard.
     */
    private String schoolToken;
    private String schoolId;
    /**
     * Compared case-insensitively with "teacher_list" to choose the dialog entries, so it must not
     * be null.
     */
    private String sourceScreen;
    /**
     * Gates only the Edit details action: when false, that entry still appears but shows a
     * not-available toast.
     */
    private boolean editEnabled;

    public TeacherListAdapter(Context context, ArrayList<TeacherBaseModel> teachers, String schoolToken, String schoolId, String sourceScreen, boolean editEnabled) {
        this.context = context;
        this.teachers = teachers;
        this.schoolToken = schoolToken;
        this.schoolId = schoolId;
        this.sourceScreen = sourceScreen;
        this.editEnabled = editEnabled;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_list_item, parent, false);
        return new TeacherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        TeacherBaseModel model = teachers.get(position);
        // A blank name, phone or photo clears that view; a blank application status leaves its
        // view untouched, so a holder bound before keeps the earlier teacher's status.
        if (!SchoolUtils.isBlank(model.getName())) {
            holder.nameText.setText(model.getName());
        } else {
            holder.nameText.setText("");
        }
        if (!SchoolUtils.isBlank(model.getPhone_number())) {
            holder.phoneText.setText(model.getPhone_number());
            holder.phoneText.setVisibility(View.VISIBLE);
        } else {
            holder.phoneText.setText("");
            holder.phoneText.setVisibility(View.GONE);
        }
        if (!SchoolUtils.isBlank(model.getApplicationStatus())) {
            holder.applicationStatusText.setText(model.getApplicationStatus());
            // Only "yes" in any letter case is green. Every other non-blank status, such as "No",
            // is red.
            if (model.getApplicationStatus().equalsIgnoreCase("yes")) {
                holder.applicationStatusText.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                holder.applicationStatusText.setTextColor(context.getResources().getColor(R.color.red));
            }
        }
        if (!SchoolUtils.isBlank(model.getProfile_pic())) {
            Picasso.get().load(model.getProfile_pic()).placeholder(R.drawable.el_teacher_female_ic).error(R.drawable.el_teacher_female_ic).resize(300, 0).into(holder.profileImage);
        } else {
            // Cancelling any pending load stops an earlier photo request from landing in this view
            // after the placeholder is set.
            Picasso.get().cancelRequest(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.el_teacher_female_ic);
        }
        if (model.getTeacherSubjects() != null && model.getTeacherSubjects().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (TeacherBaseModel.TeacherSubject subject : model.getTeacherSubjects()) {
                // Standard "5", section "A" and subject "Maths" give "⦿  5 - A (Maths)" plus a
                // newline, so the finished text ends with a line break.
                stringBuilder.append("⦿  " + subject.getStandardName() + " - " + subject.getSectionName() + " (" + subject.getSubjectName() + ")" + "\n");
            }
            holder.subjectsText.setText(context.getString(R.string.alloted_subjects) + stringBuilder);
            holder.subjectsText.setVisibility(View.VISIBLE);
        } else {
            // The fallback text is set, but the view is hidden, so it is not seen while the row
            // stays hidden.
            holder.subjectsText.setText("Allotted Subjects: N/A");
            holder.subjectsText.setVisibility(View.GONE);
        }
        // Both standard and section names must be non-null. Standard "5" and section "A" give
        // "5-A" after the string resource prefix.
        if (model.getClassTeacher() != null && model.getClassTeacher().getStandardName() != null && model.getClassTeacher().getSectionName() != null) {
            String classTeacher = model.getClassTeacher().getStandardName() + "-" + model.getClassTeacher().getSectionName();
            holder.classTeacherText.setText(context.getString(R.string.class_teacher) + classTeacher);
            holder.classTeacherText.setVisibility(View.VISIBLE);
        } else {
            holder.classTeacherText.setText("Class Teacher: N/A");
            holder.classTeacherText.setVisibility(View.GONE);
        }
        // Reads a static field of TeacherList, which must be non-null at bind time. For any other
        // value, the button keeps whatever visibility it already had from the layout or an earlier
        // bind.
        if (TeacherList.openedFrom.equalsIgnoreCase("adminDashboard")) {
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog(model);
            }
        });
    }

    private void showActionDialog(TeacherBaseModel teacher) {
        CharSequence[] actions;
        // Any value other than "teacher_list", in any letter case, gives only the three contact
        // entries.
        if (sourceScreen.equalsIgnoreCase("teacher_list")) {
            actions = new CharSequence[]{"Call", "Message", "Whatsapp Message", "Edit details", "View Teacher App"};
        } else {
            actions = new CharSequence[]{"Call", "Message", "Whatsapp Message"};
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Select Action");
        CharSequence[] finalActions = actions;
        builder.setItems(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The branch is chosen by label text, so each name compared here must match the
                // arrays above exactly. Labels absent from the shown array can never be chosen.
                if (finalActions[i].equals("Edit details")) {
                    if (editEnabled) {
                        // The "edit" action and the teacher_id extra tell the edit screen which
                        // teacher to load.
                        context.startActivity(new Intent(context, AddTeacherActivity.class).putExtra("school_id", schoolId).setAction("edit").putExtra("teacher_id", teacher.getId()).putExtra("school_token", schoolToken));
                    } else {
                        UiUtils.showToast(context, context.getString(R.string.feature_not_avaialable));
                    }
                } else if (finalActions[i].equals("Call")) {
                    if (!SchoolUtils.isBlank(teacher.getPhone_number())) {
                        SchoolUtils.dialNumber(teacher.getPhone_number(), context);
                    } else {
                        Toast.makeText(context, "No number to call", Toast.LENGTH_LONG).show();
                    }
                } else if (finalActions[i].equals("Message")) {
                    if (!SchoolUtils.isBlank(teacher.getPhone_number())) {
                        SchoolUtils.sendSms(teacher.getPhone_number(), context);
                    } else {
                        Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                    }
                } else if (finalActions[i].equals("Whatsapp Message")) {
                    if (!SchoolUtils.isBlank(teacher.getPhone_number())) {
                        SchoolUtils.openWhatsApp(teacher.getPhone_number(), context);
                    } else {
                        Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                    }
                } else if (finalActions[i].equals("View Teacher App")) {
                    // Only a non-null teacher token opens the dashboard. The teacher's own token
                    // is sent as school_token, while school_id comes from this adapter.
                    if (teacher.getToken() != null) {
                        Intent intent = new Intent(context, ElTeacherDashboard.class);
                        intent.putExtra("teacher_id", teacher.getId());
                        intent.putExtra("user_id", teacher.getUser_id());
                        intent.putExtra("school_token", teacher.getToken());
                        intent.putExtra("role", "Teacher");
                        intent.putExtra("school_id", schoolId);
                        intent.putExtra("teacher_name", teacher.getName());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please contact school administration", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged rebinds every
     * visible row because no per-item change is reported.
     */
    public void updateTeachers(ArrayList<TeacherBaseModel> updatedList) {
        this.teachers = updatedList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder only returns to the position it
        // was first created for.
        return position;
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {
        TextView classTeacherText, subjectsText, nameText, phoneText, applicationStatusText;
        ImageButton actionButton;
        ImageView callIcon, messageIcon, profileImage;


        /**
         * Finds each row view once, so binding only sets content and visibility.
         */
        public TeacherViewHolder(View itemView) {
            super(itemView);
            classTeacherText = itemView.findViewById(R.id.teacher_item_class_teacher);
            subjectsText = itemView.findViewById(R.id.teacher_item_subjects);
            nameText = itemView.findViewById(R.id.teacher_item_name);
            actionButton = itemView.findViewById(R.id.teacher_action);
            phoneText = itemView.findViewById(R.id.teacher_item_phone);
            applicationStatusText = itemView.findViewById(R.id.teacher_item_application_value);
            profileImage = itemView.findViewById(R.id.teacher_item_profile_image);
            callIcon = itemView.findViewById(R.id.teacher_item_call_ic);
            messageIcon = itemView.findViewById(R.id.teacher_item_message_ic);
        }
    }
}
