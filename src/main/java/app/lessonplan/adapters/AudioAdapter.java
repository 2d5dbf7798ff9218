/*
 * Lists audio URLs as rows that open a player screen when tapped. The adapter reads the list given
 * to its constructor and treats null as empty. It hands each URL to a holder, whose click listener
 * launches MediaPlayerActivity with the URL under the "url" extra and "Audio" under
 * "Content-Type".
 */
package app.lessonplan.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.lesson_plan.activities.MediaPlayerActivity;

import app.binding.AudioPlayerBinding2;

public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    private final List<String> audioUrls;

    public AudioAdapter(List<String> audioUrls) {
        this.audioUrls = audioUrls;
    }


    @Override
    public void onBindViewHolder(AudioViewHolder holder, int position) {
        List<String> audioUrls = this.audioUrls;
        // A null list already gives zero rows through getItemCount, so this guard only applies if
        // a bind is requested anyway; position must fall inside the list.
        if (audioUrls != null) {
            String audioUrl = audioUrls.get(position);
            holder.bind(audioUrl);
        }

    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AudioPlayerBinding2 itemBinding = AudioPlayerBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AudioViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        List<String> audioUrls = this.audioUrls;
        return audioUrls != null ? audioUrls.size() : 0;
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        private final AudioPlayerBinding2 binding;

        public AudioViewHolder(AudioPlayerBinding2 itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public final void bind(final String map) {
            // The listener is replaced on every bind, so a recycled holder opens the URL of the
            // row it now shows rather than an earlier one.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    AudioViewHolder.this.itemView.getContext().startActivity(new Intent(AudioViewHolder.this.itemView.getContext(), MediaPlayerActivity.class).putExtra("url", map).putExtra("Content-Type", "Audio"));
                }
            });
        }


    }
}
