/*
 * Lists school feedback entries in rows built from the school_feedback_row layout.
 * onBindViewHolder stores the entry in the holder, fills body, author, date, rating and reply
 * count where each value is present, shows a fixed school icon, and wires the reply button to open
 * FeedbackCommitActivity for that entry. The schoolToken given at construction is passed along
 * with every reply launch.
 */
package app.feedback;

import static app.util.SchoolUtils.isBlank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.FeedbackCommitActivity;
import org.lannerel.mitra.revamp.parent.feedback.model.SchoolFeedback;

import app.api.UiUtils;

public class SchoolFeedbackAdapter extends RecyclerView.Adapter<SchoolFeedbackAdapter.SchoolFeedbackHolder> {

    private Context context;
    private List<SchoolFeedback> feedbacks;
    /**
     * Token forwarded as the "school_token" extra when a reply screen is opened; the adapter does
     * not read it otherwise.
     */
    private String schoolToken;

    public SchoolFeedbackAdapter(Context context, List<SchoolFeedback> feedbacks, String schoolToken) {
        this.context = context;
        this.feedbacks = feedbacks;
        this.schoolToken = schoolToken;
    }

    @Override
    public SchoolFeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.school_feedback_row, parent, false);

        return new SchoolFeedbackHolder(view);
    }

    public class SchoolFeedbackHolder extends RecyclerView.ViewHolder {

        /**
         * Entry currently bound to this holder; the reply listener reads it at click time, so it
         * acts on whichever entry was bound last.
         */
        private SchoolFeedback feedback = null;
        private ImageView teacherImage;
        private TextView replyByView;
        private TextView replyCountView;
        private TextView bodyView;
        private TextView dateView;
        private Button replyButton;
        private RatingBar ratingBar;

        public SchoolFeedbackHolder(View itemView) {
            super(itemView);

            teacherImage = itemView.findViewById(R.id.teacherImage);
            replyByView = itemView.findViewById(R.id.feedback_replyby);
            replyCountView = itemView.findViewById(R.id.feedback_replycount);
            bodyView = itemView.findViewById(R.id.feedbackBody);
            dateView = itemView.findViewById(R.id.feedbackDate);
            replyButton = itemView.findViewById(R.id.feedback_replay);
            ratingBar = itemView.findViewById(R.id.feedbackRatingBar);
        }
    }

    @Override
    public void onBindViewHolder(SchoolFeedbackHolder holder, int position) {
        // Stored on the holder first so both the setters below and the click listener work from
        // the same entry.
        holder.feedback = feedbacks.get(position);

        if (!isBlank((holder.feedback.getBody()))) {
            holder.bodyView.setText(holder.feedback.getBody());
        }

        if (!isBlank(holder.feedback.getStudent_name()) && !isBlank(holder.feedback.getStudent_class()) && !isBlank(holder.feedback.getSection())) {

            // Author text is set only when name, class and section are all present; for class 5
            // and section B it reads "By : " followed by the name and "(5-B)".
            holder.replyByView.setText("By : "+ holder.feedback.getStudent_name() + "("+ holder.feedback.getStudent_class() + "-"+ holder.feedback.getSection() + ")");
        }

        if (!isBlank(holder.feedback.getCreatedAt())) {
            holder.dateView.setText(UiUtils.formatDate(holder.feedback.getCreatedAt(), "MMM dd, yyyy"));
        }

        // Both rating and star_count are parsed with Float.parseFloat, which throws
        // NumberFormatException on non-numeric text. When both are present star_count wins because
        // it is applied second: rating "3.5" and star_count "4" leave the bar at 4.
        if (!isBlank(holder.feedback.getRating())) {
            holder.ratingBar.setRating(Float.parseFloat(holder.feedback.getRating()));
        }


        if (!isBlank(holder.feedback.getStar_count())) {
            holder.ratingBar.setRating(Float.parseFloat(holder.feedback.getStar_count()));
        }

        // The same bundled drawable serves as image, placeholder and error, resized to 300 by 300
        // pixels, so every row shows the school icon.
        Picasso.get()
                .load(R.drawable.el_ic_feedback_school)
                .placeholder(R.drawable.el_ic_feedback_school)
                .error(R.drawable.el_ic_feedback_school)
                .resize(300, 300)
                .into(holder.teacherImage);


        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A reply screen is opened only for entries with a body; it receives feedbackId,
                // school_token and feedbackBody as extras.
                if (!isBlank(holder.feedback.getBody())) {
                    v.getContext().startActivity(new Intent(v.getContext(), FeedbackCommitActivity.class)
                            .putExtra("feedbackId", holder.feedback.getFeedbackId())
                            .putExtra("school_token",schoolToken)
                            .putExtra("feedbackBody", holder.feedback.getBody()));
                }
            }
        });

        if (!isBlank(holder.feedback.getReply_count())) {
            // The reply count is shown as given with " Replies" appended, so "3" reads "3
            // Replies".
            holder.replyCountView.setText(holder.feedback.getReply_count() + " Replies");
        }
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position and one holder is
        // not rebound to a different entry's row.
        return position;
    }
}
