/*
 * Inflates the my-books fragment layout and exposes its book list and two text views. It also
 * holds loading and empty flags that subclasses store through the abstract setters. The
 * one-argument inflate adds the default binding component and calls the deprecated overload. That
 * overload inflates R.layout.fragment_my_books with no parent and without attaching, so the caller
 * must place the root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class MyBooksBinding extends ViewDataBinding {
  public final RecyclerView booksList;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Boxed Boolean, so it stays null, not false, until setLoading stores a value; the same holds
   * for emptyFlag.
   */
  protected Boolean loadingFlag;

  protected Boolean emptyFlag;

  protected MyBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, RecyclerView booksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booksList = booksList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static MyBooksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyBooksBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent with attachToRoot false means no parent layout parameters are applied
    // at inflation time.
    return (MyBooksBinding) inflateInternal(inflater, R.layout.fragment_my_books, null, false, component);
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setEmpty(Boolean empty);
}
