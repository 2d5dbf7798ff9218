/*
 * Shows a list of school notifications as rows with a title, a body and a date, and turns a tap on
 * a row into opening the screen that fits the notification's event type and the signed-in user's
 * role. The RecyclerView calls onCreateViewHolder, which inflates a row whose UpdateViewHolder
 * looks up its three text views. onBindViewHolder then fills those views and attaches a click
 * listener. A click hands the row's event, id, date and body through onNotificationClick to
 * openEventScreen. openEventScreen reads the role, ids and token from the session preferences at
 * click time and starts an activity with extras; an event type or role with no matching branch
 * leaves the click without effect.
 */
package app.principal.banner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.api.UiUtils;
import kotlin.text.StringsKt;
import app.util.SessionPrefs;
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
import org.lannerel.mitra.revamp.teacher_module.activities.BiometricAttendance;
import org.lannerel.mitra.revamp.teacher_module.activities.TeacherSmsAlerts;

/**
 * Adapter for school update items in RecyclerView.
 * Handles notification list display and click navigation for different event types.
 */
public final class SchoolUpdateAdapter extends RecyclerView.Adapter<SchoolUpdateAdapter.UpdateViewHolder> {

    /**
     * Used both to inflate row layouts and to start every destination activity.
     */
    private final Context context;
    /**
     * Held as the list the caller passed in, not a copy, so getItemCount and onBindViewHolder
     * always read the caller's current contents.
     */
    private final List<ReadNotif> notifications;
    private final String studentId;
    private final String token;
    private final boolean parentMode;
    /**
     * Source of the role, user id, school id, student id and auth token, all read when a row is
     * clicked rather than when the adapter is built.
     */
    private final SessionPrefs sessionManager;

    /**
     * Takes the notification list plus session data; only the context, the list and sessionManager
     * are read by the methods below.
     */
    public SchoolUpdateAdapter(
            Context mContext,
            List<? extends ReadNotif> dataset,
            String studentId,
            String token,
            boolean parentMode,
            SessionPrefs sessionManager) {
        super();
        this.context = mContext;
        // The wildcard list is cast so it can be stored as List<ReadNotif>; the adapter only reads
        // from it.
        this.notifications = (List<ReadNotif>) dataset;
        this.studentId = studentId;
        this.token = token;
        this.parentMode = parentMode;
        this.sessionManager = sessionManager;
    }

    /**
     * Chooses the destination in two steps: first by eventType in the switch, then by the
     * normalised role inside each case. Each branch either starts its own intent and returns, or
     * leaves intent set and breaks to the shared parent extras at the end.
     */
    private final void openEventScreen(String eventType, String eventId, String eventDate, String eventBody) {
        // A Java switch on a null String throws NullPointerException, so notifications without an
        // event are dropped here before the switch.
        if (eventType == null) {
            return;
        }
        // Read once per click; the role decides which screen opens for every event type below. The
        // sign-in's "School Principal" and "School Admin" stand as "PRINCIPAL" and "ADMIN".
        String userRole = sessionManager.getUserDetails().get("user_role");
        // If the session has no role, userRole stays null, and every case-insensitive comparison
        // with a literal below is false, so every case returns without starting anything.
        userRole = StringsKt.equals(userRole, "School Principal", true) ? "PRINCIPAL" : StringsKt.equals(userRole, "School Admin", true) ? "ADMIN" : userRole;

        Intent intent;
        // Matching on eventType is case-sensitive: only the exact uppercase names listed here open
        // a screen, and anything else reaches default.
        switch (eventType) {
            case "ALERT": {
                // Role checks made with StringsKt.equals ignore case, so a stored "parent" or
                // "Teacher" matches as well.
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, SmsAlertActivity.class);
                } else if (StringsKt.equals(userRole, "PRINCIPAL", true)) {
                    intent = new Intent(context, ShowAlertsActivity.class);
                } else if (StringsKt.equals(userRole, "TEACHER", true)) {
                    // The teacher screen gets teacher_id instead of user_id and no student_id or
                    // event_date, so it starts here and returns before the shared extras below.
                    intent = new Intent(context, TeacherSmsAlerts.class);
                    intent.putExtra("activity_type", "teacherDashboard");
                    intent.putExtra("NF_KEY", false);
                    intent.putExtra("object_role", userRole);
                    intent.putExtra("teacher_id", sessionManager.getUserDetails().get("user_id"));
                    context.startActivity(intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token")).putExtra("school_id", sessionManager.getUserDetails().get("school_id")));
                    return;
                } else if (StringsKt.equals(userRole, "ADMIN", true)) {
                    intent = new Intent(context, ShowAlertsActivity.class);
                } else {
                    // Any other role leaves intent unset, so it must return before the shared
                    // startActivity.
                    return;
                }

                // Shared extras for the parent, principal and admin alert screens, which were only
                // created above.
                context.startActivity(intent
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("object_role", userRole)
                        .putExtra("event_date", eventDate)
                        .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                        .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
                );
                return;
            }
            // Parents fall through to the shared extras; teachers, principals and admins each
            // build and start their own intent.
            case "ATTENDANCE": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, StudentAttendanceActivity.class);
                } else if (StringsKt.equals(userRole, "TEACHER", true)) {
                    // The teacher's attendance screen gets teacher_id where the shared block would
                    // give user_id.
                    intent = new Intent(context, BiometricAttendance.class);
                    intent.putExtra("school_id", sessionManager.getUserDetails().get("school_id"));
                    intent.putExtra("student_id", sessionManager.getStudentId());
                    intent.putExtra("NF_KEY", false);
                    intent.putExtra("object_role", userRole);
                    intent.putExtra("event_date", eventDate);
                    intent.putExtra("teacher_id", sessionManager.getUserDetails().get("user_id"));
                    context.startActivity(intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token")));
                    return;
                } else if (StringsKt.equals(userRole, "PRINCIPAL", true) || StringsKt.equals(userRole, "ADMIN", true)) {
                    // Example: a user stored as "School Admin" becomes "ADMIN"; an ATTENDANCE row
                    // then opens StudentsAbsentList with section_id taken from the event id and
                    // standard_name from the notification body.
                    intent = new Intent(context, StudentsAbsentList.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("event_date", eventDate)
                            .putExtra("standard_name", eventBody)
                            .putExtra("section_id", eventId)
                            .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else {
                    return;
                }

                context.startActivity(intent
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("object_role", userRole)
                        .putExtra("event_date", eventDate)
                        .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                        .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
                );
                return;
            }
            // Every role branch here starts its own intent, so no album path reaches the code
            // after the switch.
            case "ALBUM": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, WholeAlbumActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("student_id", sessionManager.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("time", eventDate)
                            .putExtra("album_id", eventId)
                            .putExtra("album_name", eventBody)
                            .putExtra("activity_type", "parentDashboard")
                            .putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (Intrinsics.areEqual(userRole, "PRINCIPAL") || Intrinsics.areEqual(userRole, "ADMIN")) {
                    intent = new Intent(context, WholeAlbumActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("student_id", sessionManager.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("time", eventDate)
                            .putExtra("album_id", eventId)
                            .putExtra("album_name", eventBody)
                            .putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (StringsKt.equals(userRole, "TEACHER", true)) {
                    // The teacher's album intent carries no album id, name or time, only identity
                    // and school extras.
                    intent = new Intent(context, WholeAlbumActivity.class)
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole);
                    intent = intent.putExtra("teacher_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    intent = intent.putExtra("school_id", sessionManager.getUserDetails().get("school_id"));
                    context.startActivity(intent);
                    return;
                }
                // Roles other than the four handled above open nothing for an album.
                return;
            }
            // All four roles open BulletinBoardActivity; they differ in activity_type and in
            // whether student_id or teacher_id is sent.
            case "BULLETIN": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, BulletinBoardActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("student_id", sessionManager.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("activity_type", "parentDashboard");
                    intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (StringsKt.equals(userRole, "PRINCIPAL", true)) {
                    intent = new Intent(context, BulletinBoardActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole);
                    // Principals pass the sign-in's long role name as activity_type, unlike the
                    // admin and teacher branches, which pass dashboard names.
                    intent = intent.putExtra("activity_type", "School Principal");
                    intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (StringsKt.equals(userRole, "ADMIN", true)) {
                    intent = new Intent(context, BulletinBoardActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole);
                    // Admins get "adminDashboard" as activity_type.
                    intent = intent.putExtra("activity_type", "adminDashboard");
                    intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                    intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (StringsKt.equals(userRole, "TEACHER", true)) {
                    // Teachers send teacher_id instead of user_id and no student_id.
                    intent = new Intent(context, BulletinBoardActivity.class)
                            .putExtra("activity_type", "teacherDashboard")
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("teacher_id", sessionManager.getUserDetails().get("user_id"))
                            .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"));
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            // Parents use the shared extras after the if chain; principals and admins go to
            // PreviousHomework and return early.
            case "HOMEWORK": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, HomeWorkActivity.class);
                } else if (StringsKt.equals(userRole, "ADMIN", true) || StringsKt.equals(userRole, "PRINCIPAL", true)) {
                    // The event id is passed as section_id, the same way the attendance case
                    // passes it for principals and admins.
                    intent = new Intent(context, PreviousHomework.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("activity_type", "homework_admin")
                            .putExtra("event_date", eventDate)
                            .putExtra("section_id", eventId)
                            .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else {
                    return;
                }

                // Parent homework extras, the same set the alert and attendance cases send to
                // parents.
                context.startActivity(intent
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("object_role", userRole)
                        .putExtra("event_date", eventDate)
                        .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                        .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
                );
                return;
            }
            // Both branches leave intent set without the token; the token is added in a single
            // startActivity after the if chain.
            case "MARKS": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, ExamMarksActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("student_id", sessionManager.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("marks", eventId);
                    intent = intent.putExtra("activity_type", "parentDashboard");
                    intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                } else if (Intrinsics.areEqual(userRole, "ADMIN") || Intrinsics.areEqual(userRole, "PRINCIPAL")) {
                    intent = new Intent(context, MarksReport.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole);
                    // For admins and principals, the event id is treated as the exam to report on.
                    intent = intent.putExtra("exam_id", eventId);
                } else {
                    return;
                }

                // Shared by the parent and the admin/principal marks intents: it adds school_token
                // and starts the activity.
                context.startActivity(intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token")));
                return;
            }
            // Parent-only: other roles return, and parents break out to the shared dashboard
            // extras after the switch.
            case "AWARDS": {
                if (!StringsKt.equals(userRole, "PARENT", true)) {
                    return;
                }
                intent = new Intent(context, AwardsActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("parent_id", "")
                        .putExtra("object_role", userRole);
                // The break leaves intent set, so the statement after the switch adds
                // activity_type, user_id and school_token.
                break;
            }
            // Parents and principals get the same FeedbackCommitActivity extras, including the
            // event id and body; other roles open nothing.
            case "FEEDBACK": {
                if (StringsKt.equals(userRole, "PARENT", true)) {
                    intent = new Intent(context, FeedbackCommitActivity.class)
                            .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                            .putExtra("student_id", sessionManager.getStudentId())
                            .putExtra("NF_KEY", false)
                            .putExtra("object_role", userRole)
                            .putExtra("event_date", eventDate)
                            .putExtra("event_id", eventId)
                            .putExtra("object_body", eventBody)
                            .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                            .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                    context.startActivity(intent);
                    return;
                } else if (!StringsKt.equals(userRole, "PRINCIPAL", true) && !StringsKt.equals(userRole, "School Principal", true)) {
                    return;
                }
                // Principal feedback intent, built with the same extras as the parent branch
                // above.
                intent = new Intent(context, FeedbackCommitActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("object_role", userRole)
                        .putExtra("event_date", eventDate)
                        .putExtra("event_id", eventId);
                intent = intent.putExtra("object_body", eventBody);
                intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                context.startActivity(intent);
                return;
            }
            // Parent-only, and finished by the shared extras after the switch, like AWARDS.
            case "IMPROVEMENT": {
                if (!StringsKt.equals(userRole, "PARENT", true)) {
                    return;
                }
                intent = new Intent(context, ImprovementActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("parent_id", "")
                        .putExtra("object_role", userRole);
                break;
            }
            // Parent-only, and finished by the shared extras after the switch, like AWARDS.
            case "GEMS": {
                if (!StringsKt.equals(userRole, "PARENT", true)) {
                    return;
                }
                intent = new Intent(context, GemsActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("parent_id", "")
                        .putExtra("object_role", userRole);
                break;
            }
            // Scholarships and competitions open the same activity; the "Tag" extra tells them
            // apart.
            case "SCHOLARSHIP": {
                if (!StringsKt.equals(userRole, "PARENT", true)) {
                    return;
                }
                intent = new Intent(context, ScholarshipsActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("Tag", "Scholarships")
                        .putExtra("object_role", userRole);
                intent = intent.putExtra("activity_type", "parentDashboard");
                intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                context.startActivity(intent);
                return;
            }
            // Same parent-only path as SCHOLARSHIP, with "Competition" as the tag.
            case "COMPETITION": {
                if (!StringsKt.equals(userRole, "PARENT", true)) {
                    return;
                }
                intent = new Intent(context, ScholarshipsActivity.class)
                        .putExtra("school_id", sessionManager.getUserDetails().get("school_id"))
                        .putExtra("student_id", sessionManager.getStudentId())
                        .putExtra("NF_KEY", false)
                        .putExtra("Tag", "Competition")
                        .putExtra("object_role", userRole);
                intent = intent.putExtra("activity_type", "parentDashboard");
                intent = intent.putExtra("user_id", sessionManager.getUserDetails().get("user_id"));
                intent = intent.putExtra("school_token", sessionManager.getUserDetails().get("auth_token"));
                context.startActivity(intent);
                return;
            }
            // Unknown event types are ignored, so tapping such a row does nothing.
            default: {
                return;
            }
        }

        // Parent-only screens (awards, improvement, gems) share the dashboard extras
        context.startActivity(intent
                .putExtra("activity_type", "parentDashboard")
                .putExtra("user_id", sessionManager.getUserDetails().get("user_id"))
                .putExtra("school_token", sessionManager.getUserDetails().get("auth_token"))
        );
    }

    /**
     * Unpacks the clicked notification from the shared reference and forwards its four fields;
     * openEventScreen decides what, if anything, to open.
     */
    private static final void onNotificationClick(SchoolUpdateAdapter adapter, ObjectRef notif, View v) {
        String event = ((ReadNotif) notif.element).getEvent();
        String eventId = ((ReadNotif) notif.element).getEventId();
        String eventDate = ((ReadNotif) notif.element).getEventDate();
        String body = ((ReadNotif) notif.element).getBody();
        adapter.openEventScreen(event, eventId, eventDate, body);
    }

    /**
     * Binds one row. The date view is set only when the date is not "N/A", so in that case the
     * view keeps whatever text it already had.
     */
    @Override
    public void onBindViewHolder(UpdateViewHolder holder, int position) {
        // The reference cell holds the row's notification so the click lambda below can reach it
        // after binding returns.
        ObjectRef notifRef = new ObjectRef<>();
        notifRef.element = notifications.get(position);
        // The "N/A" test uses the value returned by emptyIfBlankAlt, and the comparison ignores
        // case.
        String eventDateSource = UiUtils.emptyIfBlankAlt(((ReadNotif) notifRef.element).getEventDate());
        if (!StringsKt.equals(eventDateSource, "N/A", true)) {
            // Formatting gets the raw event date, not the value used for the "N/A" test, along
            // with the output pattern and a TRUE flag.
            String formatted = UiUtils.formatDateWithFallback(
                    ((ReadNotif) notifRef.element).getEventDate(),
                    "dd MMM yyyy, hh:mm a",
                    Boolean.TRUE
            );
            holder.getDateView().setText(formatted);
        }
        // Title and description are always set, through emptyIfBlankAlt, so a recycled row never
        // shows the previous row's text in these two views.
        String title = UiUtils.emptyIfBlankAlt(((ReadNotif) notifRef.element).getEvent());
        holder.getTitleView().setText(title);

        String description = UiUtils.emptyIfBlankAlt(((ReadNotif) notifRef.element).getBody());
        holder.getDescriptionView().setText(description);

        // Captured so the lambda can call the static click helper with this adapter.
        SchoolUpdateAdapter adapter = SchoolUpdateAdapter.this;
        // A new listener is set on each bind, replacing the one from any earlier position this
        // holder showed.
        holder.itemView.setOnClickListener(view -> {
            onNotificationClick(adapter, notifRef, view);
        });
    }

    /**
     * Every view type inflates the same row layout; parent is passed so layout params apply, and
     * false leaves attaching to the RecyclerView.
     */
    @Override
    public UpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.el_school_update_item_row, parent, false);
        return new UpdateViewHolder(view);
    }

    /**
     * Counts the caller's list as it is at call time; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Item ids are simply positions, so an id follows the slot and not the notification in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, while onCreateViewHolder ignores
     * the type and inflates the same layout for all.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's three text views so binding does not repeat the lookups.
     */
    public static final class UpdateViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descriptionView;
        private TextView dateView;

        /**
         * The casts assume each of the three ids refers to a TextView in the row layout; any other
         * view type there throws ClassCastException when the holder is built.
         */
        public UpdateViewHolder(View itemView) {
            super(itemView);
            View titleView = itemView.findViewById(R.id.el_update_title);
            this.titleView = (TextView) titleView;

            View descriptionView = itemView.findViewById(R.id.el_update_description);
            this.descriptionView = (TextView) descriptionView;

            View dateView = itemView.findViewById(R.id.el_update_date);
            this.dateView = (TextView) dateView;
        }

        public final TextView getDateView() {
            return dateView;
        }

        public final TextView getDescriptionView() {
            return descriptionView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
