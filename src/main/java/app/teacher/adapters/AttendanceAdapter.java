/*
 * Shows one row per attendance record: the weekday and day number taken from the record's date, in
 * and out times, an icon for each time's source, and a Present or Absent status. The source icons
 * come from matching the source code against "BM" and "GEO"; the status and the red highlight come
 * from a time equal to "NA". Each recycled row's icon visibility and time colours are reset on
 * every bind, the colours from defaults captured when the holder is built. The whole bind runs
 * inside one try block, so an exception is printed and the row keeps whatever the failing step had
 * not yet overwritten.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.BiometricAttendanceDetails;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {
    private List<BiometricAttendanceDetails> attendanceList;
    /**
     * Used only to look up the red colour for "NA" times.
     */
    private Context context;

    public AttendanceAdapter(Context context, List<BiometricAttendanceDetails> attendanceList) {
        this.context = context;
        this.attendanceList = attendanceList;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_attendance_details_row, parent, false);
        return new AttendanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        try {

            holder.attendance = attendanceList.get(position);
            // The date is normalised once and then formatted twice, with the patterns "EEE" and
            // "dd", for the day-name and day-number views.
            String date = UiUtils.emptyIfBlankAlt(holder.attendance.getDate());
            String dayName = UiUtils.formatDate(date, "EEE");
            holder.dayNameView.setText(dayName);
            String dayDate = UiUtils.formatDate(date, "dd");
            holder.dayDateView.setText(dayDate);
            // Matching ignores case, so "bm" or "geo" also pick an icon; any other non-blank code,
            // and a blank one, hides it.
            if (!SchoolUtils.isBlank(holder.attendance.getIn_source())) {
                // Set visible before matching so a row recycled from a hidden state shows again;
                // the fallback branch hides it for unknown codes.
                holder.inSourceIcon.setVisibility(View.VISIBLE);
                if (holder.attendance.getIn_source().equalsIgnoreCase("BM")) {
                    holder.inSourceIcon.setImageResource(R.drawable.el_ic_biometric);
                } else if (holder.attendance.getIn_source().equalsIgnoreCase("GEO")) {
                    holder.inSourceIcon.setImageResource(R.drawable.el_ic_location_pin);
                } else {
                    holder.inSourceIcon.setVisibility(View.GONE);
                }
            } else {
                holder.inSourceIcon.setVisibility(View.GONE);
            }

            if (!SchoolUtils.isBlank(holder.attendance.getOut_source())) {
                holder.outSourceIcon.setVisibility(View.VISIBLE);
                if (holder.attendance.getOut_source().equalsIgnoreCase("BM")) {
                    holder.outSourceIcon.setImageResource(R.drawable.el_ic_biometric);
                } else if (holder.attendance.getOut_source().equalsIgnoreCase("GEO")) {
                    holder.outSourceIcon.setImageResource(R.drawable.el_ic_location_pin);
                } else {
                    holder.outSourceIcon.setVisibility(View.GONE);
                }
            } else {
                holder.outSourceIcon.setVisibility(View.GONE);
            }
            // Each branch sets a colour, either red for "NA" or the captured default, so red from
            // a recycled "NA" row does not carry over.
            if (UiUtils.emptyIfBlankAlt(holder.attendance.getInTime()).equalsIgnoreCase("NA")) {
                holder.inTimeView.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.inTimeView.setTextColor(holder.inTimeDefaultColors);
            }
            if (UiUtils.emptyIfBlankAlt(holder.attendance.getOutTime()).equalsIgnoreCase("NA")) {
                holder.outTimeView.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.outTimeView.setTextColor(holder.outTimeDefaultColors);
            }
            holder.inTimeView.setText(UiUtils.emptyIfBlankAlt(holder.attendance.getInTime()));
            holder.outTimeView.setText(UiUtils.emptyIfBlankAlt(holder.attendance.getOutTime()));
            // Status depends only on the in-time: "NA" gives a red Absent, any other value a green
            // Present, whatever the out-time says.
            if (UiUtils.emptyIfBlankAlt(holder.attendance.getInTime()).equalsIgnoreCase("NA")) {
                holder.statusView.setText("Absent");
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red));
            } else {
                holder.statusView.setText("Present");
                holder.statusView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
            }
        } catch (Exception e) {
            // Any exception in the steps above is only printed; the fields set before it keep
            // their new values and the rest keep the recycled ones.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Requires the list passed to the constructor to be non-null.
        return attendanceList.size();
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter instance.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        private TextView inTimeView, outTimeView, dayNameView, dayDateView, statusView;
        private ImageView inSourceIcon, outSourceIcon;
        /**
         * Replaced with the current record at the start of every bind.
         */
        private BiometricAttendanceDetails attendance = null;
        private ColorStateList inTimeDefaultColors, outTimeDefaultColors;

        public AttendanceViewHolder(View view) {
            super(view);
            dayNameView = (TextView) view.findViewById(R.id.atten_dayName);
            dayDateView = (TextView) view.findViewById(R.id.atten_dayDate);
            inSourceIcon = (ImageView) view.findViewById(R.id.attendance_row_in_iv);
            outSourceIcon = (ImageView) view.findViewById(R.id.attendance_row_out_iv);
            inTimeView = (TextView) view.findViewById(R.id.in_time);
            outTimeView = (TextView) view.findViewById(R.id.out_time);
            // Captured before any bind can paint the text red, so these are the layout's original
            // colour lists used to undo the red.
            inTimeDefaultColors = inTimeView.getTextColors();
            outTimeDefaultColors = outTimeView.getTextColors();
            statusView = (TextView) view.findViewById(R.id.attendance_row_status);
        }
    }
}
