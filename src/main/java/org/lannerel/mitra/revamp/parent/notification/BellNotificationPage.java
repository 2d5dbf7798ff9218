/*
 * Shows a student's bell notifications and opens the screen that belongs to any one the user taps.
 * The first fetch runs from the screen's setup, which fills the student id, token and role fields.
 * The view model's result is observed, and successful results are flattened, sorted newest first
 * and split into date sections for a grouped adapter. A tap maps the notification's event type to
 * a target activity, and every target gets one shared set of extras.
 */
package org.lannerel.mitra.revamp.parent.notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import kotlin.collections.CollectionsKt;

import app.binding.BellNotificationBinding;

import app.notification.NotificationViewModel;

import app.util.SessionPrefs;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import notification.ui.NotificationClickListener;
import notification.ui.NotificationGroupAdapter;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.WholeAlbumActivity;
import org.lannerel.mitra.revamp.parent.attendance.StudentAttendanceActivity;
import org.lannerel.mitra.revamp.parent.awards.AwardsActivity;
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity;
import org.lannerel.mitra.revamp.parent.exam.ExamMarksActivity;
import org.lannerel.mitra.revamp.parent.feedback.FeedbackCommitActivity;
import org.lannerel.mitra.revamp.parent.gems.GemsActivity;
import org.lannerel.mitra.revamp.parent.homeWork.HomeWorkActivity;
import org.lannerel.mitra.revamp.parent.improvement.ImprovementActivity;
import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationMapResponse;
import org.lannerel.mitra.revamp.parent.notification.model.BellNotificationResponse;
import org.lannerel.mitra.revamp.parent.scholarships.ScholarshipsActivity;
import org.lannerel.mitra.revamp.parent.sms_alert.SmsAlertActivity;

import app.api.Resource;

/**
 * Registered as the adapter's click listener, so taps on notification rows arrive in
 * onNotificationClick.
 */
public final class BellNotificationPage extends AppCompatActivity implements NotificationClickListener {

    private BellNotificationBinding binding;
    private NotificationViewModel viewModel;

    /**
     * Student id and token become empty strings when missing, so later checks can test isEmpty()
     * instead of null.
     */
    private String studentId;
    private String token;
    /**
     * Role is read when a notification is tapped, both as an extra for the target screen and to
     * decide on exam_id for marks.
     */
    private String role;
    private SessionPrefs sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BellNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model is scoped to this activity and outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

        // initScreen starts the first fetch before bindListeners attaches the observer that
        // handles its result.
        initScreen();
        bindListeners();
    }


    private void initScreen() {
        sessionManager = new SessionPrefs(this);
        binding.commonHeader.labelText.setText(getString(R.string.notifications));
        binding.loaderInclude.list.setText(getString(R.string.no_data_for_now));


        Intent intent = getIntent();
        if(intent != null) {
            // A missing student_id extra becomes "", which makes the retry in reloadNotifications
            // do nothing.
            studentId = Optional.ofNullable(intent.getStringExtra("student_id")).orElse("");
            // The token comes from the extra when present; otherwise the stored session token is
            // used, and a missing value becomes an empty string.
            if (intent.hasExtra("school_token")) {
                token = Optional.ofNullable(intent.getStringExtra("school_token")).orElse("");
            } else {
                token = Optional.ofNullable(sessionManager.getUserDetails().get("auth_token")).orElse("");
            }
            if (intent.hasExtra("role")) {
                role = Optional.ofNullable(intent.getStringExtra("role")).orElse("");
            } else {
                role = sessionManager.getUserRole();
            }
        }

        // Loading stays on until handleNotificationResult clears it after a result comes in.
        binding.setLoading(true);
        viewModel.fetchBellNotifications(token, studentId);
    }

    private void bindListeners() {
        // Tapping the loader's message text retries the fetch.
        binding.loaderInclude.messageText.setOnClickListener(view -> reloadNotifications());
        // The header label works as a back button.
        binding.commonHeader.labelText.setOnClickListener(view -> onBackClicked());
        viewModel.getBellNotifications().observe(this, this::handleNotificationResult);
    }

    private void reloadNotifications() {
        // The fetch is retried only when both token and student id are non-empty; otherwise the
        // tap is ignored and no loader is shown.
        if (!token.isEmpty() && !studentId.isEmpty()) {
            binding.setLoading(true);
            viewModel.fetchBellNotifications(token, studentId);
        }
    }

    private void onBackClicked() {
        onBackPressed();
    }

    /**
     * SUCCESS rebuilds the list, ERROR clears it, and any other status leaves the list as it is;
     * the loader is turned off in all cases, including a null resource.
     */
    private void handleNotificationResult(Resource<BellNotificationResponse> res) {
        if (res != null) {
            switch (res.getStatus()) {
                case SUCCESS:
                    BellNotificationResponse response = res.getData();
                    ArrayList<BellNotificationResponse.ReadNotif> notifList = new ArrayList<>();

                    // Unread items go in first, then read ones, but the sort that follows reorders
                    // them by date anyway.
                    if (response != null && response.getUnreadNotif() != null && !response.getUnreadNotif().isEmpty())
                        notifList.addAll(response.getUnreadNotif());

                    if (response != null && response.getReadNotif() != null && !response.getReadNotif().isEmpty())
                        notifList.addAll(response.getReadNotif());

                    if (!notifList.isEmpty()) {
                        // The comparator passes o2 before o1, which reverses the natural order of
                        // the event-date strings; for dates "b" and "a", "b" comes first;
                        // compareValues puts null below any value, so nulls end up last.
                        if (notifList.size() > 1 ) {
                            //sort in descending order
                            CollectionsKt.sortWith(notifList, (o1, o2) -> ComparisonsKt.compareValues(o2.getEventDate(), (o1).getEventDate()));
                        }
                        // Each grouping entry becomes one section holding its date key and the
                        // notifications for that date, in the grouping's order.
                        ArrayList<BellNotificationMapResponse.NotificationData> listOfHashmap = new ArrayList<>();
                        for (Map.Entry<String, List<BellNotificationResponse.ReadNotif>> mapItem : groupByEventDate(notifList).entrySet()) {
                            listOfHashmap.add(new BellNotificationMapResponse.NotificationData(mapItem.getKey(), mapItem.getValue()));
                        }

                        // A non-empty notification list always gives at least one group, so in
                        // practice this check only fails if notifList was empty.
                        if (!listOfHashmap.isEmpty()) {
                            binding.setEmpty(false);
                            NotificationGroupAdapter adapter = new NotificationGroupAdapter(listOfHashmap, this);
                            binding.list.setAdapter(adapter);
                            binding.setEmpty(false);
                        } else {
                            binding.setEmpty(true);
                            binding.list.setAdapter(null);
                        }

                    } else {
                        binding.setEmpty(true);
                        binding.list.setAdapter(null);
                    }

                    break;
                // On error the server message is shown as a toast and the list is emptied, so
                // stale items are not left visible.
                case ERROR:
                    Toast.makeText(this, res.getMessage(), Toast.LENGTH_LONG).show();
                    binding.setEmpty(true);
                    binding.list.setAdapter(null);
                    break;
                default:
                    break;
            }
        }

        binding.setLoading(false);
    }


    @Override
    public void onNotificationClick(BellNotificationResponse.ReadNotif readNotif) {
        // The notification body is passed on as standard_name when an attendance notification is
        // opened.
        final String event = readNotif.getEvent();
        final String eventDate = readNotif.getEventDate();
        final String eventKey = readNotif.getBody();
        final String eventId = readNotif.getEventId();

        // A notification with no event type is ignored, as is any type not listed below, which the
        // switch maps to null.
        if (event == null) {
            return;
        }

        Intent intent = switch (event) {
            // Attendance adds the event id a second time as section_id, next to the shared
            // event_id extra.
            case "ATTENDANCE" ->
                    createNotificationIntent(StudentAttendanceActivity.class, eventDate, eventId)
                            .putExtra("standard_name", eventKey)
                            .putExtra("section_id", eventId);
            case "ALERT" -> createNotificationIntent(SmsAlertActivity.class, eventDate, eventId);
            case "GEMS" -> createNotificationIntent(GemsActivity.class, eventDate, eventId);
            case "BULLETIN" ->
                    createNotificationIntent(BulletinBoardActivity.class, eventDate, eventId);
            case "ALBUM" -> createNotificationIntent(WholeAlbumActivity.class, eventDate, eventId);
            case "MARKS" -> {
                // Marks always get the event id under "marks"; for ADMIN or PRINCIPAL roles it is
                // also sent as exam_id.
                final Intent notifIntent = createNotificationIntent(ExamMarksActivity.class, eventDate, eventId).putExtra("marks", eventId);
                if (role.equals("ADMIN") || role.equals("PRINCIPAL")) {
                    notifIntent.putExtra("exam_id", eventId);
                }
                yield notifIntent;
            }
            case "HOMEWORK" -> createNotificationIntent(HomeWorkActivity.class, eventDate, eventId);
            case "FEEDBACK" ->
                    createNotificationIntent(FeedbackCommitActivity.class, eventDate, eventId);
            case "SCHOLARSHIP" ->
                    createNotificationIntent(ScholarshipsActivity.class, eventDate, eventId).putExtra("Tag", "Scholarships");
            // Competitions open the same screen as scholarships, told apart by the "Tag".
            case "COMPETITION" -> createNotificationIntent(ScholarshipsActivity.class, eventDate, eventId).putExtra("Tag", "Competition");
            case "AWARDS" -> createNotificationIntent(AwardsActivity.class, eventDate, eventId);
            case "IMPROVEMENT" -> createNotificationIntent(ImprovementActivity.class, eventDate, eventId);
            default -> null;
        };

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * School id, user id and auth token come from the stored session, not from the token this
     * screen was opened with; NF_KEY is always false and the screen's role is passed on as
     * object_role.
     */
    private Intent createNotificationIntent(Class<?> activityClass, String eventDate, String eventId) {
        return new Intent(this, activityClass)
                .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                .putExtra("student_id", sessionManager.getStudentId())
                .putExtra("event_id", eventId)
                .putExtra("NF_KEY", false)
                .putExtra("object_role", role)
                .putExtra("event_date", eventDate)
                .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
    }

    // Groups by the date part of eventDate, keeping the order of the input list
    private Map<String, List<BellNotificationResponse.ReadNotif>> groupByEventDate(List<BellNotificationResponse.ReadNotif> notifications) {
        // The key is the text before the first "T", or the whole string if there is none, so
        // "d1T09" and "d1T17" share the section "d1". LinkedHashMap keeps keys in the order they
        // are first seen, so the descending sort gives newest sections first.
        return notifications.stream()
                .collect(Collectors.groupingBy(notification -> String.valueOf(notification.getEventDate().split("T", -1)[0]),
                        LinkedHashMap::new, Collectors.toList()));
    }
}
