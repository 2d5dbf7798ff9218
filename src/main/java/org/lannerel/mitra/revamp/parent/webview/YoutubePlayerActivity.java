/*
 * Plays the YouTube video named by the youtube_url intent extra. onCreate inflates the data-bound
 * layout, marks it as playing and extracts the video id with SchoolUtils. It then initializes the
 * bound player view with an InitializationListener, which loads the video and clears the playing
 * flag on success. A missing extra shows an "Invalid URL" toast and no player is initialized.
 */
package org.lannerel.mitra.revamp.parent.webview;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.laxmi.school.R;

import app.binding.YouTubePlayerBinding;

import app.util.SchoolUtils;

public final class YoutubePlayerActivity extends YouTubeBaseActivity {

    public YouTubePlayerBinding binding;
    private String youtubeUrl ;
    private YouTubePlayer.OnInitializedListener initializedListener;

    private final void inflateBinding() {
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_youtube_webview);
        this.setBinding((YouTubePlayerBinding) contentView);
        // The flag stays true if initialization fails, since only the listener's success path
        // clears it.
        this.getBinding().setPlaying(true);
        this.getBinding().setPlaying(true);
        this.youtubeUrl = this.getIntent().getStringExtra("youtube_url");
        String url = this.youtubeUrl;
        if (url != null) {
            this.initPlayer(url);
        } else {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_LONG).show();
        }

    }

    private final void initPlayer(String url) {
        String videoId = SchoolUtils.getYoutubeId(url);
        this.initializedListener = new InitializationListener(videoId, this);
        YouTubePlayerView playerView = this.getBinding().playerView;
        playerView.initialize("YOUR_YOUTUBE_API_KEY", this.initializedListener);
    }

    public final YouTubePlayerBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(YouTubePlayerBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateBinding();
    }
}
