/*
 * Shows leave applications in RecyclerView rows with one fixed presentation. onBindViewHolder
 * fills the text and colours the status. It then always shows the teacher avatar and the half-day
 * group, and hides the class line and the acknowledge button. Clicks on approve or reject set
 * loading on the host activity. updateLeaveStatus then posts the new status asynchronously; on
 * success it clears loading, shows a toast and calls onStatusChanged.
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
import org.lannerel.mitra.revamp.principal.activities.AppliedLeaveListActivity;
import org.lannerel.mitra.revamp.principal.models.AppliedLeaveModel;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import remote.api.ApiClient;
import remote.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrincipalLeaveAdapter extends RecyclerView.Adapter<PrincipalLeaveAdapter.PrincipalLeaveViewHolder> {

    private List<AppliedLeaveModel.AppliedLeaves> leaves;
    private Context context;
    /**
     * Points at the host activity; every network outcome reports through it.
     */
    private LeaveActionListener listener;
    private boolean showActions;
    /**
     * showActions and studentView do not affect binding here; they are only passed back through
     * onStatusChanged.
     */
    private boolean studentView;
    private String userId;
    private ApiService apiService;

    public PrincipalLeaveAdapter(Context context,
                                 List<AppliedLeaveModel.AppliedLeaves> leaves,
                                 boolean showActions,
                                 boolean studentView,
                                 String userId) {
        this.context = context;
        this.leaves = leaves;
        this.showActions = showActions;
        this.studentView = studentView;
        this.userId = userId;
        // The cast throws ClassCastException unless the context is an AppliedLeaveListActivity.
        // The assignment compiles only because that activity implements this adapter's
        // LeaveActionListener.
        listener = (AppliedLeaveListActivity) context;
        apiService = ApiClient.getInstance().create(ApiService.class);
    }

    private void updateLeaveStatus(
            String userId,
            String leaveId,
            String personName,
            String leaveStatus) {
        // Sends an empty string as the third argument and enqueues the call, so the reply arrives
        // later through the callback below.
        apiService
                .approveLeave(userId, leaveId, "", leaveStatus)
                .enqueue(new Callback<DefaultResponseModel>() {
                    @Override
                    public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                        if (response.body() != null) {
                            listener.setLoading(false);
                            // With a parsed body, loading is cleared first. A status other than
                            // "true" (ignoring case) then stops here without a toast or a refresh.
                            if (!response.body().getStatus().equalsIgnoreCase("true")) {
                                return;
                            }

                            // Success refreshes through the host and then shows a toast. For
                            // example, name N with status approved gives "N's approved
                            // successfully".
                            listener.onStatusChanged(showActions, studentView);
                            UiUtils.showToast(
                                    context,
                                    personName + "'s " + leaveStatus + " successfully");
                        } else {
                            // Without a parsed body, the error body, when present, becomes the
                            // toast text.
                            if (response.errorBody() == null) {
                                return;
                            }

                            listener.setLoading(false);
                            UiUtils.showToast(
                                    context,
                                    UiUtils.parseErrorMessage(context, response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                        // Reached when no HTTP reply arrives at all, such as on a network error.
                        listener.setLoading(false);
                        UiUtils.showToast(
                                context,
                                "Please check your internet connection");
                    }
                });
    }

    @Override
    public PrincipalLeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrincipalLeaveViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.appiled_leave_list_row,
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(PrincipalLeaveViewHolder holder, int position) {
        AppliedLeaveModel.AppliedLeaves leave = leaves.get(position);

        // The name is only written when it is not blank; otherwise the view keeps its layout text.
        if (!SchoolUtils.isBlank(leave.getName())) {
            holder.nameView.setText(leave.getName());
        }
        holder.typeView.setText(UiUtils.emptyIfBlankAlt(leave.getLeaveType()));
        holder.statusView.setText(UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()));
        holder.reasonView.setText(UiUtils.emptyIfBlankAlt(leave.getReason()));
        holder.startDateView.setText(UiUtils.emptyIfBlankAlt(leave.getStartDate()));
        holder.endDateView.setText(UiUtils.emptyIfBlankAlt(leave.getEndDate()));
        holder.startShiftView.setText(UiUtils.emptyIfBlank(leave.getStartDateShift()));
        holder.endShiftView.setText(UiUtils.emptyIfBlank(leave.getEndDateShift()));
        // "1.0" shows "1.0 day" and "0.0" shows "0.0 day". An empty emptyIfBlank result shows
        // "N/A", and other counts, such as "3.0", show "3.0 day(s)".
        holder.durationView.setText(UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("1.0") ||
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("0.0") ||
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("") ?
                UiUtils.emptyIfBlank(leave.getLeave_day_count()).equalsIgnoreCase("") ? "N/A" : (UiUtils.emptyIfBlank(leave.getLeave_day_count()) + " day") :
                UiUtils.emptyIfBlank(leave.getLeave_day_count()) + " day(s)"
                );

        // Applied only sets the amber colour, and the sign and buttons keep their inflated state.
        // Each of the other three statuses shows its sign and hides the matching button.
        if (UiUtils.emptyIfBlankAlt(leave.getCurrentStatus()).equalsIgnoreCase("applied")) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.amber));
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
        }
        // These settings run for every row after the status block. Acknowledge therefore ends
        // hidden whatever the status, while approve and reject stay as the status block left them.
        holder.avatarView.setImageDrawable(
                ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.el_ic_teacher_avatar));
        holder.standardView.setVisibility(View.GONE);
        holder.standardTitleView.setVisibility(View.GONE);
        holder.halfDayGroup.setVisibility(View.VISIBLE);
        holder.acknowledgedView.setVisibility(View.GONE);

        // Deleted also hides approve and reject. It is checked after the fixed settings, so
        // nothing shows those buttons again.
        if (!SchoolUtils.isBlank(leave.getCurrentStatus()) && leave.getCurrentStatus().equalsIgnoreCase("deleted")) {
            holder.approvedView.setVisibility(View.GONE);
            holder.rejectedView.setVisibility(View.GONE);
            holder.acknowledgedView.setVisibility(View.GONE);
        }


        // Each bind replaces the listener, which captures this row's leave. Loading goes on before
        // the request is sent.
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
        return leaves.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder, hidden buttons included, tied to
        // one position.
        return position;
    }

    /**
     * The host activity fulfils this contract. setLoading(true) is called before each request and
     * setLoading(false) in the reply and failure handlers. onStatusChanged is called after a
     * successful update.
     */
    public interface LeaveActionListener {
        void setLoading(boolean loading);
        void onStatusChanged(Boolean showActions, Boolean studentView);
    }

    /**
     * All views are looked up once, when the holder is created, and reused on every bind.
     */
    public class PrincipalLeaveViewHolder extends RecyclerView.ViewHolder {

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

        public PrincipalLeaveViewHolder(View itemView) {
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
