package gems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.gems.GemsModel;

import app.api.UiUtils;
import app.util.SchoolUtils;

/**
 * Adapter for one student's gems: the reason, the number of gems as stars, the description, the
 * teacher and the date. Alternate pairs of rows are shaded.
 */
public class GemsAdapter extends RecyclerView.Adapter<GemsAdapter.GemViewHolder> {
    private Context context;
    private List<Gem> gems;

    public GemsAdapter(Context context, GemsModel gemsModel) {
        this.context = context;
        this.gems = gemsModel.getGems();
    }

    @Override
    public GemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.el_gems_item, parent, false);
        return new GemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GemViewHolder holder, int position) {
        Gem gem = gems.get(position);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, gem.getGroup() % 2 == 0 ? R.color.white : R.color.bg_gray));
        holder.reason.setText(SchoolUtils.isBlank(gem.getReason()) ? "" : gem.getReason());
        holder.description.setText(SchoolUtils.isBlank(gem.getDescription()) ? "" : gem.getDescription());
        holder.teacher.setText(SchoolUtils.isBlank(gem.getAwarded_by()) ? "" : "Awarded By : " + gem.getAwarded_by());
        holder.date.setText(SchoolUtils.isBlank(gem.getAwarded_on()) ? "" : UiUtils.formatDate(gem.getAwarded_on(), "MMM dd, yyyy"));
        // A count that is not a number shows no stars.
        float count = 0f;
        try {
            count = Float.parseFloat(gem.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.rating.setRating(count);
    }

    @Override
    public int getItemCount() {
        return gems.size();
    }

    public static class GemViewHolder extends RecyclerView.ViewHolder {
        private TextView reason;
        private TextView description;
        private TextView teacher;
        private TextView date;
        private RatingBar rating;

        public GemViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.gemReason);
            description = itemView.findViewById(R.id.gemDesc);
            teacher = itemView.findViewById(R.id.gemTeacher);
            date = itemView.findViewById(R.id.gemDate);
            rating = itemView.findViewById(R.id.gemRating);
        }
    }
}
