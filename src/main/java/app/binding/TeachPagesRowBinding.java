/*
 * Abstract holder for one teach_pages_row_layout row: an outer relative layout, an action button,
 * a page image, a page title and an inner linear layout. No variables are declared, so callers set
 * content on the views directly. inflate accepts a parent and an attach flag and defers to
 * inflateInternal, and the short overload fills in the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class TeachPagesRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout rowLayout;

  protected TeachPagesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, Button actionButton, ImageView pageImage, TextView pageTitle,
      LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.pageImage = pageImage;
    this.pageTitle = pageTitle;
    this.rowLayout = rowLayout;
  }

  @NonNull
  public static TeachPagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list parent with attachToRoot false so the row receives the parent's layout params
    // while the parent keeps control of adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeachPagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, no parent layout params are applied and attachToRoot is ignored.
    return inflateInternal(inflater, R.layout.teach_pages_row_layout, root, attachToRoot, component);
  }
}
