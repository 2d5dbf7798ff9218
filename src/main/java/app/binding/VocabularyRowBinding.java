/*
 * Exposes a TextView and a RecyclerView in the vocabulary_row_layout row, with no bindable
 * variables. It inflates that layout through overloads that take a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class VocabularyRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView wordText;

  /**
   * This is a list nested inside the row, and it shows no items until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView list;

  protected VocabularyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wordText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wordText = wordText;
    this.list = list;
  }

  @NonNull
  public static VocabularyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating inside a RecyclerView adapter, pass the parent with attachToParent false, so
    // the parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VocabularyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (VocabularyRowBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.vocabulary_row_layout, parent, attachToParent, component);
  }
}
