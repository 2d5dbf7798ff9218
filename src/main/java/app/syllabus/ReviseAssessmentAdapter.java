/*
 * Lists revise-and-assess exams as rows that expand and collapse when tapped. The expanded flag is
 * stored on each exam object, and a tap flips it and rebinds only that row, so the state survives
 * view recycling. A collapsed row shows the exam name, a number and the examination type on white.
 * An expanded row switches to a coloured background with white text and shows an action button
 * that opens the answer key or teacher copy PDF in PDFModeActivity. It also replaces the type with
 * the exam date when date parts exist.
 */
package app.syllabus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseAssessmentRowBinding;

import app.util.SchoolUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.ReviseAndAssesmentResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.PDFModeActivity;

public final class ReviseAssessmentAdapter extends RecyclerView.Adapter<ReviseAssessmentAdapter.AssessmentHolder> {
    private final List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> assessments;

    public ReviseAssessmentAdapter(List<ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams> dataset) {
        this.assessments = dataset;
    }

    @Override
    public int getItemCount() {
        return this.assessments.size();
    }

    @Override
    public void onBindViewHolder(AssessmentHolder holder, int position) {
        holder.bind(this.assessments.get(position), this);
    }

    @Override
    public AssessmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAssessmentRowBinding baseAssessmentRowBinding = BaseAssessmentRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AssessmentHolder(baseAssessmentRowBinding);
    }

    public static final class AssessmentHolder extends RecyclerView.ViewHolder {
        private final BaseAssessmentRowBinding binding;

        public AssessmentHolder(BaseAssessmentRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Passes the answer key URL under the "url" extra; this runs only when that URL was
         * non-empty at bind time.
         */
        private static void openAnswerKey(AssessmentHolder holder, ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams assesment, View view) {
            holder.itemView.getContext()
                    .startActivity(new Intent(holder.itemView.getContext(), PDFModeActivity.class)
                    .putExtra("url", assesment.getAnswerKeyPdfUrl()));
        }

        /**
         * Works like openAnswerKey but uses the teacher copy URL, and runs only when no answer key
         * URL was present at bind time.
         */
        private static void openPrsTeacherCopy(AssessmentHolder holder, ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams assesment, View view) {
            holder.itemView.getContext()
                    .startActivity(new Intent(holder.itemView.getContext(), PDFModeActivity.class)
                    .putExtra("url", assesment.getPrsTeacherCopy()));
        }

        /**
         * Flips the flag on the model rather than the view, then rebinds the row at the holder's
         * current position, which redraws colours, button visibility and detail text from the new
         * flag.
         */
        private static void toggleExpanded(ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams assesment, ReviseAssessmentAdapter reviseAndAssesmentAdapter, AssessmentHolder holder, View view) {
            assesment.setExpanded(!assesment.getExpanded());
            reviseAndAssesmentAdapter.notifyItemChanged(holder.getAdapterPosition());
        }

        public final void bind(final ReviseAndAssesmentResponse.ReviseAndAssessSectionSubjectResponse.ReviseAndAssessExams assesment, final ReviseAssessmentAdapter reviseAndAssesmentAdapter) {
            this.binding.nameText.setText(assesment.getExamName());
            // The row number is the adapter position plus 2, so the first row shows 2 and the
            // fifth shows 6.
            this.binding.numberText.setText(String.valueOf(getAdapterPosition() + 2));
            // Detail text is set on every bind so a recycled row never keeps another exam's date
            // text; the expanded branch below may overwrite it.
            if (!SchoolUtils.isBlank(assesment.getExaminationType())) {
                this.binding.detailText.setText(assesment.getExaminationType());
            } else {
                this.binding.detailText.setText("");
            }
            CharSequence answerKeyPdfUrl = assesment.getAnswerKeyPdfUrl();
            // The answer key takes precedence over the teacher copy. If neither URL is present,
            // the button's text and listener are cleared, but it is still shown when the row is
            // expanded.
            if (!(answerKeyPdfUrl == null || answerKeyPdfUrl.length() == 0)) {
                this.binding.actionButton.setText("Answer Key");
                this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        openAnswerKey(AssessmentHolder.this, assesment, view);
                    }
                });
            } else {
                CharSequence prsTeacherCopy = assesment.getPrsTeacherCopy();
                if (!(prsTeacherCopy == null || prsTeacherCopy.length() == 0)) {
                    this.binding.actionButton.setText("PRS Teacher Copy");
                    this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            openPrsTeacherCopy(AssessmentHolder.this, assesment, view);
                        }
                    });
                } else {
                    this.binding.actionButton.setText("");
                    this.binding.actionButton.setOnClickListener(null);
                }
            }
            // Every colour is set explicitly here and reset in the collapsed branch, because a
            // recycled holder keeps the colours of the last row it showed.
            if (assesment.getExpanded()) {
                this.binding.actionButton.setVisibility(View.VISIBLE);
                this.binding.container.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.dashboard_start_color));
                this.binding.numberText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                this.binding.nameText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                this.binding.detailText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                this.binding.detailText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                Collection<Integer> collection = assesment.getExamDate();
                // With no date parts, the detail text stays as the examination type set above.
                if (!(collection == null || collection.isEmpty())) {
                    StringBuilder dateBuilder = new StringBuilder();
                    List<Integer> examDates = CollectionsKt.toList(assesment.getExamDate());
                    Iterator<Integer> iterator = examDates.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int datePart = iterator.next();
                        int nextIndex = index + 1;
                        // Joins the parts with slashes and adds no trailing slash: the list [3, 4,
                        // 5] becomes "3/4/5", and a one-element list [7] becomes "7".
                        dateBuilder.append(index != examDates.size() - 1 ? datePart + "/" : String.valueOf(datePart));
                        index = nextIndex;
                    }
                    this.binding.detailText.setText("Exam Date\n" + dateBuilder);
                }
            } else {
                // GONE removes the button from the layout, so a collapsed row reserves no space
                // for it.
                this.binding.actionButton.setVisibility(View.GONE);
                this.binding.container.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
                this.binding.numberText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.eupheus_text_color));
                this.binding.nameText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.eupheus_text_color));
                this.binding.detailText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.eupheus_text_color));
                // Restores the examination type, replacing any date text this holder showed while
                // expanded.
                this.binding.detailText.setText(SchoolUtils.isBlank(assesment.getExaminationType()) ? "" : assesment.getExaminationType());
            }
            // The row click only toggles expansion; the action button has its own listener that
            // opens the PDF.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    toggleExpanded(assesment, reviseAndAssesmentAdapter, AssessmentHolder.this, view);
                }
            });
        }
    }
}
