/*
 * Fills a RecyclerView with timetable periods, one tile per period, each bound through a view
 * binding held by its holder. A null list is treated as empty: getItemCount reports 0 and binding
 * is skipped. Each tile shows the period name, a class label, the time span and the subject, and
 * free periods get "FREE" and a distinct pair of backgrounds.
 */
package app.timetable.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;

import app.binding.TimeTablePeriodBinding;

public final class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {
    /**
     * May be null; both getItemCount and onBindViewHolder check for that.
     */
    private final List<org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse.PeriodDetails.Day.Period> periods;

    public PeriodAdapter(List<org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse.PeriodDetails.Day.Period> list) {
        this.periods = list;
    }

    @Override
    public void onBindViewHolder(PeriodAdapter.PeriodViewHolder periodViewHolder, int i) {
        List<org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse.PeriodDetails.Day.Period> list = this.periods;
        if (list != null) {
            periodViewHolder.bind(list.get(i));
        }
    }

    @Override
    public PeriodAdapter.PeriodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TimeTablePeriodBinding inflate = TimeTablePeriodBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new PeriodAdapter.PeriodViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        List<org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse.PeriodDetails.Day.Period> list = this.periods;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static final class PeriodViewHolder extends RecyclerView.ViewHolder {
        private final TimeTablePeriodBinding binding;

        public PeriodViewHolder(TimeTablePeriodBinding timeTablePeriodBinding) {
            super(timeTablePeriodBinding.getRoot());
            this.binding = timeTablePeriodBinding;
        }

        public final void bind(org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse.PeriodDetails.Day.Period period) {
            CharSequence name = period.getName();
            if (name == null || name.length() == 0) {
                this.binding.nameText.setText("N/A");
            } else {
                this.binding.nameText.setText(period.getName());
            }
            // Standard 8 and section A give "Class - 8-A"; a null standard or section prints as
            // "null" through string concatenation.
            this.binding.classText.setText("Class - " + period.getStandard() + "-" + period.getSection());
            // Start and end are joined as they are, e.g. "09:00" and "09:45" give "09:00 - 09:45";
            // no time formatting happens here.
            this.binding.timeText.setText(period.getStartAt() + " - " + period.getEndAt());
            this.binding.subjectText.setText(period.getSubject());
            // Both branches set the subject text and both backgrounds, because a recycled holder
            // would otherwise keep the previous period's look; the free branch returns early so
            // the inactive drawables below are not applied over the active ones.
            if (period.isFree()) {
                this.binding.subjectText.setText("FREE");
                this.binding.periodLayout.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.timetable_right_corner_active));
                this.binding.nameText.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.timetable_left_corner_active));
                return;
            }
            this.binding.subjectText.setText(period.getSubject());
            this.binding.periodLayout.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.calendar_right_corner_inactive));
            this.binding.nameText.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.calendar_left_corner_inactive));
        }
    }
}
