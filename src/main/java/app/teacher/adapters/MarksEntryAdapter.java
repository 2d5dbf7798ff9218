/*
 * Shows one row per student for an exam and section, where a teacher types a mark or grade or
 * ticks leave or absent. Each change is saved to the server as soon as it happens rather than in
 * one batch. Binding wires three triggers to submitMarks: the mark field losing focus, the leave
 * box and the absent box. submitMarks picks the endpoint and client from entryType. The Done key
 * on the last row opens showFinishDialog, which closes the hosting MarksEntryActivity.
 */
package app.teacher.adapters;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.MarksEntryActivity;
import org.lannerel.mitra.revamp.teacher_module.models.MarksStudentListResponse;

import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import app.util.SchoolUtils;

public class MarksEntryAdapter extends RecyclerView.Adapter<MarksEntryAdapter.MarksViewHolder> {
    private Context context;
    private String schoolToken;
    private String sectionId;
    private String examId;
    private String token;
    /**
     * Held as empty rather than null so the equalsIgnoreCase check in onBindViewHolder needs no
     * null guard; the constructor never lets a null argument replace it.
     */
    private String gradeFlag = "";
    private ArrayList<MarksStudentListResponse.MarksStudentBaseModel> students;
    private ApiService api;
    /**
     * Compared against "marks" and "co_scholastic" in submitMarks, both to choose the request and
     * to word the success toast.
     */
    private String entryType = "";

    public MarksEntryAdapter(ArrayList<MarksStudentListResponse.MarksStudentBaseModel> students, Context context, String schoolToken, String sectionId, String examId, String token, String gradeFlag,String mEntryType) {
        this.students = students;
        this.context = context;
        this.schoolToken = schoolToken;
        this.sectionId = sectionId;
        this.examId = examId;
        // Default client used for mark saves; co-scholastic saves build their own service from the
        // alternate client inside submitMarks.
        api = ApiClient.getClient().create(ApiService.class);
        this.token = token;
        if (gradeFlag != null)
            this.gradeFlag = gradeFlag;
        entryType = mEntryType;
    }

    @Override
    public MarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.marks_entry_item, parent, false);
        MarksViewHolder holder = new MarksViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MarksViewHolder holder, int position) {

        final MarksStudentListResponse.MarksStudentBaseModel student = students.get(position);
        // Grade mode switches the field from its layout input type to upper-case text entry, e.g.
        // a teacher typing "a1" sees "A1", and the hint reads "Grade".
        if (gradeFlag.equalsIgnoreCase("true")) {
            holder.marksInput.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            holder.marksInput.setAllCaps(true);
            holder.marksInput.setHint("Grade");
        }
        // Only the last row turns its keyboard action into Done, so finishing the final student is
        // what offers to close the screen.
        if (position == students.size() - 1) {
            holder.marksInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.marksInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        holder.marksInput.clearFocus();
                        showFinishDialog();
                    }
                    // Returning false leaves the event unconsumed, so the framework's own Done
                    // handling still runs after the dialog is shown.
                    return false;
                }
            });
        }
        // Only fills an empty field, so text already typed survives a rebind; because
        // getItemViewType gives each position its own type, a holder only returns to the row it
        // was made for.
        if (holder.marksInput.getText().toString().equalsIgnoreCase("")) {
            holder.marksInput.setText(student.getMarks());
        }
        holder.nameView.setText(student.getStudent_name());
        // A blank father's name hides its view entirely, while blank roll and admission numbers
        // just leave the layout's text in place.
        if (!SchoolUtils.isBlank(student.getFather_name()))
            holder.fatherNameView.setText(student.getFather_name());
        else
            holder.fatherNameView.setVisibility(View.GONE);
        if (!SchoolUtils.isBlank(student.getRoll_no()))
            holder.rollNoView.setText(student.getRoll_no());

        if (!SchoolUtils.isBlank(student.getAdmission_no()))
            holder.admissionNoView.setText(student.getAdmission_no());
        // Saves on focus loss only when neither box is ticked and the text differs from the mark
        // loaded from the server, e.g. loaded "45" and typed "45" sends nothing, while typed "48"
        // sends "48".
        holder.marksInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    if (!holder.leaveCheckBox.isChecked() && !holder.absentCheckBox.isChecked()
                            && !holder.marksInput.getText().toString().equals(student.getMarks())) {
                        student.setMarksEntered(true);
                        submitMarks(student, holder.marksInput.getText().toString());
                    }
                }
            }
        });
        holder.leaveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Unticking absent must come first: its listener clears and re-enables the
                    // field, and running it after the text is set to "Leave" would wipe that text.
                    holder.absentCheckBox.setChecked(false);
                    holder.marksInput.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.marksInput.setText("Leave");
                    holder.marksInput.setEnabled(false);
                } else {
                    holder.marksInput.setTextColor(context.getResources().getColor(R.color.primary_text));
                    holder.marksInput.setText("");
                    holder.marksInput.setEnabled(true);
                }
                // A student on leave is submitted with the mark value "ML"
                if (holder.marksInput.getText().toString().equalsIgnoreCase("leave")) {
                    student.setMarksEntered(true);
                    submitMarks(student, "ML");
                }
            }
        });
        holder.absentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Same order as the leave box: the leave listener runs first with false and
                    // clears the field, then this branch writes "Absent".
                    holder.leaveCheckBox.setChecked(false);
                    holder.marksInput.setTextColor(context.getResources().getColor(R.color.orange));
                    holder.marksInput.setText("Absent");
                    holder.marksInput.setEnabled(false);
                } else {
                    holder.marksInput.setTextColor(context.getResources().getColor(R.color.primary_text));
                    holder.marksInput.setText("");
                    holder.marksInput.setEnabled(true);
                }
                // An absent student is submitted with the mark value "Ab"
                if (holder.marksInput.getText().toString().equalsIgnoreCase("absent")) {
                    student.setMarksEntered(true);
                    submitMarks(student, "Ab");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only reached from the Done key on the last row; the cast requires the adapter's context to
     * be a MarksEntryActivity, and Change just closes the dialog so marks stay editable.
     */
    private void showFinishDialog() {
        new AlertDialog.Builder(context).setTitle("Marks Entered").setMessage("All marks have been entered, press ok to finish and press change to edit marks").setPositiveButton("OK", (dialogInterface, i) -> ((MarksEntryActivity) context).finish()).setNegativeButton("Change", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    private void submitMarks(final MarksStudentListResponse.MarksStudentBaseModel student, String markValue) {
        // Null, empty, the literal "null" and "NA" all become an empty mark id, e.g. "NA" is sent
        // as ""; any other value is sent as the mark id unchanged.
        String markId = "";
        if (student.getMark_id() != null && !student.getMark_id().equalsIgnoreCase("") && !student.getMark_id().equalsIgnoreCase("null") && !student.getMark_id().equalsIgnoreCase("NA"))
            markId = student.getMark_id();
        String student_id = student.getStudent_id();
        Call<DefaultResponseModel> call = null;
        ApiService service;
        // Marks go through saveExamMark on the default client and co-scholastic values through
        // saveCoScholasticMark on the alternate client; both send the same fields, the user token
        // prefixed with "Token token=" and two fixed "false" flags.
        if (entryType.equalsIgnoreCase("marks")) {
            call = api.saveExamMark("Token token=" + token, schoolToken, sectionId, examId, student_id, markValue, "false", "false", markId);
        } else if (entryType.equalsIgnoreCase("co_scholastic")) {
            service = ApiClient.getAlternateClient().create(ApiService.class);
            call = service.saveCoScholasticMark("Token token=" + token, schoolToken, sectionId, examId, student_id, markValue, "false", "false", markId);
        }
        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                // Only a body whose status is "success" shows a toast, and any other response
                // shows nothing; every entry type other than "marks" is reported as grades.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    if (entryType.equalsIgnoreCase("marks")) {
                        Toast.makeText(context, "Marks entered", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Grades entered", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                Toast.makeText(context, "Marks entry failed", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public static class MarksViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, fatherNameView, rollNoView, admissionNoView;
        EditText marksInput;
        CheckBox absentCheckBox;
        CheckBox leaveCheckBox;

        public MarksViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.marks_entry_item_name);
            fatherNameView = (TextView) itemView.findViewById(R.id.marks_entry_item_fathers_name);
            rollNoView = (TextView) itemView.findViewById(R.id.marks_entry_item_roll_no_value);
            admissionNoView = (TextView) itemView.findViewById(R.id.marks_entry_item_admission_no_value);
            marksInput = (EditText) itemView.findViewById(R.id.marks_entry_item_marks_et);
            absentCheckBox = (CheckBox) itemView.findViewById(R.id.marks_entry_item_absent_checkbox);
            leaveCheckBox = (CheckBox) itemView.findViewById(R.id.marks_entry_item_leave_checkbox);
        }
    }
}
