/*
 * Binds a list of alert records to RecyclerView rows built from one alert item layout. The holder
 * looks up its text views once when the row is inflated. onBindViewHolder then copies each alert's
 * fields into those views. Along the way it picks a notification or SMS tag and splits the send
 * time between a date view and a time view. The caller's list is kept as given, so its size and
 * order are read fresh on every count and bind call.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.UiUtils;
import app.util.SchoolUtils;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.principal_models.AlertBaseModel;

public class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.AlertHolder> {
    private Context context;
    private ArrayList<AlertBaseModel> alerts;

    public AlertAdapter(Context context, ArrayList<AlertBaseModel> alerts){
        this.context = context;
        this.alerts = alerts;
    }

    @NonNull
    @Override
    public AlertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
        View v = LayoutInflater.from(context).inflate(R.layout.revamp_show_alert_item, parent, false);
        return new AlertHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertHolder holder, int position) {
        AlertBaseModel alert = alerts.get(position);
        // The tag depends only on the notification-only flag: true shows the notification tag
        // string, false shows the SMS tag string.
        if(alert.isIs_notification_only())
            holder.notificationTagView.setText(R.string.notification_tag);
        else
            holder.notificationTagView.setText(R.string.sms_tag);

        // Each field is written only when SchoolUtils.isBlank reports it not blank; otherwise the
        // view keeps the text it already has.
        if(!SchoolUtils.isBlank(alert.getMessage_type()))
            holder.titleView.setText(alert.getMessage_type());
        if(!SchoolUtils.isBlank(alert.getMessage()))
            holder.messageView.setText(alert.getMessage());
        if(!SchoolUtils.isBlank(alert.getTeacher_message()))
            holder.teacherMessageView.setText(alert.getTeacher_message());
        if(!SchoolUtils.isBlank(alert.getSend_to()))
            holder.sendToView.setText(alert.getSend_to());
        if(!SchoolUtils.isBlank(alert.getSend_at())) {
            // The date view gets the text before the first space, and a value with no space is
            // kept whole as values[0]. The time view instead gets the full send_at string passed
            // to UiUtils with an empty fallback and the true flag.
            String values[] =  alert.getSend_at().split(" ");
            holder.dateView.setText(values[0]);
            holder.timeView.setText(UiUtils.formatDateWithFallback(alert.getSend_at(), "", true));
        }
        if(!SchoolUtils.isBlank(alert.getSms_count()))
            holder.smsCountView.setText(alert.getSms_count());
        if(!SchoolUtils.isBlank(alert.getMsg_length()))
            holder.msgLengthView.setText(alert.getMsg_length());
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView only hands a
        // pooled holder back to the same position.
        return position;
    }

    static class AlertHolder extends RecyclerView.ViewHolder {
        TextView titleView, messageView, teacherMessageView, sendToView, dateView, timeView,
                msgLengthView, smsCountView, notificationTagView;

        AlertHolder(View view){
            super(view);

            titleView = (TextView)view.findViewById(R.id.revamp_alert_item_title);
            messageView = (TextView)view.findViewById(R.id.revamp_alert_item_message_value);
            teacherMessageView  = (TextView)view.findViewById(R.id.revamp_alert_item_teacher_message_value);
            sendToView = (TextView)view.findViewById(R.id.revamp_alert_item_sendto_value);
            dateView = (TextView)view.findViewById(R.id.revamp_alert_item_date_value);
            timeView = (TextView)view.findViewById(R.id.revamp_alert_item_time_value);
            msgLengthView = (TextView)view.findViewById(R.id.revamp_alert_item_msg_length_value);
            smsCountView = (TextView)view.findViewById(R.id.revamp_alert_item_sms_value);
            notificationTagView = (TextView)view.findViewById(R.id.revamp_alert_item_notification_tag);
        }
    }
}
