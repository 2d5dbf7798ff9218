/*
 * Lists history entries of gems or improvements for students, with activityType choosing which
 * fields a row shows. For "improvement", compared without case, the suggestion fills the comment
 * and the remarks view is hidden; otherwise the gems count sets a rating bar and the reason fills
 * the comment. An entry whose creation date matches today's date shows an edit button that opens
 * GemsAndImprovement with the entry as Gson JSON plus the school and teacher values from the
 * constructor. getItemViewType returns the position, so no row's view is ever reused for another
 * position.
 */
package app.teacher.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.teacher_module.activities.GemsAndImprovement;
import org.lannerel.mitra.revamp.teacher_module.models.GemsImprovHistoryResponse.HistoryBaseModel;

import app.api.UiUtils;
import app.util.SchoolUtils;

public class GemsHistoryAdapter extends RecyclerView.Adapter<GemsHistoryAdapter.GemsViewHolder> {

    private ArrayList<HistoryBaseModel> items;
    private Context context;
    /**
     * activityType must be non-null since equalsIgnoreCase is called on it; the token and the two
     * ids are used only as intent extras.
     */
    private String activityType, schoolToken, schoolId, teacherId;

    public GemsHistoryAdapter(ArrayList<HistoryBaseModel> items, Context context, String activityType, String schoolToken, String schoolId, String teacherId) {
        this.items = items;
        this.context = context;
        this.activityType = activityType;
        this.schoolToken = schoolToken;
        this.schoolId = schoolId;
        this.teacherId = teacherId;
    }

    @Override
    public GemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_gems_improv_item, parent, false);
        return new GemsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(GemsViewHolder holder, int position) {
        final HistoryBaseModel item = items.get(position);
        // Each text is set only when the value is not blank, otherwise the view keeps its inflated
        // content.
        if (!SchoolUtils.isBlank(item.getSection()))
            holder.sectionView.setText(item.getSection());
        if (!SchoolUtils.isBlank(item.getDescription()))
            holder.remarksView.setText(item.getDescription());
        if (!SchoolUtils.isBlank(item.getStudent_name()))
            holder.nameView.setText(item.getStudent_name());
        if (activityType.equalsIgnoreCase("improvement")) {
            if (!SchoolUtils.isBlank(item.getSuggestion()))
                holder.commentView.setText(item.getSuggestion());
            holder.remarksView.setVisibility(View.GONE);
        } else {
            // The count string is parsed with Float.valueOf, so it must be numeric; for example
            // "3" gives three stars, and a non-numeric value throws out of the bind.
            if (!SchoolUtils.isBlank(item.getGems_count())) {
                holder.ratingBar.setRating(Float.valueOf(item.getGems_count()));
                holder.ratingBar.setVisibility(View.VISIBLE);
            }
            if (!SchoolUtils.isBlank(item.getReason()))
                holder.commentView.setText(item.getReason());
        }
        if (!SchoolUtils.isBlank(item.getCreated_at())) {
            // Only the part before the first "T" is shown, which for an ISO-style timestamp is the
            // date; a value with no "T" is shown whole.
            String[] date = item.getCreated_at().split("T");
            holder.paymentDateView.setText(date[0]);
        }
        if (!SchoolUtils.isBlank(item.getStudent_class())) {
            holder.classView.setText(item.getStudent_class());
        }

        if (!SchoolUtils.isBlank(item.getStudent_photo())) {
            // The photo is scaled to 300 by 300 pixels, with the avatar drawable shown while
            // loading and on failure.
            Picasso.get()
                    .load(item.getStudent_photo())
                    .resize(300, 300)
                    .placeholder(R.drawable.profileavtar)
                    .error(R.drawable.profileavtar)
                    .into(holder.profilePic);
        }
        // Entries created today can still be edited
        String dateStr = UiUtils.formatDefaultDate(String.valueOf(new Date(System.currentTimeMillis())), "yyyy-MM-dd");
        String createdDate = UiUtils.formatDateWithFallback(item.getCreated_at(), "yyyy-MM-dd", Boolean.TRUE);
        // On a match the button is made visible; otherwise it keeps the visibility it was inflated
        // with.
        if (dateStr.equalsIgnoreCase(createdDate)) {
            holder.editButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button stays hidden, and it captures this bind's
        // final item.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The whole entry travels as a JSON string under the key "HistoryBaseModel",
                // alongside the separate student, school, teacher and activity extras.
                String jsonInString = gson.toJson(item);
                Intent gemsintent = new Intent(context, GemsAndImprovement.class);
                gemsintent.putExtra("student_id", item.getStudent_id());
                gemsintent.putExtra("school_token", schoolToken);
                gemsintent.putExtra("school_id", schoolId);
                gemsintent.putExtra("teacher_id", teacherId);
                gemsintent.putExtra("activity_type", activityType);
                gemsintent.putExtra("HistoryBaseModel", jsonInString);
                gemsintent.setAction("edit");
                context.startActivity(gemsintent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the position itself, so it changes whenever entries shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position gives each row its own holder pool, so state such as a
        // shown rating bar or edit button never appears on another entry; the cost is an inflation
        // for each new position.
        return position;
    }


    /**
     * Static, so holders keep no reference to the adapter; the views are found once per inflated
     * row.
     */
    public static class GemsViewHolder extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView classView, commentView, remarksView, sectionView, nameView, paymentDateView;
        CircleImageView profilePic;
        private ImageButton editButton;

        public GemsViewHolder(View view) {
            super(view);
            ratingBar = (RatingBar) view.findViewById(R.id.gems_improve_item_ratingbar);
            classView = (TextView) view.findViewById(R.id.gems_improv_item_class_value);
            commentView = (TextView) view.findViewById(R.id.gems_improv_item_comment_value);
            remarksView = (TextView) view.findViewById(R.id.gems_improv_item_remarks_value);
            sectionView = (TextView) view.findViewById(R.id.gems_improv_item_section_value);
            profilePic = (CircleImageView) view.findViewById(R.id.gems_improv_item_profilepic);
            nameView = (TextView) view.findViewById(R.id.gems_improv_item_name);
            paymentDateView = (TextView) view.findViewById(R.id.gems_improv_item_paymentdate_value);
            editButton = (ImageButton) view.findViewById(R.id.gems_improvement_edit);
        }
    }
}
