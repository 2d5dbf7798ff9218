/*
 * Lists teacher attendance records, showing each teacher's name, photo and check-in and check-out
 * times. Each row's more icon opens a dialog to call, text or WhatsApp the teacher's contact
 * number. A time is shown in green only when present and not "NA"; otherwise the row keeps its
 * layout text. The contact dialog is built fresh on each tap from the record captured when the row
 * was bound.
 */
package app.school.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherAttendancePrinciModel;

import app.util.SchoolUtils;

public class TeacherAttendanceAdapter extends RecyclerView.Adapter<TeacherAttendanceAdapter.TeacherAttendanceHolder> {

    private Context context;
    private ArrayList<TeacherAttendancePrinciModel.TeacherbaseAttendance> attendanceList;

    public TeacherAttendanceAdapter(Context context, ArrayList<TeacherAttendancePrinciModel.TeacherbaseAttendance> attendanceList) {
        this.context = context;
        this.attendanceList = attendanceList;
    }

    /**
     * Options are matched by their label text; every branch checks for a blank contact number
     * first and shows a long toast instead of passing the number to SchoolUtils.
     */
    private void showContactDialog(final TeacherAttendancePrinciModel.TeacherbaseAttendance teacherbaseAttendance) {
        final CharSequence[] options = {"Call", "Message", "Whatsapp Message"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Action");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Call")) {
                    if (!SchoolUtils.isBlank(teacherbaseAttendance.getContact_no())) {
                        SchoolUtils.dialNumber(teacherbaseAttendance.getContact_no(), context);
                    } else {
                        Toast.makeText(context, "No number to call", Toast.LENGTH_LONG).show();
                    }

                } else if (options[item].equals("Message")) {
                    if (!SchoolUtils.isBlank(teacherbaseAttendance.getContact_no())) {
                        SchoolUtils.sendSms(teacherbaseAttendance.getContact_no(), context);
                    } else {
                        Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                    }
                } else if (options[item].equals("Whatsapp Message")) {
                    if (!SchoolUtils.isBlank(teacherbaseAttendance.getContact_no())) {
                        SchoolUtils.openWhatsApp(teacherbaseAttendance.getContact_no(), context);
                    } else {
                        Toast.makeText(context, "No number to message", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.show();

    }

    @Override
    public TeacherAttendanceHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.teacher_attendance_item, parent, false);
        return new TeacherAttendanceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeacherAttendanceHolder holder, int position) {
        // Declared final so the click listener below can capture it; each bind sets a new
        // listener, replacing the one from the previous record.
        final TeacherAttendancePrinciModel.TeacherbaseAttendance teacherbaseAttendance = attendanceList.get(position);

        // A blank name leaves whatever text the row already shows.
        if (!SchoolUtils.isBlank(teacherbaseAttendance.getName())) {
            holder.nameText.setText(teacherbaseAttendance.getName());
        }
        // The photo loads only when a URL is present; resize(300,0) fixes the width at 300 pixels
        // and keeps the aspect ratio, with the teacher avatar while loading and on error.
        if (!SchoolUtils.isBlank(teacherbaseAttendance.getProfile_pic())) {
            Picasso.get().load(teacherbaseAttendance.getProfile_pic())
                    .placeholder(R.drawable.el_ic_teacher_avatar)
                    .error(R.drawable.el_ic_teacher_avatar)
                    .resize(300,0)
                    .into(holder.profileImage);
        }
        // A blank value or "NA" in any case, e.g. "na", leaves the check-in text unchanged; a real
        // value such as "09:05" is shown in green.
        if (!SchoolUtils.isBlank(teacherbaseAttendance.getIn_time()) && !teacherbaseAttendance.getIn_time().equalsIgnoreCase("NA")) {
            holder.checkInText.setText(teacherbaseAttendance.getIn_time());
            holder.checkInText.setTextColor(context.getResources().getColor(R.color.green));
        }
        // Same rule for check-out: blank or "NA" leaves the text alone, anything else is shown in
        // green.
        if (!SchoolUtils.isBlank(teacherbaseAttendance.getOut_time()) && !teacherbaseAttendance.getOut_time().equalsIgnoreCase("NA")) {
            holder.checkOutText.setText(teacherbaseAttendance.getOut_time());
            holder.checkOutText.setTextColor(context.getResources().getColor(R.color.green));
        }
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactDialog(teacherbaseAttendance);
            }
        });


    }


    @Override
    public int getItemViewType(int i) {
        // Using the position as view type means a holder is reused only for the same position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows its owner's list, and edits to it
        // show only after the adapter is notified.
        return this.attendanceList.size();
    }


    /**
     * profileImage is cast to CircleImageView, so the layout must use that view at this id or the
     * holder's construction fails.
     */
    public static class TeacherAttendanceHolder extends RecyclerView.ViewHolder {
        TextView checkInText, checkOutText, nameText;
        CircleImageView profileImage;
        ImageView callIcon, messageIcon, moreIcon;


        public TeacherAttendanceHolder(View ViewItem) {
            super(ViewItem);
            checkInText = (TextView) ViewItem.findViewById(R.id.teacher_attendance_chekin_value);
            checkOutText = (TextView) ViewItem.findViewById(R.id.teacher_attendance_chekout_value);
            nameText = (TextView) ViewItem.findViewById(R.id.teacher_attendance_name);
            moreIcon = (ImageView) ViewItem.findViewById(R.id.teacher_attendance_more_ic);
            profileImage = (CircleImageView) ViewItem.findViewById(R.id.teacher_attendance_profile_image);
            callIcon = (ImageView) ViewItem.findViewById(R.id.teacher_attendance_call_ic);
            messageIcon = (ImageView) ViewItem.findViewById(R.id.teacher_attendance_message_ic);
        }
    }


}
