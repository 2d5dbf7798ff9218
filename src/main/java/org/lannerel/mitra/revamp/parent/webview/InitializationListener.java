/*
 * Handles the result of initializing a YouTube player for a YoutubePlayerActivity, using the video
 * id and activity fixed at construction. On success it loads the video and clears the activity
 * binding's playing flag. On failure it shows a long toast and leaves the flag as it was.
 */
package org.lannerel.mitra.revamp.parent.webview;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public final class InitializationListener implements YouTubePlayer.OnInitializedListener {
    final String videoId;
    final YoutubePlayerActivity activity;


    InitializationListener(String videoId, YoutubePlayerActivity activity) {
        this.videoId = videoId;
        this.activity = activity;
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this.activity, "Something went wrong, please try again later", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.loadVideo(this.videoId);
        // Runs after loadVideo has been called, so the playing flag that YoutubePlayerActivity set
        // to true during inflation becomes false once a player exists.
        this.activity.getBinding().setPlaying(false);
    }


}
