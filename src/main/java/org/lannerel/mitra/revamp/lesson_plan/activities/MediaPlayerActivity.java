/*
 * Plays the media URL passed in the launching intent. YouTube-looking URLs are opened with
 * ACTION_VIEW in whichever app resolves them, and then this screen finishes. Other URLs stream in
 * an ExoPlayer bound to the player view, and playback starts as soon as the player is ready. The
 * player exists only on that non-YouTube path and is released in onDestroy.
 */
package org.lannerel.mitra.revamp.lesson_plan.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.VideoPlayerBindingBase;

public final class MediaPlayerActivity extends AppCompatActivity {

    private VideoPlayerBindingBase binding;
    private String url;
    private String contentType;
    private ExoPlayer exoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayerBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        playFromIntent();
        setBackButtonListener();
    }

    private void setBackButtonListener() {
        binding.backButton.setOnClickListener(this::onBackButtonClicked);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void playFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("url")) {
                String extraUrl = intent.getStringExtra("url");
                // An extra that is present but holds null is stored as an empty string, not left
                // null.
                url = extraUrl != null ? extraUrl : "";
            }
            if (intent.hasExtra("Content-Type")) {
                String extraContentType = intent.getStringExtra("Content-Type");
                contentType = extraContentType != null ? extraContentType : "";
            }
        }

        // YouTube links are handed to an external app; anything else plays in ExoPlayer.
        if (isYoutubeUrl(url)) {
            Uri uri = Uri.parse(url);

            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            // When no installed app handles the link, nothing is started, the screen does not
            // finish, and no ExoPlayer is created.
            if (intent1.resolveActivity(getPackageManager()) != null) {
                startActivity(intent1);
                // Finishing hands control to the external app, so pressing back there returns to
                // the caller instead of to an empty player screen.
                finish();
            }
        } else {
            exoPlayer = new ExoPlayer.Builder(this).build();
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            exoPlayer.setMediaItem(mediaItem);
            binding.playerView.setPlayer(exoPlayer);
            exoPlayer.prepare();
            // Calling prepare and then setting playWhenReady makes playback begin automatically
            // once enough media is buffered.
            exoPlayer.setPlayWhenReady(true);
            binding.playerView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isYoutubeUrl(String url) {
        String youTubeUrlRegEx = "(?i)^(https?://)?(www\\.)?(youtube|youtu|youtube-nocookie)\\.(com|be)/(watch\\?v=|embed/|v/|.+\\?v=)?([^&=%\\?]{11})";

        Pattern compiledPattern = Pattern.compile(youTubeUrlRegEx);

        Matcher matcher = compiledPattern.matcher(url);

        // Uses find() with the ^ anchor, so the match must begin at the start, but any query
        // parameters after the 11-character id are allowed.
        return matcher.find();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the YouTube path, where no player is ever built.
        if (exoPlayer != null)
            exoPlayer.release();
    }
}
