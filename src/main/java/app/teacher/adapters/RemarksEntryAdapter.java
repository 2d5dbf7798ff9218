/*
 * Lists the students of one exam with editable attendance, result and remark fields, and each row
 * saves itself when its save button is pressed. Binding fills the fields from the
 * ExamRemarksStudent model. The click writes the trimmed inputs back into that model and hands
 * them to saveRemarks, which posts them and reports progress to the hosting activity through
 * ProgressListener. The context must be a RemarksEntryActivity that implements ProgressListener.
 */
package app.teacher.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.RemarksEntryActivity;
import org.lannerel.mitra.revamp.teacher_module.models.ExamRemarksStudent;

import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.UiUtils;

public class RemarksEntryAdapter extends RecyclerView.Adapter<RemarksEntryAdapter.RemarksViewHolder> {
    private String schoolToken;
    /**
     * Source of both the student list and the exam id; getItemCount and onBindViewHolder read its
     * list on every call, so the list must not be null.
     */
    private ExamRemarksStudent remarksModel;
    private Context context;
    private ApiService api;
    private ProgressListener progressListener;


    public RemarksEntryAdapter(Context context, String schoolToken, ExamRemarksStudent responseModel) {
        this.context = context;
        this.schoolToken = schoolToken;
        remarksModel = responseModel;
        // The cast throws ClassCastException if the adapter is created with any other context.
        progressListener = (RemarksEntryActivity) context;
        api = ApiClient.getClient().create(ApiService.class);
    }


    @Override
    public RemarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_remarks_row, parent, false);
        RemarksViewHolder holder = new RemarksViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RemarksViewHolder holder, int position) {
        // Kept on the holder so the save listener reads whichever student the holder shows at the
        // moment of the click.
        holder.student = remarksModel.getStudentList().get(position);
        holder.nameView.setText(holder.student.getStudentName());
        holder.fatherNameView.setText(holder.student.getFatherName());
        holder.rollNoView.setText(holder.student.getRollNo());
        holder.admissionNoView.setText(holder.student.getAdmissionNo());
        holder.attendanceInput.setText(holder.student.getAttendance());
        holder.resultInput.setText(holder.student.getResult());
        holder.remarksInput.setText(holder.student.getRemark());
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.hideKeyboard((Activity) context);
                // Writing trimmed text back into the model lets a later rebind of this row show
                // what was saved, e.g. "  Good  " is stored and sent as "Good".
                holder.student.setRemark(holder.remarksInput.getText().toString().trim());
                holder.student.setAttendance(holder.attendanceInput.getText().toString().trim());
                holder.student.setResult(holder.resultInput.getText().toString().trim());
                saveRemarks(schoolToken, holder.student.getStudentId(), remarksModel.getExamId(), holder.student.getRemark(), holder.student.getAttendance(), holder.student.getResult());
            }
        });
    }


    private void saveRemarks(final String schoolToken, String studentId, String examId, String remarks, String attendance, String result) {
        // Shown before the call and hidden in both callbacks, so every finished or failed request
        // clears the indicator.
        progressListener.setProgressVisible(true);
        // schoolToken is passed as is, with no "Token token=" prefix added here.
        Call<DefaultResponseModel> call = api.saveRemarks(schoolToken, studentId, examId, remarks, attendance, result);
        call.enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                progressListener.setProgressVisible(false);
                // The server's message is shown when a body arrives; otherwise the error body is
                // parsed for one, and if both are missing nothing is shown.
                if (response.body() != null) {
                    UiUtils.showMessage(context, response.body().getMessage());
                } else if (response.errorBody() != null) {
                    UiUtils.showMessage(context, UiUtils.parseErrorMessage(context, response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                progressListener.setProgressVisible(false);
                // Every transport failure is reported to the user as a connection problem.
                UiUtils.showMessage(context, "Please check internet connection");
            }
        });
    }

    @Override
    public int getItemCount() {
        return remarksModel.getStudentList().size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RemarksViewHolder extends RecyclerView.ViewHolder {

        private ExamRemarksStudent.StudentList student;
        private TextView nameView, fatherNameView, rollNoView, admissionNoView;
        private EditText attendanceInput, resultInput, remarksInput;
        private Button saveButton;

        public RemarksViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.Remarks_entry_item_name);
            fatherNameView = (TextView) itemView.findViewById(R.id.Remarks_entry_item_fathers_name);
            rollNoView = (TextView) itemView.findViewById(R.id.Remarks_entry_item_roll_no_text);
            admissionNoView = (TextView) itemView.findViewById(R.id.Remarks_entry_item_admission_no_value);
            attendanceInput = (EditText) itemView.findViewById(R.id.ed_attendance_entry);
            resultInput = (EditText) itemView.findViewById(R.id.ed_result_entry);
            remarksInput = (EditText) itemView.findViewById(R.id.ed_remarks_entry);
            saveButton = (Button) itemView.findViewById(R.id.save_remarks);
        }
    }

    /**
     * Implemented by the hosting activity to show or hide its progress indicator around each save.
     */
    public interface ProgressListener {
        void setProgressVisible(boolean visible);
    }
}
