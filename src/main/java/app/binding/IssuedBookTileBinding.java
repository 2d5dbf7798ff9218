/*
 * Holds typed references to an issued library book tile's views, twelve in all, plus one primitive
 * flag for whether the book is returned. The inflate methods build el_issued_book_tile into an
 * optional parent. That suits list item creation, where a parent is passed with attachToRoot
 * false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class IssuedBookTileBinding extends ViewDataBinding {

  @NonNull
  public final TextView bookCondition;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView fineStatus;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView issuedBy;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView fine;

  @NonNull
  public final TextView issueDate;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView fineRemark;

  @NonNull
  public final TextView libraryName;

  @NonNull
  public final TextView status;

  /**
   * Primitive, so it is false until setReturned is called and can never be null, unlike the boxed
   * flags in sibling bindings.
   */
  protected boolean mIsReturned;

  /**
   * Eleven TextViews arrive by position, in an order unlike the field order. Swapping two of them
   * compiles but binds a field to the wrong widget.
   */
  protected IssuedBookTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookCondition, TextView dueDate, TextView fine, TextView fineRemark, TextView fineStatus,
      TextView issueDate, TextView issuedBy, TextView libraryName, TextView bookTitle,
      TextView returnDate, TextView status, ImageView ivBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCondition = bookCondition;
    this.dueDate = dueDate;
    this.fineStatus = fineStatus;
    this.returnDate = returnDate;
    this.issuedBy = issuedBy;
    this.bookTitle = bookTitle;
    this.fine = fine;
    this.issueDate = issueDate;
    this.ivBook = ivBook;
    this.fineRemark = fineRemark;
    this.libraryName = libraryName;
    this.status = status;
  }

  public abstract void setReturned(boolean isReturned);

  /**
   * When root is non-null and attachToRoot is false, root supplies layout params without the view
   * being added to it, as RecyclerView adapters require.
   */
  @NonNull
  public static IssuedBookTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IssuedBookTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.el_issued_book_tile, root, attachToRoot, component);
  }
}
