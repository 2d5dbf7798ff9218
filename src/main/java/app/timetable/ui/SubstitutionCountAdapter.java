/*
 * Lists substitution counts in a RecyclerView, one row per entry, each row pairing a name with its
 * count. The list is fixed at construction and may be null, in which case the adapter reports no
 * rows and never binds.
 */
package app.timetable.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.SubstitutionReportItemBinding;

public final class SubstitutionCountAdapter extends RecyclerView.Adapter<SubstitutionCountAdapter.SubstitutionCountViewHolder> {
    /**
     * Never replaced after construction; showing different counts takes a new adapter.
     */
    private final List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.SubstitutionCountDetails.SubstitutionCount> counts;

    public SubstitutionCountAdapter(List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.SubstitutionCountDetails.SubstitutionCount> list) {
        this.counts = list;
    }

    @Override
    public void onBindViewHolder(SubstitutionCountAdapter.SubstitutionCountViewHolder substitutionCountViewHolder, int i) {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.SubstitutionCountDetails.SubstitutionCount> list = this.counts;
        if (list != null) {
            // list.get(i) is only reached for positions below getItemCount, which is 0 when the
            // list is null.
            substitutionCountViewHolder.bind(list.get(i));
        }
    }

    @Override
    public SubstitutionCountAdapter.SubstitutionCountViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToParent leaves adding the row to the RecyclerView, which does
        // that itself.
        SubstitutionReportItemBinding inflate = SubstitutionReportItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SubstitutionCountAdapter.SubstitutionCountViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.SubstitutionCountDetails.SubstitutionCount> list = this.counts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static final class SubstitutionCountViewHolder extends RecyclerView.ViewHolder {
        private final SubstitutionReportItemBinding binding;

        public SubstitutionCountViewHolder(SubstitutionReportItemBinding substitutionReportItemBinding) {
            super(substitutionReportItemBinding.getRoot());
            this.binding = substitutionReportItemBinding;
        }

        public final void bind(org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.SubstitutionCountDetails.SubstitutionCount substitutionCount) {
            this.binding.valueText.setText(substitutionCount.getName());
            // The name goes into valueText and the count into titleText, e.g. a count of 4 reads
            // "4 Substitutes".
            this.binding.titleText.setText(substitutionCount.getCount() + " Substitutes");
        }
    }
}
