/*
 * Holds the views of the student document list screen, an included toolbar binding, a search
 * field, an empty label and a document list inside a swipe refresh layout, and inflates that
 * layout without a parent. The refreshing state is passed through setIsRefreshing, implemented by
 * a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

public abstract class StudentDocumentListBinding extends ViewDataBinding {
  /**
   * Boxed, so it is null until setIsRefreshing is first called.
   */
  protected Boolean mIsRefreshing;

  public final IconRowBinding toolbar;

  public final EditText searchInput;

  public final TextView emptyLabel;

  public final RecyclerView documentList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The list is the second parameter although it is declared fourth among the fields; callers must
   * follow the parameter order.
   */
  protected StudentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding toolbar, RecyclerView documentList, EditText searchInput,
      TextView emptyLabel, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.emptyLabel = emptyLabel;
    this.documentList = documentList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setIsRefreshing(Boolean isRefreshing);

  public static StudentDocumentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudentDocumentListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_document_list, null, false, component);
  }
}
