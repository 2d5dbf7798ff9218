/*
 * Lists the class sections a teacher can pick and starts SelectExams for the tapped one. Each row
 * shows the standard and section names. The click passes the section id, the token and the
 * activity type given to the constructor on to that screen.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.activities.SelectExams;
import org.lannerel.mitra.revamp.teacher_module.models.ClassSectionBaseModel;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.ClassViewHolder> {
    private ArrayList<ClassSectionBaseModel> classes;
    private Context context;
    /**
     * Forwarded to the next screen under the "school_token" key.
     */
    private String token;
    /**
     * Forwarded unchanged as "activity_type"; this adapter never reads it itself.
     */
    private String activityType;

    public SelectClassAdapter(ArrayList<ClassSectionBaseModel> classes, Context context, String token, String mActivityType) {
        this.classes = classes;
        this.context = context;
        this.token = token;
        this.activityType = mActivityType;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_select_class_item, parent, false);
        ClassViewHolder holder = new ClassViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // Captured as final so the click listener opens the section bound to this row.
        final ClassSectionBaseModel classSection = classes.get(position);
        holder.standardView.setText(classSection.getStandard_name());
        holder.sectionView.setText(classSection.getSection_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, SelectExams.class);
                i.putExtra("section_id", classSection.getSection_id());
                i.putExtra("school_token", token);
                i.putExtra("activity_type",activityType);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the row it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView standardView, sectionView;

        public ClassViewHolder(View itemView) {
            super(itemView);
            standardView = (TextView) itemView.findViewById(R.id.select_class_item_standard);
            sectionView = (TextView) itemView.findViewById(R.id.select_class_item_section_value);
        }
    }
}
