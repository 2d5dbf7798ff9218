/*
 * Binds one report card row: a document name text, the ReportCard model to show, and a
 * StudentDocumentAdapter listener for row actions. The model and listener are set through abstract
 * setters that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.edoc.StudentDocumentAdapter;

import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;

public abstract class ReportCardBinding extends ViewDataBinding {

  @NonNull
  public final TextView docNameTv;

  protected StudentDocument.ReportCard mReportCard;

  /**
   * Nullable; stays unset until setListener is called.
   */
  protected StudentDocumentAdapter.ReportCardListener mListener;

  protected ReportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView docNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docNameTv = docNameTv;
  }

  public abstract void setReportCard(@Nullable StudentDocument.ReportCard reportCard);

  public abstract void setListener(@Nullable StudentDocumentAdapter.ReportCardListener listener);
}
