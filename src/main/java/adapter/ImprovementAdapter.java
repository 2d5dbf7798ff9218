/*
 * Shows teacher suggestions in a RecyclerView, one row per Improvement. onCreateViewHolder
 * inflates a row, and its holder looks up the three text views once. onBindViewHolder then fills
 * them from the item at that position. Any blank field gets an empty text, so a reused row never
 * keeps an older item's text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.improvement.model.Improvement;

import app.api.UiUtils;
import app.util.SchoolUtils;

/**
 * Adapter for the improvements teachers suggested for a student: the suggestion, the teacher and
 * the date.
 */
public class ImprovementAdapter extends RecyclerView.Adapter<ImprovementAdapter.ImprovementViewHolder> {
    private Context context;
    /**
     * Held by reference and not copied. getItemCount and onBindViewHolder read it live, so a
     * change to it needs the matching notify call on this adapter.
     */
    private List<Improvement> improvements;

    public ImprovementAdapter(Context context, List<Improvement> improvements) {
        this.context = context;
        this.improvements = improvements;
    }

    @Override
    public ImprovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's size params apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.el_improvement_item, parent, false);
        return new ImprovementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImprovementViewHolder holder, int position) {
        Improvement improvement = improvements.get(position);
        holder.suggestion.setText(SchoolUtils.isBlank(improvement.getSuggestion()) ? "" : improvement.getSuggestion());
        // A blank teacher leaves the line empty rather than showing the label alone.
        holder.teacher.setText(SchoolUtils.isBlank(improvement.getSuggestedBy()) ? "" : "Suggested By : " + improvement.getSuggestedBy());
        holder.date.setText(SchoolUtils.isBlank(improvement.getSuggestedOn()) ? "" : UiUtils.formatDate(improvement.getSuggestedOn(), "MMM dd, yyyy"));
    }

    @Override
    public int getItemCount() {
        return improvements.size();
    }

    public static class ImprovementViewHolder extends RecyclerView.ViewHolder {
        private TextView suggestion;
        private TextView teacher;
        private TextView date;

        public ImprovementViewHolder(View itemView) {
            super(itemView);
            suggestion = itemView.findViewById(R.id.improvementSuggestion);
            teacher = itemView.findViewById(R.id.improvementTeacher);
            date = itemView.findViewById(R.id.improvementDate);
        }
    }
}
