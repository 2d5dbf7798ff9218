/*
 * Lists the substitutions of a single date in a RecyclerView, one tile per substitution.
 * SubstitutionDateAdapter builds one of these for each date row it binds, so each instance serves
 * one nested list. A null list yields zero tiles and skips binding.
 */
package app.timetable.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.SubstitutionPeriodTileBinding;

public final class SubstitutionAdapter extends RecyclerView.Adapter<SubstitutionAdapter.SubstitutionViewHolder> {
    /**
     * Null is allowed and reads as an empty list.
     */
    private final List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.PeriodDetails.Substitution> substitutions;

    public SubstitutionAdapter(List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.PeriodDetails.Substitution> list) {
        this.substitutions = list;
    }

    @Override
    public void onBindViewHolder(SubstitutionAdapter.SubstitutionViewHolder substitutionViewHolder, int i) {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.PeriodDetails.Substitution> list = this.substitutions;
        if (list != null) {
            substitutionViewHolder.bind(list.get(i));
        }
    }

    @Override
    public SubstitutionAdapter.SubstitutionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToParent leaves adding the tile to the RecyclerView, which does
        // that itself.
        SubstitutionPeriodTileBinding inflate = SubstitutionPeriodTileBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SubstitutionAdapter.SubstitutionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.PeriodDetails.Substitution> list = this.substitutions;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static final class SubstitutionViewHolder extends RecyclerView.ViewHolder {
        private final SubstitutionPeriodTileBinding binding;

        public SubstitutionViewHolder(SubstitutionPeriodTileBinding substitutionPeriodTileBinding) {
            super(substitutionPeriodTileBinding.getRoot());
            this.binding = substitutionPeriodTileBinding;
        }

        public final void bind(org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse.PeriodDetails.Substitution substitution) {
            // Subject, standard and section form a line such as "Maths (8-A)" in periodNumber,
            // while periodTitle gets "Period - " followed by the substitution's name.
            this.binding.periodNumber.setText(substitution.getSubject() + " (" + substitution.getStandard() + "-" + substitution.getSection() + ")");
            this.binding.periodTitle.setText("Period - " + substitution.getName());
        }
    }
}
