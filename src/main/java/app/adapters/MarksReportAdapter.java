/*
 * Lists marks report entries, one inflated row per entry showing subject, teacher, minimum and
 * maximum mark, update time and marks count exactly as the entry gives them. The list and Context
 * come in through the constructor and are read directly on every bind and count, with no copying
 * or sorting. Each row's six TextViews are looked up once in the holder and then filled in
 * onBindViewHolder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.models.MarksReportResponse;

import app.util.SchoolUtils;

public class MarksReportAdapter extends RecyclerView.Adapter<MarksReportAdapter.MarksViewHolder> {
    private List<MarksReportResponse.MarkReportbase> marksList;
    private Context context;

    /**
     * Resolves the six TextViews once per inflated row, so binding a recycled row needs no view
     * lookups.
     */
    public static class MarksViewHolder extends RecyclerView.ViewHolder {
        TextView teacherText;
        TextView subjectText, minScoreText, maxScoreText, updatedAtText, marksCountText;

        public MarksViewHolder(View itemView) {
            super(itemView);
            teacherText = itemView.findViewById(R.id.marks_report_item_teacher_value);
            subjectText = itemView.findViewById(R.id.marks_report_item_subject);
            minScoreText = itemView.findViewById(R.id.marks_report_item_min_mark_value);
            maxScoreText = itemView.findViewById(R.id.marks_report_item_max_mark_value);
            updatedAtText = itemView.findViewById(R.id.marks_report_item_update_value);
            marksCountText = itemView.findViewById(R.id.marks_report_item_marks_Count);
        }
    }

    /**
     * Keeps the caller's list by reference: later changes to it show only after a notify call, and
     * a null list makes getItemCount throw.
     */
    public MarksReportAdapter(List<MarksReportResponse.MarkReportbase> students, Context context) {
        marksList = students;
        this.context = context;
    }

    @Override
    public MarksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so the row takes that
        // context's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.marks_report_item, parent, false);
        return new MarksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MarksViewHolder holder, int position) {
        // Each field is set from the entry when non-blank and cleared otherwise, so a recycled row
        // never keeps the previous item's text.
        final MarksReportResponse.MarkReportbase mark = marksList.get(position);

        if (!SchoolUtils.isBlank(mark.getSubject())) {
            holder.subjectText.setText(mark.getSubject());
        } else {
            holder.subjectText.setText("");
        }
        if (!SchoolUtils.isBlank(mark.getTeacher())) {
            holder.teacherText.setText(mark.getTeacher());
        } else {
            holder.teacherText.setText("");
        }
        if (!SchoolUtils.isBlank(mark.getMinScore())) {
            holder.minScoreText.setText(mark.getMinScore());
        } else {
            holder.minScoreText.setText("");
        }
        if (!SchoolUtils.isBlank(mark.getMaxScore())) {
            holder.maxScoreText.setText(mark.getMaxScore());
        } else {
            holder.maxScoreText.setText("");
        }
        if (!SchoolUtils.isBlank(mark.getUpdatedAt())) {
            holder.updatedAtText.setText(mark.getUpdatedAt());
        } else {
            holder.updatedAtText.setText("");
        }
        if (!SchoolUtils.isBlank(mark.getMarksCount())) {
            holder.marksCountText.setText(mark.getMarksCount());
        } else {
            holder.marksCountText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return marksList.size();
    }

}
