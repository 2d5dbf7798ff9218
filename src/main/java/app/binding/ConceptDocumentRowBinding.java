/*
 * Holds the views of one concept document row, which are its layout, an icon and the document
 * name, and inflates that row. The constructor stores the views as given, and the inflate methods
 * pass the parent and attach flag straight to the data binding inflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class ConceptDocumentRowBinding extends ViewDataBinding {
  public final ConstraintLayout docRowLayout;

  public final ImageView docIcon;

  public final TextView documentName;

  /**
   * The order is documentName, docIcon, docRowLayout, which is the reverse of the field order; a
   * subclass must pass the views in this order.
   */
  protected ConceptDocumentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView documentName, ImageView docIcon, ConstraintLayout docRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentName = documentName;
    this.docIcon = docIcon;
    this.docRowLayout = docRowLayout;
  }

  public static ConceptDocumentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConceptDocumentRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding class made for
    // concept_document_row.
    return (ConceptDocumentRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.concept_document_row, root, attachToRoot, component);
  }
}
