// Stand-in for YouTubeInitializationResult of the YouTube Android Player API (a jar from Google, on no registry).
package com.google.android.youtube.player;

/**
 * Why a player could not be set up.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
