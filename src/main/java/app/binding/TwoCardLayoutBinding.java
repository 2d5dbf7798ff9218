/*
 * Exposes a LinearLayout and two CardViews and nothing else. The constructor stores them in the
 * same-named fields, and with no variables or inflate helper, all state is set on those views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  protected TwoCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardView cardOne, CardView cardTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
  }
}
