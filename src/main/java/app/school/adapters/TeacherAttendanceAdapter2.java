/*
 * Shows a list of teacher attendance records in a RecyclerView, one row per record from the list
 * given at construction. onCreateViewHolder inflates a row whose views the holder caches, and
 * onBindViewHolder fills in the name, remark, photo and a present or absent status. It then wires
 * the more icon to showActionDialog, which offers call, SMS and WhatsApp on the record's contact
 * number. The list is held by reference, so changes the caller makes to it appear only once the
 * adapter is notified.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.laxmi.school.R;
import app.util.SchoolUtils;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherAttendancePrinciModel;

public class TeacherAttendanceAdapter2 extends RecyclerView.Adapter<TeacherAttendanceAdapter2.AttendanceViewHolder> {
    private Context context;
    private ArrayList<TeacherAttendancePrinciModel.TeacherbaseAttendance> attendances;
    public TeacherAttendanceAdapter2(Context context, ArrayList<TeacherAttendancePrinciModel.TeacherbaseAttendance> attendances){
        this.context = context;
        this.attendances = attendances;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_manual_attendance_item,parent,false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // A blank name, remark or photo leaves that view as it was when last bound or inflated.
        // The status text and both dividers are set on every bind.
        TeacherAttendancePrinciModel.TeacherbaseAttendance attendance = attendances.get(position);
        if(!SchoolUtils.isBlank(attendance.getName())){
            holder.nameText.setText(attendance.getName());
        }
        if(!SchoolUtils.isBlank(attendance.getManual_attendance_remark())){
            // A remark of "Late" shows as "Remarks : Late".
            holder.remarksText.setText("Remarks : "+attendance.getManual_attendance_remark());
        }
        if(!SchoolUtils.isBlank(attendance.getProfile_pic())) {
            // resize(300,0) scales the image to 300 pixels wide and picks the height that keeps
            // the aspect ratio. The avatar drawable shows while loading and on failure.
            Picasso.get().load(attendance.getProfile_pic()).placeholder(R.drawable.el_ic_teacher_avatar).error(R.drawable.el_ic_teacher_avatar).resize(300,0).into(holder.profileImage);
        }
        // Absent gives red text with the lighter red on both dividers. Present uses the same green
        // for the text and the dividers.
        if(attendance.getManual_attendance_absent()){
            holder.statusText.setText("Absent");
            holder.statusText.setTextColor(context.getColor(R.color.red));
            holder.divider.setBackgroundColor(context.getColor(R.color.red_light));
            holder.secondDivider.setBackgroundColor(context.getColor(R.color.red_light));
        }
        else {
            holder.statusText.setText("Present");
            holder.statusText.setTextColor(context.getColor(R.color.green));
            holder.divider.setBackgroundColor(context.getColor(R.color.green));
            holder.secondDivider.setBackgroundColor(context.getColor(R.color.green));
        }
        // Each bind replaces the previous listener with one that captures this row's record, so
        // the dialog acts on the teacher last bound to the holder.
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog(attendance);
            }
        });
    }

    private void showActionDialog(TeacherAttendancePrinciModel.TeacherbaseAttendance attendance) {
        // The listener picks the action by comparing label text, so renaming an entry here must be
        // matched in the comparisons below. A blank contact number gives a toast instead of the
        // action.
        CharSequence[] actions= {"Call","Message","Whatsapp Message"};

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Select Action");
        builder.setItems(actions, (dialog, which) -> {
            if(actions[which].equals("Call")){
                if(!SchoolUtils.isBlank(attendance.getContact_no())) {
                    SchoolUtils.dialNumber(attendance.getContact_no(),context);
                }
                else {
                    Toast.makeText(context, "No number to call", Toast.LENGTH_LONG).show();
                }
            }
            else if(actions[which].equals("Message")){
                if(!SchoolUtils.isBlank(attendance.getContact_no())) {
                    SchoolUtils.sendSms(attendance.getContact_no(),context);
                }
                else {
                    Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                }
            }
            else if(actions[which].equals("Whatsapp Message")){
                if(!SchoolUtils.isBlank(attendance.getContact_no())) {
                    SchoolUtils.openWhatsApp(attendance.getContact_no(),context);
                }
                else {
                    Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                }
            }

        });
        builder.show();
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list on every call, so it follows additions to that same
        // list.
        return attendances.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id no longer follows a record once the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders per position and a
        // recycled holder is only rebound to the position it was created for.
        return position;
    }

    /**
     * Looks up each row view once at creation, so binding only sets content and never searches the
     * layout.
     */
    public static class AttendanceViewHolder extends RecyclerView.ViewHolder{
        View secondDivider, divider;
        TextView nameText, remarksText, statusText;
        CircleImageView profileImage;
        ImageView moreIcon;
        ConstraintLayout itemLayout;
        public AttendanceViewHolder(View itemView) {
            super(itemView);
            secondDivider = itemView.findViewById(R.id.attendance_divider_2);
            divider = itemView.findViewById(R.id.attendance_divider);
            nameText = itemView.findViewById(R.id.teacher_attendance_name);
            remarksText = itemView.findViewById(R.id.teacher_attendance_remarks);
            moreIcon = itemView.findViewById(R.id.teacher_attendance_more_ic);
            statusText = itemView.findViewById(R.id.teacher_attendance_manual_status);
            profileImage = itemView.findViewById(R.id.teacher_attendance_profile_image);
            itemLayout = itemView.findViewById(R.id.attendance_item_layout);
        }
    }
}
