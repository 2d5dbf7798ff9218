/*
 * Lists a teacher's subjects for one section and opens UploadHomework for the tapped subject.
 * Binding shows the subject name and swaps in an edit icon when homework is already allotted. The
 * click passes teacher, section, subject name and id, and school token to that screen.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectResponse;

import app.util.SchoolUtils;

public class SelectSubjectAdapter extends RecyclerView.Adapter<SelectSubjectAdapter.SubjectViewHolder> {
    private Context context;
    private String sectionId;
    private String teacherId;
    private String schoolToken;
    private ArrayList<TeacherSubjectResponse.TeachersSubList.TeacherSubjectBase> subjects;

    public SelectSubjectAdapter(ArrayList<TeacherSubjectResponse.TeachersSubList.TeacherSubjectBase> subjects, Context context, String teacherId, String sectionId, String schoolToken) {
        this.subjects = subjects;
        this.context = context;
        this.teacherId = teacherId;
        this.sectionId = sectionId;
        this.schoolToken = schoolToken;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_select_subject_homework_item, parent, false);
        SubjectViewHolder holder = new SubjectViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, final int position) {
        // A blank name leaves the subject text as the layout defines it.
        if (!SchoolUtils.isBlank(subjects.get(position).getName()))
            holder.subjectView.setText(subjects.get(position).getName());
        // Only a non-blank flag equal to "yes" in any case, e.g. "YES", switches to the edit icon;
        // any other value keeps the layout's icon.
        if (!SchoolUtils.isBlank(subjects.get(position).getHomeworkAllotmentFlag()) && subjects.get(position).getHomeworkAllotmentFlag().equalsIgnoreCase("yes"))
            holder.uploadIcon.setImageResource(R.drawable.edit_ic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at the position captured when the row was bound, so the extras
                // describe that row's subject.
                context.startActivity(new Intent(context, UploadHomework.class).putExtra("teacher_id", teacherId).putExtra("section_id", sectionId).putExtra("subject_name", subjects.get(position).getName()).putExtra("subject_id", subjects.get(position).getId()).putExtra("school_token", schoolToken));
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position gets its own view type, so an icon set during binding is never carried onto
     * another row's holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class SubjectViewHolder extends RecyclerView.ViewHolder {

        ImageView uploadIcon;
        TextView subjectView;
        RelativeLayout background;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            uploadIcon = itemView.findViewById(R.id.select_subject_item_upload_icon);
            background = itemView.findViewById(R.id.select_subject_item_background);
            subjectView = itemView.findViewById(R.id.select_subject_item_subject);
        }
    }
}
