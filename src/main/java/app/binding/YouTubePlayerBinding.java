/*
 * Holds the single YouTube player view of its layout and a playing flag that a subclass receives
 * through setPlaying.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YouTubePlayerBinding extends ViewDataBinding {
  protected boolean isPlaying;

  public final YouTubePlayerView playerView;

  protected YouTubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  public abstract void setPlaying(boolean isPlaying);
}
