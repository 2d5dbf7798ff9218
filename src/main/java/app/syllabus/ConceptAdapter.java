/*
 * Shows one row per concept group from a map whose keys are name pairs and whose values are that
 * concept's planned works. Each row's title comes from the key's first string, and its nested list
 * gets a new PlannedWorkAdapter built with the shared books and listener, so selections in any
 * nested list reach the same listener. Row order is the map's iteration order, which
 * onBindViewHolder walks to find each position, so the map must iterate in the same order on every
 * call. updateGroups swaps in a new map and redraws every row.
 */
package app.syllabus;

import kotlin.Pair;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;

import app.binding.PlannedWorkTitleRowBinding;

public final class ConceptAdapter
        extends RecyclerView.Adapter<ConceptAdapter.ConceptViewHolder> {

    /**
     * Not final so updateGroups can replace it. The adapter keeps the caller's map reference, and
     * getItemCount reads its size.
     */
    private Map<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>> groups;
    private final AllBooks allBooks;
    private final PlannedWorkAdapter.PlannedWorkListener listener;

    public ConceptAdapter(
            Map<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>> dataset,
            AllBooks allBooks,
            PlannedWorkAdapter.PlannedWorkListener listener
    ) {
        super();

        this.groups = dataset;
        this.allBooks = allBooks;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ConceptViewHolder holder, int position) {
        // Walk the map entries to find the one at this position
        int i = 0;
        // A map has no index lookup, so binding row n steps past n entries: binding row 3 reads
        // entries 0 to 3 and stops there. A position at or past the map size binds nothing.
        for (Object element : groups.entrySet()) {
            // i only grows by one per entry, so it turns negative only after int overflow, and the
            // Kotlin helper then throws instead of matching a wrong row.
            if (i < 0) CollectionsKt.throwIndexOverflow();

            Map.Entry<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>> entry = (Map.Entry<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>>) element;

            if (i == position) {
                holder.bind(entry, allBooks, listener);
                return;
            }
            i++;
        }
    }

    @Override
    public ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlannedWorkTitleRowBinding itemBinding = PlannedWorkTitleRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ConceptViewHolder(itemBinding);
    }

    public final void updateGroups(
            final Map<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>> updatedList
    ) {
        groups = updatedList;
        // The whole map may differ, so every row is redrawn rather than only the rows that
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static final class ConceptViewHolder
            extends RecyclerView.ViewHolder {

        private final PlannedWorkTitleRowBinding binding;

        public ConceptViewHolder(PlannedWorkTitleRowBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }

        public final void bind(
                final Map.Entry<Pair<String, String>, ? extends List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse>> list,
                final AllBooks allBooks,
                final PlannedWorkAdapter.PlannedWorkListener listener
        ) {
            // Only the pair's first string is shown; the second is not read here.
            Pair<String, String> conceptName = list.getKey();
            if (conceptName != null) {
                String title = conceptName.getFirst();
                if (title != null)
                    binding.conceptTitle.setText(title);
            }
            List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse> dataSet = list.getValue();
            if (dataSet != null && !dataSet.isEmpty()) {
                // Each bind builds a new nested adapter over this entry's list and passes the same
                // books and listener down to every planned-work row.
                binding.plannedWorkList.setAdapter(new PlannedWorkAdapter(dataSet, allBooks, listener));
            }
        }
    }
}
