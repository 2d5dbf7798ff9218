/*
 * Lists classes, each row showing the class name, a flex row of one checkbox per section, a
 * select-all box and a show/hide toggle. Checking or unchecking a section updates two adapter-wide
 * records. One is selectedSectionIds, the checkbox ids parsed from section ids. The other is
 * selectedSections, which maps each class name to its checked section names in insertion order and
 * which getSelectedSectionsJson serialises with Gson. setSelectAll pushes one check state into
 * each row as it is next bound, and the toggle only shows or hides a row's section boxes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.students.SectionBaseModels;
import org.lannerel.mitra.revamp.principal.models.students.StudentListBaseModel;
import org.lannerel.mitra.revamp.principal.utils.ExpandableHeightGridView;

public class SendAlertAdapter extends RecyclerView.Adapter<SendAlertAdapter.SendAlertViewHolder> {
    /**
     * Applied to a row's select-all box on the first bind after it changes, so setSelectAll(true)
     * checks every row after the full refresh.
     */
    private boolean selectAll = false;
    private boolean hasChanges = false;

    /**
     * For example, checking sections A then B of class "5" gives {"5":["A","B"]}. Classes appear
     * in the order their first section was checked.
     */
    private LinkedHashMap<String, ArrayList<String>> selectedSections;
    private ArrayList<StudentListBaseModel> students;
    private ArrayList<Integer> selectedSectionIds;
    private Context context;

    public static class SendAlertViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stops the section boxes from being added twice when this holder is rebound.
         * getItemViewType gives every position its own type, so a holder is only reused for the
         * same position and its boxes still match that class.
         */
        boolean sectionsAdded = false;
        /**
         * Last select-all value this row applied; compared with the adapter flag during binding.
         */
        boolean appliedSelectAll = false;
        TextView classNameText;
        CheckBox selectAllBox;
        TextView toggleText;
        FlexboxLayout sectionsLayout;
        ExpandableHeightGridView sectionsGrid;
        ArrayList<String> selectedSectionNames;
        LinearLayout sectionsContainer;

        public SendAlertViewHolder(View itemView) {
            super(itemView);
            selectedSectionNames = new ArrayList<>();
            toggleText = itemView.findViewById(R.id.send_alert_show_hide_text);
            sectionsLayout = itemView.findViewById(R.id.send_alert_checkbox_flex_layout);
            classNameText = itemView.findViewById(R.id.send_alert_class_name);
            selectAllBox = itemView.findViewById(R.id.send_alert_item_select_all_sections_checkbox);
            sectionsGrid = itemView.findViewById(R.id.send_alert_section_gridview);
            sectionsContainer = itemView.findViewById(R.id.send_alert_checkbox_layout);
        }
    }

    public SendAlertAdapter(Context context, ArrayList<StudentListBaseModel> students,
                            Boolean uniqueClass, String classIdParam) {
        this.context = context;
        this.students = students;
        selectedSectionIds = new ArrayList<>();

        if (selectedSections == null) {
            selectedSections = new LinkedHashMap<>();
        }
    }

    @Override
    public SendAlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.send_alert_item, parent, false);
        return new SendAlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SendAlertViewHolder holder, int position) {
        final StudentListBaseModel student = students.get(position);
        holder.classNameText.setText(student.getClassName());
        /*Section Checkbox Selection*/
        final CompoundButton.OnCheckedChangeListener checkBoxListener = (buttonView, isChecked) -> {
            if (isChecked) {
                selectedSectionIds.contains(buttonView.getId());
                selectedSectionIds.add(buttonView.getId());

                // Reuses the class's existing list, so names accumulate: checking A then B yields
                // ["A","B"].
                ArrayList<String> strings = selectedSections.containsKey(student.getClassName()) ?
                        selectedSections.get(student.getClassName()) : new ArrayList<>();
                strings.add(buttonView.getText().toString());
                hasChanges = true;
                selectedSections.put(student.getClassName(), strings);
            } else {
                if (selectedSectionIds.contains(buttonView.getId())) {
                    selectedSectionIds.remove(Integer.valueOf(buttonView.getId()));
                }

                // When the last checked section of a class is cleared, the class key is removed,
                // so the JSON leaves out classes with nothing selected.
                if (selectedSections.containsKey(student.getClassName())) {
                    ArrayList<String> strings = selectedSections.get(student.getClassName());
                    strings.remove(buttonView.getText().toString());
                    if (strings.size() > 0) {
                        selectedSections.put(student.getClassName(), strings);
                    } else {
                        selectedSections.remove(student.getClassName());
                    }
                }
            }
        };
        /*Section Checkbox Selection ends here*/

        if (!holder.sectionsAdded) {
            holder.sectionsLayout.setFlexDirection(FlexDirection.ROW);
            for (int i = 0; i < student.getSectionsArray().size(); i++) {
                CheckBox checkBox = new CheckBox(context);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 5, 0);
                // Each section id must parse as an int, or this throws NumberFormatException. The
                // resulting view id is what the listener records in selectedSectionIds.
                checkBox.setId(Integer.parseInt(((SectionBaseModels) student.getSectionsArray().get(i)).getId()));
                checkBox.setLayoutParams(layoutParams);
                checkBox.setOnCheckedChangeListener(checkBoxListener);
                checkBox.setText(((SectionBaseModels) student.getSectionsArray().get(i)).getSection_name());
                holder.sectionsLayout.addView(checkBox);
                // The flag is set only after the last box is added, so a class with no sections
                // never sets it and the empty loop runs again on each bind.
                if (i == student.getSectionsArray().size() - 1) {
                    holder.sectionsAdded = true;
                }
            }
        }

        /*Select All*/
        holder.selectAllBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                for (int i = 0; i < holder.sectionsLayout.getChildCount(); i++) {
                    View v = holder.sectionsLayout.getChildAt(i);
                    if (v instanceof CheckBox) {
                        ((CheckBox) v).setChecked(true);
                    }
                }
            } else {
                for (int i = 0; i < holder.sectionsLayout.getChildCount(); i++) {
                    View v = holder.sectionsLayout.getChildAt(i);
                    if (v instanceof CheckBox) {
                        ((CheckBox) v).setChecked(false);
                    }
                }
            }
        });
        /*Select all ends here*/
        // The adapter-wide flag is applied only when it changed since this row last applied it,
        // so a plain rebind keeps the row's own choice.
        if (holder.appliedSelectAll != selectAll) {
            holder.appliedSelectAll = selectAll;
            holder.selectAllBox.setChecked(selectAll);
        }

        holder.toggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction is decided by comparing the current label with the show_sections
                // text: that label expands the sections, and any other label collapses them.
                if (holder.toggleText.getText().toString().equalsIgnoreCase(context.getString
                        (R.string.show_sections))) {
                    holder.toggleText.setText(R.string.hide_sections);
                    holder.toggleText.setTextColor(context.getResources().getColor(R.color.red));
                    holder.toggleText.setBackground(context.getResources().getDrawable(R.drawable
                            .outline_red));
                    holder.sectionsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.toggleText.setText(context.getString(R.string.show_sections));
                    holder.toggleText.setTextColor(context.getResources().getColor(R.color.green));
                    holder.toggleText.setBackground(context.getResources().getDrawable(R.drawable
                            .outline_green));
                    holder.sectionsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ids equal positions, matching the one-type-per-position scheme below.
     */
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

    /**
     * A full refresh rebinds every visible row, and each holder whose last applied value differs
     * takes the new state once.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    public String getSelectedSectionsJson() {
        Gson gson = new Gson();
        return gson.toJson(selectedSections);
    }

    /**
     * Returns the adapter's own list, so later checks change what the caller already holds.
     */
    public ArrayList<Integer> getSelectedSectionIds() {
        return selectedSectionIds;
    }
}
