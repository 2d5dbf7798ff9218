/*
 * Abstract holder for a list screen with an included header row, a floating add button, an
 * empty-state text and a RecyclerView, each fixed at construction. Its one nullable variable,
 * fabEnabled, is written only through the abstract setFabEnabled, which leaves the effect on the
 * views to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListWithFabBinding extends ViewDataBinding {
  protected Boolean fabEnabled;

  @NonNull
  public final IconRowBinding header;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  protected ListWithFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding header, FloatingActionButton addFab, TextView emptyText,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.addFab = addFab;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  public abstract void setFabEnabled(@Nullable Boolean fabEnabled);
}
