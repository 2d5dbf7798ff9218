/*
 * Declares the typed view holder for R.layout.activity_bill_upload_page. It holds name, amount,
 * note and reference inputs, a choose button, a receipt image, an upload button and a status text.
 * It also holds the binding of an included header row rather than a plain view. Callers create it
 * through inflate and set the uploading and enabled flags through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BillUploadBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button chooseButton;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final ImageView receiptImage;
    @NonNull
    public final Button uploadButton;
    @NonNull
    public final EditText referenceInput;
    @NonNull
    public final TextView statusText;
    /**
     * Child binding of the included header row; its icons, label and divider are reached through
     * it, not directly from this class.
     */
    @NonNull
    public final IconRowBinding headerLayout;
    protected Boolean uploading;
    protected Boolean enabled;
    protected Boolean submitted;

    /**
     * Four arguments are EditText and two are Button, so an out-of-order call compiles and
     * attaches views to the wrong fields.
     */
    protected BillUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameInput
        , TextView nameLabel
        , EditText amountInput
        , Button chooseButton
        , EditText noteInput
        , ImageView receiptImage
        , Button uploadButton
        , EditText referenceInput
        , TextView statusText
        , IconRowBinding headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.amountInput = amountInput;
        this.chooseButton = chooseButton;
        this.noteInput = noteInput;
        this.receiptImage = receiptImage;
        this.uploadButton = uploadButton;
        this.referenceInput = referenceInput;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
    }
    public abstract void setUploading(@Nullable Boolean uploading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    @NonNull
    public static BillUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BillUploadBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Builds the layout with no parent and not attached, then casts; the caller must add
        // getRoot() to a parent.
        return (BillUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill_upload_page, null, false, component);
    }
}
