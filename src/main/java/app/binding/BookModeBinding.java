/*
 * Holds the views of the book mode screen, which are a page image, a zoomable image, a page number
 * and a thumbnail list, together with two Boolean variables. A subclass supplies the views through
 * the constructor, and inflate builds the layout through the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.utils.TouchImageView;

public abstract class BookModeBinding extends ViewDataBinding {
  public final ImageView pageImage;

  public final RecyclerView thumbnailList;

  public final TextView pageNumber;

  public final TouchImageView zoomImage;

  /**
   * Boolean objects, so each of active and pinned may be null; no setter for them is declared
   * here.
   */
  protected Boolean active;

  protected Boolean pinned;

  /**
   * The zoomable image comes before pageNumber and thumbnailList here, which differs from the
   * field order, so callers must follow this parameter list.
   */
  protected BookModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pageImage, TouchImageView zoomImage, TextView pageNumber,
      RecyclerView thumbnailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageImage = pageImage;
    this.zoomImage = zoomImage;
    this.pageNumber = pageNumber;
    this.thumbnailList = thumbnailList;
  }

  public static BookModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookModeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the returned root
    // itself; the cast holds for the binding class that this layout produces.
    return (BookModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_mode, null, false, component);
  }
}
