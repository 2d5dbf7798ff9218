/*
 * Shows one row per planned work item, titled from its type, question and book page, with a status
 * icon and colour that show whether it is completed or selected. Tapping the icon flips the item's
 * selected flag in the adapter's list, redraws the row and reports the item to a
 * PlannedWorkListener. Tapping the answer key opens BookModeActivity in answer-key mode.
 * ConceptAdapter creates one of these per concept row and passes in the same books and listener.
 */
package app.syllabus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.BookModeActivity;

import app.binding.DigitalContentTrackerItemBinding;

public final class PlannedWorkAdapter
        extends RecyclerView.Adapter<PlannedWorkAdapter.PlannedWorkViewHolder> {

    /**
     * Read by position in onBindViewHolder, and from the view holder's click handler to flip the
     * selected flag on the item at the row's position.
     */
    private List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse> plannedWorks;
    private final AllBooks allBooks;
    private final PlannedWorkListener listener;

    public PlannedWorkAdapter(
            List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse> dataset,
            AllBooks allBooks,
            PlannedWorkListener listener
    ) {
        super();
        this.plannedWorks = dataset;
        this.allBooks = allBooks;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(PlannedWorkViewHolder holder, int position) {
        // The adapter passes itself so the holder can reach its list and ask for the row to be
        // redrawn after a toggle.
        holder.bind(plannedWorks.get(position), this, allBooks, listener);
    }

    @Override
    public PlannedWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DigitalContentTrackerItemBinding itemBinding = DigitalContentTrackerItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PlannedWorkViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return plannedWorks.size();
    }

    public static final class PlannedWorkViewHolder
            extends RecyclerView.ViewHolder {

        private final DigitalContentTrackerItemBinding binding;

        public PlannedWorkViewHolder( DigitalContentTrackerItemBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }

        public final void bind(
                final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse plannedWork,
                final PlannedWorkAdapter plannedWorkFilterAdapter,
                final AllBooks allBooks,
                final PlannedWorkListener listener
        ) {
            // The cast means the getter's type is wider than String. Only "CLASSWORK" and
            // "HOMEWORK" get a prefix: with question "Q5" on page 12, CLASSWORK gives "Recommended
            // for CW | Q5 (Book Pg 12)", and a null type gives "Q5 (Book Pg 12)".
            String plannedWorkType = (String) plannedWork.getPlannedWorkType();
            if (plannedWorkType != null) {
                if (plannedWorkType.equals("CLASSWORK")) {
                    binding.workTitle.setText(
                            "Recommended for CW | " + plannedWork.getQno()
                                    + " (Book Pg " + plannedWork.getBookPageNo() + ')'
                    );
                } else if (plannedWorkType.equals("HOMEWORK")) {
                    binding.workTitle.setText("Recommended for HW | " + plannedWork.getQno()
                            + " (Book Pg " + plannedWork.getBookPageNo() + ')'
                    );
                }
            } else {
                binding.workTitle.setText(plannedWork.getQno() + " (Book Pg " + plannedWork.getBookPageNo() + ')');
            }

            String completedOn = plannedWork.getCompletedOn();
            // A null or empty completion date means the work is still open, so the icon stays
            // enabled and shows either the selected or the unselected look.
            if (completedOn == null || completedOn.length() == 0) {
                binding.selectIcon.setImageResource(R.drawable.shap);
                binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.eupheus_primary));
                binding.selectIcon.setEnabled(true);
                // The selected flag decides the final icon and colour, replacing the defaults set
                // just above.
                if (plannedWork.getSelected()) {
                    binding.selectIcon.setImageResource(R.drawable.ck_success_orange_ic);
                    binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.dashboard_start_color));
                } else {
                    binding.selectIcon.setImageResource(R.drawable.shap);
                    binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.eupheus_primary));
                }
            } else {
                // Already completed work can no longer be selected
                binding.selectIcon.setImageResource(R.drawable.success_ic);
                binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.cydabex_completed_green));
                binding.selectIcon.setEnabled(false);
            }

            binding.selectIcon.setOnClickListener(v -> {
                // The new value is the inverse of the bound item's flag, and it is written to the
                // list entry at the row's current position.
                plannedWorkFilterAdapter.plannedWorks.get(getAdapterPosition()).setSelected(!plannedWork.getSelected());
                // Redrawing the row runs bind again, which sets the icon and colour from the
                // flipped flag.
                plannedWorkFilterAdapter.notifyItemChanged(getAdapterPosition());
                // The listener is told only after the list entry has been flipped and the redraw
                // has been requested.
                listener.onPlannedWorkSelected(plannedWork);
            });

            // Answer-key mode is signalled by the boolean extra. The book type, all books and the
            // answer key image URL go along with it.
            binding.answerKey.setOnClickListener(v -> {
                Intent intent = new Intent(binding.getRoot().getContext(), BookModeActivity.class);
                intent.putExtra("BookType", plannedWork.getBookType());
                intent.putExtra("allbooks", allBooks);
                intent.putExtra("isAnswerKey", true);
                intent.putExtra("url", plannedWork.getAnswerKeyImageUrl());
                binding.getRoot().getContext().startActivity(intent);
            });
        }
    }

    /**
     * Called once per select-icon tap with the item bound to that row, after its selected flag in
     * the list has been flipped.
     */
    public interface PlannedWorkListener {
        void onPlannedWorkSelected(SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse plannedWork);
    }
}
