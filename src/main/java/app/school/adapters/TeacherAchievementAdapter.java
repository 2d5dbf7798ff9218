/*
 * Shows a list of plain strings, one teacher_achirvement_row row each, by putting each string into
 * the row's single TextView.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;

public class TeacherAchievementAdapter extends RecyclerView.Adapter<TeacherAchievementAdapter.TeacherAchievementHolder> {
        private ArrayList<String> items;
        private Context context;

    public TeacherAchievementAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public TeacherAchievementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.teacher_achirvement_row, viewGroup, false);
        return new TeacherAchievementHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeacherAchievementHolder viewHolder, int i) {
        String item = items.get(i);
        // A null or empty string is set as is, so the row simply shows no text.
        viewHolder.achievementText.setText(item);
    }

    @Override
    public int getItemViewType(int i) {
        // The position doubles as the view type, so each row has its own type and a holder is
        // reused only for its own position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes its owner makes appear only after the adapter
        // is notified.
        return items.size();
    }

    public static class TeacherAchievementHolder extends RecyclerView.ViewHolder {
        TextView achievementText;

        public TeacherAchievementHolder(View itemView) {
            super(itemView);
            this.achievementText = (TextView) itemView.findViewById(R.id.teacher_acheivment_row_text);
        }
    }

}
