/*
 * Exposes the views of the QR scanning screen, a code scanner view plus a manual license entry
 * with its validate button, a back icon and a progress bar, and inflates that layout. The scanning
 * state arrives through setIsScanning, implemented by ScanQrBindingImpl, which drives the progress
 * bar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;

import org.laxmi.school.R;

public abstract class ScanQrBinding extends ViewDataBinding {
  /**
   * Boxed, so it is null before the first call to setIsScanning; the implementation treats null as
   * not scanning.
   */
  protected Boolean mIsScanning;

  public final EditText licenseInput;

  public final TextView orLabel;

  public final ProgressBar progressBar;

  public final ImageView backIcon;

  public final CodeScannerView scannerView;

  public final Button validateButton;

  protected ScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText licenseInput, TextView orLabel, ProgressBar progressBar, ImageView backIcon,
      CodeScannerView scannerView, Button validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseInput = licenseInput;
    this.orLabel = orLabel;
    this.progressBar = progressBar;
    this.backIcon = backIcon;
    this.scannerView = scannerView;
    this.validateButton = validateButton;
  }

  public abstract void setIsScanning(Boolean isScanning);

  public static ScanQrBinding inflate(LayoutInflater inflater) {
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanQrBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated detached from any parent, so the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }
}
