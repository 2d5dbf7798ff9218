/*
 * Lays out a conversation of feedback messages as a list of sent and received rows.
 * getItemViewType compares each message's sender id with the currentUserId given to the
 * constructor, onCreateViewHolder inflates the matching layout and holder for that type, and
 * onBindViewHolder casts the holder by its recorded view type and hands it the message. The
 * Context from the constructor supplies the inflater for both layouts.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.feedback.model.FeedBackMessageModel;

public class FeedbackMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two row types returned by getItemViewType; onCreateViewHolder and onBindViewHolder
     * branch on these same values.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    private Context context;
    private List<FeedBackMessageModel> messages;
    /**
     * Id of the viewing user; a message whose getCurrentUserId() equals it is drawn as sent, any
     * other as received.
     */
    private String currentUserId;



    /**
     * Row for a message from another user, holding avatar, name, time, body and a reply control
     * taken from the messagge_received layout.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        private CircleImageView profileImage;
        private TextView nameView;
        private TextView timeView;
        private TextView messageView;
        private TextView replyView;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.image_message_profile);
            nameView = itemView.findViewById(R.id.text_message_name);
            timeView = itemView.findViewById(R.id.text_message_time);
            messageView = itemView.findViewById(R.id.text_message_body);
            replyView = itemView.findViewById(R.id.text_message_reply);

            replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        void bind(FeedBackMessageModel message) {
        }
    }

    public FeedbackMessageAdapter(Context context, List<FeedBackMessageModel> messages, String currentUserId) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Determines the appropriate ViewType according to the sender of the message.
    @Override
    public int getItemViewType(int position) {
        FeedBackMessageModel message = messages.get(position);

        // equals is called on the message's own id, so that id must be non-null; if the adapter's
        // currentUserId is null, equals returns false and every message counts as received.
        if (message.getCurrentUserId().equals(currentUserId)) {
            // If the current user is the sender of the message
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            // If some other user sent the message
            return VIEW_TYPE_MESSAGE_RECEIVED;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;


        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(context).inflate(R.layout.message_sent, parent, false);
            return new SentMessageHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(context).inflate(R.layout.messagge_received, parent, false);
            return new ReceivedMessageHolder(view);
        }
         else {
             return null;
        }
    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedBackMessageModel message = messages.get(position);

        // Switching on holder.getItemViewType() rather than recomputing from the message keeps the
        // cast in step with the layout the holder was inflated with.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SentMessageHolder) holder).bind(message);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(message);


        }
    }

    /**
     * Row for the viewing user's own message, from the message_sent layout; it has a date view but
     * no name or reply view.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {

        private CircleImageView profileImage;
        private TextView timeView;
        private TextView messageView;
        private TextView dateView;

        SentMessageHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.image_message_profile);
            timeView = itemView.findViewById(R.id.text_message_time);
            messageView = itemView.findViewById(R.id.text_message_body);
            dateView = itemView.findViewById(R.id.text_message_date);
        }

        void bind(FeedBackMessageModel message) {
        }
    }
}
