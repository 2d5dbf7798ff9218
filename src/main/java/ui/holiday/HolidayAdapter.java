/*
 * Shows a list of holidays as one expandable group inside a RecyclerView. onCreateViewHolder
 * inflates the group row and adds one child view per HolidayDetail, with weekday, day of month,
 * title and description. onBindViewHolder only sets the group title and wires a tap that toggles
 * whether the child views are shown. Because getItemCount is fixed at 1, the whole list lives in
 * that single row.
 */
package ui.holiday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.attendance.model.HolidayDetail;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {

    private Context context;
    private List<HolidayDetail> holidays;
    /**
     * Heading for the group row; onBindViewHolder applies it only when it is not blank.
     */
    private String title;

    public class HolidayViewHolder extends RecyclerView.ViewHolder {

        private TextView countView, holidayView;
        private LinearLayout childLayout;

        public HolidayViewHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.studentHoliday_count);
            holidayView = itemView.findViewById(R.id.studentHoliday);
            // Container that onCreateViewHolder fills with one child view per holiday.
            childLayout = itemView.findViewById(R.id.child_linearLayout);
        }
    }

    public HolidayAdapter(Context mContext, List<HolidayDetail> holidays, String message) {
        context = mContext;
        this.holidays = holidays;
        title = message;
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayViewHolder holder, int position) {
        // A one-element array lets the anonymous click listener change the flag, since it can only
        // capture effectively final locals; it starts collapsed on each bind.
        boolean[] expanded = {false};

        // When the title is blank, countView keeps whatever text the layout inflated with.
        if (!SchoolUtils.isBlank(title)) {
            holder.countView.setText(title);
        }

        // Tapping the row expands or collapses the holiday list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap expands: the down arrow shows and the children become visible. The
                // next tap collapses: the right arrow returns and the children become GONE, which
                // also removes the space they took.
                if (!expanded[0]) {
                    expanded[0] = true;
                    holder.countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_gray, 0);
                    holder.childLayout.setVisibility(View.VISIBLE);
                } else if (expanded[0]) {
                    expanded[0] = false;
                    holder.countView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_greay_navigate_right, 0);
                    holder.childLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @NonNull
    @Override
    public HolidayAdapter.HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The children are built here rather than in onBindViewHolder, so they are added once per
        // holder instead of once per bind.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_gorup, parent, false);

        LinearLayout linearLayout = mView.findViewById(R.id.child_linearLayout);

        int num = 0;
        for (int i = 0; i < holidays.size(); i++) {
            if (holidays.size() > num) {
                num = holidays.size();
            }
        }
        // One child per holiday: for example, three HolidayDetail entries give three child rows
        // stacked in child_linearLayout, and an empty list gives a group with no children.
        for (int k = 0; k < holidays.size(); k++) {
            // The parent is passed only for layout params; attachToRoot is false because the child
            // is added to linearLayout below, not to the RecyclerView.
            View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_child, parent, false);

            TextView dayName = childView.findViewById(R.id.holiday_event_dayName);
            TextView Day = childView.findViewById(R.id.holiday_event_day);
            TextView Title = childView.findViewById(R.id.holiday_event_title);
            TextView description = childView.findViewById(R.id.holiday_event_desc);

            HolidayDetail holidayDetail = holidays.get(k);

            // "EEE" gives the short weekday name and "dd" the two-digit day of the month; without
            // a date, both views keep their inflated text.
            if (holidayDetail.getHolidayDate() != null) {
                dayName.setText(UiUtils.formatDate(holidayDetail.getHolidayDate(), "EEE"));
            }
            if (holidayDetail.getHolidayDate() != null) {
                Day.setText(UiUtils.formatDate(holidayDetail.getHolidayDate(), "dd"));
            }
            // Null description or title fields leave those child views as inflated.
            if (holidayDetail.getDescription() != null) {
                description.setText(holidayDetail.getDescription());
            }
            if (holidayDetail.getTitle() != null) {
                Title.setText(holidayDetail.getTitle());
            }
            linearLayout.addView(childView);
        }
        return new HolidayAdapter.HolidayViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole holiday list is drawn inside the single group view.
        return 1;
    }
}
