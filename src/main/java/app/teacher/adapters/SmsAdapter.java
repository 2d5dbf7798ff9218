/*
 * Lists SMS and notification messages, one row per SmsBaseModel, showing a tag for the kind of
 * message, its text and its creation date reformatted through UiUtils.formatIsoDate.
 */
package app.teacher.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.models.SmsBaseModel;

import app.api.UiUtils;

import static app.util.SchoolUtils.isBlank;

public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.SmsViewHolder> {

    public static class SmsViewHolder extends RecyclerView.ViewHolder {
        TextView notificationTag;
        TextView timeText;
        TextView messageText;

        public SmsViewHolder(View itemView) {
            super(itemView);
            notificationTag = itemView.findViewById(R.id.teacher_item_notification_tag);
            messageText = itemView.findViewById(R.id.teacher_sms_item_message);
            timeText = itemView.findViewById(R.id.teacher_sms_item_time);
        }
    }

    private ArrayList<SmsBaseModel> messages;
    private Context context;

    public SmsAdapter(ArrayList<SmsBaseModel> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public SmsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_sms_alert_item, parent, false);
        return new SmsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SmsViewHolder smsViewHolder, int i) {
        // The local shadows the list field, so later reads of messages mean this single item.
        final SmsBaseModel messages = this.messages.get(i);

        // The flag chooses between the notification tag string and the SMS tag string.
        if (messages.isIs_notification_only()) {
            smsViewHolder.notificationTag.setText(R.string.notification_tag);
        } else {
            smsViewHolder.notificationTag.setText(R.string.sms_tag);
        }

        // A blank message leaves the text view as it already is.
        if (!isBlank(messages.getMessage()))
            smsViewHolder.messageText.setText(messages.getMessage());

        // Only a non-blank timestamp is formatted; otherwise the time view is not set.
        if (!isBlank(messages.getCreatedAt())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

            // The stored timestamp is handed to UiUtils with the output pattern dd MMM yyyy, day,
            // short month name and four-digit year.
            String date = UiUtils.formatIsoDate(messages.getCreatedAt(), "dd MMM yyyy");
            smsViewHolder.timeText.setText(date);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
