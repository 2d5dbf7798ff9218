/*
 * Binds a list of class records to rows, each showing the class name, a total count and a grid of
 * sections. For each row, onBindViewHolder passes a new SectionAdapter the class's sections, name
 * and id, plus the token and userId given to the constructor, and that adapter fills the row's
 * grid. getItemViewType returns the position, so every row has its own view type and a holder is
 * only reused for the row it was built for.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.utils.ExpandableHeightGridView;

import app.util.SchoolUtils;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentListViewHolder> {
    private Context context;
    private ArrayList<StudentListBaseModel> students;
    private String token,userId;

    /**
     * Only the list reference is stored, so later changes to the same list show up in getItemCount
     * and binding once the adapter is notified.
     */
    public StudentListAdapter(Context context, ArrayList<StudentListBaseModel> students, String token, String userId) {
        this.context = context;
        this.students = students;
        this.token = token;
        this.userId = userId;
    }

    @Override
    public StudentListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.student_list_item, parent,
                false);
        return new StudentListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentListViewHolder holder, final int position) {

        StudentListBaseModel s = students.get(position);

        // A blank name or count leaves that view's text unchanged. Because each position has its
        // own view type, that text is the layout's default or this row's earlier value.
        if (!SchoolUtils.isBlank(s.getClassName()))
            holder.classNameText.setText((s.getClassName()));
        if (!SchoolUtils.isBlank(String.valueOf(s.getTotalStudents())))
            holder.itemCountText.setText(String.valueOf(s.getTotalStudents()));

        // Rows whose sections are null get no grid adapter. Otherwise a new SectionAdapter is
        // built on every bind, so rebinding a row replaces its grid's adapter.
        if (s.getSectionsArray() != null) {
            SectionAdapter adapter = null;
            Log.e("Standard_id>>>>", String.valueOf(students.get(position).getId()));
            adapter = new SectionAdapter(context, s.getSectionsArray(), s.getClassName(), token, userId,students.get(position).getId());
            holder.sectionGrid.setExpanded(true);
            holder.sectionGrid.setAdapter(adapter);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, matching the view-type scheme, so an id follows the slot and
        // not the record when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class StudentListViewHolder extends RecyclerView.ViewHolder {

        TextView classNameText;
        TextView itemCountText;
        ExpandableHeightGridView sectionGrid;

        /**
         * Looks up the three child views once per holder, so binding only sets values.
         */
        public StudentListViewHolder(View itemView) {
            super(itemView);
            classNameText = (TextView) itemView.findViewById(R.id.student_list_class_name);
            itemCountText = (TextView) itemView.findViewById(R.id.student_list_item_count);
            sectionGrid = (ExpandableHeightGridView) itemView.findViewById(R.id.student_list_section_gridview);
        }
    }
}
