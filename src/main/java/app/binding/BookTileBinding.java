/*
 * Holds typed references to the eight views of a book tile layout and inflates that layout through
 * the data binding runtime. The three-argument inflate supplies the default binding component and
 * delegates to the deprecated overload. That overload inflates R.layout.el_class_book_tile and
 * casts the result. A concrete subclass fills the final fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BookTileBinding extends ViewDataBinding {
  public final TextView bookAuthor;

  public final ImageView bookCover;

  public final TextView bookCount;

  public final TextView bookDate;

  public final TextView bookPrice;

  public final TextView bookStatus;

  public final TextView bookSubject;

  public final TextView bookTitle;

  /**
   * Parameters come in a different order from the field declarations (author, subject, title,
   * status, date, count, price, cover). A subclass passing views by position must follow this
   * list, or two TextViews can end up swapped without any compile error.
   */
  protected BookTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookAuthor, TextView bookSubject, TextView bookTitle, TextView bookStatus,
      TextView bookDate, TextView bookCount, TextView bookPrice, ImageView bookCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookSubject = bookSubject;
    this.bookTitle = bookTitle;
    this.bookStatus = bookStatus;
    this.bookDate = bookDate;
    this.bookCount = bookCount;
    this.bookPrice = bookPrice;
    this.bookCover = bookCover;
  }

  public static BookTileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookTileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast works only if the binding the runtime creates for this layout extends this class;
    // with attachToRoot true the inflated view is also added to root.
    return (BookTileBinding) inflateInternal(inflater, R.layout.el_class_book_tile, root, attachToRoot, component);
  }
}
