/*
 * Shows teachers in a RecyclerView, with a name filter and a per-row button that opens
 * FeedbackSubmitActivity with the teacher as JSON. The model's full list stays in teachers.
 * Binding and counting read visibleTeachers, which the filter replaces before refreshing every
 * row. Each bind checks the session's user role to decide on the feedback button, then sets the
 * class-teacher markers, photo, name and subjects.
 */
package teacherlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.FeedbackSubmitActivity;
import org.lannerel.mitra.revamp.parent.my_teacher.model.MyTeacherModel;
import org.lannerel.mitra.revamp.parent.my_teacher.model.Subject;
import org.lannerel.mitra.revamp.parent.my_teacher.model.Teacher;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> implements Filterable {
    /**
     * Unfiltered list; every filter run searches this, so one filter never narrows the next.
     */
    private List<Teacher> teachers;
    /**
     * Starts as the same list object as teachers and is replaced by each published filter result.
     */
    private List<Teacher> visibleTeachers;
    private String schoolToken;
    private String userId;
    private String studentId;
    private Context context;
    private SessionPrefs session;

    public TeacherAdapter(MyTeacherModel teacherModel, Context context, String userId, String studentId, String schoolToken) {
        session = new SessionPrefs(context);
        this.teachers = teacherModel.getTeachers();
        visibleTeachers = teachers;
        this.context = context;
        this.userId = userId;
        this.studentId = studentId;
        this.schoolToken = schoolToken;
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        Teacher data = visibleTeachers.get(position);
        holder.teacher = data;
        // Throws NullPointerException if the session details have no user_role entry. The
        // comparison ignores case, so "Parent" keeps the button.
        String user_role = Objects.requireNonNull(session.getUserDetails().get("user_role")).toString();
        if (!user_role.equalsIgnoreCase("parent")) {
            // The role comes from the session, not the row, so every row gets the same result;
            // INVISIBLE keeps the button's space in the layout.
            holder.feedbackButton.setVisibility(View.INVISIBLE);
        }

        List<Subject> list = data.getSubjects();
        // Markers show only when the value is non-blank and equals "yes" in any case; anything
        // else, including blank, removes them with GONE.
        if (!SchoolUtils.isBlank(holder.teacher.getIsClassTeacher()) && holder.teacher.getIsClassTeacher().equalsIgnoreCase("yes")) {
            holder.classTeacherLabel.setVisibility(View.VISIBLE);
            holder.classTeacherIcon.setVisibility(View.VISIBLE);
        } else {
            holder.classTeacherLabel.setVisibility(View.GONE);
            holder.classTeacherIcon.setVisibility(View.GONE);
        }
        // Loads only for a non-blank URL, scaled to 300 by 300, showing the teacher icon while
        // loading and on error.
        if (!SchoolUtils.isBlank(data.getPhoto())) {
            Picasso.get().load(data.getPhoto())
                    .placeholder(R.drawable.teachericon)
                    .error(R.drawable.teachericon)
                    .resize(300, 300)
                    .into(holder.photoView);
        }


        if (!SchoolUtils.isBlank(data.getName())) {
            holder.nameView.setText(data.getName());
        }
        // Each subject name gets a trailing newline: subjects Math and Art give "Math\nArt\n".
        // With no subjects the text view is left unchanged.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getName() + "\n");
            holder.subjectsView.setText(sb.toString());
        }

        holder.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Serialized at click time from holder.teacher, so the row's current teacher is
                // sent along with its id as a string, the adapter's ids and the token.
                String strData = new GsonBuilder().create().toJson(holder.teacher);
                if (!SchoolUtils.isBlank(strData)) {
                    view.getContext().startActivity(new Intent(view.getContext(), FeedbackSubmitActivity.class)
                            .putExtra("student_id", studentId)
                            .putExtra("school_token", schoolToken)
                            .putExtra("teacher_id", String.valueOf(holder.teacher.getId()))
                            .putExtra("user_id", userId)
                            .putExtra("teacherModel", strData)
                            .putExtra("feedbackType", "myTeacherFeedback")
                    );
                } else {
                    Snackbar.make(view, "No subject assign to" + holder.teacher.getName(), Snackbar.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context)
                .inflate(R.layout.my_techer_row, parent, false);
        TeacherViewHolder vh = new TeacherViewHolder(v);
        return vh;
    }


    @Override
    public int getItemCount() {
        return visibleTeachers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the full list. Otherwise each name gets a
                // case-insensitive substring test, so "RA" matches any name containing "ra". A
                // null constraint or a null teacher name throws.
                List<Teacher> result;
                if (constraint.toString().isEmpty()) {
                    result = teachers;
                } else {
                    ArrayList filtered = new ArrayList();
                    Iterator iterator = teachers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            result = filtered;
                            break;
                        }
                        Teacher teacher = (Teacher) iterator.next();
                        if (!teacher.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            if (!teacher.getName().toLowerCase().contains(constraint.toString().toLowerCase()))
                                continue;
                        }
                        filtered.add(teacher);
                    }
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Runs on the UI thread after performFiltering has finished on a worker thread;
                // the whole list is redrawn because no per-item change is computed.
                visibleTeachers = ((ArrayList) results.values);
                TeacherAdapter.this.notifyDataSetChanged();
            }

        };
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when filtering removes rows.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is recycled only for the same
        // position.
        return position;
    }

    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView photoView;
        private TextView nameView;
        private TextView subjectsView;
        private TextView classTeacherLabel;
        private ImageButton classTeacherIcon, feedbackButton;
        /**
         * Updated on every bind; the click listener reads it when clicked, so it acts on the
         * teacher currently bound to this holder.
         */
        private Teacher teacher = null;


        public TeacherViewHolder(View v) {
            super(v);
            photoView = (CircleImageView) v.findViewById(R.id.techerImage);
            nameView = (TextView) v.findViewById(R.id.teacherName);
            subjectsView = (TextView) v.findViewById(R.id.subject);
            classTeacherLabel = (TextView) v.findViewById(R.id.classteacher);
            feedbackButton = (ImageButton) v.findViewById(R.id.feedbackButton);
            classTeacherIcon = (ImageButton) v.findViewById(R.id.classTeacher_icon);

        }
    }
}
