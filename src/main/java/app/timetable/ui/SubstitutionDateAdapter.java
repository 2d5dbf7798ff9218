/*
 * Lists substitutions grouped by date: each row shows one date and holds a nested RecyclerView
 * filled by a fresh SubstitutionAdapter over that date's substitutions. A null outer list shows no
 * rows.
 */
package app.timetable.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.SubstitutionsItemBinding;

public final class SubstitutionDateAdapter extends RecyclerView.Adapter<SubstitutionDateAdapter.DateViewHolder> {
    private final List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap> dateMaps;

    public SubstitutionDateAdapter(List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap> list) {
        this.dateMaps = list;
    }

    @Override
    public void onBindViewHolder(SubstitutionDateAdapter.DateViewHolder dateViewHolder, int i) {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap> list = this.dateMaps;
        if (list != null) {
            // Only reached with i below getItemCount, which is 0 when the list is null.
            dateViewHolder.bind(list.get(i));
        }
    }

    @Override
    public SubstitutionDateAdapter.DateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SubstitutionsItemBinding inflate = SubstitutionsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SubstitutionDateAdapter.DateViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap> list = this.dateMaps;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        private final SubstitutionsItemBinding binding;

        public DateViewHolder(SubstitutionsItemBinding substitutionsItemBinding) {
            super(substitutionsItemBinding.getRoot());
            this.binding = substitutionsItemBinding;
        }

        public final void bind(org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap substitutionsMap) {
            // The date text is shown as received, with no parsing or formatting.
            this.binding.dateText.setText(substitutionsMap.getDate());
            // A new adapter is set on every bind, so a recycled row drops the previous date's
            // substitutions and shows only this date's.
            this.binding.substitutionsList.setAdapter(new SubstitutionAdapter(substitutionsMap.getSubstitutions()));
        }
    }
}
