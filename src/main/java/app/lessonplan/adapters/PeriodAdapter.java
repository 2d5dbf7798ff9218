/*
 * Lists the periods of a chapter as rows and reports taps on a row to a listener the caller
 * supplies. The adapter treats a null list as empty and passes each period, the listener and the
 * role to a holder. The holder writes the title, period name and start and end dates into text
 * views, clearing empty ones, and shows approval as "Yes" or "No". Its row click calls
 * onPeriodClick with that period.
 */
package app.lessonplan.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.lesson_plan.models.ViewChapterResponse;

import app.binding.PeriodListItemBinding;

public final class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {
    /**
     * May be null, which gives zero rows; it is held for the adapter's lifetime since no setter
     * replaces it.
     */
    private final List<ViewChapterResponse.Chapter.Period> periods;
    private final PeriodListener listener;
    private final String role;

    /**
     * Single callback fired when a row is tapped, with the period bound to that row.
     */
    public interface PeriodListener {
        void onPeriodClick(ViewChapterResponse.Chapter.Period period);
    }

    public PeriodAdapter(List<ViewChapterResponse.Chapter.Period> periods, PeriodListener listener, String role) {
        this.periods = periods;
        this.listener = listener;
        this.role = role;
    }

    @Override
    public void onBindViewHolder(PeriodViewHolder holder, int position) {
        List<ViewChapterResponse.Chapter.Period> periods = this.periods;
        if (periods != null) {
            ViewChapterResponse.Chapter.Period period = periods.get(position);
            holder.bind(period, this.listener, this.role);
        }

    }

    @Override
    public PeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the holder's root itself.
        PeriodListItemBinding itemBinding = PeriodListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PeriodViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        List<ViewChapterResponse.Chapter.Period> periods = this.periods;
        return periods != null ? periods.size() : 0;
    }

    public static final class PeriodViewHolder extends RecyclerView.ViewHolder {
        private final PeriodListItemBinding binding;

        public PeriodViewHolder(PeriodListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Each text field is set to its value when non-empty; otherwise it is cleared, so a
         * recycled holder shows nothing from before.
         */
        public final void bind(final ViewChapterResponse.Chapter.Period map, final PeriodAdapter.PeriodListener listener, String role) {
            // Fields are placed by the binding, whatever the view names suggest: title in
            // dateText, period name in endTimeText, start date in statusText and end date in
            // startTimeText.
            CharSequence text = map.getTitle();
            boolean empty;
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.dateText.setText(map.getTitle());
            } else {
                this.binding.dateText.setText("");
            }

            text = map.getPeriod_name();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.endTimeText.setText(map.getPeriod_name());
            } else {
                this.binding.endTimeText.setText("");
            }

            // Dates are shown exactly as received, with no trimming of a time part.
            text = map.getStartDate();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.statusText.setText(map.getStartDate());
            } else {
                this.binding.statusText.setText("");
            }

            text = map.getEndDate();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.startTimeText.setText(map.getEndDate());
            } else {
                this.binding.startTimeText.setText("");
            }

            // Approval has no empty case and always shows "Yes" or "No", so a recycled row's value
            // is always overwritten.
            this.binding.subjectNameText.setText(map.isApproved() ? "Yes" : "No");
            // The listener is replaced on every bind, so a tap reports the row's current period.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onPeriodClick(map);
                }
            });
        }


    }
}
