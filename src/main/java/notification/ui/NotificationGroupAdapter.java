/*
 * Fills a RecyclerView with one row per dated notification group, each row holding a nested
 * RecyclerView. The nested list gets its own NotificationItemAdapter, built from that group's
 * notifications and sharing the click listener passed to this adapter's constructor. Each row's
 * header shows "Today" when the group's yyyy-MM-dd date matches the device's current date.
 * Otherwise it shows the date reformatted as dd MMM yyyy, or the raw string if that fails.
 */
package notification.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NestedNotificationItemBinding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationMapResponse.NotificationData;
import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse.ReadNotif;

public final class NotificationGroupAdapter extends RecyclerView.Adapter<NotificationGroupAdapter.NotificationGroupViewHolder> {

    /**
     * One entry per header row; getItemCount and onBindViewHolder index straight into this list.
     */
    private final List<NotificationData> items;

    /**
     * Not called here; it is passed down to every nested NotificationItemAdapter so taps on inner
     * tiles reach it.
     */
    private final NotificationClickListener listener;

    public NotificationGroupAdapter
            (
                    List<NotificationData>dataset,
                    NotificationClickListener listener
            ) {

        super();
        this.items = dataset;
        this.listener = listener;
    }

    // Returns true when the yyyy-MM-dd date is today; always false up to API 26.
    private final boolean checkDateIsToday(String dateString) {
        // Default result, kept only when the parse below fails.
        boolean isToday = false;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            return false;
        } else {
            LocalDate parsedDate;
            try {
                parsedDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
                // Compares against LocalDate.now(), the current date in the system default time
                // zone; areEqual also tolerates a null side.
                isToday = Intrinsics.areEqual(parsedDate, LocalDate.now());
            } catch (DateTimeParseException e) {
                // A malformed date is not today, so bind falls through to its own formatting path,
                // which shows the raw string.
                isToday = false;
            }

            return isToday;
        }
    }

    @Override
    public void onBindViewHolder(NotificationGroupViewHolder holder, int position) {
        NotificationData notificationGroup = this.items.get(position);
        holder.bind(notificationGroup);
    }

    @Override
    public NotificationGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        NestedNotificationItemBinding binding = NestedNotificationItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new NotificationGroupViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class NotificationGroupViewHolder extends RecyclerView.ViewHolder {
        private final NestedNotificationItemBinding binding;

        public NotificationGroupViewHolder(NestedNotificationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public final void bind(NotificationData notificationItem) {
            // The outer adapter is captured to reach its listener and checkDateIsToday from inside
            // the holder.
            NotificationGroupAdapter adapter = NotificationGroupAdapter.this;
            Collection<ReadNotif> notifications = notificationItem.getNotifications();
            // Only a non-empty group gets a nested adapter, and a fresh one is built on every
            // bind.
            if (notifications != null && !notifications.isEmpty()) {
                NotificationItemAdapter itemAdapter = new NotificationItemAdapter(notificationItem.getNotifications(), adapter.listener);
                this.binding.nestedRecyclerView.setAdapter(itemAdapter);
            }

            String date = notificationItem.getDate();
            // A null date skips the today check and goes to the guarded formatting branch, where
            // it is shown as received.
            if (date != null && adapter.checkDateIsToday(date)) {
                this.binding.titleText.setText("Today");
            } else {
                // Like checkDateIsToday, this parse is guarded: "2024-03-05" becomes "05 Mar 2024",
                // and a missing or malformed date is shown as received.
                try {
                    this.binding.titleText.setText(LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd")).format(DateTimeFormatter.ofPattern("dd MMM yyyy")));
                } catch (DateTimeParseException | NullPointerException e) {
                    this.binding.titleText.setText(date);
                }
            }
        }
    }
}
