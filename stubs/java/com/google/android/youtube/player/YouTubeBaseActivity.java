// Stand-in for YouTubeBaseActivity of the YouTube Android Player API (a jar from Google, on no registry).
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Base for activities that hold a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
