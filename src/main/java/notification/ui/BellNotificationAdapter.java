/*
 * Binds a list of ReadNotif items to rows of a RecyclerView bell list and turns taps on those rows
 * into navigation and server calls. Each bind fills the title, body, date and unread marker from
 * one item. Unless the adapter was built read-only, each bind also attaches two click handlers
 * that read the holder's current item when clicked. Tapping a row passes the item's event name and
 * the user role, read once from SessionPrefs in the constructor, to openEventTarget to open a
 * screen, then marks the item read locally and through ApiService. Tapping the close button asks
 * the server to clear the item and, on a true status, sends a local broadcast instead of changing
 * the list itself.
 */
package notification.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.activities.MarksReport;
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework;
import org.lannerel.mitra.revamp.parent.album.WholeAlbumActivity;
import org.lannerel.mitra.revamp.parent.attendance.StudentAttendanceActivity;
import org.lannerel.mitra.revamp.parent.awards.AwardsActivity;
import org.lannerel.mitra.revamp.parent.bulletin.BulletinBoardActivity;
import org.lannerel.mitra.revamp.parent.exam.ExamMarksActivity;
import org.lannerel.mitra.revamp.parent.feedback.FeedbackCommitActivity;
import org.lannerel.mitra.revamp.parent.gems.GemsActivity;
import org.lannerel.mitra.revamp.parent.homeWork.HomeWorkActivity;
import org.lannerel.mitra.revamp.parent.improvement.ImprovementActivity;
import org.lannerel.mitra.revamp.parent.notification.model.ReadNotif;
import org.lannerel.mitra.revamp.parent.scholarships.ScholarshipsActivity;
import org.lannerel.mitra.revamp.parent.sms_alert.SmsAlertActivity;
import org.lannerel.mitra.revamp.principal.activities.ShowAlertsActivity;
import org.lannerel.mitra.revamp.principal.activities.StudentsAbsentList;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.teacher_module.activities.BiometricAttendance;
import org.lannerel.mitra.revamp.teacher_module.activities.TeacherSmsAlerts;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the caller's list by reference and never adds, removes or reorders items itself, so the
 * row count and contents follow whatever the owner keeps in that list.
 */
public class BellNotificationAdapter extends RecyclerView.Adapter<BellNotificationAdapter.NotificationViewHolder> {
    private List<ReadNotif> notifications;
    private Context context;

    /**
     * When true, rows are shown but get no click handlers, so no navigation, marking read or
     * deletion can start from this list.
     */
    private boolean readOnly;
    /**
     * Filled from the constructor's schoolId argument; it is the third argument of
     * markNotificationRead and the last argument of clearNotifications.
     */
    private String userId;
    /**
     * Filled from the constructor's userKey argument and prefixed with "Token token=" before each
     * server call.
     */
    private String authToken;

    /**
     * Normalised role string that every branch of openEventTarget compares against; the values
     * those branches test are PARENT, TEACHER, PRINCIPAL and ADMIN.
     */
    private String userRole;
    private SessionPrefs session;
    private ApiService apiService;

    /**
     * Argument order matters here: the third string becomes the token and the fourth becomes the
     * id sent with each server call, whatever the parameter names suggest.
     */
    public BellNotificationAdapter(Context context, List<ReadNotif> notifications, String userKey, String schoolId, boolean readOnly) {
        this.context = context;
        this.notifications = notifications;
        this.authToken = userKey;
        this.userId = schoolId;
        this.readOnly = readOnly;

        // Retrofit builds one service proxy per adapter, and both markAsRead and
        // deleteNotification enqueue their calls through it.
        apiService = ApiClient.getClient().create(ApiService.class);
        // The session is kept as a field, not just read once, because openEventTarget pulls
        // school_id, user_id, auth_token and the student id from it on each tap.
        session = new SessionPrefs(context);
        // The role is fixed for the adapter's lifetime and every click branch compares against it;
        // the sign-in's "School Principal" and "School Admin" stand as "PRINCIPAL" and "ADMIN".
        userRole = session.getUserDetails().get("user_role");
        // Any other value, such as PARENT or TEACHER, passes through unchanged, so later
        // comparisons see it exactly as the session stored it.
        userRole = "School Principal".equalsIgnoreCase(userRole) ? "PRINCIPAL" : "School Admin".equalsIgnoreCase(userRole) ? "ADMIN" : userRole;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself,
        // while the parent still supplies layout params. viewType is ignored, so all rows share
        // one layout even though getItemViewType gives each position its own type.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_bell_row, parent, false);
        return new NotificationViewHolder(view);
    }

    /**
     * Chooses a screen from the event name and the role, then starts it directly on the adapter's
     * context. The three strings mean different things per target: eventId becomes section_id,
     * album_id, marks, exam_id or event_id. filterSubMenu, which the row click fills with the
     * notification body, becomes standard_name, album_name or object_body. An event or role with
     * no matching branch starts nothing, and every launched intent carries NF_KEY false and
     * object_role set to the normalised role.
     */
    private void openEventTarget(String event, String eventId, String eventDate, String filterSubMenu) {
        // A switch on a null String throws a NullPointerException, so a null event returns before
        // reaching it.
        if (event == null) {
            return;
        }
        Intent targetIntent;
        // Matching is exact and case-sensitive, unlike most role tests, so an event such as
        // "attendance" or any unlisted name leaves the switch with no screen opened.
        switch (event) {
            // Three role groups reach three different screens: a parent gets the student's
            // attendance, a teacher gets the biometric screen keyed by teacher_id, and principal
            // or admin get the absent list.
            case "ATTENDANCE":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, StudentAttendanceActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("TEACHER")) {
                    context.startActivity(new Intent(context, BiometricAttendance.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("teacher_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("PRINCIPAL") ||
                        userRole.equalsIgnoreCase("School Principal") ||
                        userRole.equalsIgnoreCase("ADMIN")) {

                    // For principal and admin, the notification's eventId is read as a section and
                    // the body as a standard name. For example, eventId "12" with body "Class 5"
                    // opens StudentsAbsentList with section_id "12" and standard_name "Class 5".
                    context.startActivity(new Intent(context, StudentsAbsentList.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("section_id", eventId).
                            putExtra("standard_name", filterSubMenu).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }
                break;
            // Unlike the other cases, this one builds the intent first and starts it once, after
            // the shared extras are added. An unmatched role must therefore return early: without
            // that return, targetIntent would not be definitely assigned and the code would not
            // compile.
            case "BULLETIN":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    // activity_type is the value that tells the four bulletin intents apart,
                    // alongside which ids each one carries: parentDashboard, School Principal,
                    // adminDashboard or teacherDashboard.
                    targetIntent = new Intent(context, BulletinBoardActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard");
                } else if (userRole.equalsIgnoreCase("PRINCIPAL") || userRole.equalsIgnoreCase("School Principal")) {
                    targetIntent = new Intent(context, BulletinBoardActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "School Principal");
                } else if (userRole.equalsIgnoreCase("ADMIN")) {
                    targetIntent = new Intent(context, BulletinBoardActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "adminDashboard");
                } else if (userRole.equalsIgnoreCase("TEACHER")) {
                    targetIntent = new Intent(context, BulletinBoardActivity.class).
                            putExtra("activity_type", "teacherDashboard").
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("teacher_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")).
                            putExtra("school_id", session.getUserDetails().get("school_id"));
                } else {
                    return;
                }

                // The teacher intent already carries its id and token
                if (!userRole.equalsIgnoreCase("TEACHER")) {
                    targetIntent.
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token"));
                }
                // Reached only when one of the four role branches assigned targetIntent.
                context.startActivity(targetIntent);
                break;
            // Only parents are routed, so GEMS taps by any other role open nothing, and parent_id
            // is sent as an empty string; AWARDS and IMPROVEMENT below follow the same parent-only
            // pattern.
            case "GEMS":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, GemsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("parent_id", "").
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }
                break;
            // The parent and principal/admin intents both carry the album id, name and time from
            // the notification, while the teacher intent carries none of them. The principal/admin
            // test uses case-sensitive equals, which matches because the constructor writes those
            // two values in upper case.
            case "ALBUM":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, WholeAlbumActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("time", eventDate).
                            putExtra("album_id", eventId).
                            putExtra("album_name", filterSubMenu).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equals("PRINCIPAL")
                        ||
                        userRole.equals("ADMIN")) {
                    context.startActivity(new Intent(context, WholeAlbumActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("time", eventDate).
                            putExtra("album_id", eventId).
                            putExtra("album_name", filterSubMenu).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("TEACHER")) {
                    context.startActivity(new Intent(context, WholeAlbumActivity.class).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("teacher_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")).
                            putExtra("school_id", session.getUserDetails().get("school_id")));
                }

                break;
            // Principal and admin both open ShowAlertsActivity with identical extras, while
            // teachers get TeacherSmsAlerts and parents get SmsAlertActivity.
            case "ALERT":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, SmsAlertActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("PRINCIPAL") ||
                        userRole.equalsIgnoreCase("School Principal")) {
                    context.startActivity(new Intent(context, ShowAlertsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("TEACHER")) {
                    context.startActivity(new Intent(context, TeacherSmsAlerts.class).
                            putExtra("activity_type", "teacherDashboard").
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("teacher_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")).
                            putExtra("school_id", session.getUserDetails().get("school_id")));
                } else if (userRole.equalsIgnoreCase("ADMIN")) {
                    context.startActivity(new Intent(context, ShowAlertsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // For parents, eventId travels as "marks". For principal and admin, the same value
            // travels as "exam_id" to MarksReport. Teachers get no screen.
            case "MARKS":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, ExamMarksActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("marks", eventId).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equals("ADMIN") || userRole.equals("PRINCIPAL")) {
                    context.startActivity(new Intent(context, MarksReport.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("exam_id", eventId).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // Admin and principal open PreviousHomework with eventId as section_id and
            // activity_type "homework_admin"; teacher taps open nothing.
            case "HOMEWORK":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, HomeWorkActivity.class)
                            .putExtra("school_id", session.getUserDetails().get("school_id"))
                            .putExtra("student_id", session.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("event_date", eventDate)
                            .putExtra("user_id", session.getUserDetails().get("user_id"))
                            .putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("ADMIN")
                        || userRole.equalsIgnoreCase("PRINCIPAL") || userRole.equalsIgnoreCase("School Principal")) {
                    context.startActivity(new Intent(context, PreviousHomework.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "homework_admin").
                            putExtra("section_id", eventId).
                            putExtra("event_date", eventDate).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // SCHOLARSHIP and COMPETITION open the same ScholarshipsActivity and differ only by
            // the Tag extra, "Scholarships" or "Competition".
            case "SCHOLARSHIP":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, ScholarshipsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("Tag", "Scholarships").
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // The parent and principal intents are identical, carrying eventId as event_id and the
            // notification body as object_body; other roles open nothing.
            case "FEEDBACK":


                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, FeedbackCommitActivity.class)
                            .putExtra("school_id", session.getUserDetails().get("school_id"))
                            .putExtra("student_id", session.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("event_date", eventDate)
                            .putExtra("event_id", eventId)
                            .putExtra("object_body", filterSubMenu)
                            .putExtra("user_id", session.getUserDetails().get("user_id"))
                            .putExtra("school_token", session.getUserDetails().get("auth_token")));
                } else if (userRole.equalsIgnoreCase("PRINCIPAL") ||
                        userRole.equalsIgnoreCase("School Principal")) {
                    context.startActivity(new Intent(context, FeedbackCommitActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("object_role", userRole).
                            putExtra("event_date", eventDate).
                            putExtra("event_id", eventId).
                            putExtra("object_body", filterSubMenu).
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }
                break;
            case "COMPETITION":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, ScholarshipsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("Tag", "Competition").
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // Parent-only, with the same extras as GEMS apart from the target screen.
            case "AWARDS":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, AwardsActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("parent_id", "").
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
            // Parent-only, with the same extras as GEMS and AWARDS.
            case "IMPROVEMENT":
                if (userRole.equalsIgnoreCase("PARENT")) {
                    context.startActivity(new Intent(context, ImprovementActivity.class).
                            putExtra("school_id", session.getUserDetails().get("school_id")).
                            putExtra("student_id", session.getStudentId()).
                            putExtra("NF_KEY", false).
                            putExtra("parent_id", "").
                            putExtra("object_role", userRole).
                            putExtra("activity_type", "parentDashboard").
                            putExtra("user_id", session.getUserDetails().get("user_id")).
                            putExtra("school_token", session.getUserDetails().get("auth_token")));
                }

                break;
        }
    }


    /**
     * Fire-and-forget: the call is enqueued for Retrofit to run off the main thread and its result
     * is only logged. The caller has already set the local read flag and hidden the marker, and
     * neither is rolled back if this call fails.
     */
    private void markAsRead(final String token, final String notification_id, final String schoolId) {
        // The third argument is whatever the caller passes, which at the row click is the
        // adapter's userId field.
        apiService.markNotificationRead("Token token=" + token, notification_id, schoolId).enqueue(new Callback<DefaultResponseModel>() {

            // Retrofit calls onResponse for any HTTP reply, including error status codes, so
            // "Success" is logged even when the server rejected the request.
            @Override
            public void onResponse(Call<DefaultResponseModel> apiCall, Response<DefaultResponseModel> apiResponse) {
                Log.e("MarkReadNotification", "Success");
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> apiCall, Throwable error) {
                // String.valueOf turns a missing Throwable message into the text "null", so Log
                // always gets a non-null string.
                Log.e("MarkReadNotification", String.valueOf(error.getMessage()));
            }
        });
    }

    /**
     * Runs for each position as it comes on screen. It stores the item in the holder first, so the
     * click listeners, which read holder.notification when clicked, act on this item. Any
     * exception during binding is caught and printed, which leaves the row partly filled instead
     * of crashing the list.
     */
    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, int position) {
        try {
            holder.notification = notifications.get(position);
            final boolean isRead = holder.notification.isRead();
            // The unread marker is hidden for a read item and shown for an unread one on every
            // bind.
            if (isRead) {
                holder.unreadIcon.setVisibility(View.GONE);
            } else {
                holder.unreadIcon.setVisibility(View.VISIBLE);
            }

            // The date line is written only when the helper's result is not "N/A"; otherwise the
            // layout's own text stays. The raw event date, not postDate, is what gets formatted.
            String postDate = UiUtils.emptyIfBlankAlt(holder.notification.getEventDate());
            if (!postDate.equalsIgnoreCase("N/A")) {
                String displayDate = "Updated on : " + UiUtils.formatDateWithFallback(holder.notification.getEventDate(), "dd MMM yyyy, hh:mm a", true);
                holder.dateView.setText(displayDate);
            }

            // Logs the read flag and raw date at error level on every bind.
            Log.e("EventDate>>>>", isRead + " >> " + holder.notification.getEventDate());

            holder.titleView.setText(UiUtils.emptyIfBlankAlt(holder.notification.getEvent()));
            holder.labelView.setText(UiUtils.emptyIfBlankAlt(holder.notification.getBody()));

            // In read-only mode no handlers are attached at all, so taps on the row and on the
            // close button do nothing.
            if (!readOnly) {
                holder.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank id skips the server call entirely, so items without an id can't
                        // be removed from here. The event name is used only in the toast text.
                        String notificationId = holder.notification.getNotifId();
                        String event = holder.notification.getEvent();
                        if (!SchoolUtils.isBlank(notificationId)) {
                            deleteNotification(authToken, notificationId, event);
                        }
                    }
                });

                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String event = holder.notification.getEvent();
                        String notificationId = holder.notification.getNotifId();

                        // Navigation comes before marking read. startActivity returns at once, so
                        // the lines below still run while the new screen opens.
                        openEventTarget(event, holder.notification.getEventId(), holder.notification.getEventDate(), holder.notification.getBody());

                        // The local flag is set even when the id is blank, so a later bind of this
                        // item hides the marker although no server call was made.
                        holder.notification.setRead(true);
                        if (!SchoolUtils.isBlank(notificationId)) {
                            // userId here is the value given as schoolId to the constructor. The
                            // marker is hidden at once rather than after the server replies.
                            markAsRead(authToken, notificationId, userId);
                            holder.unreadIcon.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list given to the constructor must be non-null, since its current size is read directly
     * on each call.
     */
    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and creates a new holder for each distinct position instead of
     * sharing holders between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Asks the server to clear one notification, passing "false" and userId as the third and
     * fourth arguments. The adapter never removes the item from its own list: on success it only
     * broadcasts, and any refresh of the rows depends on a receiver of the "Notification_deleted"
     * action.
     */
    private void deleteNotification(final String apiKey, final String notification_id, final String eventName) {
        apiService.clearNotifications("Token token=" + apiKey,
                notification_id, "false", userId).enqueue(new Callback<DefaultResponseModel>() {

            @Override
            public void onResponse(Call<DefaultResponseModel> apiCall, Response<DefaultResponseModel> apiResponse) {
                // Retrofit leaves the body null for non-2xx replies, which ends in the generic
                // error toast. A body whose status is anything other than "true" ends with no
                // toast and no broadcast.
                if (apiResponse.body() != null) {
                    if (apiResponse.body().getStatus().equalsIgnoreCase("true")) {

                        // LocalBroadcastManager delivers only within this app process. isRefresh
                        // is sent as the string "true", not a boolean, so a receiver must read it
                        // with getStringExtra.
                        Intent intent = new Intent("Notification_deleted");
                        intent.putExtra("isRefresh", "true");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                        UiUtils.showToast(context, eventName + " notification removed");
                    }
                } else {
                    UiUtils.showToast(context, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<DefaultResponseModel> apiCall, Throwable error) {
                // Any failure to complete the call, not only a missing connection, shows this
                // message.
                UiUtils.showToast(context, "Please check your internet connection");
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. It looks up the
     * row's views once at creation and holds the bound item in notification.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private CardView cardView;

        private TextView titleView, labelView, dateView;

        private ImageButton closeButton;

        private ImageView unreadIcon;

        /**
         * Null until the first bind. The click handlers read it when clicked rather than capturing
         * an item, so they act on the item from the most recent bind.
         */
        private ReadNotif notification = null;

        /**
         * The ids must exist in notification_bell_row; otherwise findViewById returns null and the
         * first use in onBindViewHolder throws into its catch block.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.nv_relative);
            cardView = itemView.findViewById(R.id.nv_cardView);
            titleView = itemView.findViewById(R.id.notification_tittle);
            labelView = itemView.findViewById(R.id.notification_label);
            dateView = itemView.findViewById(R.id.notification_date);
            closeButton = itemView.findViewById(R.id.notification_close);
            unreadIcon = itemView.findViewById(R.id.un_read);
        }
    }

}
