/*
 * Lists the subjects of one exam and section, showing each subject's name and a
 * marks-over-students figure, and opens MarksEntryActivity when a row is tapped. The exam,
 * section, standard name, school token and activityType come in once through the constructor and
 * go unchanged into every intent, while the subject exam id forwarded is chosen per tap from
 * activityType.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.activities.MarksEntryActivity;
import org.lannerel.mitra.revamp.teacher_module.models.SubjectListResponse;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    public static class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView subjectName, studentValue;
        ImageView subjectIcon;
        RelativeLayout subjectBackground;
        public SubjectViewHolder(View itemView) {
            super(itemView);
            subjectIcon = itemView.findViewById(R.id.select_subject_item_icon);
            studentValue = itemView.findViewById(R.id.select_subject_item_student_value);
            subjectBackground = itemView.findViewById(R.id.select_subject_item_background);
            subjectName = itemView.findViewById(R.id.select_subject_item_subject);
        }
    }

    private ArrayList<SubjectListResponse.SubjectBaseModel> subjects;
    private Context context;
    private String activityType;
    private String sectionId;
    private String schoolToken;
    private String examId;
    private String standardName;

    public SubjectAdapter(ArrayList<SubjectListResponse.SubjectBaseModel> subjects, Context context,
                          String sectionId, String schoolToken, String examId, String standardName,
                          String activityType) {
        this.subjects = subjects;
        this.context = context;
        this.sectionId = sectionId;
        this.schoolToken = schoolToken;
        this.examId = examId;
        this.standardName = standardName;
        this.activityType = activityType;
    }

    @Override
    public void onBindViewHolder(SubjectAdapter.SubjectViewHolder holder, int position) {
        final SubjectListResponse.SubjectBaseModel subject = subjects.get(position);

        holder.subjectName.setText(subject.getSubject_name());
        // Joins the two values with a slash, e.g. total marks 40 and total students 45 show as
        // "40/45".
        holder.studentValue.setText(subject.getTotal_marks()+"/"+subject.getTotal_student());
        // The listener captures this row's subject, so a tap always forwards the ids of the item
        // bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MarksEntryActivity.class);
                intent.putExtra("exam_id", SubjectAdapter.this.examId);
                intent.putExtra("section_id", SubjectAdapter.this.sectionId);
                intent.putExtra("standard_name", SubjectAdapter.this.standardName);

                // "marks" sends the subject's exam id and "co_scholastic" its co-scholastic id
                // under the same subject_exam_id key; any other type sends no subject_exam_id
                // extra.
                if (activityType.equalsIgnoreCase("marks")) {
                    intent.putExtra("subject_exam_id", subject.getSubject_exam_id());
                } else if (activityType.equalsIgnoreCase("co_scholastic")) {
                    intent.putExtra("subject_exam_id", subject.getCo_scholastic_id());
                }

                intent.putExtra("school_token", schoolToken);
                // activityType also becomes the intent action, which the receiving screen can read
                // to tell the two modes apart.
                intent.setAction(activityType);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_select_subject_item, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }
}
