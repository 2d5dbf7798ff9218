/*
 * Exposes a nested header binding, a FloatingActionButton, a TextView, a RecyclerView, an EditText
 * and a SwipeRefreshLayout. It declares no bindable variables or inflate helper, so callers set
 * all state on the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SwipeListFabBinding extends ViewDataBinding {
  /**
   * This is a nested binding object rather than a View; its own fields give access to the header's
   * views.
   */
  @NonNull
  public final IconRowBinding commonHeader;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected SwipeListFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding commonHeader, FloatingActionButton addButton, TextView emptyText,
      RecyclerView list, EditText searchInput, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.list = list;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
  }
}
