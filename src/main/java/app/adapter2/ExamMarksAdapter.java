/*
 * Renders one row per subject mark of an exam result, with a subject icon, the subject name, and
 * either obtained and maximum marks or a grade badge. The display mode passed in decides the
 * layout. "Marks" pins the marks to the row's end, and "Marks and Grade" also shows a grade badge.
 * Any subject whose maximum is "Gr" shows a grade instead of numbers. Modes are compared ignoring
 * case, and the mode must be non-null.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.exam.model.ExamMarksModel;
import org.lannerel.mitra.revamp.parent.exam.model.Mark;

import app.util.SchoolUtils;

public class ExamMarksAdapter extends RecyclerView.Adapter<ExamMarksAdapter.MarksViewHolder> {
    private Context context;
    private ExamMarksModel model;
    private String displayMode;
    public ExamMarksAdapter( Context context , ExamMarksModel model, String displayMode){
        this.context = context;
        this.model = model;
        this.displayMode = displayMode;
    }
    @Override
    public void onBindViewHolder(final ExamMarksAdapter.MarksViewHolder holder, final int position) {
        // Reads through the model on every bind, so getResult() and its marks list must be
        // non-null.
        final Mark mark = model.getResult().getMarks().get(position);
        // The subject icon is set only when a colour code exists. The subject code is then
        // compared exactly, case included, so "Math" matches but "MATH" falls through to the
        // default icon, and a null subject code would throw.
        if(mark.getColorCode() != null){
            // subject icon by subject code (drawable resource ids)
            if (mark.getSubjectCode().equals("ENGLISH"))
                holder.subjectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.subject_english_ic));
            else if (mark.getSubjectCode().equals("Math"))
                holder.subjectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.subject_math_ic));
            else if (mark.getSubjectCode().equals("COMP. SCI."))
                holder.subjectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.subject_computer_ic));
            else if (mark.getSubjectCode().equals("SCIENCE"))
                holder.subjectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.subject_science_ic));
            else
                holder.subjectIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.subject_default_ic));
        }
        if(!SchoolUtils.isBlank(mark.getSubjectName())){
            holder.subjectNameView.setText(mark.getSubjectName());
        }
        if(!SchoolUtils.isBlank(mark.getMaximumMarks())){
            // For a maximum of "100" and an obtained mark of "87", the two views read "/100" and "
            // 87". A blank value leaves that view's text unset.
            holder.maxMarksView.setText("/" + mark.getMaximumMarks());
        }
        if(!SchoolUtils.isBlank(mark.getObtainedMark())){
            holder.obtainedMarksView.setText(" " + mark.getObtainedMark());
        }
        // A maximum of "Gr" marks a graded subject: the numeric views are hidden and the obtained
        // value is shown as the grade.
        if("Gr".equalsIgnoreCase(mark.getMaximumMarks())){
            // GONE removes the numeric views from layout, while INVISIBLE keeps the divider's
            // space.
            holder.maxMarksView.setVisibility(View.GONE);
            holder.obtainedMarksView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.INVISIBLE);

            holder.gradeView.setText(mark.getObtainedMark());
            holder.gradeView.setVisibility(View.VISIBLE);
            // The colour code is stored without the leading "#", e.g. "FF5722" becomes "#FF5722";
            // a null code leaves the background as it is, a malformed one makes parseColor throw.
            if (mark.getColorCode() != null) {
                holder.gradeView.setBackgroundColor(Color.parseColor("#" + mark.getColorCode()));
            }
        }else if(!"Gr".equalsIgnoreCase(mark.getMaximumMarks()) && displayMode.equalsIgnoreCase("Marks")){
            holder.gradeView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams=
                    (RelativeLayout.LayoutParams)holder.maxMarksView.getLayoutParams();
            // The same LayoutParams object is changed in place and then set back so the layout is
            // redone. The margins of 20 are in pixels, not dp.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.setMarginEnd(20);
            holder.maxMarksView.setLayoutParams(layoutParams);
            layoutParams=
                    (RelativeLayout.LayoutParams)holder.obtainedMarksView.getLayoutParams();
            layoutParams.setMarginStart(20);
            holder.obtainedMarksView.setLayoutParams(layoutParams);
        }

        // This runs after the branches above. In "Marks and Grade" mode the badge shows
        // mark.getGrade() even for a "Gr" subject, replacing the obtained value set there, and a
        // blank grade shows "NA".
        if(displayMode.equalsIgnoreCase("Marks and Grade")){
            holder.gradeView.setText(!SchoolUtils.isBlank(mark.getGrade())?mark.getGrade():"NA");
            holder.gradeView.setVisibility(View.VISIBLE);
            if (mark.getColorCode() != null) {
                holder.gradeView.setBackgroundColor(Color.parseColor("#" + mark.getColorCode()));
            }
        }
    }
    @Override
    public MarksViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.exam_marks_revamp_row, parent, false);
        MarksViewHolder examViewHolder = new MarksViewHolder(view);
        return examViewHolder;
    }
   @Override
    public int getItemCount() {
        return model.getResult().getMarks().size();
    }

   @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MarksViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView subjectIcon;
        private TextView subjectNameView, maxMarksView, obtainedMarksView, gradeView;
        private View divider;
        public MarksViewHolder(View itemView) {
            super(itemView);
            divider = (View)itemView.findViewById(R.id.exam_row_divider);
            gradeView = (TextView)itemView.findViewById(R.id.examMarks_icon);
            subjectIcon = (CircleImageView) itemView.findViewById(R.id.examMarksSubject_icon);
            subjectNameView = (TextView) itemView.findViewById(R.id.examMarksSubject_name);
            maxMarksView = (TextView) itemView.findViewById(R.id.exam_maxMarks);
            obtainedMarksView = (TextView) itemView.findViewById(R.id.exam_obtainedMarks);
        }
    }
}
