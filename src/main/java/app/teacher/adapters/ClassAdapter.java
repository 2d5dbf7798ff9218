/*
 * Shows a teacher's classes as rows, each listing its subjects as buttons, and turns taps into
 * screen launches. Because getItemViewType returns the position, onCreateViewHolder receives each
 * row's index as its view type and builds one button per subject, giving each button the subject
 * id parsed as an int; onBindViewHolder later finds those buttons by that id to attach listeners.
 * A subject button opens UploadHomework for that section and subject, while a tap elsewhere on the
 * row opens the screen chosen by activityType. The classwork flag decides which allotment flag
 * adds a check icon, and it is passed on to UploadHomework.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.activities.AppliedLeaveStudentListActivity;
import org.lannerel.mitra.revamp.principal.activities.FeeDefaulters;
import org.lannerel.mitra.revamp.principal.activities.StudentsView;
import org.lannerel.mitra.revamp.teacher_module.activities.ClassTeacherActivity;
import org.lannerel.mitra.revamp.teacher_module.activities.TeacherStudentList;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherClassesResponse;

import static app.util.SchoolUtils.isBlank;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {

    /**
     * Holds the row's standard and section labels and the flex container that onCreateViewHolder
     * has already filled with subject buttons.
     */
    static class ClassViewHolder extends RecyclerView.ViewHolder {
        private TextView standardText;
        private TextView sectionText;
        private FlexboxLayout subjectsLayout;

        public ClassViewHolder(View itemView) {
            super(itemView);
            standardText = itemView.findViewById(R.id.select_class_item_standard);
            sectionText = itemView.findViewById(R.id.select_class_item_section_value);
            subjectsLayout = itemView.findViewById(R.id.teacher_class_subject_flexlayout);
        }
    }

    private Context context;
    private ArrayList<TeacherClassesResponse.TeacherClassBaseModel> classes;
    /**
     * True makes the check icon follow each subject's classwork allotment flag, false the homework
     * flag; the value is also sent to UploadHomework.
     */
    private Boolean classwork;
    private String teacherId;
    private String schoolId;
    private String schoolToken;
    /**
     * Picks which screen a row tap opens; null, or a value matching none of the five checked
     * strings, leaves the row tap with no effect.
     */
    private String activityType;

    public ClassAdapter(ArrayList<TeacherClassesResponse.TeacherClassBaseModel> classes, Context context,
                        String teacherId, String schoolToken, String activityType, Boolean classwork, String schoolId) {
        this.classes = classes;
        this.context = context;
        this.schoolId = schoolId;
        this.teacherId = teacherId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        this.classwork = classwork;
    }

    /**
     * Builds the UploadHomework intent from the tapped row and subject; the view argument is not
     * read.
     */
    private void openUploadHomework(String sectionId,int adapterPosition, int sIndex, Button button, View view) {
        Intent intent = new Intent(context, UploadHomework.class);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("classwork", classwork);
        intent.putExtra("section_id", sectionId);
        // sIndex is the subject's index in this row's list, captured per button in
        // onBindViewHolder, so the name matches the tapped button.
        intent.putExtra("subject_name", classes.get(adapterPosition).getSubjects().get(sIndex).getName());
        // The button id was set from the subject id, so this sends it back as a string, e.g.
        // subject id "42" gives button id 42 and extra "42".
        intent.putExtra("subject_id", String.valueOf(button.getId()));
        intent.putExtra("school_token", schoolToken);
        context.startActivity(intent);
    }

    /**
     * Each branch compares activityType against a different literal, so at most one activity
     * starts per tap even though the first two checks are separate ifs and the last three form an
     * else-if chain.
     */
    private void openClassActivity(int adapterPosition, View view) {
        if (activityType != null) {
            if (activityType.equalsIgnoreCase("edit_student")) {
                context.startActivity(new Intent(context, StudentsView.class)
                        .putExtra("teacher_id", teacherId)
                        .putExtra("activity_type", activityType)
                        .putExtra("standard_name", classes.get(adapterPosition).getDisplay())
                        .putExtra("section_id", classes.get(adapterPosition).getSection_id())
                        .putExtra("school_token", schoolToken)
                );
            }
            // Only this destination gets a fixed "Teacher" role extra.
            if (activityType.equalsIgnoreCase("student_leave")) {
                context.startActivity(new Intent(context, AppliedLeaveStudentListActivity.class)
                        .putExtra("teacher_id", teacherId)
                        .putExtra("role", "Teacher")
                        .putExtra("activity_type", activityType)
                        .putExtra("standard_name", classes.get(adapterPosition).getDisplay())
                        .putExtra("section_id", classes.get(adapterPosition).getSection_id())
                        .putExtra("school_token", schoolToken)
                );
            }
            // Only this destination also receives the school id.
            if (activityType.equalsIgnoreCase("gems")) {
                context.startActivity(new Intent(context, TeacherStudentList.class)
                        .putExtra("teacher_id", teacherId)
                        .putExtra("activity_type", activityType)
                        .putExtra("standard_name", classes.get(adapterPosition).getDisplay())
                        .putExtra("section_id", classes.get(adapterPosition).getSection_id())
                        .putExtra("school_id", schoolId)
                        .putExtra("school_token", schoolToken)
                );
            } else if (activityType.equalsIgnoreCase("class_teacher")) {
                context.startActivity(new Intent(context, ClassTeacherActivity.class)
                        .putExtra("teacher_id", teacherId)
                        .putExtra("activity_type", activityType)
                        .putExtra("standard_name", classes.get(adapterPosition).getDisplay())
                        .putExtra("section_id", classes.get(adapterPosition).getSection_id())
                        .putExtra("school_token", schoolToken)
                );
            } else if (activityType.equalsIgnoreCase("teacher_fee_defaulters")) {
                context.startActivity(new Intent(context, FeeDefaulters.class)
                        .putExtra("teacher_id", teacherId)
                        .putExtra("activity_type", activityType)
                        .putExtra("standard_name", classes.get(adapterPosition).getDisplay())
                        .putExtra("section_id", classes.get(adapterPosition).getSection_id())
                        .putExtra("school_token", schoolToken)
                );
            }
        }
    }

    @Override
    public void onBindViewHolder(ClassAdapter.ClassViewHolder holder, int position) {
        // holder.getAdapterPosition() supplies the index used for every lookup below; the position argument is not
        // used.
        final int adapterPosition = holder.getAdapterPosition();
        // Read once and captured by every subject button listener in this row.
        final String sectionId = classes.get(adapterPosition).getSection_id();

        // Blank names leave the label as it already is rather than clearing it.
        if (!isBlank(classes.get(adapterPosition).getStandard_name())) {
            holder.standardText.setText(classes.get(adapterPosition).getStandard_name());
        }
        if (!isBlank(classes.get(adapterPosition).getSection_name())) {
            holder.sectionText.setText(classes.get(adapterPosition).getSection_name());
        }
        // A null or empty subject list attaches no button listeners; onCreateViewHolder likewise
        // adds no buttons for a null list.
        if (classes.get(adapterPosition).getSubjects() != null && classes.get(adapterPosition).getSubjects().size() > 0) {
            for (int i = 0; i < classes.get(adapterPosition).getSubjects().size(); i++) {
                // Looks the button up by the integer id given to it in onCreateViewHolder; a
                // subject id that is not a valid integer makes parseInt throw.
                final Button button = (Button) holder.subjectsLayout.findViewById(Integer.parseInt(classes.get(adapterPosition).getSubjects().get(i).getId()));
                final int sIndex = i;
                // The lambda captures sIndex and button per loop pass, so each button opens its
                // own subject.
                button.setOnClickListener(view -> {
                    openUploadHomework(sectionId, adapterPosition, sIndex, button, view);
                });
            }
        }
        // Set on every bind, replacing any earlier row listener.
        holder.itemView.setOnClickListener(view -> openClassActivity(adapterPosition, view));
    }

    @Override
    public ClassAdapter.ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_select_class_item, parent, false);
        FlexboxLayout flexboxLayout = view.findViewById(R.id.teacher_class_subject_flexlayout);

        // viewType is the item position (see getItemViewType)
        if (classes.get(viewType).getSubjects() != null) {
            // Builds one button per subject of the row whose index arrives as viewType.
            for (int i = 0; i < classes.get(viewType).getSubjects().size(); i++) {
                Button button = new Button(context);
                flexboxLayout.setFlexDirection(FlexDirection.ROW);
                flexboxLayout.setFlexWrap(FlexWrap.WRAP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins top 0, right 10 and left 0 space buttons apart when the flex layout
                // wraps them onto new lines.
                layoutParams.setMargins(0, 10, 10, 0);
                button.setId(Integer.parseInt(classes.get(viewType).getSubjects().get(i).getId()));
                button.setText(classes.get(viewType).getSubjects().get(i).getName());
                button.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                button.setLayoutParams(layoutParams);
                button.setPadding(10, 0, 10, 0);

                button.setCompoundDrawablePadding(10);
                button.setBackground(context.getResources().getDrawable(R.drawable.subject_background_outline));
                button.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                // For classwork true it tests the classwork flag, otherwise the homework flag; any
                // value other than "no", ignoring case, shows the success icon at the right end,
                // e.g. classwork false with homework flag "Yes" shows it.
                if ((classwork) ? !classes.get(viewType).getSubjects().get(i).getClasswork_allotment_flag().equalsIgnoreCase("no") : !classes.get(viewType).getSubjects().get(i).getHomework_allotment_flag().equalsIgnoreCase("no")) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.el_ic_success, 0);
                }

                // Buttons are added only here, so a holder's buttons stay fixed for the row it was
                // created for.
                flexboxLayout.addView(button);
            }
        }

        return new ClassViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A distinct type per position means RecyclerView reuses a holder only for the same position,
     * which keeps each row's prebuilt subject buttons matching its data.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
