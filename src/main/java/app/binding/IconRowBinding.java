/*
 * Holds the views of a header row: left, center and right icons, a label and a divider. It serves
 * as the nested binding type wherever a layout includes this row, as in BillUploadBinding,
 * DownloadsGridBinding and PostFormBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View divider;

    /**
     * The three ImageView arguments share one type, so the compiler does not check their left,
     * center and right order.
     */
    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftIcon
        , ImageView centerIcon
        , ImageView rightIcon
        , TextView labelText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
        this.divider = divider;
    }
}
