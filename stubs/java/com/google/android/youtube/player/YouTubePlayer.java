// Stand-in for YouTubePlayer of the YouTube Android Player API (a jar from Google, on no registry).
package com.google.android.youtube.player;

/**
 * A player handed out on successful initialisation.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    /**
     * Something that can set up a player, such as a YouTubePlayerView.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /**
     * Told whether a player could be set up.
     */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
