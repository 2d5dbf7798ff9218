/*
 * Shows a list of feedback comments, one row per Comment, each inflated from the feedback_comment
 * layout. onBindViewHolder fills the author label, body and a date-plus-time stamp, setting each
 * field only when its source value is present, and getItemViewType gives every position its own
 * view type.
 */
package app.feedback;

import static app.util.SchoolUtils.isBlank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.model.Comment;

import app.api.UiUtils;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
    private Context context;
    private List<Comment> comments;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_comment, parent, false);

        return new CommentHolder(view);
    }



    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        Comment comment = comments.get(position);

        // Any user_type other than "parent" (compared ignoring case) is labelled as the principal,
        // so "PARENT" reads "By : Parent" and "teacher" reads "By : Principal".
        if (!isBlank(comment.getUser_type())) {

            if (comment.getUser_type().equalsIgnoreCase("parent")) {

                holder.userTypeView.setText("By : Parent");
            } else {
                holder.userTypeView.setText("By : Principal");
            }
        }


        if (comment.getBody() != null && !comment.getBody().isEmpty()) {
            holder.bodyView.setText(comment.getBody());
        }

        if (!isBlank(comment.getCreatedAt())) {

            // The time part is cut from the raw createdAt string: for a value shaped like
            // "<date>T10:15:00+05:30", splitting on "T" and then on "+" leaves "10:15:00". The
            // string must contain a "T", since element [1] of the first split is read.
            holder.timeView.setText(UiUtils.formatDate(comment.getCreatedAt(), "MMM dd, yyyy")+ "  " +comment.getCreatedAt().split("T")[1].split("\\+")[0]);

        }

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type; RecyclerView pools holders by
        // view type, so a holder is only rebound to the position it was made for.
        return position;
    }

    public class CommentHolder extends RecyclerView.ViewHolder {

        private TextView bodyView;
        private TextView timeView;
        private TextView userTypeView;


        public CommentHolder(View itemView) {
            super(itemView);

            bodyView = itemView.findViewById(R.id.feedbackComment_body);
            timeView = itemView.findViewById(R.id.feedbackComment_time);
            userTypeView = itemView.findViewById(R.id.feedbackComment_usertype);

        }
    }
}
