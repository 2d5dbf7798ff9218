/*
 * Abstract base that keeps five views of a progress button layout in public final fields, filled
 * once by the constructor from what a subclass passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; views are stored unchecked, so a null
   * argument leaves that field null.
   */
  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout container, ProgressBar imageProgress, ImageView icon,
      ImageButton uploadedDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.imageProgress = imageProgress;
    this.icon = icon;
    this.uploadedDone = uploadedDone;
  }

  public final ImageButton backButton;

  public final RelativeLayout container;

  public final ProgressBar imageProgress;

  public final ImageView icon;

  public final ImageButton uploadedDone;
}
