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

/**
 * Binding for one issued book tile, meant for a list row.
 */
public abstract class IssuedBookTileBinding extends ViewDataBinding {

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bKtitle;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView copiesText;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView fineText;

  @NonNull
  public final TextView isbn;

  @NonNull
  public final TextView issueDate;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView statusText;

  /**
   * Primitive, so it starts false rather than null and never needs unboxing.
   */
  protected boolean mIsAvailable;

  protected IssuedBookTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, TextView bKtitle, TextView isbn, TextView publisher, TextView category,
      TextView issueDate, TextView dueDate, TextView returnDate, TextView fineText,
      TextView copiesText, TextView statusText, ImageView ivBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bKtitle = bKtitle;
    this.category = category;
    this.copiesText = copiesText;
    this.dueDate = dueDate;
    this.fineText = fineText;
    this.isbn = isbn;
    this.issueDate = issueDate;
    this.ivBook = ivBook;
    this.publisher = publisher;
    this.returnDate = returnDate;
    this.statusText = statusText;
  }

  public abstract void setIsAvailable(boolean isAvailable);

  /**
   * Takes a parent and attach flag so a list adapter can pass its parent and false, letting the
   * tile pick up the parent's layout params.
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
