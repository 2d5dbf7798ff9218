/*
 * Shows one RecyclerView row for each class, with the class name, its total student count and a
 * grid of its sections. For each bound class a new StudentSectionAdapter is built from that
 * class's sections array and the settings given to this adapter's constructor. The nested adapter
 * then fills the section grid and handles its taps. The two constructors differ only in
 * liveClassUrl: the first leaves it null, so binding uses the section adapter constructor without
 * a URL.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SchoolUtils;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.utils.ExpandableHeightGridView;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentListHolder> {

    private Context context;
    private ArrayList<StudentListBaseModel> students;
    /**
     * Both boxed flags are handed unchanged to every section adapter this adapter creates.
     */
    private Boolean showAbsent,classwork;
    private String activityType;
    private String schoolId, schoolToken;
    private boolean isEditable;
    private String liveClassUrl;

    public StudentListAdapter(Context context, ArrayList<StudentListBaseModel> students, Boolean showAbsent,
                              String schoolId, String activityType, String schoolToken, boolean isEditable,Boolean classwork){
        this.context = context;
        this.students = students;
        this.showAbsent = showAbsent;
        this.activityType = activityType;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.isEditable= isEditable;
        this.classwork = classwork;
    }

    /**
     * Same as the constructor above, but also stores liveClassUrl; a non-blank URL here routes
     * binding to the URL-taking section adapter.
     */
    public StudentListAdapter(Context context, ArrayList<StudentListBaseModel> students, Boolean showAbsent,
                              String schoolId, String activityType, String schoolToken, boolean isEditable,
                              String liveClassUrl,Boolean classwork){
        this.context = context;
        this.students = students;
        this.showAbsent = showAbsent;
        this.activityType = activityType;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.isEditable= isEditable;
        this.liveClassUrl = liveClassUrl;
        this.classwork = classwork;
    }

    @NonNull
    @Override
    public StudentListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_list_item, parent, false);
        return new StudentListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentListHolder holder, int position) {
        StudentListBaseModel student = students.get(position);
        if(!SchoolUtils.isBlank(student.getClassName()))
            holder.classNameView.setText(student.getClassName());
        // The total is turned into text both for the blank check and for display.
        if(!SchoolUtils.isBlank(String.valueOf(student.getTotalStudents())))
            holder.countView.setText(String.valueOf(student.getTotalStudents()));
        // Rows whose sections array is null get no new adapter, so the grid keeps whatever adapter
        // it already had.
        if(student.getSectionsArray()!=null){
            StudentSectionAdapter adapter;
            // Both branches pass showAbsent into the slot the section adapter keeps as isHomework,
            // and pass the class id as the standard id. For example, a null liveClassUrl takes the
            // else branch.
            if (!SchoolUtils.isBlank(liveClassUrl)){
                 adapter = new StudentSectionAdapter(context, student.getSectionsArray(),
                        student.getClassName(), showAbsent, schoolId, schoolToken, activityType,
                        students.get(position).getId(), isEditable, liveClassUrl,classwork);
            }else {
                 adapter = new StudentSectionAdapter(context, student.getSectionsArray(),
                        student.getClassName(), showAbsent, schoolId,
                        schoolToken, activityType, students.get(position).getId(), isEditable,classwork);
            }
            // The grid is expanded before its adapter is attached.
            holder.sectionGridView.setExpanded(true);
            holder.sectionGridView.setAdapter(adapter);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is only reused at the position
        // that created it.
        return position;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public static class StudentListHolder extends RecyclerView.ViewHolder {
        TextView classNameView, countView;
        ExpandableHeightGridView sectionGridView;

        public StudentListHolder(View v){
            super(v);
            classNameView = v.findViewById(R.id.student_list_class_name);
            countView = v.findViewById(R.id.student_list_item_count);
            sectionGridView = v.findViewById(R.id.student_list_section_gridview);
        }
    }
}
