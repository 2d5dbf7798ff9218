/*
 * Binds a list of Award objects to rows inflated from el_award_item, with one row for each list
 * entry. onCreateViewHolder inflates a row, and the holder looks up its icon and three text views
 * once. onBindViewHolder then fills those views from the award at the position and starts a bounce
 * animation on the icon each time a row is bound. The list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package award;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.awards.model.Award;

import app.api.UiUtils;

import app.animation.DampedCosineInterpolator;

import app.util.SchoolUtils;

public class AwardsAdapter extends RecyclerView.Adapter<AwardsAdapter.AwardViewHolder> {
    private Context context;
    /**
     * Reassigned on every bind, so it holds only the animation of the row bound last.
     */
    private Animation animation;
    private List<Award> awards;
    private DampedCosineInterpolator bounceInterpolator;

    public AwardsAdapter(Context context, List<Award> awards) {
        this.context = context;
        this.awards = awards;
    }

    @Override
    public void onBindViewHolder(AwardViewHolder holder, int position) {
        Award award = this.awards.get(position);
        // Loaded anew on every bind, so each bound row gets its own Animation instance and a row
        // scrolled into view replays the bounce.
        this.animation = AnimationUtils.loadAnimation(this.context, R.anim.bounce);
        this.bounceInterpolator = new DampedCosineInterpolator(0.2d, 20.0d);
        this.animation.setInterpolator(this.bounceInterpolator);
        holder.icon.startAnimation(this.animation);
        // Blank fields are cleared, so a recycled row does not show the previous award's text.
        if (!SchoolUtils.isBlank(award.getDescription())) {
            holder.description.setText(award.getDescription());
        } else {
            holder.description.setText("");
        }
        if (!SchoolUtils.isBlank(award.getAwardedBy())) {
            holder.teacher.setText("Awarded By : " + award.getAwardedBy());
        } else {
            holder.teacher.setText("");
        }
        if (!SchoolUtils.isBlank(award.getAwardedOn())) {
            // awardedOn goes to UiUtils.formatDate with the output pattern "MMM dd, yyyy", which
            // gives a short month name, a two-digit day and a four-digit year.
            holder.date.setText(UiUtils.formatDate(award.getAwardedOn(), "MMM dd, yyyy"));
        } else {
            holder.date.setText("");
        }
    }

    @Override
    public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.el_award_item, parent, false);
        return new AwardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.awards.size();
    }


    public class AwardViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView description;
        private TextView date;
        private TextView teacher;

        public AwardViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once here and cached, so binding only sets text and does not
            // search the row's view tree again.
            this.icon = (ImageView) itemView.findViewById(R.id.awardIcon);
            this.description = (TextView) itemView.findViewById(R.id.awardDesc);
            this.date = (TextView) itemView.findViewById(R.id.awardDate);
            this.teacher = (TextView) itemView.findViewById(R.id.awardTeacher);
        }
    }
}
