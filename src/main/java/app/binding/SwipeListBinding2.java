/*
 * Abstract base that holds ten views of a swipe-to-refresh list layout as public final fields: two
 * outer layouts, a content layout, the list container with its RecyclerView and
 * SwipeRefreshLayout, title, icon, subtitle and a footer. The constructor forwards the component,
 * root and local field count to ViewDataBinding and stores each view as given; there is no binding
 * logic here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding2 extends ViewDataBinding {
  protected SwipeListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout, RelativeLayout contentLayout,
      RelativeLayout listContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView titleText, ImageView iconImage, TextView subtitleText,
      RelativeLayout footerLayout) {
    // Every field is final and set only here, so a subclass must supply each view at construction
    // and none can be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
  }

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final RelativeLayout contentLayout;

  public final RelativeLayout listContainer;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final RelativeLayout footerLayout;
}
