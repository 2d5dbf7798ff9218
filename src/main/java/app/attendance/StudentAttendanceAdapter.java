/*
 * Binds each student to a row used to mark attendance, showing photo, names, roll and admission
 * numbers, a bus-attendance icon, checkboxes built from the given labels and a radio group.
 * Checking a box or radio marks the student absent, using that control's text as the reason. It
 * adds a StudentIsAbsent record to a static absentStudents list and gives the row a red border.
 * Unchecking a box, or tapping a row whose radio is set, removes the student's records and the
 * border. The source string picks whose list is written, MarkAttendanceFragment's or
 * StudentAttendanceList's, and identifierType picks which student fields go into the record.
 */
package app.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceList;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.Student;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.StudentIsAbsent;

import attendance.ui.MarkAttendanceFragment;

import app.util.SchoolUtils;

public class StudentAttendanceAdapter extends RecyclerView.Adapter<StudentAttendanceAdapter.StudentViewHolder> {

    private List<Student> students;
    private Context context;
    /**
     * Must equal "studentAttendanceFragment" or "studentAttendanceActivity" for any absence list
     * to change; with other values rows are still restyled but nothing is recorded.
     */
    private String source;
    /**
     * Expected to be "father_name", "roll_no" or "admission_number"; any other value makes every
     * record switch add nothing. onBindViewHolder replaces null with "father_name".
     */
    private String identifierType;
    /**
     * Every row gets one checkbox per entry, labelled with it and given its index as view id.
     */
    private List<String> checkBoxLabels;

    public StudentAttendanceAdapter(List<Student> students, Context context, String source, String identifierType,
                                    List<String> checkBoxLabels) {
        this.students = students;
        this.context = context;
        this.source = source;
        this.identifierType = identifierType;
        this.checkBoxLabels = checkBoxLabels;
    }

    /**
     * Listener for each checkbox in a row. On check, the other boxes are unchecked first, so a
     * previously checked box re-enters this method with checked false and removes the student's
     * records and the border. Only after that is the border set and the new record added, so the
     * new reason is not removed by that step. Setting an already unchecked box to false fires no
     * listener.
     */
    private void onAbsentChecked(StudentViewHolder holder, Student student, CompoundButton checkBox, boolean checked) {
        if (checked) {
            int count = holder.checkBoxLayout.getChildCount();
            if (count > 0) {
                for (int j = 0; j < count; ++j) {
                    // Boxes are told apart by id, which onCreateViewHolder sets to each box's
                    // index.
                    if (((CheckBox) holder.checkBoxLayout.getChildAt(j)).getId() != checkBox.getId()) {
                        ((CheckBox) holder.checkBoxLayout.getChildAt(j)).setChecked(false);
                    }
                }
            }
            holder.rowLayout.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.attendance_red_border));
            if (source.equals("studentAttendanceFragment")) {
                String id = student.getId();
                // Field order differs by case: "roll_no" gives (id, roll number, name, reason),
                // "admission_number" gives (id, admission number, name, reason) and "father_name"
                // gives (id, name, father's name, reason).
                switch (identifierType) {
                    case "father_name":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getName(), student.getFatherName(), checkBox.getText().toString()));
                        break;
                    case "roll_no":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getRollNo(), student.getName(), checkBox.getText().toString()));
                        break;
                    case "admission_number":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getAdmissionNumber(), student.getName(), checkBox.getText().toString()));
                        break;
                }
            } else if (source.equals("studentAttendanceActivity")) {
                String id = student.getId();
                // In the activity's list, records with this student's id are dropped before the
                // new one is added.
                for (int j = 0; j < StudentAttendanceList.absentStudents.size(); ++j) {
                    if (id.equals(StudentAttendanceList.absentStudents.get(j).getStudentId()))
                        StudentAttendanceList.absentStudents.remove(j);
                }

                switch (identifierType) {
                    case "father_name":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getName(), student.getFatherName(), checkBox.getText().toString()));
                        break;
                    case "roll_no":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getRollNo(), student.getName(), checkBox.getText().toString()));
                        break;
                    case "admission_number":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getAdmissionNumber(), student.getName(), checkBox.getText().toString()));
                        break;
                }
            }
        } else {
            // Unchecking clears the border and removes records matching the student's id from the
            // list chosen by source.
            holder.rowLayout.setBackground(null);

            if (source.equals("studentAttendanceFragment")) {
                String id = student.getId();

                for (int j = 0; j < MarkAttendanceFragment.absentStudents.size(); j++) {
                    if (id.equals(MarkAttendanceFragment.absentStudents.get(j).getStudentId())) {
                        MarkAttendanceFragment.absentStudents.remove(j);
                    }
                }

            } else if (source.equals("studentAttendanceActivity")) {
                String id = student.getId();

                for (int j = 0; j < StudentAttendanceList.absentStudents.size(); ++j) {
                    if (id.equals(StudentAttendanceList.absentStudents.get(j).getStudentId())) {
                        StudentAttendanceList.absentStudents.remove(j);
                    }

                }
            }
        }
    }

    /**
     * Radio-group listener. It sets the flag shared through checked, so a later tap on the row
     * knows a radio is set and can undo it, then records the radio's text as the reason.
     */
    private void onRadioChecked(boolean[] checked, StudentViewHolder holder, Student student, RadioGroup group, int checkedId) {
        RadioButton checkedRadio = group.findViewById(checkedId);
        if (checkedRadio.isChecked()) {
            checked[0] = true;

            holder.rowLayout.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.attendance_red_border));

            if (source.equals("studentAttendanceFragment")) {
                String id = student.getId();

                switch (identifierType) {
                    case "father_name":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getName(), student.getFatherName(), checkedRadio.getText().toString()));
                        break;
                    case "roll_no":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getRollNo(), student.getName(), checkedRadio.getText().toString()));
                        break;
                    case "admission_number":
                        MarkAttendanceFragment.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getAdmissionNumber(), student.getName(), checkedRadio.getText().toString()));
                        break;
                }
            } else if (source.equals("studentAttendanceActivity")) {
                // Drops records with this id from the activity's list, then adds one using the
                // radio's text.
                String id = student.getId();
                for (int j = 0; j < StudentAttendanceList.absentStudents.size(); j++) {
                    if (id.equals(StudentAttendanceList.absentStudents.get(j).getStudentId())) {
                        StudentAttendanceList.absentStudents.remove(j);
                    }

                }

                switch (identifierType) {
                    case "father_name":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getName(), student.getFatherName(), checkedRadio.getText().toString()));
                        break;
                    case "roll_no":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getRollNo(), student.getName(), checkedRadio.getText().toString()));
                        break;
                    case "admission_number":
                        StudentAttendanceList.absentStudents.add(new StudentIsAbsent(student.getId(),
                                student.getAdmissionNumber(), student.getName(), checkedRadio.getText().toString()));
                        break;
                }
            }
        }
    }

    /**
     * Row tap handler; it does nothing unless a radio was checked since this bind. If one was, it
     * clears that radio and the flag, asks for a rebind of this position, clears the border and
     * removes this student's records.
     */
    private void onItemClick(boolean[] checked, StudentViewHolder holder, Student student, View v) {
        if (checked[0]) {
            checked[0] = false;
            int get = holder.statusGroup.getCheckedRadioButtonId();
            RadioButton radio = holder.statusGroup.findViewById(get);
            radio.setChecked(false);

            // notifyItemChanged makes RecyclerView bind this position again, which creates a fresh
            // flag array and new listeners.
            notifyItemChanged(holder.getAdapterPosition());
            holder.rowLayout.setBackground(null);
            if (source.equals("studentAttendanceFragment")) {
                String id = student.getId();

                for (int j = 0; j < MarkAttendanceFragment.absentStudents.size(); j++) {
                    if (id.equals(MarkAttendanceFragment.absentStudents.get(j).getStudentId())) {
                        MarkAttendanceFragment.absentStudents.remove(j);
                    }
                }

            } else if (source.equals("studentAttendanceActivity")) {
                String id = student.getId();

                for (int j = 0; j < StudentAttendanceList.absentStudents.size(); j++) {
                    if (id.equals(StudentAttendanceList.absentStudents.get(j).getStudentId())) {
                        StudentAttendanceList.absentStudents.remove(j);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        // Reads the student by holder.getAdapterPosition() rather than by the position parameter.
        Student student = students.get(holder.getAdapterPosition());
        List<RadioButton> absenceReasonBtns = new ArrayList<>();

        // The bus icon shows only when transport is availed and its attendance is non-blank.
        // "Absent", "Present" and "NA" pick red, green and grey; any other value leaves the icon
        // as it was.
        if (student.getTransport_availed() && !SchoolUtils.isBlank(student.getTransport_attendance())) {

            switch (student.getTransport_attendance()) {
                case "Absent":
                    holder.busIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bus_att_red));
                    holder.busIcon.setVisibility(View.VISIBLE);
                    break;
                case "Present":
                    holder.busIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bus_att_green));
                    holder.busIcon.setVisibility(View.VISIBLE);
                    break;
                case "NA":
                    holder.busIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bus_att_grey));
                    holder.busIcon.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            holder.busIcon.setVisibility(View.INVISIBLE);
        }

        // Defaulting writes the field itself, so every later bind and record also uses
        // "father_name".
        if (identifierType == null)
            identifierType = "father_name";

        // One listener is shared by all checkboxes of the row and holds this bind's holder and
        // student.
        CompoundButton.OnCheckedChangeListener listener = (checkBox, checked) -> {
            onAbsentChecked(holder, student, checkBox, checked);
        };

        for (int j = 0; j < holder.checkBoxLayout.getChildCount(); ++j) {
            // findViewById(j) finds each box because the ids are their indexes; with labels
            // ["Sick", "Leave"] the ids are 0 and 1.
            CheckBox checkBox = holder.checkBoxLayout.findViewById(j);
            checkBox.setOnCheckedChangeListener(listener);
        }

        // Students already absent get the radio group and checkboxes hidden, a status text shown
        // and the red border.
        if (student.getIsAbsent()) {
            holder.statusGroup.setVisibility(View.GONE);
            holder.checkBoxLayout.setVisibility(View.GONE);
            holder.presentAbsentText.setVisibility(View.VISIBLE);
            holder.rowLayout.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.attendance_red_border));
        }

        for (int j = 0; j < holder.statusGroup.getChildCount(); j++) {
            RadioButton btn = (RadioButton) holder.statusGroup.getChildAt(j);
            absenceReasonBtns.add(btn);
        }

        // Picasso loads the photo asynchronously, scaled to 300 by 300 pixels; a null or empty URL
        // leaves the image view untouched.
        if (student.getPhoto() != null && !student.getPhoto().isEmpty())
            Picasso.get().load(student.getPhoto())
                    .resize(300, 300).into(holder.studentPicture);

        // Each text field is set only for a non-empty value; otherwise the view keeps whatever
        // text it had.
        if (student.getName() != null && !student.getName().isEmpty())
            holder.nameText.setText(student.getName());

        if (student.getFatherName() != null && !student.getFatherName().isEmpty())
            holder.fatherNameText.setText(student.getFatherName());

        if (student.getAdmissionNumber() != null && !student.getAdmissionNumber().isEmpty())
            holder.admissionNoText.setText(student.getAdmissionNumber());

        if (student.getRollNo() != null && !student.getRollNo().isEmpty())
            holder.rollNoText.setText(student.getRollNo());

        // A single-element array lets both lambdas below share and change one flag; it is
        // recreated on each bind, which resets the row-tap state.
        boolean[] checked = {false};

        holder.statusGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onRadioChecked(checked, holder, student, group, checkedId);
        });
        holder.itemView.setOnClickListener(v -> {
            onItemClick(checked, holder, student, v);
        });
        // The radio group is hidden at the end of every bind, after its listener is attached.
        holder.statusGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because getItemViewType returns the position, each position is its own view type, so
        // this runs per position shown and a cached holder is reused only for the same position.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_student_attendance_list, parent, false);

        FlexboxLayout checkBoxView = view.findViewById(R.id.attendance_checkBoxLayout);
        checkBoxView.setFlexDirection(FlexDirection.ROW);

        // Builds one checkbox per label, each with its index as id and a 5-pixel right margin;
        // onBindViewHolder and onAbsentChecked rely on those ids.
        for (int j = 0; j < checkBoxLabels.size(); ++j) {
            CheckBox checkBox = new CheckBox(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 5, 0);
            checkBox.setId(j);
            checkBox.setLayoutParams(layoutParams);
            checkBox.setText(checkBoxLabels.get(j));
            checkBoxView.addView(checkBox);
        }

        return new StudentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position; this class never enables stable ids.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a row's views are never handed to another
        // student's position.
        return position;
    }

    /**
     * Field names differ from the layout ids: statusGroup is the radio group found by
     * R.id.checkBoxLayout, and checkBoxLayout is the flexbox the checkboxes are added to.
     */
    public class StudentViewHolder extends RecyclerView.ViewHolder {

        private ImageView busIcon;
        private CircleImageView studentPicture;
        private TextView nameText;
        private TextView fatherNameText;
        private TextView rollNoText;
        private TextView admissionNoText;
        private RadioGroup statusGroup;
        private TextView presentAbsentText;
        private RelativeLayout rowLayout;
        private FlexboxLayout checkBoxLayout;

        public StudentViewHolder(View itemView) {
            super(itemView);

            busIcon = itemView.findViewById(R.id.bus_att_icon);
            checkBoxLayout = itemView.findViewById(R.id.attendance_checkBoxLayout);
            studentPicture = itemView.findViewById(R.id.student_picture);
            nameText = itemView.findViewById(R.id.studentName);
            fatherNameText = itemView.findViewById(R.id.student_father_name);
            rollNoText = itemView.findViewById(R.id.student_roll_no);
            admissionNoText = itemView.findViewById(R.id.student_admission_no);
            statusGroup = itemView.findViewById(R.id.checkBoxLayout);
            presentAbsentText = itemView.findViewById(R.id.tv_present_absentTextView);
            rowLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
