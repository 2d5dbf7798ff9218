/*
 * Holds the single image view of one book page row and inflates that row layout. The parent and
 * attach flag are passed straight through, so it works both for adapter rows (attachToRoot false)
 * and for direct insertion.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BookPageRowBinding extends ViewDataBinding {
  public final ImageView pageImage;

  protected BookPageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageImage = pageImage;
  }

  public static BookPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null when none has been
    // set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookPageRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the view is added to it only when attachToRoot is true.
    return (BookPageRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_page_row_layout, root, attachToRoot, component);
  }
}
