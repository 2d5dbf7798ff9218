/*
 * Shows a student's notifications: it reads ids and a token from the launching intent, fetches
 * unread and read notifications over Retrofit, and lists them in a RecyclerView with unread ones
 * first. A left swipe removes a row at once and asks the server to clear that notification. A
 * successful clear, a pull-to-refresh, a local "Notification_deleted" broadcast and onRestart each
 * refetch. Each successful fetch builds a new list and adapter. Swipe-to-delete and the clear-all
 * item are enabled only when the user is not an admin principal and the options menu already
 * exists.
 */
package org.lannerel.mitra.revamp.parent.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.notification.model.NotificationBellModel;
import org.lannerel.mitra.revamp.parent.notification.model.ReadNotif;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import notification.ui.BellNotificationAdapter;
import remote.api.ApiClient;
import remote.api.ApiService;
import app.util.SchoolUtils;

public class AlertActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private BellNotificationAdapter adapter;
    /**
     * This list backs the adapter and is indexed by adapter position in onSwiped, so the two must
     * stay in the same order.
     */
    private List<ReadNotif> notifications;
    private String studentId, schoolId, schoolToken, parentId, teacherId, userId;
    private ApiService apiService;

    private LinearLayout noDataLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MenuItem clearAllMenuItem;
    /**
     * Read from the intent; when true, fetches never reveal the clear-all item or attach
     * swipe-to-delete.
     */
    private boolean isAdminPrincipal = false;

    /**
     * Allows only left swipes and no drag directions; onMove returns false, so rows are never
     * reordered.
     */
    ItemTouchHelper.SimpleCallback swipeToDeleteCallback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if (direction == ItemTouchHelper.LEFT) {
                int position = viewHolder.getAdapterPosition();
                // The id is read before the removal, because remove shifts later items down and
                // the position would then point at the next notification.
                String notificationId = notifications.get(position).getNotifId();
                notifications.remove(position);
                // The row leaves the screen before the server answers; a successful clear then
                // refetches the whole list.
                adapter.notifyItemRemoved(position);
                clearNotification(schoolToken, notificationId);
            }
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
            new RecyclerViewSwipeDecorator.Builder(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive)
                    .addBackgroundColor(ContextCompat.getColor(AlertActivity.this, org.laxmi.school.R.color.red))
                    .addActionIcon(org.laxmi.school.R.drawable.ic_delete_white)
                    .create()
                    .decorate();
            // The decorator paints the red background and delete icon under the row, and super
            // then draws the row at its swiped offset.
            super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
        }
    };

    /**
     * Built once per activity, but attached to the RecyclerView only after a successful fetch
     * while clearAllMenuItem is set.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);

    private void loadIntentData() {
        try {
            Intent intent = getIntent();
            schoolId = SchoolUtils.emptyIfBlankAlt(intent.getStringExtra("school_id"));
            studentId = SchoolUtils.emptyIfBlankAlt(intent.getStringExtra("student_id"));
            schoolToken = SchoolUtils.emptyIfBlankAlt(intent.getStringExtra("school_token"));
            parentId = SchoolUtils.emptyIfBlankAlt(intent.getStringExtra("parent_id"));
            userId = SchoolUtils.emptyIfBlankAlt(getIntent().getStringExtra("user_id"));
            teacherId = SchoolUtils.emptyIfBlankAlt(intent.getStringExtra("teacher_id"));
            isAdminPrincipal = intent.getBooleanExtra("is_admin_princi", false);

            // The views and the API service must be assigned here before fetchNotifications runs,
            // because its callbacks use them.
            apiService = ApiClient.getClient().create(ApiService.class);
            recyclerView = findViewById(R.id.rv_alert);
            swipeRefreshLayout = findViewById(R.id.swipeRefresh);
            swipeRefreshLayout.setColorSchemeResources(org.laxmi.school.R.color.colorPrimary);
            noDataLayout = findViewById(R.id.noDataLayout);

            LinearLayoutManager pm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(pm);
            fetchNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearNotification(String schoolToken, String notification_id) {
        apiService.clearNotifications("Token token=" + schoolToken, notification_id, "true", studentId)
                .enqueue(new retrofit2.Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<DefaultResponseModel> call, retrofit2.Response<DefaultResponseModel> response) {
                        if (response.body() != null) {
                            // Only a status of "true", ignoring case, shows the success toast and
                            // refetches; any other status shows nothing.
                            if (response.body().getStatus().equalsIgnoreCase("true")) {
                                SchoolUtils.showToast(AlertActivity.this, "Notification cleared");
                                // Refresh the notification list
                                fetchNotifications();
                            }
                        } else {
                            SchoolUtils.showToast(AlertActivity.this, "Something went wrong");
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<DefaultResponseModel> call, Throwable t) {
                        SchoolUtils.showToast(AlertActivity.this, "Please check your internet connection");
                    }
                });
    }

    private void fetchNotifications() {

        // A blank or "N/A" student id is replaced by null, and that null is also what later goes
        // to the adapter.
        if (SchoolUtils.isBlank(studentId) || studentId.equalsIgnoreCase("N/A"))
            studentId = null;

        // The spinner is shown for every fetch, and each callback turns it off first.
        swipeRefreshLayout.setRefreshing(true);
        apiService.getNotificationList("Token token=" + schoolToken, studentId).enqueue(new retrofit2.Callback<NotificationBellModel>() {
            @Override
            public void onResponse(retrofit2.Call<NotificationBellModel> call, retrofit2.Response<NotificationBellModel> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.body() != null) {
                    Log.e("response>>>>", new Gson().toJson(response.body()));
                    // The status must be true and at least one list present; for example, unread
                    // [a, b] with read null gives the list [a, b], both marked unread.
                    if (response.body().getStatus() && (response.body().getReadNotif() != null || response.body().getUnreadNotif() != null)) {
                        // A fresh list each time keeps items from an earlier fetch from lingering.
                        notifications = new ArrayList<>();
                        // Set isRead to false for unread notifications
                        if (response.body().getUnreadNotif() != null) {
                            // Unread items are added first, so they sit at the top of the list.
                            for (ReadNotif notif : response.body().getUnreadNotif()) {
                                notif.setRead(false); // Mark as unread
                                notifications.add(notif);
                            }
                        }
                        //Now set isRead to true for read notification
                        if (response.body().getReadNotif() != null) {
                            for (ReadNotif notif : response.body().getReadNotif()) {
                                notif.setRead(true); // Mark as read
                                notifications.add(notif);
                            }
                        }
                        if (!isAdminPrincipal) {
                            // If the menu has not been inflated yet, neither the clear-all item
                            // nor swipe-to-delete is enabled on this fetch; a later fetch enables
                            // them.
                            if (clearAllMenuItem != null) {
                                clearAllMenuItem.setVisible(true);
                                itemTouchHelper.attachToRecyclerView(recyclerView);
                            }
                        }
                        // The adapter gets the token, the possibly null student id and the role
                        // flag.
                        adapter = new BellNotificationAdapter(AlertActivity.this, notifications, schoolToken, studentId, isAdminPrincipal);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else if (response.errorBody() != null)  {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    SchoolUtils.showToast(AlertActivity.this, "Something went wrong");
                }
                // An empty result hides the list; it is shown again above when data later
                // arrives.
                if (adapter != null && adapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<NotificationBellModel> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                SchoolUtils.showToast(AlertActivity.this, "Please check internet connection");
            }
        });
    }

    private void setupSwipeRefresh() {
        // A pull gesture reruns the full fetch, rebuilding the list and the adapter.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchNotifications());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_alert);
        // The receiver stays registered from creation until onDestroy unregisters it, so refresh
        // broadcasts are heard even while the activity is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(deleteReceiver, new IntentFilter("Notification_deleted"));
        // This must run before setupSwipeRefresh, because it assigns swipeRefreshLayout.
        loadIntentData();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_clear_all, menu); // Inflate your menu
        // Kept so that fetch callbacks can reveal the item once data arrives.
        clearAllMenuItem = menu.findItem(R.id.notification_clear_all);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver);
    }

    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an isRefresh extra equal to "true", ignoring case, triggers a refetch.
            if (intent.getStringExtra("isRefresh").equalsIgnoreCase("true")) {
                fetchNotifications();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.notification_clear_all) {
            // Clear-all calls the same endpoint as a swipe, with an empty id in place of one
            // notification's id, and then falls through to the superclass handler.
            clearNotification(schoolToken, "");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity returns from the stopped state, so changes made
        // elsewhere show up; the first load happens in loadIntentData instead.
        fetchNotifications();
    }
}
