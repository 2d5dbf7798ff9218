/*
 * Shows a read-only list of absent students in a RecyclerView. Each AbsentStudentConfirmModel
 * becomes one row with its serial number, name and father's name. Views are inflated and looked up
 * once per holder in onCreateViewHolder, and each bind only copies text into them.
 */
package org.lannerel.mitra.revamp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.AbsentStudentConfirmModel;

public class AbsentStudentAdapter extends RecyclerView.Adapter<AbsentStudentAdapter.AbsentStudentViewHolder> {

    private Context context;
    private List<AbsentStudentConfirmModel> absentStudents;

    public class AbsentStudentViewHolder extends RecyclerView.ViewHolder {

        private TextView serialNoView, nameView, fatherNameView;

        public AbsentStudentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looking the three TextViews up once here means onBindViewHolder can set text without
            // calling findViewById again for every row it binds.
            serialNoView = itemView.findViewById(R.id.absent_serialNO);
            nameView = itemView.findViewById(R.id.absent_studentName);
            fatherNameView = itemView.findViewById(R.id.absent_fatherName);
        }
    }

    public AbsentStudentAdapter(Context context, List<AbsentStudentConfirmModel> students) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // once the adapter is notified of them.
        absentStudents = students;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsentStudentViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, so this lookup stays in
        // bounds while the list is unchanged.
        AbsentStudentConfirmModel student = absentStudents.get(position);
        holder.serialNoView.setText(student.getSerialNo());
        holder.nameView.setText(student.getStudentName());
        holder.fatherNameView.setText(student.getFatherName());
    }

    @NonNull
    @Override
    public AbsentStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_absent_student_confim, parent, false);
        return new AbsentStudentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no rows.
        return absentStudents.size();
    }
}
