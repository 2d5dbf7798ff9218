/*
 * Exposes an ImageView, a RecyclerView and a PDFView from the activity_pdfmode layout. It also
 * holds a showProgress flag that the concrete subclass reads on each binding pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.laxmi.school.R;

public abstract class PdfModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PDFView pdfView;

  /**
   * The flag is primitive, so it starts false; the subclass passes it to the nested loader
   * binding's setPlaying.
   */
  protected boolean showProgress;

  protected PdfModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.pdfView = pdfView;
  }

  @NonNull
  public static PdfModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, because no parent is given and attachToParent is false.
    return (PdfModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdfmode,
        null, false, component);
  }
}
