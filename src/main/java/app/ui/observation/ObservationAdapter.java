/*
 * Shows a list of teacher observations in a RecyclerView, one row per item, and reports taps on a
 * row to the caller. The adapter holds the list and a click listener. onCreateViewHolder inflates
 * a row binding, and onBindViewHolder hands the item at that position plus the listener to the
 * view holder, which fills the texts and wires the click. setObservations swaps in a new list and
 * redraws every row.
 */
package app.ui.observation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.observation.models.ObservationListResponse;

import app.binding.TeacherObservationItemBinding;

import app.util.SchoolUtils;

public final class ObservationAdapter extends RecyclerView.Adapter<ObservationAdapter.ObservationViewHolder> {
    private final ObservationClickListener listener;
    /**
     * Must be non-null, because getItemCount reads its size; the list reference the caller gives
     * is kept as is.
     */
    private List<ObservationListResponse.Observations> observations;

    public interface ObservationClickListener {
        void onObservationClick(ObservationListResponse.Observations observeItem);
    }

    public final void setObservations(List<ObservationListResponse.Observations> filteredData) {
        this.observations = filteredData;
        // Rebinds all visible rows, since the old and new lists are not compared item by item.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ObservationViewHolder holder, int position) {
        holder.bind(this.observations.get(position), this.listener);
    }

    @Override
    public ObservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        TeacherObservationItemBinding inflate = TeacherObservationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ObservationViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.observations.size();
    }

    public ObservationAdapter(List<ObservationListResponse.Observations> dataset, ObservationClickListener listener) {
        this.observations = dataset;
        this.listener = listener;
    }

    public static final class ObservationViewHolder extends RecyclerView.ViewHolder {
        private final TeacherObservationItemBinding binding;

        /**
         * Text fields are cleared where this item's value is null or empty, so a recycled row
         * does not keep the previous item's text.
         */
        public final void bind(ObservationListResponse.Observations observeItem, ObservationClickListener listener) {
            CharSequence teacherName = observeItem.getTeacherName();
            if (teacherName != null && teacherName.length() != 0) {
                this.binding.commentText.setText(observeItem.getTeacherName());
            } else {
                this.binding.commentText.setText("");
            }
            CharSequence givenBy = observeItem.getGivenBy();
            if (givenBy != null && givenBy.length() != 0) {
                this.binding.timeText.setText("Given By- " + observeItem.getGivenBy());
            } else {
                this.binding.timeText.setText("");
            }
            CharSequence onDate = observeItem.getOnDate();
            if (onDate != null && onDate.length() != 0) {
                // Reformats the timestamp from year-month-day, a literal T, the time and a literal
                // Z into day, short month name, year and 12-hour time with an AM/PM marker.
                this.binding.dateText.setText(SchoolUtils.formatDate(observeItem.getOnDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM yyyy, hh:mm aa"));
            } else {
                this.binding.dateText.setText("");
            }
            // Shows the rating as received over maximum, e.g. 7 and 10 give "7/10". Unlike the
            // fields above, it is always set, with no empty check.
            this.binding.teacherText.setText(observeItem.getTotalRatingRecieved() + "/" + observeItem.getOutOf());
            // Set on every bind so that a recycled row reports the item now bound to it, not an
            // earlier one.
            itemView.setOnClickListener(view -> onItemClicked(listener, observeItem, view));
        }

        private static final void onItemClicked(ObservationClickListener listener, ObservationListResponse.Observations observeItem, View it) {
            listener.onObservationClick(observeItem);
        }

        public ObservationViewHolder(TeacherObservationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
