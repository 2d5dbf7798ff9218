/*
 * Lists students in a RecyclerView and lets the user mark one of them present, with or without an
 * SMS, through a confirm dialog and a network call. Each bound row wires its edit button and two
 * check boxes to handlers here. Checking a box opens a dialog, and confirming it builds a
 * one-student JSON array that submitAttendance posts with the section id and the session's auth
 * token. A successful reply shows the server's message, and closing that dialog finishes the
 * hosting Activity, so the context must be an Activity. One editMode flag is shared by all rows.
 */
package app.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UiUtils;
import app.network.AttendanceRequest;
import app.util.SessionPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudent_;

import com.android.volley.VolleyError;

public class AbsentStudentAdapter extends RecyclerView.Adapter<AbsentStudentAdapter.AbsentStudentViewHolder>{

    private Context context;
    private List<AbsentStudent_> students;
    /**
     * Shared by all rows. Each edit tap flips it and applies the new value to the tapped row only,
     * so tapping row A and then row B leaves A in edit mode and B out of it.
     */
    private boolean editMode = false;
    private SessionPrefs session;
    private int sectionId;

    /**
     * Keeps the context for dialogs, resources and the request queue, and builds the session from
     * it. sectionId is later sent as the section_id query parameter.
     */
    public AbsentStudentAdapter(Context context, List<AbsentStudent_> students, int sectionId, String sectionName, String standardName) {
        this.session = new SessionPrefs(context);
        this.students = students;
        this.context = context;
        this.sectionId = sectionId;
    }

    @Override
    public void onBindViewHolder(AbsentStudentViewHolder holder, int position) {
        // Runs on every bind, including for recycled holders, so the listeners below replace the
        // old ones each time and their lambdas capture the student at this position.
        AbsentStudent_ student = students.get(position);
        holder.studentName.setText(UiUtils.emptyIfBlankAlt( student.getName()));
        if (student.getParentName() != null && !student.getParentName().isEmpty()) {
            holder.parentName.setText(student.getParentName());
        }
        holder.studentName.setText(UiUtils.emptyIfBlankAlt( student.getName()));
        holder.parentName.setText(UiUtils.emptyIfBlankAlt( student.getParentName()));

        holder.editButton.setOnClickListener(v -> onEditClicked(holder, v));
        // Later setChecked calls from the handlers fire these same listeners whenever the checked
        // state actually changes.
        holder.absentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPresentChecked(student, holder, buttonView, isChecked));
        holder.sendSmsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onPresentWithSmsChecked(student, holder, buttonView, isChecked));
    }

    @Override
    public AbsentStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recylerview_absent_student_list, parent, false);
        return new AbsentStudentViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return students.size();
    }


    public class AbsentStudentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView studentPicture;
        private TextView studentName;
        private TextView parentName;
        private TextView absentText;
        private ImageButton editButton;
        private CheckBox absentCheckBox;
        private CheckBox sendSmsCheckBox;

        public AbsentStudentViewHolder(View itemView) {
            super(itemView);
            studentPicture = itemView.findViewById(R.id.student_picture);
            studentName = itemView.findViewById(R.id.studentName);
            parentName = itemView.findViewById(R.id.student_father_name);
            absentText = itemView.findViewById(R.id.tv_absentTextView);
            editButton = itemView.findViewById(R.id.editAttendance);
            absentCheckBox = itemView.findViewById(R.id.cb_absentCheckBox);
            sendSmsCheckBox = itemView.findViewById(R.id.cb_sendSmsCheckBox);
        }

        /**
         * Edit mode swaps the edit icon for a close icon and replaces the absent label with both
         * check boxes. Leaving edit mode reverses each of these changes.
         */
        public void setEditMode(boolean edit) {
            if (edit) {
                editButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_close_black));
                absentText.setVisibility(View.GONE);
                absentCheckBox.setVisibility(View.VISIBLE);
                sendSmsCheckBox.setVisibility(View.VISIBLE);
            } else {
                editButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_edit_absentstudent));
                absentText.setVisibility(View.VISIBLE);
                absentCheckBox.setVisibility(View.GONE);
                sendSmsCheckBox.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Only the tapped row is redrawn, while the toggled flag is adapter-wide.
     */
    private void onEditClicked(AbsentStudentViewHolder holder, View v) {
        editMode = !editMode;
        holder.setEditMode(editMode);

    }

    /**
     * Positive-button handler for the present dialog. The box is already checked when the dialog
     * opens, so setChecked(true) changes nothing and fires no listener. The payload is a
     * one-element array, for example [{"student_id": 12, "is_absent": "N"}].
     */
    private void markPresent(AbsentStudentViewHolder holder, AbsentStudent_ student, DialogInterface dialog, int which) {
        holder.absentCheckBox.setChecked(true);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", student.getStudentId());
            jsonObject.put("is_absent", "N");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        submitAttendance(jsonArray);
    }

    /**
     * Unchecking both boxes re-enters the check-box listeners with isChecked false, and those only
     * clear the present box again. The flag and the row then return to non-edit mode.
     */
    private void onCancelPresent(AbsentStudentViewHolder holder, DialogInterface dialog, int which) {
        holder.editButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_edit_absentstudent));
        holder.absentCheckBox.setChecked(false);
        holder.sendSmsCheckBox.setChecked(false);
        editMode = false;
        holder.setEditMode(false);
    }

    /**
     * Checking the box asks for confirmation, with the student's name as the message. Unchecking
     * it takes the else branch, which opens no dialog.
     */
    private void onPresentChecked(AbsentStudent_ student, AbsentStudentViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(R.string.confirm_present_students);
            alertDialog.setMessage(student.getName());
            alertDialog.setPositiveButton(holder.itemView.getContext().getString(R.string.confirm),
                    (dialog, which) -> markPresent(holder, student, dialog, which));
            alertDialog.setNegativeButton(holder.itemView.getContext().getString(R.string.cancel),
                    (dialog, which) -> onCancelPresent(holder, dialog, which));
            alertDialog.create();
            alertDialog.show();
        } else {
            holder.absentCheckBox.setChecked(false);
        }
    }

    /**
     * Same as markPresent, but it adds send_sms "Y" and checks the SMS box, which is already
     * checked when its dialog is shown.
     */
    private void markPresentWithSms(AbsentStudentViewHolder holder, AbsentStudent_ student, DialogInterface dialog, int which) {
        holder.sendSmsCheckBox.setChecked(true);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", student.getStudentId());
            jsonObject.put("is_absent", "N");
            jsonObject.put("send_sms", "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        submitAttendance(jsonArray);
    }

    /**
     * Unlike onCancelPresent, this leaves the edit icon to setEditMode, which sets the same
     * drawable.
     */
    private void onCancelPresentWithSms(AbsentStudentViewHolder holder, DialogInterface dialog, int which) {
        holder.absentCheckBox.setChecked(false);
        holder.sendSmsCheckBox.setChecked(false);
        editMode = false;
        holder.setEditMode(false);
    }

    /**
     * Mirrors onPresentChecked for the SMS box, with its own dialog title and confirm handler.
     */
    private void onPresentWithSmsChecked(AbsentStudent_ student,
                                         AbsentStudentViewHolder holder,
                                         CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(R.string.confirm_present_student_send_sms);
            alertDialog.setMessage(student.getName());
            alertDialog.setPositiveButton(holder.itemView.getContext().getString(R.string.confirm),
                    (dialog, which) -> markPresentWithSms(holder, student, dialog, which));
            alertDialog.setNegativeButton(holder.itemView.getContext().getString(R.string.cancel),
                    (dialog, which) -> onCancelPresentWithSms(holder, dialog, which));
            alertDialog.create();
            alertDialog.show();
        } else {
            holder.absentCheckBox.setChecked(false);
        }
    }

    /**
     * Requires the constructor's context to be an Activity. Any other context makes this cast
     * throw ClassCastException.
     */
    private void onOkFinish(DialogInterface dialog, int which) {
        ((Activity) context).finish();
    }

    /**
     * Parses the reply as a JSON object and shows its "message" field. A reply that is not JSON,
     * or that has no such field, throws inside the try, and then no dialog appears.
     */
    private void showResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(context.getString(R.string.success));
            alertDialog.setMessage("" + jsonObj.getString("message"));
            alertDialog.setPositiveButton(context.getString(R.string.ok), (dialog, which) ->  onOkFinish(dialog, which));

            alertDialog.create();
            alertDialog.show();
        } catch (Exception e) {}
    }

    private void showError(VolleyError error) {
        UiUtils.showNetworkError(context, error);
    }

    /**
     * Creates a fresh Volley request queue on each call and adds the request to it. Volley
     * delivers replies on the main thread, through showResponse or showError.
     */
    private void submitAttendance(JSONArray submittedAttendance) {
        com.android.volley.Response.Listener<String> successCallBack = this::showResponse;
        com.android.volley.Response.ErrorListener errorCallBack = error -> showError(error);
        // sectionId is appended as a query parameter, so a section id of 7 gives a URL ending in
        // ?section_id=7.
        String url = "https://api.attendance-service.example/v3/schools/mark_attendance?section_id=" + sectionId;
        // The auth token is the value stored under "auth_token" in the session's user details.
        AttendanceRequest submitAttendanceRequest = new AttendanceRequest(
                 session.getUserDetails().get("auth_token"),
                submittedAttendance, url, successCallBack, errorCallBack);
        com.android.volley.toolbox.Volley.newRequestQueue(context).add(submitAttendanceRequest);
    }

}
