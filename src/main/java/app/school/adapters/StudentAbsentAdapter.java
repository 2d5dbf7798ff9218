/*
 * Lists absent students in a RecyclerView built from the student view item layout. Each row shows
 * the student's name, the parent's contact number with a call icon, and the parent's name. The
 * list can be swapped later through updateStudents, which replaces the reference and asks
 * RecyclerView to rebind. Tapping the call icon hands the parent's number and the adapter's
 * context to SchoolUtils.dialNumber.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SchoolUtils;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentAbsentBase;

public class StudentAbsentAdapter extends RecyclerView.Adapter<StudentAbsentAdapter.StudentAbsentHolder> {
    private Context context;
    private ArrayList<StudentAbsentBase> students;
    private String schoolToken,placeholder="";


    public StudentAbsentAdapter(Context context, ArrayList<StudentAbsentBase> students, String schoolToken){
        this.context = context;
        this.students = students;
        this.schoolToken = schoolToken;
    }

    @NonNull
    @Override
    public StudentAbsentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_view_item, parent, false);
        return new StudentAbsentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentAbsentHolder holder, int position) {
        StudentAbsentBase student = students.get(position);
        if(!SchoolUtils.isBlank(student.getName()))
            holder.nameView.setText(student.getName());

        // The phone text and call icon are made visible only when a contact number is present;
        // otherwise their visibility stays as the layout or an earlier bind left it.
        if(!SchoolUtils.isBlank(student.getParent_contact_no())) {
            holder.phoneView.setText(String.valueOf(student.getParent_contact_no()));
            holder.phoneView.setVisibility(View.VISIBLE);
            holder.callIconView.setVisibility(View.VISIBLE);
            // The listener captures this row's student, so a tap dials the number bound at that
            // time rather than looking it up again by position.
            holder.callIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchoolUtils.dialNumber(student.getParent_contact_no(), context);
                }
            });
        }

        // The application value and label are always hidden with INVISIBLE rather than GONE, so
        // they still keep their space in the row.
        holder.applicationValueView.setVisibility(View.INVISIBLE);
        holder.applicationTextView.setVisibility(View.INVISIBLE);

        // The parent's name goes into the view the holder calls teacherNameView, prefixed with
        // "Parent Name : ". A blank name removes that view from the layout with GONE.
        if(!SchoolUtils.isBlank(student.getParent_name())){
            holder.teacherNameView.setText("Parent Name : "+student.getParent_name());
            holder.teacherNameView.setVisibility(View.VISIBLE);
        }else {
            holder.teacherNameView.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every row and reread getItemCount; without it
     * the recycler would not learn that the list's size and contents changed.
     */
    public void updateStudents(ArrayList<StudentAbsentBase> studentsList) {
        this.students = studentsList;
      notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public static class StudentAbsentHolder extends RecyclerView.ViewHolder {
        TextView teacherNameView, nameView,phoneView, applicationValueView,
                applicationTextView;
        ImageView profileImageView,callIconView;

        public StudentAbsentHolder(View v){
            super(v);
            teacherNameView = v.findViewById(R.id.student_view_item_teacher_name);
            nameView = v.findViewById(R.id.student_view_item_name);
            phoneView = v.findViewById(R.id.student_view_item_phone);
            applicationValueView = v.findViewById(R.id.student_view_item_application_value);
            applicationTextView = v.findViewById(R.id.student_view_item_application_text);
            profileImageView = (ImageView)v.findViewById(R.id.student_view_item_profile_image);
            callIconView = v.findViewById(R.id.student_view_item_call_ic);
        }
    }
}
