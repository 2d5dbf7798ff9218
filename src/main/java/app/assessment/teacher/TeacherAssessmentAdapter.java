/*
 * Feeds a RecyclerView of teacher assessments, one data-bound row per assessment. Binding a row
 * rewrites the model's exam date into "dd MMM, yyyy" form, builds a "Section ..." title from the
 * model's sections, hands the model to the row binding and sets a click that opens the student
 * list. The school token given at construction is kept only so that click can pass it on as an
 * Intent extra, next to the assessment itself.
 */
package app.assessment.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.assessment.TeacherStudentAssessmentList;
import org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment;

import app.api.UiUtils;
import app.binding.TeacherAssessmentBinding;

import kotlin.text.StringsKt;

public final class TeacherAssessmentAdapter extends RecyclerView.Adapter<TeacherAssessmentAdapter.AssessmentViewHolder> {
    private final List<TeacherAssessment> assessments;
    /**
     * Read only by openStudentList, which sends it unchanged under the "school_token" extra.
     */
    private final String schoolToken;

    public TeacherAssessmentAdapter(List<TeacherAssessment> assessments, final String token) {
        this.assessments = assessments;
        this.schoolToken = token;
    }

    // Opens the student list of the tapped assessment.
    private static final void openStudentList(TeacherAssessment teacherAssessment, TeacherAssessmentAdapter adapter, View view) {
        // The context comes from the tapped view, so the student-list activity is started from
        // whatever context hosts this list.
        view.getContext().startActivity(new Intent(view.getContext(), TeacherStudentAssessmentList.class).putExtra("assessmentExam", teacherAssessment).putExtra("school_token", adapter.schoolToken));
    }

    @Override
    public int getItemCount() {
        return this.assessments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids simply mirror positions, so an item's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position; this is why the title hidden in the empty-sections branch never
        // carries over to another row.
        return position;
    }

    @Override
    public void onBindViewHolder(AssessmentViewHolder assessmentViewHolder, int i) {
        final TeacherAssessment teacherAssessment = this.assessments.get(i);
        String changeDateByMonth = UiUtils.formatDate(teacherAssessment.getExamDate(), "dd MMM, yyyy");
        // The formatted date is stored back into the model so the data-bound row shows it; from
        // here on the model holds the display form, not the value it arrived with.
        teacherAssessment.setExamDate(changeDateByMonth);
        // getSections() must not be null; an empty list hides the title instead of showing a bare
        // "Section ".
        if (!teacherAssessment.getSections().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            if (teacherAssessment.getSections().size() == 1) {
                sb.append(teacherAssessment.getSections().get(0));
                // With one section, e.g. ["B"], the title reads "Section B".
                assessmentViewHolder.getBinding().titleText.setText("Section " + StringsKt.trim(sb.toString()).toString());
            } else {
                // Joins the sections with ", " between them.
                int size = teacherAssessment.getSections().size();
                for (int i2 = 0; i2 < size; i2++) {
                    String str = ", ";
                    // The last section is appended with no separator after it: ["A","B","C"] gives
                    // "A, B, C". Passing StringsKt.trim's result through toString keeps the text a String.
                    if (i2 == teacherAssessment.getSections().size() - 1) {
                        str = teacherAssessment.getSections().get(i2);
                    } else {
                        sb.append(teacherAssessment.getSections().get(i2));
                    }
                    sb.append(str);
                }
                assessmentViewHolder.getBinding().titleText.setText("Section " + StringsKt.trim(sb.toString()).toString());
            }
        } else {
            assessmentViewHolder.getBinding().titleText.setVisibility(View.GONE);
        }
        assessmentViewHolder.getBinding().setAssessment(teacherAssessment);
        // The listener captures this row's model, so a tap opens the assessment bound last to this
        // holder.
        assessmentViewHolder.itemView.setOnClickListener(v -> TeacherAssessmentAdapter.openStudentList(teacherAssessment, this, v));
    }

    @Override
    public AssessmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout must generate TeacherAssessmentBinding, or the cast below throws
        // ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.teacher_assessment_list_row, viewGroup, false);
        return new AssessmentViewHolder((TeacherAssessmentBinding) binding);
    }

    public static final class AssessmentViewHolder extends RecyclerView.ViewHolder {
        private final TeacherAssessmentBinding binding;

        public AssessmentViewHolder(TeacherAssessmentBinding teacherAssessmentBinding) {
            super(teacherAssessmentBinding.getRoot());
            this.binding = teacherAssessmentBinding;
        }

        public final TeacherAssessmentBinding getBinding() {
            return this.binding;
        }
    }
}
