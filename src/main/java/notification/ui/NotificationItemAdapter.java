/*
 * Binds the notifications of one dated group to tiles inside the nested list. Each tile takes the
 * notification body as its title and a time derived from the event date as its subtitle. Its icon
 * is a drawable looked up by a name chosen from the event type. The divider is hidden on the last
 * tile, and a tap passes the tile's ReadNotif to the shared click listener.
 */
package notification.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotificationTileBinding;

import app.util.SchoolUtils;

import java.util.List;

import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse.ReadNotif;

import kotlin.text.StringsKt;

public final class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.NotificationItemViewHolder> {

    private final List<ReadNotif> items;

    private final NotificationClickListener listener;

    public NotificationItemAdapter(List<ReadNotif> dataset, NotificationClickListener listener) {
        super();
        this.items = dataset;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, int position) {
        ReadNotif notificationItem = this.items.get(position);
        // Only the final position hides its divider; with three items, position 2 gets true and
        // positions 0 and 1 get false.
        if (position == this.items.size() - 1) {
            holder.bind(notificationItem, true);
        } else {
            holder.bind(notificationItem, false);
        }
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationTileBinding binding = NotificationTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NotificationItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        private final NotificationTileBinding binding;

        public NotificationItemViewHolder(NotificationTileBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Switches on the hash first and confirms with equals, so a different string with a
         * colliding hash still falls through to the default. GEMS, AWARDS and IMPROVEMENT share
         * the awards icon. A null eventType throws from hashCode, and that exception is caught by
         * the try in bind.
         */
        private final String getIconName(String eventType) {
            switch(eventType.hashCode()) {

                case 297477232:
                    if (eventType.equals("HOMEWORK")) {
                        return "el_ic_homework_nf";
                    }
                    break;
                case 591125381:
                    if (eventType.equals("FEEDBACK")) {
                        return "el_ic_feedback_nf";
                    }
                    break;
                case 2183940:
                    if (eventType.equals("GEMS")) {
                        return "el_ic_awards_nf";
                    }
                    break;
                case -1912484119:
                    if (eventType.equals("ATTENDANCE")) {
                        return "el_ic_attendance_nf";
                    }
                    break;
                case 62361916:
                    if (eventType.equals("ALERT")) {
                        return "el_ic_alert_nf";
                    }
                    break;
                case 73128742:
                    if (eventType.equals("MARKS")) {
                        return "el_ic_exam_nf";
                    }
                    break;
                case -562091609:
                    if (eventType.equals("BULLETIN")) {
                        return "el_ic_bulletin_nf";
                    }
                    break;
                case 1943258550:
                    if (eventType.equals("AWARDS")) {
                        return "el_ic_awards_nf";
                    }
                    break;
                case 1955496118:
                    if (eventType.equals("IMPROVEMENT")) {
                        return "el_ic_awards_nf";
                    }
                    break;
            }

            // Any unrecognised event type uses the album icon.
            return "el_ic_album_nf";
        }

        public final void bind(ReadNotif notificationItem, boolean isLast) {
            NotificationItemAdapter adapter = NotificationItemAdapter.this;
            // The title is set only for a non-blank body.
            if (!SchoolUtils.isBlank(notificationItem.getBody())) {
                this.binding.titleText.setText(notificationItem.getBody());
            }

            if (!SchoolUtils.isBlank(notificationItem.getEventDate())) {
                // Drop the zone offset after '+' before formatting the time
                String eventDate = (String) StringsKt.split(notificationItem.getEventDate(), new String[]{"+"}, false, 0).get(0);
                // For "2024-03-05T14:30:00+05:30", the prefix "2024-03-05T14:30:00" is what
                // reaches formatDate, together with the input pattern and the hh:mm aa output
                // pattern.
                String itemValue = SchoolUtils.formatDate(eventDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa");
                this.binding.subtitleText.setText(itemValue);
            }

            try {
                // getIdentifier looks the drawable up by name at runtime and returns 0 when no
                // drawable by that name exists in this package.
                int resourceId = this.itemView.getContext().getResources().getIdentifier(this.getIconName(notificationItem.getEvent()), "drawable", this.itemView.getContext().getPackageName());
                Context context = this.itemView.getContext();
                Drawable iconDrawable = ContextCompat.getDrawable(context, resourceId);
                // The icon is replaced only when a drawable was actually loaded.
                if (iconDrawable != null) {
                    this.binding.iconImage.setImageDrawable(iconDrawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is re-set on every bind and captures the current item, so a recycled
            // view reports the notification it now shows.
            this.itemView.setOnClickListener((view) -> {
                openNotification(adapter, notificationItem, view);
            });
            // GONE removes the divider's space entirely, rather than just hiding it as INVISIBLE
            // would.
            this.binding.dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }

        private static final void openNotification(NotificationItemAdapter adapter, ReadNotif item, View view) {
            // The listener is reached through the adapter captured at bind time.
            adapter.listener.onNotificationClick(item);
        }
    }
}
