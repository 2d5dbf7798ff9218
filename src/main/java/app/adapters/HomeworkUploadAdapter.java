/*
 * Shows one data-bound row per homework submission and turns row taps into either a web upload
 * screen or a remarks submission. Each of four image or icon taps starts AwsWebView for a result.
 * It passes the homework id, the school token, the student id, one S3 key and the row position,
 * with request codes 101 to 104 and a matching action, so the host activity can tell which slot
 * returned. The status icon reads the remarks box, shows the row's progress bar and hands the
 * student id, remarks and position to the UploadListener. The list, context, listener and id/token
 * setters must all be called before rows are bound or tapped.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.HomeworkSubmissionListModel;
import org.lannerel.mitra.revamp.parent.webview.AwsWebView;

import app.binding.HomeworkSubmissionBinding;
import app.util.SchoolUtils;

public class HomeworkUploadAdapter extends RecyclerView.Adapter<HomeworkUploadAdapter.HomeworkViewHolder> {

    /**
     * Stays null until setHomeworkList is called, and getItemCount reads its size, so the list
     * must be set before the adapter is attached.
     */
    private List<HomeworkSubmissionListModel.HomeworkRe> homeworkList;
    /**
     * Every upload method casts this to Activity and starts the web view for a result, so
     * setContext must receive an Activity, and results arrive in that Activity's onActivityResult.
     */
    private Context context;
    private String teacherId = "", schoolToken = "";
    private UploadListener uploadListener;
    private String homeworkId = "";

    /**
     * Called from the status icon; the position lets the caller find the row again, for example to
     * hide its progress bar once the upload finishes.
     */
    public interface UploadListener {
        void onUploadSubmit(String studentId, String remarks, int position);
    }

    public class HomeworkViewHolder extends RecyclerView.ViewHolder {
        private HomeworkSubmissionBinding binding;

        public HomeworkViewHolder(final HomeworkSubmissionBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }

    /**
     * Slot one sends its key under "s3_key1" with request code 101. The position travels as a
     * string, so row 3 arrives as "3" and the receiver must parse it back.
     */
    private void uploadS3Key1(HomeworkSubmissionListModel.HomeworkRe homework, int position,
                              View view) {
        Activity activity = (Activity) context;
        int requestCode = 101;
        activity.startActivityForResult(new Intent(view.getContext(), AwsWebView.class)
                .putExtra("homework_ID", homeworkId)
                .putExtra("school_token", schoolToken)
                .putExtra("student_id", homework.getStudentId())
                .putExtra("s3_key1", homework.getS3Key1())
                .putExtra("position", String.valueOf(position))
                .setAction("s3_key1HomeworkUpload"), requestCode
        );
    }

    /**
     * Second slot: same extras with "s3_key2", action "s3_key2HomeworkUpload" and request code
     * 102.
     */
    private void uploadS3Key2(HomeworkSubmissionListModel.HomeworkRe homework, int position,
                              View view) {
        Activity activity = (Activity) context;
        int requestCode = 102;
        activity.startActivityForResult(new Intent(view.getContext(), AwsWebView.class)
                .putExtra("homework_ID", homeworkId)
                .putExtra("school_token", schoolToken)
                .putExtra("student_id", homework.getStudentId())
                .putExtra("s3_key2", homework.getS3Key2())
                .putExtra("position", String.valueOf(position))
                .setAction("s3_key2HomeworkUpload"), requestCode
        );
    }

    /**
     * Third slot: "s3_key3" with request code 103.
     */
    private void uploadS3Key3(HomeworkSubmissionListModel.HomeworkRe homework, int position,
                              View view) {
        Activity activity = (Activity) context;
        int requestCode = 103;
        activity.startActivityForResult(new Intent(view.getContext(), AwsWebView.class)
                .putExtra("homework_ID", homeworkId)
                .putExtra("school_token", schoolToken)
                .putExtra("student_id", homework.getStudentId())
                .putExtra("s3_key3", homework.getS3Key3())
                .putExtra("position", String.valueOf(position))
                .setAction("s3_key3HomeworkUpload"), requestCode
        );
    }

    /**
     * Fourth slot: "s3_key4" with request code 104.
     */
    private void uploadS3Key4(HomeworkSubmissionListModel.HomeworkRe homework, int position,
                              View view) {
        Activity activity = (Activity) context;
        int requestCode = 104;
        activity.startActivityForResult(new Intent(view.getContext(), AwsWebView.class)
                .putExtra("homework_ID", homeworkId)
                .putExtra("school_token", schoolToken)
                .putExtra("student_id", homework.getStudentId())
                .putExtra("s3_key4", homework.getS3Key4())
                .putExtra("position", String.valueOf(position))
                .setAction("s3_key4HomeworkUpload"), requestCode
        );
    }

    @Override
    public void onBindViewHolder(final HomeworkViewHolder holder, int position) {
        // The click lambdas below capture this bind-time position, so after the list shifts a row
        // must be rebound before its taps report the right index.
        final HomeworkSubmissionListModel.HomeworkRe homework = homeworkList.get(position);
        if (homework != null) {
            holder.binding.setHomeworkItem(homework);
            // All four flags come from the same test: a non-blank teacher id makes every flag
            // true, and a blank one makes them all false.
            holder.binding.setIsSubmitted(!SchoolUtils.isBlank(homework.getTeacherId()));
            holder.binding.setIsGraded(!SchoolUtils.isBlank(homework.getTeacherId()));
            holder.binding.setIsLate(!SchoolUtils.isBlank(homework.getTeacherId()));
            holder.binding.setIsEditable(!SchoolUtils.isBlank(homework.getTeacherId()));

            // Only hides the bar; with a blank teacher id the visibility is left as it was,
            // including VISIBLE set earlier by onSubmitClick on this holder.
            if (!SchoolUtils.isBlank(homework.getTeacherId())) {
                holder.binding.uploadProgress.setVisibility(View.GONE);
            }

            holder.binding.previewImage.setOnClickListener(v -> {
                uploadS3Key1(homework, position, v);
            });
            holder.binding.thumbImage.setOnClickListener(v -> {
                uploadS3Key2(homework, position, v);
            });
            holder.binding.checkIcon.setOnClickListener(v -> {
                uploadS3Key3(homework, position, v);
            });
            holder.binding.warningIcon.setOnClickListener(v -> {
                uploadS3Key4(homework, position, v);
            });
            holder.binding.statusIcon.setOnClickListener(v -> {
                onSubmitClick(holder, homework, position, v);
            });
        }
    }

    private void onSubmitClick(HomeworkViewHolder holder,
                               HomeworkSubmissionListModel.HomeworkRe homework, int position,
                               View v) {
        // Remarks are trimmed, so whitespace-only input reaches the listener as "". The listener
        // must have been set, or the call below throws NullPointerException after the bar is
        // already shown.
        String str = holder.binding.remarksInput.getText().toString().trim();
        holder.binding.uploadProgress.setVisibility(View.VISIBLE);
        uploadListener.onUploadSubmit(homework.getStudentId(), str, position);
    }

    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    /**
     * Only swaps the reference; the caller must trigger a notify call for the rows to change.
     */
    public void setHomeworkList(List<HomeworkSubmissionListModel.HomeworkRe> homeworkList) {
        this.homeworkList = homeworkList;
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        HomeworkSubmissionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.homework_submission_list_row, parent, false);
        return new HomeworkViewHolder(binding);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setSchoolToken(String schoolToken) {
        this.schoolToken = schoolToken;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }
}
