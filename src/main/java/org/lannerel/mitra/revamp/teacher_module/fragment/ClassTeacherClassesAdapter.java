/*
 * Shows a list of class sections in a RecyclerView and opens a student list screen when a row is
 * tapped. Each row is inflated from a data-bound layout and bound to one section item. The
 * context, school token and section list come from the constructor. Both binding and the click
 * handler read the list by adapter position.
 */
package org.lannerel.mitra.revamp.teacher_module.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.EDocStudentListActivity;

import app.binding.FragmentHeaderBinding;

public class ClassTeacherClassesAdapter extends RecyclerView.Adapter<ClassTeacherClassesAdapter.ClassViewHolder> {

    private Context context;

    private String schoolToken;

    private List<TeacherClassesResponse2.ClassSectionItem> sections;

    /**
     * Package-private, so only code in this package can build the adapter. The list reference is
     * stored as given, so changes to it show only after a notify call or a new adapter.
     */
    ClassTeacherClassesAdapter(Context context, String schoolToken, List<TeacherClassesResponse2.ClassSectionItem> sections) {
        this.context = context;
        this.schoolToken = schoolToken;
        this.sections = sections;
    }


    @Override
    public void onBindViewHolder(@NonNull final ClassViewHolder holder, final int position) {
        // A null entry gets no binding and no new click listener.
        if (sections.get(position) != null) {

            // bind the section item to the layout
            holder.binding.setFragment(sections.get(position));

            // set a click listener to handle clicking of the item
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // open students list
                    context.startActivity(new Intent(context, EDocStudentListActivity.class)
                            .putExtra("school_token", schoolToken)
                            .putExtra("section_id", sections.get(position).getSectionId())
                            .putExtra("standard_name", sections.get(position).getDisplay())
                    );
                }
            });

        }
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; attaching here
        // would add the view twice.
        final FragmentHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.class_teacher_classes,
                parent,
                false
        );

        return new ClassViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        // Counts null entries too, and each of them shows as an unbound row.
        return sections.size();
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        private FragmentHeaderBinding binding;

        public ClassViewHolder(FragmentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


}
