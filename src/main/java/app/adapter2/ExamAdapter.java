/*
 * Lists the exams of an ExamModel, each row showing an icon and the exam name, and opens
 * ExamMarksActivity when an exam is tapped. The student id and school token given to the
 * constructor are passed to that activity along with the exam's url. The marks screen therefore
 * gets everything it needs from the intent extras, and this adapter never fetches marks itself.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.exam.ExamMarksActivity;
import org.lannerel.mitra.revamp.parent.exam.model.Exam;
import org.lannerel.mitra.revamp.parent.exam.model.ExamModel;

import app.util.SessionPrefs;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {
    private Context context;
    private ExamModel examModel;
    private SessionPrefs imageLoader;
    private String studentId, schoolToken;

    public ExamAdapter( Context context , ExamModel examModel, String schoolToken, String studentId){
        this.context = context;
        this.examModel = examModel;
        this.imageLoader=new SessionPrefs(context);
        this.studentId = studentId;
        this.schoolToken = schoolToken;
    }
    @Override
    public void onBindViewHolder(final ExamAdapter.ExamViewHolder holder, final int positionValue) {
        final Exam exam = examModel.getExams().get(positionValue);
        // Icons go by pairs of rows. Positions 0 and 1 give 0 and the first icon, 2 and 3 give 1
        // and the second icon, and 4 onward give the other icon. An icon is set only when the exam
        // has a colour code; otherwise nothing is set on the icon here.
        int position = positionValue / 2;
        if(exam.getColorCode() != null) {
            // drawable resource ids
            if(position ==1)
                holder.icon.setImageResource(R.drawable.exam_second_ic);
            else if(position ==0)
                holder.icon.setImageResource(R.drawable.exam_first_ic);
            else
                holder.icon.setImageResource(R.drawable.exam_other_ic);
        }
        // A null name leaves the text view as it is.
        if(exam.getExamName() != null){
            holder.nameView.setText(exam.getExamName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The extra keys are what ties this screen to ExamMarksActivity; "marks" carries
                // the exam's url rather than any marks.
                Intent intent = new Intent(v.getContext(), ExamMarksActivity.class);
                intent.putExtra("student_id", studentId);
                intent.putExtra("marks", exam.getUrl());
                intent.putExtra("school_token", schoolToken);
                v.getContext().startActivity(intent);

            }
        });
    }
    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_row, parent, false);
        ExamViewHolder examViewHolder = new ExamViewHolder(view);
        return examViewHolder;
    }
    @Override
    public int getItemCount() {
        // The row count comes straight from the model's exam list, so the model and that list must
        // be non-null.
        return examModel.getExams().size();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView icon;
        private TextView nameView;
        public ExamViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.exam_icon);
            nameView = (TextView) itemView.findViewById(R.id.exam_name);
        }
    }
}
