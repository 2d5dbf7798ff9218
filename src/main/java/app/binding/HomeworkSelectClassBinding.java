/*
 * Exposes a ProgressBar, a RecyclerView and a TextView with no bindable variables and no inflate
 * helper. The constructor stores each argument in the field of the same name, so the argument
 * order must match.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeworkSelectClassBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noDataText;

  protected HomeworkSelectClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader, RecyclerView recyclerView, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.noDataText = noDataText;
  }
}
