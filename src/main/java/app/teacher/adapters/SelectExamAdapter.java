/*
 * Lists the exams of one section and routes each to the next screen by activity type and by the
 * response's remarks permission. With "Marks_Report" the whole row opens MarksReport and the
 * button row is hidden; with any other non-null type the marks button opens SelectSubject with
 * action "marks". The co-scholastic view opens SelectSubject with action "co_scholastic" and the
 * remarks button opens RemarksEntryActivity; both are hidden when the response forbids remarks.
 * Every launch carries the exam id, section id and school token.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.activities.MarksReport;
import org.lannerel.mitra.revamp.teacher_module.activities.RemarksEntryActivity;
import org.lannerel.mitra.revamp.teacher_module.activities.SelectSubject;
import org.lannerel.mitra.revamp.teacher_module.models.ExamsListResponse;

public class SelectExamAdapter extends RecyclerView.Adapter<SelectExamAdapter.ExamViewHolder> {
    private ArrayList<ExamsListResponse.ExamBaseModel> exams;
    private Context context;
    private String schoolToken;
    private String sectionId;
    private String activityType;
    private String standardName;
    /**
     * Whole list response, kept for its can_enter_remarks flag, which applies the same way to
     * every row.
     */
    private ExamsListResponse examsResponse;

    public SelectExamAdapter(ArrayList<ExamsListResponse.ExamBaseModel> exams, Context context, String sectionId, String schoolToken, String mActivityType, String mStandardName, ExamsListResponse responseModel) {
        this.exams = exams;
        this.context = context;
        this.schoolToken = schoolToken;
        this.sectionId = sectionId;
        this.activityType = mActivityType;
        this.standardName = mStandardName;
        this.examsResponse = responseModel;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_select_exam_item_new, parent, false);
        ExamViewHolder holder = new ExamViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ExamViewHolder holder, int position) {
        final ExamsListResponse.ExamBaseModel exam = exams.get(position);
        holder.examNameView.setText(exam.getExam_name());
        holder.subjectCountView.setText(exam.getSubject_count());
        // With a null activity type neither the row nor the marks button gets a listener, while
        // the co-scholastic and remarks views below still get theirs.
        if (activityType != null) {
            if (activityType.equalsIgnoreCase("Marks_Report")) {
                // Report mode hides the button row and makes the whole item the tap target
                // instead.
                holder.buttonLayout.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, MarksReport.class);
                        i.putExtra("exam_id", exam.getExam_id());
                        i.putExtra("section_id", sectionId);
                        i.putExtra("standard_name", standardName);
                        i.putExtra("activity_type", activityType);
                        i.putExtra("school_token", schoolToken);
                        context.startActivity(i);
                    }
                });
            } else {
                holder.marksButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, SelectSubject.class);
                        i.putExtra("exam_id", exam.getExam_id());
                        i.putExtra("section_id", sectionId);
                        i.putExtra("standard_name", standardName);
                        i.putExtra("activity_type", activityType);
                        i.putExtra("school_token", schoolToken);
                        // The action strings "marks" and "co_scholastic" match the two entry types
                        // that MarksEntryAdapter.submitMarks tells apart.
                        i.setAction("marks");
                        context.startActivity(i);
                    }
                });
            }
        }
        // These views are not made visible again anywhere in this adapter; the flag is shared by
        // every row, and each position has its own view type.
        if (!examsResponse.getCan_enter_remarks()) {
            holder.coScholasticView.setVisibility(View.GONE);
            holder.remarksButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the view was just hidden; a hidden view cannot be
        // tapped, so it then never fires.
        holder.coScholasticView.setOnClickListener(new View.OnClickListener(

        ) {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, SelectSubject.class);
                i.putExtra("exam_id", exam.getExam_id());
                i.putExtra("section_id", sectionId);
                i.putExtra("standard_name", standardName);
                i.putExtra("activity_type", activityType);
                i.putExtra("school_token", schoolToken);
                i.setAction("co_scholastic");
                context.startActivity(i);
            }
        });
        holder.remarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remarks entry receives only exam, section and school token, not the standard
                // name or activity type.
                Intent i = new Intent(context, RemarksEntryActivity.class);
                i.putExtra("exam_id", exam.getExam_id());
                i.putExtra("section_id", sectionId);
                i.putExtra("school_token", schoolToken);
                context.startActivity(i);
            }

        });
    }


    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ExamViewHolder extends RecyclerView.ViewHolder {
        /**
         * The buttons are looked up as TextViews, so the layout must declare them as TextView or a
         * subclass.
         */
        TextView examNameView, subjectCountView, marksButton, coScholasticView, remarksButton;
        private LinearLayout buttonLayout;

        public ExamViewHolder(View itemView) {
            super(itemView);
            examNameView = (TextView) itemView.findViewById(R.id.select_exam_item_exam_name);
            subjectCountView = (TextView) itemView.findViewById(R.id.select_exam_item_subject_count_value);
            remarksButton = (TextView) itemView.findViewById(R.id.remarksEntry);
            marksButton = (TextView) itemView.findViewById(R.id.marksEntry);
            buttonLayout = (LinearLayout) itemView.findViewById(R.id.buttonLayout);
            coScholasticView = (TextView) itemView.findViewById(R.id.co_scholastic);
        }
    }
}
