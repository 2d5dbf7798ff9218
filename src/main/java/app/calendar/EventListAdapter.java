/*
 * Binds calendar events to list rows that show a day name, a day number, a trimmed title and
 * description, and, for timed events, a from/to date pair. The constructor keeps a context, a
 * source tag and the school id and token. The holder reads the source tag to show the edit button
 * only for "adminDashboard". Each position reports its own index as both its item id and its view
 * type. Tapping edit turns the row's event into JSON with Gson and opens AddEventActivity in edit
 * mode. setEvents swaps the displayed list and rebinds every row.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UiUtils;
import app.util.SchoolUtils;

import com.google.gson.GsonBuilder;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.add_details.AddEventActivity;
import org.lannerel.mitra.revamp.parent.calendar.model.Calendar;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {

    private List<Calendar> events;
    private List<Calendar> allEvents;
    private Context context;
    private String schoolId;
    private String schoolToken;
    /**
     * Compared case-insensitively in each holder's constructor, so it must not be null.
     */
    private String source;

    public EventListAdapter(Context context, List<Calendar> eventList, String source, String schoolId, String schoolToken) {
        this.context = context;
        this.events = eventList;
        allEvents = eventList;
        this.source = source;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // Views are not cleared when the event is null, so a recycled holder could keep older
        // text; one view type per position limits that reuse. Blank fields are cleared.
        holder.event = events.get(position);

        if (holder.event != null) {
            // This needs a non-null duration with at least one entry. The first entry supplies
            // both the abbreviated day name ("EEE") and the two-digit day ("dd").
            holder.dayName.setText(UiUtils.changeDateByMonth(holder.event.getDuration().get(0), "EEE").trim());
            holder.day.setText(UiUtils.changeDateByMonth(holder.event.getDuration().get(0), "dd").trim());

            if (!SchoolUtils.isBlank(holder.event.getTitle())) {
                holder.title.setText(holder.event.getTitle().trim());
            } else {
                holder.title.setText("");
            }

            if (!SchoolUtils.isBlank(holder.event.getDescription())) {
                holder.description.setText(holder.event.getDescription().trim());
            } else {
                holder.description.setText("");
            }


            // The date row is made visible for timed events and hidden for all-day events.
            if (!holder.event.getAllDay()) {
                holder.datesLayout.setVisibility(View.VISIBLE);

                if (!SchoolUtils.isBlank(holder.event.getDuration().get(0))) {
                    holder.fromDate.setText(UiUtils.changeDateByMonth(holder.event.getDuration().get(0), "MMM dd, yyyy").trim());
                } else {
                    holder.fromDate.setText("");
                }

                // A timed event without a second duration entry shows no end date.
                if (holder.event.getDuration().size() > 1 && !SchoolUtils.isBlank(holder.event.getDuration().get(1))) {
                    holder.toDate.setText(UiUtils.changeDateByMonth(holder.event.getDuration().get(1), "MMM dd, yyyy").trim());
                } else {
                    holder.toDate.setText("");
                }
            } else {
                // Both texts are cleared as well, so a holder that was earlier bound to a timed
                // event carries no dates.
                holder.datesLayout.setVisibility(View.GONE);
                holder.fromDate.setText("");
                holder.toDate.setText("");
            }

            // The listener reads holder.event when clicked, so a later rebind changes which event
            // is sent. It uses the same extra keys as the card adapter.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String event = new GsonBuilder().create().toJson(holder.event);
                    context.startActivity(new Intent(context, AddEventActivity.class).putExtra("event", event).putExtra("school_id", schoolId).putExtra("school_token", schoolToken).putExtra("action_type", "edit"));
                }
            });

        }

    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_row, parent, false);
        return new EventViewHolder(view);
    }

    /**
     * Only the displayed list reference is replaced.
     */
    public void setEvents(List<Calendar> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The id equals the index, so an id identifies a slot rather than an event; after setEvents,
     * the same id refers to whatever event now sits at that index.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Every position is treated as its own view type.
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder receives this index as viewType but does not read it; every row uses
        // calendar_row.
        return position;
    }

    /**
     * It is an inner, non-static class so its constructor can read the adapter's source field.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        private TextView dayName;
        private TextView day;
        private TextView title;
        private TextView description;
        private TextView fromDate;
        private TextView toDate;
        private LinearLayout datesLayout;
        private ImageButton editButton;
        private Calendar event = null;

        public EventViewHolder(View view) {
            super(view);
            dayName = (TextView) view.findViewById(R.id.calendar_event_dayName);
            editButton = (ImageButton) view.findViewById(R.id.ed_event);
            day = (TextView) view.findViewById(R.id.calendar_event_day);
            day = (TextView) view.findViewById(R.id.calendar_event_day);
            title = (TextView) view.findViewById(R.id.calendar_event_title);
            description = (TextView) view.findViewById(R.id.calendar_event_desc);
            fromDate = (TextView) view.findViewById(R.id.calendar_event_from);
            toDate = (TextView) view.findViewById(R.id.calendar_event_to);
            datesLayout = (LinearLayout) view.findViewById(R.id.event_dates_layout);

            // This is decided once, when the holder is created. For any other source, the button
            // keeps the visibility the layout gives it.
            if (source.equalsIgnoreCase("adminDashboard")) {
                editButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
