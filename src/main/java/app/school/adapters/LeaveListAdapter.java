/*
 * Shows leave applications in RecyclerView rows and lets the user approve, reject or acknowledge
 * them through the API. onBindViewHolder fills the row's text and colours the status. It then
 * decides which action buttons show from the leave's status and the studentView and showActions
 * flags, in a fixed order where later steps override earlier ones. A button click sets loading
 * through the hosting context, which must implement LeaveActionListener. updateLeaveStatus then
 * sends the new status asynchronously; on success it clears loading, shows a toast and calls
 * onStatusChanged.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.api.UiUtils;
import app.util.SchoolUtils;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.LeaveViewHolder> {

    private List<AppliedLeaveModel.AppliedLeaves> leaves;
    private Context context;
    /**
     * Taken from the context in the constructor; every network callback reports back through it.
     */
    private LeaveActionListener listener;
    /**
     * showActions and studentView steer which buttons show during binding, and both are passed
     * back unchanged through onStatusChanged.
     */
    private boolean showActions;
    private boolean studentView;
    private String userId;
    private ApiService apiService;

    public LeaveListAdapter(Context context,
                            List<AppliedLeaveModel.AppliedLeaves> leaves,
                            boolean showActions,
                            boolean studentView,
                            String userId) {
        this.context = context;
        this.leaves = leaves;
        this.showActions = showActions;
        this.studentView = studentView;
        this.userId = userId;
        // The cast throws ClassCastException at construction if the context does not implement
        // LeaveActionListener.
        listener = (LeaveActionListener) context;
        // Each adapter builds its own service proxy from the client returned by
        // ApiClient.getInstance.
        apiService = ApiClient.getInstance().create(ApiService.class);
    }

    private void updateLeaveStatus(
            String userId,
            String leaveId,
            String personName,
            String leaveStatus) {
        // The third argument is always an empty string here. enqueue runs the request
        // asynchronously and delivers the callbacks later, so the click handler returns at once
        // while loading stays on.
        apiService
                .approveLeave(userId, leaveId, "", leaveStatus)
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        if (response.body() != null) {
                            listener.setLoading(false);
                            // A parsed body whose status is anything other than "true" (ignoring
                            // case) ends here after loading is cleared, with no toast and no
                            // refresh.
                            if (!response.body().getStatus().equalsIgnoreCase("true")) {
                                return;
                            }

                            // On success the host is told to refresh first, then a toast names the
                            // person and the new status. For example, name N with status rejected
                            // gives "N's rejected successfully".
                            listener.onStatusChanged(showActions, studentView);
                            UiUtils.showToast(
                                    context,
                                    personName + "'s " + leaveStatus + " successfully");
                        } else {
                            if (response.errorBody() == null) {
                                return;
                            }

                            listener.setLoading(false);
                            // When there is no parsed body, the error body, if present, is turned
                            // into the toast text by UiUtils.parseErrorMessage.
                            UiUtils.showToast(
                                    context,
                                    UiUtils.parseErrorMessage(context, response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        // onFailure covers calls that got no HTTP reply at all, such as a network
                        // error, so loading is cleared and a connectivity hint is shown.
                        listener.setLoading(false);
                        UiUtils.showToast(
                                context,
                                "Please check your internet connection");
                    }
                });
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new LeaveViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.appiled_leave_list_row,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(LeaveViewHolder holder, int position) {
        // Visibility of the action buttons and status sign is reset for applied leaves; getItemViewType
        // returns the position, so each row is inflated with its own holder.
        AppliedLeaveModel.AppliedLeaves leave = leaves.get(position);

        // Most text fields go through emptyIfBlankAlt, while the two shift fields and the day
        // count use emptyIfBlank.
        holder.nameView.setText(UiUtils.emptyIfBlankAlt(leave.getName()));
        holder.typeView.setText(UiUtils.emptyIfBlankAlt(leave.getLeaveType()));
        holder.statusView.setText(UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()));
        holder.reasonView.setText(UiUtils.emptyIfBlankAlt(leave.getReason()));
        holder.startDateView.setText(UiUtils.emptyIfBlankAlt(leave.getStartDate()));
        holder.endDateView.setText(UiUtils.emptyIfBlankAlt(leave.getEndDate()));
        holder.startShiftView.setText(UiUtils.emptyIfBlank(leave.getStartDateShift()));
        holder.endShiftView.setText(UiUtils.emptyIfBlank(leave.getEndDateShift()));
        // Day-count label: "1.0" gives "1.0 day" and "0.0" gives "0.0 day". An empty result from
        // emptyIfBlank gives "N/A", and any other value, such as "2.5", gives "2.5 day(s)".
        holder.durationView.setText(UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("1.0") ||
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("0.0") ||
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("") ?
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("") ? "N/A" : (UiUtils.emptyIfBlank(leave.getLeave_day_count()) + " day") :
                UiUtils.emptyIfBlank(leave.getLeave_day_count()) + " day(s)"
        );

        // Sets the status colour and the status sign; the comparisons ignore case. Any status
        // outside these four, such as deleted, leaves the colour, sign and buttons as the layout
        // inflated them.
        if (UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()).equalsIgnoreCase("applied")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.amber));
            holder.approvedSign.setVisibility(View.GONE);
            // Only the applied state turns all three action buttons on, and the flag and deleted
            // checks further down may hide them again.
            holder.approvedView.setVisibility(View.VISIBLE);
            holder.rejectedView.setVisibility(View.VISIBLE);
            holder.acknowledgedView.setVisibility(View.VISIBLE);
        } else if (UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()).equalsIgnoreCase("approved")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.green));
            holder.approvedSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_approved));
            holder.approvedSign.setVisibility(View.VISIBLE);
            holder.approvedView.setVisibility(View.GONE);
        } else if (UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()).equalsIgnoreCase("rejected")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            holder.approvedSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rejected));
            holder.approvedSign.setVisibility(View.VISIBLE);
            holder.rejectedView.setVisibility(View.GONE);
        } else if (UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()).equalsIgnoreCase("acknowledged")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.approvedSign.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_acknowledgement));
            holder.approvedSign.setVisibility(View.VISIBLE);
            holder.acknowledgedView.setVisibility(View.GONE);
            if (studentView) {
                holder.approvedView.setVisibility(View.GONE);
                holder.rejectedView.setVisibility(View.GONE);
            }
        }

        // Student rows get the student avatar and a class-section line. They can never show
        // approve or reject, because nothing after this step makes those buttons visible again.
        if (studentView) {
            holder.avatarView.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.el_ic_student_avatar));
            holder.approvedView.setVisibility(View.GONE);
            holder.rejectedView.setVisibility(View.GONE);

            // Class and section are joined before the blank check, so "5" and "B" give "5-B", and
            // the joined string always contains "-".
            holder.standardView.setText(UiUtils.emptyIfBlankAlt(leave.get_class() + "-" + leave.getSection()));
            holder.standardView.setVisibility(View.VISIBLE);
            holder.standardTitleView.setVisibility(View.VISIBLE);
        } else {
            holder.avatarView.setImageDrawable(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.el_ic_teacher_avatar));
            holder.standardView.setVisibility(View.GONE);
            holder.standardTitleView.setVisibility(View.GONE);
        }

        // This runs after the status block, so its settings win. In student view the half-day
        // group and reject stay hidden. With showActions outside student view, the half-day group
        // shows and acknowledge is hidden whatever the status. With neither flag, halfDayGroup
        // keeps the layout's visibility.
        if (studentView) {
            holder.halfDayGroup.setVisibility(View.GONE);
            holder.rejectedView.setVisibility(View.GONE);
        } else if (showActions) {
            holder.halfDayGroup.setVisibility(View.VISIBLE);
            holder.acknowledgedView.setVisibility(View.GONE);
        }

        // Deleted is checked last so it hides all three buttons over any earlier choice. isBlank
        // guards the direct getCurrentStatus call.
        if (!SchoolUtils.isBlank(leave.getCurrentStatus()) && leave.getCurrentStatus().equalsIgnoreCase("deleted")) {
            holder.approvedView.setVisibility(View.GONE);
            holder.rejectedView.setVisibility(View.GONE);
            holder.acknowledgedView.setVisibility(View.GONE);
        }


        // Each bind replaces the listener, which captures this row's leave, so a click updates the
        // leave last bound to this holder. Loading is switched on before the request starts.
        holder.approvedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setLoading(true);
                updateLeaveStatus(
                        userId,
                        leave.getLeaveId(),
                        leave.getName(),
                        "approved"
                );
            }
        });

        holder.rejectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setLoading(true);
                updateLeaveStatus(
                        userId,
                        leave.getLeaveId(),
                        leave.getName(),
                        "rejected"
                );
            }
        });

        holder.acknowledgedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setLoading(true);
                updateLeaveStatus(
                        userId,
                        leave.getLeaveId(),
                        leave.getName(),
                        "acknowledged");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list given to the constructor.
        return leaves.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder, along with the visibility changes made
        // on it, is only reused for that same position.
        return position;
    }

    /**
     * Implemented by the hosting context. setLoading(true) is called before each request and
     * setLoading(false) in the reply and failure handlers. onStatusChanged is called after a
     * successful update, with the adapter's two flags.
     */
    public interface LeaveActionListener {
        void setLoading(boolean loading);

        void onStatusChanged(Boolean showActions, Boolean studentView);
    }

    /**
     * Non-static, so each holder belongs to an adapter instance. All view lookups happen once,
     * when the holder is created.
     */
    public class LeaveViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView typeView;
        private TextView statusView;
        private TextView reasonView;

        private TextView startDateView;
        private TextView startShiftView;
        private TextView endDateView;
        private TextView endShiftView;
        private TextView durationView;

        private TextView approvedView;
        private TextView rejectedView;
        private TextView acknowledgedView;
        private TextView standardView;
        private TextView standardTitleView;

        private Group halfDayGroup;
        private Group endDateGroup;
        private ImageButton approvedSign;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.personAvatar);
            nameView = itemView.findViewById(R.id.personName);
            typeView = itemView.findViewById(R.id.leaveTy);
            statusView = itemView.findViewById(R.id.leave_status);
            reasonView = itemView.findViewById(R.id.leave_reason);

            startDateView = itemView.findViewById(R.id.first_day_date);
            startShiftView = itemView.findViewById(R.id.startDay);
            endDateView = itemView.findViewById(R.id.last_day_date);
            endShiftView = itemView.findViewById(R.id.endDay);

            approvedView = itemView.findViewById(R.id.approved);
            rejectedView = itemView.findViewById(R.id.rejected);
            halfDayGroup = itemView.findViewById(R.id.halfDay_fullDay);
            endDateGroup = itemView.findViewById(R.id.end_date_group);
            approvedSign = itemView.findViewById(R.id.approved_sign);
            acknowledgedView = itemView.findViewById(R.id.acknowledge);
            durationView = itemView.findViewById(R.id.leave_duration);
            standardView = itemView.findViewById(R.id.leave_standard);
            standardTitleView = itemView.findViewById(R.id.standard_tittle);
        }
    }
}
