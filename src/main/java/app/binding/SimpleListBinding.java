/*
 * Holds a list and its no-data text view, both stored by the constructor for a subclass that maps
 * the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final TextView noDataText;

  /**
   * list comes before noDataText, the same order as the fields.
   */
  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.noDataText = noDataText;
  }
}
