/*
 * Holds the five views of one screen as final fields: a coordinator root, a toolbar, a top card, a
 * progress bar and a frame container. It declares no binding variables or inflate method, so it is
 * reached only through a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BusTrackerBindingBase extends ViewDataBinding {
  public final CoordinatorLayout activityMainCoordinatorLayout;

  public final ProgressBar busProgressFetch;

  public final FrameLayout container2;

  public final Toolbar themeToolbar2;

  public final CardView topCardView;

  protected BusTrackerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    CoordinatorLayout activityMainCoordinatorLayout, ProgressBar busProgressFetch,
    FrameLayout container2, Toolbar themeToolbar2, CardView topCardView) {
    // Only stores the given views, which stay fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainCoordinatorLayout = activityMainCoordinatorLayout;
    this.busProgressFetch = busProgressFetch;
    this.container2 = container2;
    this.themeToolbar2 = themeToolbar2;
    this.topCardView = topCardView;
  }
}
