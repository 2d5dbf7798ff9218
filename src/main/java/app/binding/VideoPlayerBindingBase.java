/*
 * Binds the activity_media_player layout and exposes an ExoPlayer PlayerView and a back button
 * ImageView. Both inflate overloads inflate with no parent and without attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import org.laxmi.school.R;

/**
 * This layout binding is used to show Video
 *
 */
public abstract class VideoPlayerBindingBase extends ViewDataBinding {
  public final PlayerView playerView;

  public final ImageView backButton;

  /**
   * The two views are stored once in final fields.
   */
  protected VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    PlayerView playerView, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.backButton = backButton;
  }

  public static VideoPlayerBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static VideoPlayerBindingBase inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null root the returned view is unattached and must be placed by the caller. The cast
    // assumes the layout's binding class extends this one.
    return (VideoPlayerBindingBase)inflateInternal(inflater, R.layout.activity_media_player, null, false, bindingComponent);
  }
}
