/*
 * Shows SMS alert records in a RecyclerView, one row per alert with a tag, a description and a
 * formatted date. onCreateViewHolder inflates a row, and the holder looks up its three text views.
 * onBindViewHolder copies the alert at that position into them.
 */
package app.smsalert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.sms_alert.SmsAlertModel;

import app.api.UiUtils;

import app.util.SchoolUtils;

public class SmsAlertAdapter extends RecyclerView.Adapter<SmsAlertAdapter.SmsAlertViewHolder> {

    private Context context;
    private List<SmsAlertModel> alerts;

    public SmsAlertAdapter(Context context, List<SmsAlertModel> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    public class SmsAlertViewHolder extends RecyclerView.ViewHolder {

        private TextView descriptionText;
        private TextView dateText;
        private TextView tagText;

        /**
         * Set on each bind to the alert currently shown in this row.
         */
        private SmsAlertModel alert = null;

        public SmsAlertViewHolder(View itemView) {
            super(itemView);

            descriptionText = itemView.findViewById(R.id.smsAlert_desc);
            dateText = itemView.findViewById(R.id.smsAlert_date);
            tagText = itemView.findViewById(R.id.smsAlert_notification_tag);

        }

    }

    @Override
    public SmsAlertViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.sms_alert_row, parent, false);

        return new SmsAlertViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SmsAlertViewHolder holder, int position) {
        holder.alert = alerts.get(position);

        // Notification-only alerts get the notification tag string; all others get the SMS tag
        // string.
        holder.tagText.setText(holder.alert.isNotificationOnly() ? R.string.notification_tag : R.string.sms_tag);

        // A blank description or date leaves that view's current text unchanged.
        if (!SchoolUtils.isBlank(holder.alert.getSmsAlertDesc())) {
            holder.descriptionText.setText(holder.alert.getSmsAlertDesc());
        }

        if (!SchoolUtils.isBlank(holder.alert.getSmsAlertDate())) {
            // The stored date is reformatted to the abbreviated month, two-digit day and
            // four-digit year.
            holder.dateText.setText(UiUtils.formatDate(holder.alert.getSmsAlertDate(), "MMM dd, yyyy"));
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return alerts.size();
    }

}
