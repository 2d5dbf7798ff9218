/*
 * Lists feedback about teachers using the same school_feedback_row layout as the school list,
 * switching it into teacher mode in the holder: teacher photo, name and a teacher rating bar are
 * made visible and the general rating bar is hidden. onBindViewHolder stores the entry on the
 * holder, fills body, subject, author, date, ratings, photo, name and reply count where present,
 * and wires the reply button to FeedbackCommitActivity. Each position gets its own view type, so a
 * holder is created per position rather than shared between rows.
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
import org.lannerel.mitra.revamp.parent.feedback.model.TeachersFeedback;

import app.api.UiUtils;

public class TeachersFeedbackAdapter extends RecyclerView.Adapter<TeachersFeedbackAdapter.TeachersFeedbackHolder> {

    private Context context;
    private List<TeachersFeedback> teachers;

    public TeachersFeedbackAdapter(Context context, List<TeachersFeedback> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public TeachersFeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.school_feedback_row, parent, false);

        return new TeachersFeedbackHolder(view);
    }

    public class TeachersFeedbackHolder extends RecyclerView.ViewHolder {

        /**
         * Entry last bound to this holder; the reply listener reads it when clicked rather than
         * capturing it at bind time.
         */
        private TeachersFeedback feedback = null;
        private TextView replyCountView;
        private TextView replyByView;
        private ImageView teacherImage;
        private TextView teacherNameView;
        private RatingBar teacherRatingBar;
        private TextView bodyView;
        private TextView dateView;
        private TextView subjectView;
        private Button replyButton;
        private RatingBar ratingBar;

        public TeachersFeedbackHolder(View itemView) {
            super(itemView);

            replyCountView = itemView.findViewById(R.id.feedback_replycount);
            replyByView = itemView.findViewById(R.id.feedback_replyby);
            teacherImage = itemView.findViewById(R.id.teacherImage);
            teacherNameView = itemView.findViewById(R.id.feedbackTeacher_name);
            teacherRatingBar = itemView.findViewById(R.id.feedbackTeacherRatingBar);
            bodyView = itemView.findViewById(R.id.feedbackBody);
            dateView = itemView.findViewById(R.id.feedbackDate);
            subjectView = itemView.findViewById(R.id.feedbackSubject);
            replyButton = itemView.findViewById(R.id.feedback_replay);
            ratingBar = itemView.findViewById(R.id.feedbackRatingBar);

            // These visibility changes run once per holder at creation; binding never reverses
            // them, so every row from this adapter stays in teacher mode.
            teacherImage.setVisibility(View.VISIBLE);
            teacherNameView.setVisibility(View.VISIBLE);
            teacherRatingBar.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(TeachersFeedbackHolder holder, int position) {
        holder.feedback = teachers.get(position);

        if (!isBlank((holder.feedback.getBody()))) {
            holder.bodyView.setText(holder.feedback.getBody());
        }

        // The subject line is made visible only when a subject name exists; otherwise it keeps the
        // visibility the layout gives it.
        if (!isBlank((holder.feedback.getSubjectName()))) {
            holder.subjectView.setText("Subject: "+holder.feedback.getSubjectName());
            holder.subjectView.setVisibility(View.VISIBLE);
        }

        if (!isBlank(holder.feedback.getStudent_name()) && !isBlank(holder.feedback.getStudent_class()) && !isBlank(holder.feedback.getSection())) {

            holder.replyByView.setText("By : "+ holder.feedback.getStudent_name() + "("+ holder.feedback.getStudent_class() + "-"+ holder.feedback.getSection() + ")");
        }

        if (!isBlank(holder.feedback.getCreatedAt())) {
            holder.dateView.setText(UiUtils.formatDate(holder.feedback.getCreatedAt(), "MMM dd, yyyy"));
        }

        // The hidden ratingBar is still set, first from the rating text and then from the numeric
        // star_count.
        if (!isBlank(holder.feedback.getRating())) {
            holder.ratingBar.setRating(Float.parseFloat(holder.feedback.getRating()));
        }

        // star_count is numeric here and goes to setRating without parsing; String.valueOf turns
        // it into text only for the isBlank check.
        if (!isBlank(String.valueOf(holder.feedback.getStar_count()))) {
            holder.ratingBar.setRating(holder.feedback.getStar_count());
        }

        // On the visible teacher bar the order is reversed, star_count first and the rating text
        // second, so with both present the rating wins: star_count 4 and rating "3.5" show 3.5.
        if (!isBlank(String.valueOf(holder.feedback.getStar_count()))) {
            holder.teacherRatingBar.setRating(holder.feedback.getStar_count());
        }

        // Float.parseFloat throws NumberFormatException if the rating text is not a number.
        if (!isBlank(holder.feedback.getRating())) {
            holder.teacherRatingBar.setRating(Float.parseFloat(holder.feedback.getRating()));
        }

        if (!isBlank(holder.feedback.getTeacherPhoto())) {
            // The stored photo path is passed through UiUtils.ensureHttpPrefix before loading; the
            // avatar drawable covers loading and failure, and without a photo the image view is
            // left as the layout set it.
            String url = UiUtils.ensureHttpPrefix(holder.feedback.getTeacherPhoto());
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.el_ic_teacher_avatar)
                    .error(R.drawable.el_ic_teacher_avatar)
                    .resize(300, 300)
                    .into(holder.teacherImage);

        }

        if (!isBlank(holder.feedback.getTeacherName())) {
            holder.teacherNameView.setText(holder.feedback.getTeacherName());
        }

        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the school list, this launch intent carries only feedbackId and
                // feedbackBody, with no school_token extra.
                if (!isBlank(holder.feedback.getBody())) {
                    v.getContext().startActivity(new Intent(v.getContext(), FeedbackCommitActivity.class)
                            .putExtra("feedbackId", holder.feedback.getFeedbackId())
                            .putExtra("feedbackBody", holder.feedback.getBody()));
                }
            }
        });

        if (!isBlank(holder.feedback.getReply_count())) {
            // The reply count is text from the entry with " Replies" appended, so "3" becomes "3
            // Replies".
            holder.replyCountView.setText(holder.feedback.getReply_count() + " Replies");
        }
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
