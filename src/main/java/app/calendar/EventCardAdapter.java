/*
 * Binds calendar events to card rows in a RecyclerView, highlights one selected card, and can hide
 * each card's edit icon. onCreateViewHolder inflates the card layout, and the holder looks up its
 * views once. onBindViewHolder stores the event on the holder, then fills in the day, title,
 * description and date range, colouring the day and title by the holiday flag. setSelectedPosition
 * and setEvents replace adapter state and call notifyDataSetChanged so that the rows are bound
 * again. Tapping the edit icon turns the bound event into JSON with Gson and opens
 * AddEventActivity in edit mode, passing the school id and token given to the constructor.
 */
package app.calendar;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UiUtils;

import com.google.gson.GsonBuilder;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.AddEventActivity;
import org.lannerel.mitra.revamp.parent.calendar.model.Calendar;

public final class EventCardAdapter extends RecyclerView.Adapter<EventCardAdapter.EventCardViewHolder> {

    /**
     * Held by reference, not copied, and getItemCount reads its size, so it must not be null.
     */
    private List<Calendar> events;
    private String schoolId;
    private String schoolToken;
    private boolean showActions;
    /**
     * -1 means no card is highlighted, because adapter positions start at 0.
     */
    private int selectedPosition;

    public EventCardAdapter(List<Calendar> dataset, String schoolId, String token, boolean showActions) {
        super();
        this.events = dataset;
        this.schoolId = schoolId;
        this.schoolToken = token;
        this.showActions = showActions;
        selectedPosition = -1;
    }

    /**
     * Any position outside the list, including -1, highlights nothing. Rebinding every row is what
     * returns the card that was active before to its inactive backgrounds.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(EventCardViewHolder holder, int position) {
        // The holder keeps this event so that the edit listener below sends the event this holder
        // was most recently bound to.
        holder.setCalendar(events.get(position));

        List<String> duration = holder.getCalendar().getDuration();
        if (duration != null && !duration.isEmpty()) {
            // Only the first duration entry drives the day label, formatted as "EEE dd" and
            // trimmed. When the duration is null or empty, neither the day text nor its colour is
            // set here.
            holder.getDayView().setText(UiUtils.changeDateByMonth(duration.get(0), "EEE dd").trim());

            if (holder.getCalendar().getHoliday()) {
                holder.getDayView().setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.holiday_calendar));
            } else {
                holder.getDayView().setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_color));
            }
        }

        String title = holder.getCalendar().getTitle();
        if (title != null) {
            holder.getTitleView().setText(holder.getCalendar().getTitle());
            if (holder.getCalendar().getHoliday()) {
                holder.getTitleView().setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.holiday_calendar));
            } else {
                holder.getTitleView().setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_text_color));
            }
        }
        // Only a null title becomes "N/A"; an empty title is shown as empty.
        if (title == null) holder.getTitleView().setText("N/A");

        String description = holder.getCalendar().getDescription();
        if (description != null) holder.getDescriptionView().setText(holder.getCalendar().getDescription());
        if (description == null) holder.getDescriptionView().setText("N/A");

        // Both halves of the card change together: the day view takes the right-corner drawable
        // and the root layout takes the left-corner one, so the whole card reads as active or
        // inactive.
        if (position == selectedPosition) {

            holder.getDayView()
                    .setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.calendar_right_corner_active));
            holder.getRootLayout()
                    .setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.calendar_left_corner_active));
        } else {

            holder.getDayView()
                    .setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.calendar_right_corner_inactive));
            holder.getRootLayout()
                    .setBackground(androidx.core.content.ContextCompat.getDrawable(holder.itemView.getContext(),
                            R.drawable.calendar_left_corner_inactive));
        }

        // Timed events show their duration entries; a missing second entry is left empty, and a
        // null or empty duration shows "N/A", as the block above guards the same list.
        if (!holder.getCalendar().getAllDay() && duration != null && !duration.isEmpty()) {
            holder.getDatesView().setVisibility(View.VISIBLE);
            // With a single entry, the text becomes the formatted start date, then " to ", with
            // nothing after it.
            String fromDate = "";
            String toDate = "";

            if (holder.getCalendar().getDuration().get(0) != null) {
                fromDate = UiUtils.changeDateByMonth(holder.getCalendar().getDuration().get(0), "MMM dd, yyyy").trim();
            }

            if (duration.size() > 1 && holder.getCalendar().getDuration().get(1) != null) {
                toDate = UiUtils.changeDateByMonth(holder.getCalendar().getDuration().get(1), "MMM dd, yyyy").trim();
            }


            holder.getDatesView().setText(fromDate + " to " + toDate);
        } else {
            holder.getDatesView().setText("N/A");
        }


        // The icon is only ever hidden here. When showActions is true, its visibility is left as
        // the layout defines it.
        if (showActions == false) {
            holder.getEditButton().setVisibility(View.GONE);
        }

        // Each bind replaces the listener. It reads holder.getCalendar() at click time and sends
        // the extras "event" (JSON), "school_id", "school_token" and "action_type" set to "edit".
        holder.getEditButton().setOnClickListener(view -> {
            String event = new GsonBuilder().create().toJson(holder.getCalendar());
            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), AddEventActivity.class).putExtra("event", event).putExtra("school_id", schoolId).putExtra("school_token", schoolToken).putExtra("action_type", "edit"));
        });

    }


    @Override
    public EventCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.el_calendar_event_layout, parent, false);
        return new EventCardViewHolder(view);
    }

    /**
     * selectedPosition is kept, so the same index stays highlighted in the new list.
     */
    public final void setEvents(List<Calendar> list) {
        this.events = list;
         notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }


    /**
     * The field initializers run after super(view) has set itemView, so each holder calls
     * findViewById once per view rather than on every bind.
     */
    public static final class EventCardViewHolder extends RecyclerView.ViewHolder {
        private Calendar calendar;

        private final ImageView editIcon = itemView.findViewById(R.id.ed_event);

        private final TextView dayView = itemView.findViewById(R.id.el_calendar_event_day);
        private final TextView titleView = itemView.findViewById(R.id.calendar_event_title);
        private final TextView descriptionView = itemView.findViewById(R.id.calendar_event_desc);
        private final TextView fromView = itemView.findViewById(R.id.calendar_event_from);
        private final TextView toView = itemView.findViewById(R.id.calendar_event_to);
        private final TextView datesView = itemView.findViewById(R.id.event_dates_layout);
        private final ConstraintLayout rootLayout = itemView.findViewById(R.id.calendar_event_constraintLayout);

        public EventCardViewHolder(View view) {
            super(view);
        }

        public final Calendar getCalendar() {
            return this.calendar;
        }

        public final TextView getDayView() {
            return dayView;
        }

        public final TextView getDescriptionView() {
            return descriptionView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final ConstraintLayout getRootLayout() {
            return rootLayout;
        }

        public final ImageView getEditButton() {
            return editIcon;
        }

        public final TextView getDatesView() {
            return datesView;
        }

        public final void setCalendar(Calendar calendar) {
            this.calendar = calendar;
        }
    }
}
