/*
 * Binds each applied leave to a row showing its type, coloured status, dates, reason, notes and
 * day count. Rows still in applied state also get edit and cancel buttons. Edit opens
 * EditLeaveActivity with the leave as Gson JSON and the school token. Cancel goes through
 * cancelLeave, which drives the hosting activity's progress indicator and, when a response body
 * arrives, sends a local "Refresh" broadcast rather than changing the list here. The adapter keeps
 * the list reference it was given, so rows change only when the owner updates that list and
 * notifies the adapter.
 */
package app.leave.adapter;

import remote.api.ApiClient;
import remote.api.ApiService;
import app.api.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.leave.EditLeaveActivity;
import org.lannerel.mitra.revamp.leave.GetAppiledLeaveActivity;
import org.lannerel.mitra.revamp.leave.model.GetAppliedLeave;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.LeaveViewHolder> {
    private Context context;
    private List<GetAppliedLeave.Leave> leaves;
    private ApiService apiService;
    private String schoolToken;
    private LoadingListener loadingListener;

    public LeaveListAdapter(Context context, List<GetAppliedLeave.Leave> leaves, String schoolToken) {

        this.context = context;
        this.leaves = leaves;
        this.schoolToken = schoolToken;
        this.apiService = ApiClient.getClient().create(ApiService.class);
        // The context must be a GetAppiledLeaveActivity, which also acts as the LoadingListener;
        // any other Context makes this cast throw ClassCastException.
        this.loadingListener =  (GetAppiledLeaveActivity) context;
    }

    /**
     * Sends the delete request asynchronously with Retrofit; progress is turned on first and
     * turned off in both callbacks, so it is hidden again whatever the outcome.
     */
    private void cancelLeave(String token, String leaveId) {
        loadingListener.showProgress(true);
        apiService.deleteLeave(token, leaveId).enqueue(new Callback<DefaultResponseModel>() {
            @Override
            public void onResponse(Call<DefaultResponseModel> call, Response<DefaultResponseModel> response) {
                loadingListener.showProgress(false);
                String message;
                // A parsed body counts as success: the Refresh broadcast with refresh=true lets a
                // receiver reload the list, and the server's message is shown. Without a body, a
                // message is parsed from the error body, and a fixed text is the last fallback.
                if (response.body() != null) {
                    Intent intent = new Intent("Refresh");
                    intent.putExtra("refresh", true);
                    UiUtils.sendLocalBroadcast(context, intent);
                    message = response.body().getMessage();
                } else if (response.errorBody() != null)
                    message = UiUtils.parseErrorMessage(context, response.errorBody());
                else
                    message = "Something went wrong";
                UiUtils.showToast(context, message);

            }

            @Override
            public void onFailure(Call<DefaultResponseModel> call, Throwable t) {
                loadingListener.showProgress(false);
                UiUtils.showToast(context, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onBindViewHolder(LeaveViewHolder holder, int position) {

        // The holder keeps its leave so that the click listeners set below act on the item bound
        // to this row.
        holder.leave = leaves.get(position);
        holder.leaveType.setText(UiUtils.emptyIfBlankAlt(holder.leave.getLeaveType()));
        // Status is compared case-insensitively after emptyIfBlankAlt; a status other than the
        // four matched here leaves the text colour unchanged.
        if (UiUtils.emptyIfBlankAlt(holder.leave.getCurrentStatus()).equalsIgnoreCase("applied")) {
            holder.status.setTextColor(context.getResources().getColor(R.color.amber));
            // Edit and cancel become visible only for applied leaves whose start date text differs
            // from today's date formatted by UiUtils with pattern dd MMM yyyy. A start date equal
            // to that text leaves both buttons as the layout defines them.
            if (!(UiUtils.formatDefaultDate(String.valueOf(new Date(System.currentTimeMillis())), "dd MMM yyyy")
                    .equalsIgnoreCase(UiUtils.emptyIfBlank(holder.leave.getStartDate())))) {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

        } else if (UiUtils.emptyIfBlankAlt(holder.leave.getCurrentStatus()).equalsIgnoreCase("approved"))
            holder.status.setTextColor(context.getResources().getColor(R.color.green));

        else if (UiUtils.emptyIfBlankAlt(holder.leave.getCurrentStatus()).equalsIgnoreCase("rejected"))
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

        else if (UiUtils.emptyIfBlankAlt(holder.leave.getCurrentStatus()).equalsIgnoreCase("acknowledged"))
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        // When the start and end texts match, the end-date group is hidden, so the row shows a
        // single date.
        if (UiUtils.emptyIfBlankAlt(holder.leave.getStartDate()).equalsIgnoreCase(UiUtils.emptyIfBlankAlt(holder.leave.getEndDate()))) {
            holder.endDateGroup.setVisibility(View.GONE);
            holder.firstDay.setText("Leave of day");
        }


        holder.status.setText(UiUtils.emptyIfBlankAlt(holder.leave.getCurrentStatus()));
        holder.reason.setText(UiUtils.emptyIfBlankAlt(holder.leave.getReason()));
        holder.notes.setText(UiUtils.emptyIfBlankAlt(holder.leave.getNotes()));
        holder.firstDay.setText(UiUtils.emptyIfBlankAlt(holder.leave.getStartDate()));
        holder.lastDay.setText(UiUtils.emptyIfBlankAlt(holder.leave.getEndDate()));

        // The suffix depends on the count text: "2.5" gives "2.5 day(s)", "1.0" gives "1.0 day",
        // "0.0" gives "0.0 day", and an empty result from emptyIfBlank gives "N/A".
        holder.duration.setText((!UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()).equalsIgnoreCase("1.0")
                && !UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()).equalsIgnoreCase("0.0")
                && !UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()).equalsIgnoreCase(""))
                ? UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()) + " day(s)" :
                (UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()).equalsIgnoreCase("") ? "N/A" : UiUtils.emptyIfBlank(holder.leave.getLeave_day_count()) + " day"));


        // The whole leave is passed as JSON, so the editor receives every field without a further
        // request.
        holder.editButton.setOnClickListener(v -> {
            context.startActivity(new Intent(context, EditLeaveActivity.class)
                    .putExtra("school_token", schoolToken)
                    .putExtra("leave", new Gson().toJson(holder.leave)));
        });

        // Cancel uses the token given at construction and the id of the leave currently bound to
        // this holder.
        holder.deleteButton.setOnClickListener(v -> cancelLeave(schoolToken, holder.leave.getLeaveId()));
    }

    @Override
    public LeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.get_appiled_leave_row, parent, false);
        return new LeaveViewHolder(row);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a pooled holder is only rebound
     * to the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row's views once, when the row is inflated, and holds the leave last bound to
     * it.
     */
    public class LeaveViewHolder extends RecyclerView.ViewHolder {
        private GetAppliedLeave.Leave leave;
        private TextView leaveType, status, reason, notes, firstDay, lastDay, firstDayAlt;
        private Group endDateGroup;
        private TextView duration;
        private ImageButton editButton, deleteButton;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            leaveType = itemView.findViewById(R.id.leaveType);
            status = itemView.findViewById(R.id.leave_status);
            reason = itemView.findViewById(R.id.leave_reason);
            notes = itemView.findViewById(R.id.tv_approve_comment);
            firstDay = itemView.findViewById(R.id.first_day_date);
            lastDay = itemView.findViewById(R.id.last_day_date);
            firstDayAlt = itemView.findViewById(R.id.first_day_date);
            endDateGroup = itemView.findViewById(R.id.end_date_group);
            duration = itemView.findViewById(R.id.leave_duration);
            editButton = itemView.findViewById(R.id.edit_leave);
            deleteButton = itemView.findViewById(R.id.delete_leave);

        }
    }

    /**
     * The hosting activity implements this to show or hide progress around the cancel request.
     */
    public interface LoadingListener {
        void showProgress(boolean show);
    }
}
