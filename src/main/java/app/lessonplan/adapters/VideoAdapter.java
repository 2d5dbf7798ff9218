/*
 * Lists video URLs as rows that open a player screen when tapped. The adapter treats a null list
 * as empty and hands each URL to a holder. The holder's click listener launches
 * MediaPlayerActivity with the URL as the "url" extra and "Video" as "Content-Type", the same
 * extras the audio list sends with "Audio".
 */
package app.lessonplan.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.lesson_plan.activities.MediaPlayerActivity;

import app.binding.VideoPlayerBinding2;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private final List<String> videoUrls;

    public VideoAdapter(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Guards against a null list, for which getItemCount already reports zero rows.
        if (videoUrls != null) {
            String videoUrl = videoUrls.get(position);
            holder.bind(videoUrl);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoPlayerBinding2 itemBinding = VideoPlayerBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return videoUrls != null ? videoUrls.size() : 0;
    }


    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final VideoPlayerBinding2 binding;

        public VideoViewHolder(VideoPlayerBinding2 itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }

        public final void bind(final String map) {
            // Replaced on each bind, so a recycled holder launches the URL of the row it now
            // shows; the "Content-Type" value is what sets these launches apart from the audio
            // list's.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    itemView.getContext().startActivity(
                            new Intent(itemView.getContext(), MediaPlayerActivity.class)
                                    .putExtra("url", map)
                                    .putExtra("Content-Type", "Video"));
                }
            });
        }
    }
}
