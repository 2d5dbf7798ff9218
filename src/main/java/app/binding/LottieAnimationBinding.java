/*
 * Holds the message text, the Lottie animation view and a second text view of an animation layout,
 * with an animating flag pushed in through an abstract setter that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {
  protected boolean isAnimating;

  public final TextView messageText;

  public final LottieAnimationView animationView;

  public final TextView list;

  protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, LottieAnimationView animationView, TextView list) {
    // Views are stored unchanged in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.animationView = animationView;
    this.list = list;
  }

  public abstract void setAnimating(boolean isAnimating);
}
