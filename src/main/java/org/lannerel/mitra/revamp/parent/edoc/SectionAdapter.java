/*
 * Fills a grid of section tiles for one class. Each tile shows the section name and its student
 * count and, when tapped, starts EDocStudentListActivity for that section. The class name, token,
 * user id and standard id given to the constructor are the same for every tile and go into each
 * launch intent.
 */
package org.lannerel.mitra.revamp.parent.edoc;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.SectionBaseModels;

import app.util.SchoolUtils;

/**
 * The section tiles of one class in the e-doc class picker; a tile opens that section's students
 * and their documents.
 */
public class SectionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SectionBaseModels> sections;
    private String className, token, userId;
    private int standardId;

    public SectionAdapter(Context context, ArrayList<SectionBaseModels> sections, String className, String token, String userId, int standardId) {
        this.context = context;
        this.sections = sections;
        this.className = className;
        this.token = token;
        this.userId = userId;
        this.standardId = standardId;
    }

    @Override
    public int getCount() {
        // sections must not be null; the grid shows one tile per list entry.
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than the sections.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a recycled tile is refilled below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.student_list_grid_item, parent, false);
        }
        SectionBaseModels section = sections.get(position);
        TextView sectionText = view.findViewById(R.id.student_list_grid_section);
        TextView countText = view.findViewById(R.id.student_list_grid_student_count);
        // A blank name shows as empty text and also builds the title, so class "V" with section
        // "A" gives "V A", and a blank section gives "V ".
        String sectionName = SchoolUtils.isBlank(section.getSection_name()) ? "" : section.getSection_name();
        sectionText.setText(sectionName);
        countText.setText(String.valueOf(section.getStudentCount()));
        // The listener is set again on every bind so a recycled tile opens the section it now
        // shows; the standard id goes as a string.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, EDocStudentListActivity.class)
                .putExtra("school_token", token)
                .putExtra("user_id", userId)
                .putExtra("standard_id", String.valueOf(standardId))
                .putExtra("section_id", section.getId())
                .putExtra("standard_name", className + " " + sectionName)));
        return view;
    }
}
