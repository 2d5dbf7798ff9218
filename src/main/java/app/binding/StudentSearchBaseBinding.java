/*
 * Holds the views of a student search screen: an included header binding, an empty-state text, the
 * result list, a search field and the pull-to-refresh container that wraps the list. A subclass
 * maps the layout and passes the views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class StudentSearchBaseBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, not a plain view; its views are reached through it.
   */
  public final IconRowBinding header;
  public final TextView emptyText;
  public final RecyclerView studentList;
  public final EditText searchField;
  public final SwipeRefreshLayout refreshLayout;

  protected StudentSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding header, TextView emptyText, RecyclerView studentList, EditText searchField,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.emptyText = emptyText;
    this.studentList = studentList;
    this.searchField = searchField;
    this.refreshLayout = refreshLayout;
  }
}
