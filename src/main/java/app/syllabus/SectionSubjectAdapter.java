/*
 * Shows a teacher's class, section and subject choices as tappable chips with single selection.
 * The selection is stored in each assignment's selected flag. A tap clears the flag on every item
 * in the adapter's list, sets it on the tapped one, rebinds all rows and only then reports the
 * choice to the SubjectSelectListener. Bind reads the flag to pick a filled or disabled background
 * and the matching text colour.
 */
package app.syllabus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClassSubjectColumnBinding;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;

public final class SectionSubjectAdapter extends RecyclerView.Adapter<SectionSubjectAdapter.SubjectHolder> {
    private final List<CkTeacherSubjectsResponse.TeacherAssignment> subjects;
    /**
     * Called after the list has already been updated, so the new selection is in place when the
     * listener runs.
     */
    private final SubjectSelectListener listener;

    public interface SubjectSelectListener {
        void onSubjectSelected(CkTeacherSubjectsResponse.TeacherAssignment subject);
    }

    public SectionSubjectAdapter(List<CkTeacherSubjectsResponse.TeacherAssignment> dataset, SubjectSelectListener listener) {
        this.subjects = dataset;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, final int position) {
        holder.bind(this.subjects.get(position), this.subjects, this, this.listener);
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassSubjectColumnBinding classSubjectColumnBinding = ClassSubjectColumnBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubjectHolder(classSubjectColumnBinding);
    }

    public static final class SubjectHolder extends RecyclerView.ViewHolder {
        private final ClassSubjectColumnBinding binding;

        public SubjectHolder(ClassSubjectColumnBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Clearing every flag before setting one leaves exactly one item selected. A full
         * notifyDataSetChanged is needed because the previously selected row's position is not
         * tracked. Tapping the item that is already selected still clears it, reselects it,
         * rebinds all rows and calls the listener again.
         */
        private static void onSubjectClick(List<CkTeacherSubjectsResponse.TeacherAssignment> dataset, CkTeacherSubjectsResponse.TeacherAssignment subject, SectionSubjectAdapter sectionSubjectAdapter, SubjectSelectListener listener, View view) {
            for (CkTeacherSubjectsResponse.TeacherAssignment assignment : dataset) {
                assignment.setSelected(false);
            }
            subject.setSelected(true);
            sectionSubjectAdapter.notifyDataSetChanged();
            listener.onSubjectSelected(subject);
        }

        public final void bind(final CkTeacherSubjectsResponse.TeacherAssignment subject, final List<CkTeacherSubjectsResponse.TeacherAssignment> dataset, final SectionSubjectAdapter sectionSubjectAdapter, final SubjectSelectListener listener) {
            // Both branches set the background and the text colour because holders are recycled.
            if (subject.isSelected()) {
                this.binding.columnText.setBackgroundResource(R.drawable.round_corner_bg);
                this.binding.columnText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            } else {
                this.binding.columnText.setBackgroundResource(R.drawable.round_corner_disabled_bg);
                this.binding.columnText.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.blackish));
            }
            // The label joins class, section name and subject, so class 5, section A and subject
            // Math give "5-A(Math)"; getSection() must return an object here for the name to be
            // read.
            this.binding.columnText.setText(subject.getClassX() + "-" + subject.getSection().getName() + "(" + subject.getSubject() + ")");
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onSubjectClick(dataset, subject, sectionSubjectAdapter, listener, view);
                }
            });
        }
    }
}
